package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultGetEarmarkInfoList call: error flag, message and data, with the members the screens read.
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
        private String earmark;
        private String heigh;
        private int isPay;
        private String photos;
        private String weight;

        public String getEarmark() {
            return earmark;
        }

        public void setEarmark(String earmark) {
            this.earmark = earmark;
        }

        public String getHeigh() {
            return heigh;
        }

        public void setHeigh(String heigh) {
            this.heigh = heigh;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
