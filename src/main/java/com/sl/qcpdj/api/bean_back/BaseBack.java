/*
 * Holds a response envelope made of success and expiry flags, a message, an error body and error
 * list, a role-menu string, and a nested holder that pairs a count with a payload, plus accessors
 * and string forms.
 */
package com.sl.qcpdj.api.bean_back;

public class BaseBack {

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    private MyJsonModel myJsonModel;

    /**
     * Accessor names drop the Is prefix: IsSuccess is read by isSuccess and written by setSuccess,
     * and IsExpired likewise. Both read false when unset.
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

    public String getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(String currentRoleMenuList) {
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

    public MyJsonModel getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModel myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Pairs a count with an untyped payload. myModel holds whatever was set, so readers must check
     * its runtime type before casting, and total is not derived from it.
     */
    public static class MyJsonModel {

        /**
         * These fields are package-private, so code in the same package can read and write them
         * without the accessors.
         */
        int total;
        Object myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getMyModel() {
            return myModel;
        }

        public void setMyModel(Object myModel) {
            this.myModel = myModel;
        }

        @Override
        public String toString() {
            return "MyJsonModel{" +
                    "total=" + total +
                    ", myModel=" + myModel +
                    '}';
        }
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other fields are not, so a null Message
        // prints as 'null'. myJsonModel prints through its own toString, or as null when unset.
        return "BaseBack{" +
                "IsSuccess=" + IsSuccess +
                ", IsExpired=" + IsExpired +
                ", Message='" + Message + '\'' +
                ", CurrentRoleMenuList='" + CurrentRoleMenuList + '\'' +
                ", myErrorModelList=" + myErrorModelList +
                ", ErrorBody='" + ErrorBody + '\'' +
                ", myJsonModel=" + myJsonModel +
                '}';
    }
}
