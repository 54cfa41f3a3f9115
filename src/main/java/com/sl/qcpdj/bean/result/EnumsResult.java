/*
 * Holds a result envelope with success and expiry flags, a message, an error body and an
 * Object-typed error list, around a payload of a total, an Object-typed top message and a single
 * model. That model carries an int version and a list of EnumMyModelBean entries. Every field has
 * a plain getter and setter, and no method adds logic, so each value is exactly what was last set,
 * or null or 0 when never set.
 */
package com.sl.qcpdj.bean.result;

import com.sl.qcpdj.bean.EnumMyModelBean;

import java.util.List;

public class EnumsResult {

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * Typed as Object, so the getter returns whatever runtime type was stored. Callers must check
     * that type before casting.
     */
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

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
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
        private Object topMessage;
        private int total;
        /**
         * A single object here, not a list. Total is stored separately, and nothing here keeps it
         * equal to the size of the enum list.
         */
        private MyModelBean myModel;

        public Object getTopMessage() {
            return topMessage;
        }

        public void setTopMessage(Object topMessage) {
            this.topMessage = topMessage;
        }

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

        public static class MyModelBean {
            private int Version;
            /**
             * Null until set. The setter stores the reference it is given, so the getter returns
             * that same list, and changes made through either reference show in both.
             */
            private List<EnumMyModelBean> ServerEnumArray;

            public int getVersion() {
                return Version;
            }

            public void setVersion(int Version) {
                this.Version = Version;
            }

            public List<EnumMyModelBean> getServerEnumArray() {
                return ServerEnumArray;
            }

            public void setServerEnumArray(List<EnumMyModelBean> ServerEnumArray) {
                this.ServerEnumArray = ServerEnumArray;
            }
        }
    }
}
