/*
 * Wraps a response with an error flag, a message and one nested DataBean record. Having no
 * @SerializedName annotations, it relies on JSON keys matching the field names exactly, such as
 * "isError" and "INSID", when a reflection-based mapper like Gson fills it.
 */
package com.sl.qcpdj.api.resultBean;

public class CodeBean{

    /**
     * The getter is named isIsError because bean naming puts "is" before the boolean field
     * isError; the JSON key is still "isError", and a missing key leaves false.
     */
    private boolean isError;
    private String message;
    /**
     * Null when the response carries no data object, so callers should check it before reading its
     * fields.
     */
    private DataBean data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String INSID;
        /**
         * A long holds 64-bit ids that would overflow an int.
         */
        private long INSAPPLYID;
        private String INSUSEID;
        private String INSCODE;
        private String INSUSER;
        private String INSUSERTEL;
        /**
         * INSANIMALTYPE and INSAMOUNT are doubles, so a whole number such as 2 is held and
         * returned as 2.0.
         */
        private double INSANIMALTYPE;
        private String INSANIMALNAME;
        private double INSAMOUNT;

        public String getINSID() {
            return INSID;
        }

        public void setINSID(String INSID) {
            this.INSID = INSID;
        }

        public long getINSAPPLYID() {
            return INSAPPLYID;
        }

        public void setINSAPPLYID(long INSAPPLYID) {
            this.INSAPPLYID = INSAPPLYID;
        }

        public String getINSUSEID() {
            return INSUSEID;
        }

        public void setINSUSEID(String INSUSEID) {
            this.INSUSEID = INSUSEID;
        }

        public String getINSCODE() {
            return INSCODE;
        }

        public void setINSCODE(String INSCODE) {
            this.INSCODE = INSCODE;
        }

        public String getINSUSER() {
            return INSUSER;
        }

        public void setINSUSER(String INSUSER) {
            this.INSUSER = INSUSER;
        }

        public String getINSUSERTEL() {
            return INSUSERTEL;
        }

        public void setINSUSERTEL(String INSUSERTEL) {
            this.INSUSERTEL = INSUSERTEL;
        }

        public double getINSANIMALTYPE() {
            return INSANIMALTYPE;
        }

        public void setINSANIMALTYPE(double INSANIMALTYPE) {
            this.INSANIMALTYPE = INSANIMALTYPE;
        }

        public String getINSANIMALNAME() {
            return INSANIMALNAME;
        }

        public void setINSANIMALNAME(String INSANIMALNAME) {
            this.INSANIMALNAME = INSANIMALNAME;
        }

        public double getINSAMOUNT() {
            return INSAMOUNT;
        }

        public void setINSAMOUNT(double INSAMOUNT) {
            this.INSAMOUNT = INSAMOUNT;
        }
    }
}
