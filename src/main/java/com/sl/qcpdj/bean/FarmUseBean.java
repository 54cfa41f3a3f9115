/*
 * Holds a response made of a message, an error flag and a DataBean that carries an overall
 * assignQuantity, a total and a list of RowsBean records. Each row combines code fields (USEID,
 * PACKCODE, BOXCODE), an EARMARK range and count, and farm details such as FARMNAME, TELEPHONE and
 * TOWNNAME. Nothing here links the summary numbers to the rows; every field is stored and returned
 * as given, with ints at 0 and references null until set.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class FarmUseBean {
    private String message;
    /**
     * Read through isIsError and written through setIsError, matching the other response beans in
     * this package.
     */
    private boolean isError;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored separately from each row's ASSIGNQUANTITY; nothing here sums the rows into it.
         */
        private int assignQuantity;
        /**
         * Independent of rows.size(); a total of 50 with 10 rows is allowed.
         */
        private int total;
        private List<RowsBean> rows;

        public int getAssignQuantity() {
            return assignQuantity;
        }

        public void setAssignQuantity(int assignQuantity) {
            this.assignQuantity = assignQuantity;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Mixes String codes, int counts, long EARMARK bounds and Object-typed farm fields, so
         * callers must respect each getter's declared type.
         */
        public static class RowsBean {
            private String USEID;
            private String PACKCODE;
            private String BOXCODE;
            private int EARMARKQTY;
            /**
             * long rather than int, so values above 2,147,483,647, such as a 15-digit number, fit;
             * narrowing them into an int keeps only the low 32 bits.
             */
            private long BEGINEARMARK;
            /**
             * Nothing checks that ENDEARMARK is at least BEGINEARMARK or that the range agrees
             * with EARMARKQTY.
             */
            private long ENDEARMARK;
            private String FARMID;
            /**
             * Kept as a String; no parsing happens here.
             */
            private String TIMESTAMPS;
            /**
             * OPERATOR and OPERATOROU are plain ints defaulting to 0, so 0 cannot be told from a
             * missing value.
             */
            private int OPERATOR;
            private int OPERATOROU;
            /**
             * A String here, unlike the int ISDELETE in FarmRegionBean, so comparisons must use
             * equals rather than ==.
             */
            private String ISDELETE;
            private String FARMNAME;
            private String TELEPHONE;
            /**
             * Object here but int in FarmAssignBean's rows, so code shared between the two must
             * check the runtime type before casting.
             */
            private Object LIVESTOCKAMOUNT;
            private int GROWNAMOUNT;
            private Object BREEDLIVESTOCKAMOUNT;
            private int ASSIGNQUANTITY;
            /**
             * Object here but String in FarmAssignBean's rows; a cast to String throws
             * ClassCastException if another type was stored.
             */
            private Object VILLAGE;
            private String TOWNNAME;
            /**
             * RN is stored as given and is not derived from the row's index in rows.
             */
            private int RN;

            public String getUSEID() {
                return USEID;
            }

            public void setUSEID(String USEID) {
                this.USEID = USEID;
            }

            public String getPACKCODE() {
                return PACKCODE;
            }

            public void setPACKCODE(String PACKCODE) {
                this.PACKCODE = PACKCODE;
            }

            public String getBOXCODE() {
                return BOXCODE;
            }

            public void setBOXCODE(String BOXCODE) {
                this.BOXCODE = BOXCODE;
            }

            public int getEARMARKQTY() {
                return EARMARKQTY;
            }

            public void setEARMARKQTY(int EARMARKQTY) {
                this.EARMARKQTY = EARMARKQTY;
            }

            public long getBEGINEARMARK() {
                return BEGINEARMARK;
            }

            public void setBEGINEARMARK(long BEGINEARMARK) {
                this.BEGINEARMARK = BEGINEARMARK;
            }

            public long getENDEARMARK() {
                return ENDEARMARK;
            }

            public void setENDEARMARK(long ENDEARMARK) {
                this.ENDEARMARK = ENDEARMARK;
            }

            public String getFARMID() {
                return FARMID;
            }

            public void setFARMID(String FARMID) {
                this.FARMID = FARMID;
            }

            public String getTIMESTAMPS() {
                return TIMESTAMPS;
            }

            public void setTIMESTAMPS(String TIMESTAMPS) {
                this.TIMESTAMPS = TIMESTAMPS;
            }

            public int getOPERATOR() {
                return OPERATOR;
            }

            public void setOPERATOR(int OPERATOR) {
                this.OPERATOR = OPERATOR;
            }

            public int getOPERATOROU() {
                return OPERATOROU;
            }

            public void setOPERATOROU(int OPERATOROU) {
                this.OPERATOROU = OPERATOROU;
            }

            public String getISDELETE() {
                return ISDELETE;
            }

            public void setISDELETE(String ISDELETE) {
                this.ISDELETE = ISDELETE;
            }

            public String getFARMNAME() {
                return FARMNAME;
            }

            public void setFARMNAME(String FARMNAME) {
                this.FARMNAME = FARMNAME;
            }

            public String getTELEPHONE() {
                return TELEPHONE;
            }

            public void setTELEPHONE(String TELEPHONE) {
                this.TELEPHONE = TELEPHONE;
            }

            public Object getLIVESTOCKAMOUNT() {
                return LIVESTOCKAMOUNT;
            }

            public void setLIVESTOCKAMOUNT(Object LIVESTOCKAMOUNT) {
                this.LIVESTOCKAMOUNT = LIVESTOCKAMOUNT;
            }

            public int getGROWNAMOUNT() {
                return GROWNAMOUNT;
            }

            public void setGROWNAMOUNT(int GROWNAMOUNT) {
                this.GROWNAMOUNT = GROWNAMOUNT;
            }

            public Object getBREEDLIVESTOCKAMOUNT() {
                return BREEDLIVESTOCKAMOUNT;
            }

            public void setBREEDLIVESTOCKAMOUNT(Object BREEDLIVESTOCKAMOUNT) {
                this.BREEDLIVESTOCKAMOUNT = BREEDLIVESTOCKAMOUNT;
            }

            public int getASSIGNQUANTITY() {
                return ASSIGNQUANTITY;
            }

            public void setASSIGNQUANTITY(int ASSIGNQUANTITY) {
                this.ASSIGNQUANTITY = ASSIGNQUANTITY;
            }

            public Object getVILLAGE() {
                return VILLAGE;
            }

            public void setVILLAGE(Object VILLAGE) {
                this.VILLAGE = VILLAGE;
            }

            public String getTOWNNAME() {
                return TOWNNAME;
            }

            public void setTOWNNAME(String TOWNNAME) {
                this.TOWNNAME = TOWNNAME;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }
        }
    }
}
