/*
 * Mutable holder with the same top-level shape as the other reply holders: status flags, message,
 * error body and two Object slots. Its nested MyJsonModelBean, however, carries a single
 * MyModelBean instead of a list. That record describes one user and owns a list of
 * RegulatoryObjectsBean entries, giving a four-level path from result to payload to user to
 * regulated objects. All members are plain fields behind getters and setters with no checks, so
 * reading deep values needs a null check at each reference level.
 */
package com.sl.qcpdj.api.bean_back;

import java.util.List;

public class PersonResult {

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * Declared Object here, whereas EarErrorListBack declares this field as String, so code shared
     * between the two holders cannot assume one type.
     */
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    /**
     * Null until set; getMyJsonModel().getMyModel() throws NullPointerException if the payload
     * level was never filled.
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
         * A single record, not a list, so total is not the size of anything held here and is
         * stored only as given.
         */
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

        public static class MyModelBean {

            private String UserName;
            private String LoginName;
            private String Phone;
            /**
             * UserType and Status are raw ints with no range check; any value set is returned
             * unchanged, and 0 when never set.
             */
            private int UserType;
            /**
             * IDCard, Phone and Email are plain strings stored without any format check.
             */
            private String IDCard;
            private String Email;
            private int Status;
            /**
             * May be null or empty; the setter stores the caller's list itself, so code iterating
             * it must handle both cases and will see any later changes made to that list.
             */
            private List<RegulatoryObjectsBean> RegulatoryObjects;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getLoginName() {
                return LoginName;
            }

            public void setLoginName(String LoginName) {
                this.LoginName = LoginName;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public int getUserType() {
                return UserType;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }

            public String getIDCard() {
                return IDCard;
            }

            public void setIDCard(String IDCard) {
                this.IDCard = IDCard;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public List<RegulatoryObjectsBean> getRegulatoryObjects() {
                return RegulatoryObjects;
            }

            public void setRegulatoryObjects(List<RegulatoryObjectsBean> RegulatoryObjects) {
                this.RegulatoryObjects = RegulatoryObjects;
            }

            /**
             * One entry per regulated object attached to the user; names and addresses are
             * strings, while the type, blacklist and status fields are ints.
             */
            public static class RegulatoryObjectsBean {

                /**
                 * ObjType holds a numeric code and ObjTypeName a separate string; the setters do
                 * not keep the two in step, so either can change alone.
                 */
                private int ObjType;
                private String ObjTypeName;
                private String ObjName;
                private String AuditAgencyName;
                private String HomeAddress;
                private String RegisteredAddress;
                /**
                 * An int rather than a boolean, so any integer passes through unchanged; callers
                 * must compare it against explicit values instead of treating it as a flag.
                 */
                private int IsBlacklist;
                private int ObjectStatus;
                private int ReviewStatus;

                public int getObjType() {
                    return ObjType;
                }

                public void setObjType(int ObjType) {
                    this.ObjType = ObjType;
                }

                public String getObjTypeName() {
                    return ObjTypeName;
                }

                public void setObjTypeName(String ObjTypeName) {
                    this.ObjTypeName = ObjTypeName;
                }

                public String getObjName() {
                    return ObjName;
                }

                public void setObjName(String ObjName) {
                    this.ObjName = ObjName;
                }

                public String getAuditAgencyName() {
                    return AuditAgencyName;
                }

                public void setAuditAgencyName(String AuditAgencyName) {
                    this.AuditAgencyName = AuditAgencyName;
                }

                public String getHomeAddress() {
                    return HomeAddress;
                }

                public void setHomeAddress(String HomeAddress) {
                    this.HomeAddress = HomeAddress;
                }

                public String getRegisteredAddress() {
                    return RegisteredAddress;
                }

                public void setRegisteredAddress(String RegisteredAddress) {
                    this.RegisteredAddress = RegisteredAddress;
                }

                public int getIsBlacklist() {
                    return IsBlacklist;
                }

                public void setIsBlacklist(int IsBlacklist) {
                    this.IsBlacklist = IsBlacklist;
                }

                public int getObjectStatus() {
                    return ObjectStatus;
                }

                public void setObjectStatus(int ObjectStatus) {
                    this.ObjectStatus = ObjectStatus;
                }

                public int getReviewStatus() {
                    return ReviewStatus;
                }

                public void setReviewStatus(int ReviewStatus) {
                    this.ReviewStatus = ReviewStatus;
                }
            }
        }
    }
}
