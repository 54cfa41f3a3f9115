/*
 * Holds a server reply that wraps a success flag, an expiry flag, a message and error text around
 * a nested payload whose only typed content is a beta version string. Callers reach that string
 * through getMyJsonModel(), then isMyModel(), then getBetaVersion(), and any step can be null if
 * the reply lacked that part.
 */
package com.sl.qcpdj.bean.result;

public class IsBetaUserResult {

    /**
     * Field names keep the capitalised spelling of the reply keys, and a field-based JSON mapper
     * such as Gson matches keys by field name, so renaming a field stops it binding unless an
     * annotation restores the key.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    /**
     * Kept as Object so any JSON shape fits here; callers must cast or inspect it before use.
     */
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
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

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean {

        private int total;
        private Object topMessage;
        private BetaUserVersionBean myModel;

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

        /**
         * Returns the nested version bean itself, not a boolean, or null when the payload carried
         * no myModel.
         */
        public BetaUserVersionBean isMyModel() {
            return myModel;
        }

        public void setMyModel(BetaUserVersionBean myModel) {
            this.myModel = myModel;
        }

        public static class BetaUserVersionBean {

            public String BetaVersion;

            public String getBetaVersion() {
                return BetaVersion;
            }

            public void setBetaVersion(String betaVersion) {
                BetaVersion = betaVersion;
            }
        }
    }
}
