package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultGetRegion call: error flag, message and data, with the members the screens read.
 */
public class ResultGetRegion {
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
        private String BILLCODE;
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
