package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultGetEarmarkInfoList call: error flag, message and data (members the screens read are added as they land).
 */
public class ResultGetEarmarkInfoList {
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
        private int IsPay;
        private String earmark;
        private String heigh;
        private String weight;
        private String photos;

        public int getIsPay() {
            return IsPay;
        }

        public String getEarmark() {
            return earmark;
        }

        public String getHeigh() {
            return heigh;
        }

        public String getWeight() {
            return weight;
        }

        public String getPhotos() {
            return photos;
        }
    }
}
