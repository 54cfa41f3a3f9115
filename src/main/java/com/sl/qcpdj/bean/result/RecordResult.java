/*
 * Carries a reply whose payload is a total count and a list of CarModelBean, wrapped in success,
 * expiry, message and error fields; both classes are Serializable.
 */
package com.sl.qcpdj.bean.result;

import com.sl.qcpdj.bean.CarModelBean;

import java.io.Serializable;
import java.util.List;

public class RecordResult implements Serializable{

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    /**
     * Names the type explicitly; other classes in this package declare their own nested
     * MyJsonModelBean, and only this one holds CarModelBean.
     */
    private RecordResult.MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(boolean IsExpired) {
        this.IsExpired = IsExpired;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public RecordResult.MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(RecordResult.MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean implements Serializable{

        private int total;
        private List<CarModelBean> myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show in this object;
         * null when the reply had no myModel.
         */
        public List<CarModelBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<CarModelBean> myModel) {
            this.myModel = myModel;
        }

    }
}
