/*
 * Carries the error flag, message and a flat list of entries, each holding a single ear string.
 * getData() hands back the stored list itself.
 */
package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Ear tags of a user that may be reported lost.
 */
public class EarStatusBean {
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
        private String ear;

        public String getEar() {
            return ear;
        }
    }
}
