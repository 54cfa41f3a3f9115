/*
 * Holds a three-level response: a success flag, message and error text at the top, then a nested
 * model with a total count, and inside that a record of three integer ids. Deserialization fills
 * the levels top-down. Each nested bean stays null when its key is absent, so callers check
 * getMyJsonModel() and then getMyModel() before reading deeper.
 */
package com.sl.qcpdj.api.request;

public class AddTargetResult {

    private boolean IsSuccess;
    private String Message;
    private String ErrorBody;
    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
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

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean {

        private int total;
        private MyModelBean myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public MyModelBean getMyModel() {
            return myModel;
        }

        public void setMyModel(MyModelBean myModel) {
            this.myModel = myModel;
        }

        /**
         * In this innermost record, each int field defaults to 0 when its key is missing, so a 0
         * cannot be told apart from an absent value.
         */
        public static class MyModelBean {

            private int SSOUserID;
            private int ObjID;
            private int ObjType;

            public int getSSOUserID() {
                return SSOUserID;
            }

            public void setSSOUserID(int SSOUserID) {
                this.SSOUserID = SSOUserID;
            }

            public int getObjID() {
                return ObjID;
            }

            public void setObjID(int ObjID) {
                this.ObjID = ObjID;
            }

            public int getObjType() {
                return ObjType;
            }

            public void setObjType(int ObjType) {
                this.ObjType = ObjType;
            }
        }
    }
}
