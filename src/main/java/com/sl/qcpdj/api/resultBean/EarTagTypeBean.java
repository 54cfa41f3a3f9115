package com.sl.qcpdj.api.resultBean;

/** Reply of Apply/GetEarmarkTypeByID: the two earmark kinds of a declaration form. */
public class EarTagTypeBean {
    private boolean isError;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int EARMARKTYPE;
        private int EARMARKTYPE2;

        public int getEARMARKTYPE() {
            return EARMARKTYPE;
        }

        public int getEARMARKTYPE2() {
            return EARMARKTYPE2;
        }
    }
}
