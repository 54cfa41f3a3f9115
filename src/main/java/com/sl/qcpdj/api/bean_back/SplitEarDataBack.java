/*
 * Mutable holder for a reply whose nested payload carries a count, an untyped topMessage and a
 * myModel that is a plain String rather than an object or list. All members are fields behind
 * getters and setters with no logic, so any structure inside myModel stays unparsed until a caller
 * handles it.
 */
package com.sl.qcpdj.api.bean_back;

public class SplitEarDataBack {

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

    public Object getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(Object CurrentRoleMenuList) {
        this.CurrentRoleMenuList = CurrentRoleMenuList;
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

    public static class MyJsonModelBean {

        private int total;
        /**
         * Typed Object, so the getter returns whatever was set; callers must check the runtime
         * type before casting.
         */
        private Object topMessage;
        /**
         * A String here, unlike the object or list payloads in the sibling holders; null when
         * unset.
         */
        private String myModel;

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

        public String getMyModel() {
            return myModel;
        }

        public void setMyModel(String myModel) {
            this.myModel = myModel;
        }
    }
}
