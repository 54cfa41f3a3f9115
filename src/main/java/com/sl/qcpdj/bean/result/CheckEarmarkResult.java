/*
 * Holds the reply of an earmark check in three levels: an outer success flag, expiry flag, message
 * and error text; a payload with a total, an untyped top message and a detail model; and the
 * detail model itself, with the check's boolean result and message, a status, a use ID and use
 * type, and an earmark count beside a list of earmark strings. Each level is a plain mutable
 * holder with no validation, so any reference may be null and any number zero until a setter runs.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

public class CheckEarmarkResult {

    /**
     * The boolean flags start as false, so a reply whose flags were never set reads as neither
     * successful nor expired.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    /**
     * Null until set; reaching the detail model goes through this getter and then getMyModel, and
     * either step may return null.
     */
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

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean {

        private int total;
        /**
         * Typed as Object, so the getter hands back whatever was stored without conversion and
         * callers must check its runtime type.
         */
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

        public static class MyModelBean {

            private boolean CheckResult;
            private String CheckMessage;
            private int EarmarkStatus;
            private String UseID;
            private int UseType;
            /**
             * EarmarkCount and EarmarkList are set separately; nothing here keeps the count equal
             * to the list's size.
             */
            private int EarmarkCount;
            private List<String> EarmarkList;

            public boolean isCheckResult() {
                return CheckResult;
            }

            public void setCheckResult(boolean CheckResult) {
                this.CheckResult = CheckResult;
            }

            public String getCheckMessage() {
                return CheckMessage;
            }

            public void setCheckMessage(String CheckMessage) {
                this.CheckMessage = CheckMessage;
            }

            public int getEarmarkStatus() {
                return EarmarkStatus;
            }

            public void setEarmarkStatus(int EarmarkStatus) {
                this.EarmarkStatus = EarmarkStatus;
            }

            public String getUseID() {
                return UseID;
            }

            public void setUseID(String UseID) {
                this.UseID = UseID;
            }

            public int getUseType() {
                return UseType;
            }

            public void setUseType(int UseType) {
                this.UseType = UseType;
            }

            public int getEarmarkCount() {
                return EarmarkCount;
            }

            public void setEarmarkCount(int EarmarkCount) {
                this.EarmarkCount = EarmarkCount;
            }

            /**
             * Returns the stored list itself, so changes the caller makes to it show in this bean.
             */
            public List<String> getEarmarkList() {
                return EarmarkList;
            }

            public void setEarmarkList(List<String> EarmarkList) {
                this.EarmarkList = EarmarkList;
            }
        }
    }
}
