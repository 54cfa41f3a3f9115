/*
 * Maps a top-bar reply whose payload carries a total, an untyped top message, a token lifetime in
 * seconds and a ClientQRCodeConfig model. Unlike its sibling replies, it uses lower-case fields
 * bound to the capitalized JSON keys through Gson's @SerializedName. Fields without the annotation
 * bind by their own names.
 */
package com.sl.qcpdj.api.bean_back;

import com.google.gson.annotations.SerializedName;

/**
 * 顶部栏二维码
 */
public class TopClientQRCode {

    /**
     * Gson reads and writes this field under the key IsSuccess, so the Java name can change while
     * the annotation value must keep matching the reply.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("IsExpired")
    private boolean isExpired;
    @SerializedName("Message")
    private String message;

    /**
     * Neither this field nor myJsonModel has an annotation, so both bind by their exact Java
     * names, and renaming either one leaves it unfilled.
     */
    private Object myErrorModelList;
    @SerializedName("ErrorBody")
    private String errorBody;

    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public Object getMyErrorModelList() {
        return myErrorModelList;
    }

    public void setMyErrorModelList(Object myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }



    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean {

        private int total;
        private Object topMessage;
        /**
         * Bound to the key TokenExpireSeconds; an absent value leaves 0, which reads the same as a
         * zero-second lifetime.
         */
        @SerializedName("TokenExpireSeconds")
        private int tokenExpireSeconds;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Declared between methods, but its place in the source does not affect mapping; it stays
         * null when the payload has no myModel.
         */
        private ClientQRCodeConfig myModel;

        public Object getTopMessage() {
            return topMessage;
        }

        public void setTopMessage(Object topMessage) {
            this.topMessage = topMessage;
        }

        public int getTokenExpireSeconds() {
            return tokenExpireSeconds;
        }

        public void setTokenExpireSeconds(int tokenExpireSeconds) {
            this.tokenExpireSeconds = tokenExpireSeconds;
        }

        public ClientQRCodeConfig getMyModel() {
            return myModel;
        }

        public void setMyModel(ClientQRCodeConfig myModel) {
            this.myModel = myModel;
        }
    }
}
