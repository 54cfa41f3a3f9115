/*
 * Carries a paged product-list reply: status flags, message and error text around a payload of a
 * total count plus a list of ProductBean. Both levels implement Serializable, so an instance can
 * go whole through Java serialization, which also needs ProductBean to be serializable.
 */
package com.sl.qcpdj.bean.result;

import com.sl.qcpdj.bean.ProductBean;

import java.io.Serializable;
import java.util.List;

public class ProductListResult implements Serializable{

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    private MyJsonModelBean myJsonModel;

    /**
     * Accessors drop the Is prefix (isSuccess, setSuccess) while the fields keep it, so a mapper
     * that works on fields still matches the capitalised keys.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public boolean isExpired() {
        return IsExpired;
    }

    public void setExpired(boolean expired) {
        IsExpired = expired;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(Object currentRoleMenuList) {
        CurrentRoleMenuList = currentRoleMenuList;
    }

    public Object getMyErrorModelList() {
        return myErrorModelList;
    }

    public void setMyErrorModelList(Object myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean implements Serializable{

        /**
         * Total is read from the reply on its own and is not computed from myModel, so nothing
         * here keeps the two in agreement.
         */
        private int total;
        private List<ProductBean> myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ProductBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<ProductBean> myModel) {
            this.myModel = myModel;
        }


    }
}
