package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the DeathReasonBean call: error flag, message and data, with the members the screens read.
 */
public class DeathReasonBean {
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
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
