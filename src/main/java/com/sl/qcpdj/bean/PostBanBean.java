package com.sl.qcpdj.bean;

/**
 * Answer to registering or accepting a disposal report (WHHReport/AddRegister, AcceptReport): the bill
 * code given to it, the insurance type, the insurer's form id and the ear-tag types.
 */
public class PostBanBean {

    private boolean isError;
    private String message;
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
        private String billcode;
        private int instype;
        private String FormDataID;
        private int EARMARKTYPE;
        private int EARMARKTYPE2;

        public String getBillcode() {
            return billcode;
        }

        public void setBillcode(String billcode) {
            this.billcode = billcode;
        }

        public int getInstype() {
            return instype;
        }

        public void setInstype(int instype) {
            this.instype = instype;
        }

        public String getFormDataID() {
            return FormDataID;
        }

        public void setFormDataID(String formDataID) {
            FormDataID = formDataID;
        }

        public int getEARMARKTYPE() {
            return EARMARKTYPE;
        }

        public void setEARMARKTYPE(int EARMARKTYPE) {
            this.EARMARKTYPE = EARMARKTYPE;
        }

        public int getEARMARKTYPE2() {
            return EARMARKTYPE2;
        }

        public void setEARMARKTYPE2(int EARMARKTYPE2) {
            this.EARMARKTYPE2 = EARMARKTYPE2;
        }
    }
}
