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

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String whhID;
        private String message;

        public String getWhhID() {
            return whhID;
        }

        public void setWhhID(String whhID) {
            this.whhID = whhID;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
