package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Dates of about the last month that still have unsigned bills, with the count for each date.
 */
public class NoSignCountBean {

    private boolean isError;
    private Object message;
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String NoSignDate;
        private int NoSignCount;

        public String getNoSignDate() {
            return NoSignDate;
        }

        public void setNoSignDate(String noSignDate) {
            NoSignDate = noSignDate;
        }

        public int getNoSignCount() {
            return NoSignCount;
        }

        public void setNoSignCount(int noSignCount) {
            NoSignCount = noSignCount;
        }
    }
}
