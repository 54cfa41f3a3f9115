package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the SignBean call: error flag, message and data, with the members the screens read.
 */
public class SignBean {
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String whhID;
        private String message;

        public String getWhhID() {
            return whhID;
        }

        public String getMessage() {
            return message;
        }
    }
}
