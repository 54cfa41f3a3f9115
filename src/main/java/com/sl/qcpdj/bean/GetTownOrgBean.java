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
        private int ID;
        private String OUNAME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOUNAME() {
            return OUNAME;
        }

        public void setOUNAME(String OUNAME) {
            this.OUNAME = OUNAME;
        }
    }
}
