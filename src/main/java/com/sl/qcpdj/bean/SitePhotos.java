/*
 * Models a service reply about site photos: success and expiry flags, a message, an error body and
 * a nested list payload. It is mapped with Gson, which reads fields directly, so the JSON keys
 * must match the field names or their @SerializedName values, not the accessor names.
 */
package com.sl.qcpdj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SitePhotos {

    /**
     * Gson fills this field from the JSON key "IsSuccess" rather than "isSuccess". A reply using
     * the lower-case key would leave it false.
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
     * There is no annotation, so Gson matches the exact key "myErrorModelList". Being typed
     * Object, it receives generic structures such as a map for a JSON object or a list for an
     * array.
     */
    private Object myErrorModelList;
    private MyJsonModelEntity myJsonModel;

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

    public MyJsonModelEntity getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelEntity myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Nested payload with a count and the list of image entries. Its unannotated fields are
     * matched by Gson under the keys "total", "topMessage" and "myModel".
     */
    public static class MyJsonModelEntity {

        private int total;
        private Object topMessage;
        private List<ImageJsonBean> myModel;
        public int getTotal() {
            return total;
        }

        /**
         * The capitalised parameter name has no effect on Gson, which writes the field "total"
         * directly.
         */
        public void setTotal(int Total) {
            this.total = Total;
        }

        public Object getTopMessage() {
            return topMessage;
        }

        public void setTopMessage(Object TopMessage) {
            this.topMessage = TopMessage;
        }

        public List<ImageJsonBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<ImageJsonBean> myModel) {
            this.myModel = myModel;
        }


    }
}
