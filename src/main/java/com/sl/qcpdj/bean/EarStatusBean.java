package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Ear tags of a user that may be reported lost.
 */
public class EarStatusBean {
    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String ear;

        public String getEar() {
            return ear;
        }

        public void setEar(String ear) {
            this.ear = ear;
        }
    }
}
