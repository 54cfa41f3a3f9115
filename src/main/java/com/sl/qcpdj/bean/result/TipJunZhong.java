/*
 * Models a reply whose payload carries one warning message, reached as
 * getMyJsonModel().getMyModel().getWarnMsg(), inside the usual success, expiry, message and error
 * fields. Each level is null when the reply omits it, so a caller checks each step before reading
 * the warning.
 */
package com.sl.qcpdj.bean.result;

import com.google.gson.annotations.SerializedName;

public class TipJunZhong {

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
     * Without SerializedName this field binds by its own name, myJsonModel, unlike the four
     * annotated fields above.
     */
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

        /**
         * total defaults to 0 and topMessage to null when the reply omits them.
         */
        private int total;
        private Object topMessage;
        private MyModelBean myModel;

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

        public MyModelBean getMyModel() {
            return myModel;
        }

        public void setMyModel(MyModelBean myModel) {
            this.myModel = myModel;
        }

        /**
         * Holds only the warning text; any other keys in the reply's myModel object are not bound.
         */
        public static class MyModelBean {

            /**
             * Binds the WarnMsg key; null when absent, which callers can treat as no warning to
             * show.
             */
            @SerializedName("WarnMsg")
            private String warnMsg;

            /**
             * Returns the server text as received, with no trimming or formatting.
             */
            public String getWarnMsg() {
                return warnMsg;
            }

            public void setWarnMsg(String warnMsg) {
                this.warnMsg = warnMsg;
            }
        }
    }
}
