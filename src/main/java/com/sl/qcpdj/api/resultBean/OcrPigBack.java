/*
 * Holds a response with success and expiry flags, a message, an error body and a nested model.
 * MyJsonModelBean carries total, topMessage and an inner MyModelBean, which holds pWeight,
 * pLength, msg, errcode and DamagesPrice. Without @SerializedName, a reflection mapper such as
 * Gson matches JSON keys to these field names exactly, including their leading capitals.
 */
package com.sl.qcpdj.api.resultBean;

public class OcrPigBack {

    /**
     * The getter names isIsSuccess and isIsExpired come from putting "is" before fields that
     * already start with Is; the JSON keys remain "IsSuccess" and "IsExpired".
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    /**
     * Null when the key is missing, so check it before reaching myModel.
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
         * Untyped: with Gson a string stays a String and an object becomes a Map.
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

            /**
             * Doubles take whole or fractional JSON numbers; an absent key leaves 0.0, which reads
             * the same as a sent zero.
             */
            private double pWeight;
            private double pLength;
            private Object msg;
            private int errcode;
            private double DamagesPrice;

            public int getErrcode() {
                return errcode;
            }

            public void setErrcode(int errcode) {
                this.errcode = errcode;
            }

            /**
             * getPWeight reads field pWeight; the JSON key is "pWeight", set by the field name and
             * not by this getter.
             */
            public double getPWeight() {
                return pWeight;
            }

            public void setPWeight(double pWeight) {
                this.pWeight = pWeight;
            }

            public double getPLength() {
                return pLength;
            }

            public void setPLength(double pLength) {
                this.pLength = pLength;
            }

            public Object getMsg() {
                return msg;
            }

            public void setMsg(Object msg) {
                this.msg = msg;
            }

            public double getDamagesPrice() {
                return DamagesPrice;
            }

            public void setDamagesPrice(double DamagesPrice) {
                this.DamagesPrice = DamagesPrice;
            }
        }
    }
}
