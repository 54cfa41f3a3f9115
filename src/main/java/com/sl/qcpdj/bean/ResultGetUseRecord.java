/*
 * Models a use-record result annotated for Gson. The outer object holds an error flag, a message,
 * a flag named needLoginYBPC, a total and one DataBean. That DataBean carries two int counts and a
 * list of RowsBean entries. @SerializedName ties the capitalised JSON keys, such as LossQty and
 * USEID, to Java fields whose names differ. No method computes anything.
 */
package com.sl.qcpdj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultGetUseRecord {

    /**
     * The outer fields carry no annotation, so under Gson's default naming their JSON keys are the
     * field names themselves, such as isError and needLoginYBPC.
     */
    private boolean isError;
    private String message;
    private DataBean data;
    private boolean needLoginYBPC;
    /**
     * total is a primitive int, so when the key is missing it stays 0 rather than becoming null.
     */
    private int total;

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

    public boolean isNeedLoginYBPC() {
        return needLoginYBPC;
    }

    public void setNeedLoginYBPC(boolean needLoginYBPC) {
        this.needLoginYBPC = needLoginYBPC;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * Gson reads and writes this field under the key LossQty. Renaming the Java field leaves
         * the key unchanged, while editing the annotation string changes it.
         */
        @SerializedName("LossQty")
        private int lossQty;
        @SerializedName("AssignQty")
        private int assignQty;
        /**
         * rows stays null when the Rows key is absent, so getRows can return null.
         */
        @SerializedName("Rows")
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getLossQty() {
            return lossQty;
        }

        public void setLossQty(int lossQty) {
            this.lossQty = lossQty;
        }

        public int getAssignQty() {
            return assignQty;
        }

        public void setAssignQty(int assignQty) {
            this.assignQty = assignQty;
        }

        public static class RowsBean {

            /**
             * Field names begin lower-case, such as uSEID, while the getters use the upper-case
             * form, such as getUSEID. The annotation, not the field name, fixes the JSON key.
             */
            @SerializedName("USEID")
            private String uSEID;
            @SerializedName("PACKCODE")
            private String pACKCODE;
            @SerializedName("BOXCODE")
            private String bOXCODE;
            /**
             * EARMARKQTY is an int here, unlike the double of the same name in ResultGetStock.
             * When the key is missing it stays 0.
             */
            @SerializedName("EARMARKQTY")
            private int eARMARKQTY;
            /**
             * BEGINEARMARK and ENDEARMARK are Strings here, whereas ResultGetStock stores them as
             * doubles. As text, leading zeros and long digit runs keep their exact form.
             */
            @SerializedName("BEGINEARMARK")
            private String bEGINEARMARK;
            @SerializedName("ENDEARMARK")
            private String eNDEARMARK;

            public String getUSEID() {
                return uSEID;
            }

            public void setUSEID(String uSEID) {
                this.uSEID = uSEID;
            }

            public String getPACKCODE() {
                return pACKCODE;
            }

            public void setPACKCODE(String pACKCODE) {
                this.pACKCODE = pACKCODE;
            }

            public String getBOXCODE() {
                return bOXCODE;
            }

            public void setBOXCODE(String bOXCODE) {
                this.bOXCODE = bOXCODE;
            }

            public int getEARMARKQTY() {
                return eARMARKQTY;
            }

            public void setEARMARKQTY(int eARMARKQTY) {
                this.eARMARKQTY = eARMARKQTY;
            }

            public String getBEGINEARMARK() {
                return bEGINEARMARK;
            }

            public void setBEGINEARMARK(String bEGINEARMARK) {
                this.bEGINEARMARK = bEGINEARMARK;
            }

            public String getENDEARMARK() {
                return eNDEARMARK;
            }

            public void setENDEARMARK(String eNDEARMARK) {
                this.eNDEARMARK = eNDEARMARK;
            }
        }
    }
}
