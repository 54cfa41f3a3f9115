package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the ResultFactorys call: error flag, message and data, with the members the screens read.
 */
public class ResultFactorys {
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String regionID;
        private String shortName;
        private boolean check;

        public String getRegionID() {
            return regionID;
        }

        public String getShortName() {
            return shortName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
