/*
 * Holds a reply made of an error flag, a message and a list of per-earmark rows (earmark, heigh,
 * isPay, photos, weight), each readable through a getter. There are no setters, so values arrive
 * only from deserialization.
 */
package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultGetEarmarkInfoList call: error flag, message and data, with the members the screens read.
 */
public class ResultGetEarmarkInfoList {
    private boolean isError;
    private String message;
    /**
     * This field stays null, not empty, when the reply carries no data.
     */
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
        private String earmark;
        private String heigh;
        private int isPay;
        private String photos;
        /**
         * weight, like heigh, is kept as text, so callers parse it if they need a number.
         */
        private String weight;

        public String getEarmark() {
            return earmark;
        }

        public String getHeigh() {
            return heigh;
        }

        public int getIsPay() {
            return isPay;
        }

        public String getPhotos() {
            return photos;
        }

        public String getWeight() {
            return weight;
        }
    }
}
