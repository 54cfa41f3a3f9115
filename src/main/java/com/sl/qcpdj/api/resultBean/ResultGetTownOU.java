package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultGetTownOU call: error flag, message and data (members the screens read are added as they land).
 */
public class ResultGetTownOU {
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
        private double ID;
        private String OUNAME;

        public DataBean(double id, String name) {
            this.ID = id;
            this.OUNAME = name;
        }

        public double getID() {
            return ID;
        }

        public String getOUNAME() {
            return OUNAME;
        }
    }
}
