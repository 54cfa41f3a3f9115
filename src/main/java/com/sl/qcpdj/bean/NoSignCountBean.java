package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the NoSignCountBean call: error flag, message and data, with the members the screens read.
 */
public class NoSignCountBean {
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
        private String noSignCount;
        private String noSignDate;

        public String getNoSignCount() {
            return noSignCount;
        }

        public String getNoSignDate() {
            return noSignDate;
        }
    }
}
