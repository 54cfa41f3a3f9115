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

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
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

        public int getInstype() {
            return instype;
        }

        public String getFormDataID() {
            return FormDataID;
        }

        public int getEARMARKTYPE() {
            return EARMARKTYPE;
        }

        public int getEARMARKTYPE2() {
            return EARMARKTYPE2;
        }
    }
}
