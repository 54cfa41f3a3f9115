/*
 * Models a check-result reply: status, message and error text, then a payload whose myModel says
 * whether the check passed, a tip for that case, and a list of groups each pairing a licence plate
 * with its result strings. Data is read from outer to inner as getMyJsonModel(), getMyModel(),
 * getRsultGroupList(), then each group's getLicensePlate() and getCheckResultStr(). Any level may
 * be null when the reply omits it, so callers walk the chain with null checks.
 */
package com.sl.qcpdj.bean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultCheckWorkRecord {

    /**
     * SerializedName binds the capitalised reply keys to lowercase Java fields; fields without it,
     * such as myErrorModelList and myJsonModel, are matched by their own names.
     */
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
     * The only typed path to the check outcome; null when the reply had no myJsonModel.
     */
    private MyJsonModelEntity myJsonModel;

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

    public MyJsonModelEntity getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelEntity myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelEntity {

        /**
         * A missing key leaves total at 0, which a caller cannot tell apart from a real zero.
         */
        private int total;
        private MyModelEntity myModel;
        private Object topMessage;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public MyModelEntity getMyModel() {
            return myModel;
        }

        public void setMyModel(MyModelEntity myModel) {
            this.myModel = myModel;
        }

        public Object getTopMessage() {
            return topMessage;
        }

        public void setTopMessage(Object topMessage) {
            this.topMessage = topMessage;
        }

        public static class MyModelEntity {

            @SerializedName("IsCheckOK")
            private boolean isCheckOK;
            @SerializedName("OkTip")
            private String okTip;
            /**
             * The key string must match the reply key character for character; changing it without
             * the server changing too leaves this list null.
             */
            @SerializedName("RsultGroupList")
            private List<RsultGroupListEntity> rsultGroupList;

            /**
             * Defaults to false when the key is absent, the same value a failed check gives.
             */
            public boolean isIsCheckOK() {
                return isCheckOK;
            }

            public void setIsCheckOK(boolean isCheckOK) {
                this.isCheckOK = isCheckOK;
            }

            public List<RsultGroupListEntity> getRsultGroupList() {
                return rsultGroupList;
            }

            public void setRsultGroupList(List<RsultGroupListEntity> rsultGroupList) {
                this.rsultGroupList = rsultGroupList;
            }

            public String getOkTip() {
                return okTip;
            }

            public void setOkTip(String okTip) {
                this.okTip = okTip;
            }

            public static class RsultGroupListEntity {

                @SerializedName("LicensePlate")
                private String licensePlate;
                /**
                 * Binds a JSON array of strings for this plate; null if the key is absent.
                 */
                @SerializedName("CheckResultStr")
                private List<String> checkResultStr;

                public String getLicensePlate() {
                    return licensePlate;
                }

                public void setLicensePlate(String licensePlate) {
                    this.licensePlate = licensePlate;
                }

                public List<String> getCheckResultStr() {
                    return checkResultStr;
                }

                public void setCheckResultStr(List<String> checkResultStr) {
                    this.checkResultStr = checkResultStr;
                }
            }
        }
    }
}
