/*
 * Holds a deserialised result envelope: success and expiry flags, a message, an error body, two
 * untyped fields and a payload of two ints. The fields carry no annotations, so a name-based
 * mapper matches keys to the capitalised names exactly as written, and renaming a field changes
 * which key fills it.
 */
package com.sl.qcpdj.bean.result;

public class DestinationAddResult {

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * Typed as Object, so a mapper such as Gson fills these with whatever generic structure the
     * JSON holds (a map, list, primitive or null); callers must inspect or cast before use.
     */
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
         * An int here, not an object or list; a JSON value under this key that is not a number
         * fails to bind.
         */
        private int myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMyModel() {
            return myModel;
        }

        public void setMyModel(int myModel) {
            this.myModel = myModel;
        }
    }
}
