/*
 * Models a reply carrying status flags, message and error text, and a payload of a total, an
 * untyped topMessage and a list of SpecialAnimalBean.
 */
package com.sl.qcpdj.bean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialAnimalBeanResult {

    /**
     * SerializedName maps the capitalised reply keys onto lowercase fields, so the Java names can
     * change freely while the key strings cannot.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("IsExpired")
    private boolean isExpired;
    @SerializedName("Message")
    private String message;
    @SerializedName("ErrorBody")
    private String errorBody;
    private Object myErrorModelList;
    /**
     * Null when the reply has no myJsonModel key, so getMyJsonModel().getMyModel() needs a null
     * check first.
     */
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

    public static class MyJsonModelEntity {

        private int total;
        /**
         * Object lets the reply put a string, number, object or null here without failing to bind.
         */
        private Object topMessage;
        private List<SpecialAnimalBean> myModel;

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

        /**
         * Returns the stored list rather than a copy, so edits by a caller change this result;
         * total is not recomputed from it.
         */
        public List<SpecialAnimalBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<SpecialAnimalBean> myModel) {
            this.myModel = myModel;
        }

    }
}
