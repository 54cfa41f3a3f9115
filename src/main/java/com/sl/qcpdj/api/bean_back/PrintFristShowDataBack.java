/*
 * Holds a three-level result object with no logic of its own. The outer class carries two boolean
 * flags, a message, an error body, an error text and one MyJsonModelEntity. That entity carries a
 * count, a top message and one MyModelEntity with place names, addresses, remarks and an int flag.
 * Values that are never set keep Java defaults of false, 0 or null.
 */
package com.sl.qcpdj.api.bean_back;

public class PrintFristShowDataBack {

    /**
     * Java names the accessors isIsSuccess and isIsExpired, so JavaBeans introspection reports
     * these properties as isSuccess and isExpired.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    private MyJsonModelEntity myJsonModel;
    /**
     * Typed as a single String, so it has no element structure of its own.
     */
    private String myErrorModelList;

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setIsExpired(boolean IsExpired) {
        this.IsExpired = IsExpired;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public void setMyJsonModel(MyJsonModelEntity myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public void setMyErrorModelList(String myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public String getMessage() {
        return Message;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    public MyJsonModelEntity getMyJsonModel() {
        return myJsonModel;
    }

    public String getMyErrorModelList() {
        return myErrorModelList;
    }

    /**
     * Non-static inner class: an instance can only be made from a PrintFristShowDataBack, as
     * outer.new MyJsonModelEntity(), and it keeps a hidden reference to that outer object.
     */
    public class MyJsonModelEntity {

        /**
         * Stays 0 when never set, which cannot be told apart from a real count of zero.
         */
        private int total;
        private String topMessage;
        private MyModelEntity myModel;

        public void setTotal(int total) {
            this.total = total;
        }
        public void setTopMessage(String topMessage) {
            this.topMessage = topMessage;
        }

        public void setMyModel(MyModelEntity myModel) {
            this.myModel = myModel;
        }

        public int getTotal() {
            return total;
        }

        public String getTopMessage() {
            return topMessage;
        }

        public MyModelEntity getMyModel() {
            return myModel;
        }

        /**
         * Also non-static, so making one needs a MyJsonModelEntity instance, which itself needs an
         * outer PrintFristShowDataBack.
         */
        public class MyModelEntity {

            private String BeginPlaceName;
            private String EndAddress;
            private String EndPlaceName;
            /**
             * An int, unlike the boolean flags on the outer class, and the setter accepts any int.
             */
            private int IsOnSiteQC;
            private String Remarks;
            private String SourceAddress;

            public String getRemarks() {
                return Remarks;
            }

            /**
             * The parameter differs in case from the field, so the bare assignment reaches the
             * field without this.
             */
            public void setRemarks(String remarks) {
                Remarks = remarks;
            }

            public String getSourceAddress() {
                return SourceAddress;
            }

            public void setSourceAddress(String sourceAddress) {
                SourceAddress = sourceAddress;
            }


            public String getBeginPlaceName() {
                return BeginPlaceName;
            }

            public void setBeginPlaceName(String BeginPlaceName) {
                this.BeginPlaceName = BeginPlaceName;
            }

            public String getEndAddress() {
                return EndAddress;
            }

            public void setEndAddress(String EndAddress) {
                this.EndAddress = EndAddress;
            }

            public String getEndPlaceName() {
                return EndPlaceName;
            }

            public void setEndPlaceName(String EndPlaceName) {
                this.EndPlaceName = EndPlaceName;
            }

            public int getIsOnSiteQC() {
                return IsOnSiteQC;
            }

            public void setIsOnSiteQC(int IsOnSiteQC) {
                this.IsOnSiteQC = IsOnSiteQC;
            }
        }
    }
}
