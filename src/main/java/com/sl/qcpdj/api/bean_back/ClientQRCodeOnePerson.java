/*
 * Holds a client QR code reply as a Gson target: an outer status envelope (success flag, expiry
 * flag, message, error text) wraps a MyJsonModelBean payload. Gson fills the four capitalised keys
 * through @SerializedName and, with its default naming, fills the remaining fields by their exact
 * field names. Renaming an unannotated field therefore changes which key it reads. The accessors
 * only read and write the fields.
 */
package com.sl.qcpdj.api.bean_back;

import com.google.gson.annotations.SerializedName;

/**
 * 获取客户二维码OnePerson
 */

public class ClientQRCodeOnePerson {

    /**
     * The annotation lets the JSON key IsSuccess fill this lowercase field. Without it, Gson would
     * look for a key spelled isSuccess and leave the flag false.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("IsExpired")
    private boolean isExpired;
    @SerializedName("Message")
    private String message;
    @SerializedName("ErrorBody")
    private String errorBody;
    /**
     * Typed as Object, so Gson fills it with whatever generic structure the JSON holds under this
     * key (a list, map, string or number). It stays null if the key is absent.
     */
    private Object myErrorModelList;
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
         * Only this inner field carries an annotation. total, topMessage and myModel are matched
         * by their exact names.
         */
        @SerializedName("TokenExpireSeconds")
        private int tokenExpireSeconds;
        /**
         * Here myModel is a single boolean, not a list, so the payload is one true/false value. A
         * missing key leaves it false.
         */
        private boolean myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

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

        public boolean isMyModel() {
            return myModel;
        }

        public void setMyModel(boolean myModel) {
            this.myModel = myModel;
        }
    }
}
