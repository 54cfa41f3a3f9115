/*
 * Models the reply to a declaration submission. A status envelope wraps MyJsonModelBean, whose
 * payload is a total plus a single boolean myModel. Unlike the list replies, it has no topMessage
 * field and is not Serializable.
 */
package com.sl.qcpdj.api.bean_back;

/**
 * 申报结果返回
 */

public class DeclareResultBack {

    /**
     * A missing IsSuccess stays false, so an empty or partial reply looks like a failure.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(boolean isExpired) {
        IsExpired = isExpired;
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

    public void setErrorBody(String errorBody) {
        ErrorBody = errorBody;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean {

        private int total;
        /**
         * The outcome as one boolean. false is both a real false result and the value left when
         * the key is absent, so the two cannot be told apart.
         */
        private boolean myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isMyModel() {
            return myModel;
        }

        public void setMyModel(boolean myModel) {
            this.myModel = myModel;
        }
    }
}
