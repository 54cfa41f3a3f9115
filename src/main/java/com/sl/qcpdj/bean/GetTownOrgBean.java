package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the GetTownOrgBean call: error flag, message and data, with the members the screens read.
 */
public class GetTownOrgBean {
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ID;
        private String OUNAME;

        public int getID() {
            return ID;
        }

        public String getOUNAME() {
            return OUNAME;
        }
    }
}
