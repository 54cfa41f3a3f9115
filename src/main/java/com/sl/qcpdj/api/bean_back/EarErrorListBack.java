/*
 * Mutable holder for a status-wrapped reply. At the top level it keeps two boolean flags, a
 * message, an error body, a role-menu string and an untyped error slot. A nested MyJsonModelBean
 * carries a count plus a list of per-earmark MyModelBean records. Every member is a plain field
 * behind a getter and setter that read or write it directly, with no validation, defaults or
 * derived values, so an unset flag reads false, an unset number 0 and an unset reference null.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

public class EarErrorListBack {

    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String CurrentRoleMenuList;
    /**
     * Typed as Object, so the getter hands back whatever was set and callers must check its
     * runtime type before casting; null if never set.
     */
    private Object myErrorModelList;
    private String ErrorBody;
    /**
     * Null until setMyJsonModel is called, so callers reaching total or myModel through
     * getMyJsonModel() need a null check first or they get a NullPointerException.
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

    public String getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(String CurrentRoleMenuList) {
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

    /**
     * Implements Serializable, unlike the outer class and the MyModelBean records it lists.
     */
    public static class MyJsonModelBean  implements Serializable {

        /**
         * Stored independently of myModel: a total of 3 alongside a two-entry list is kept exactly
         * as given, so loops over the records should use the list size, not total.
         */
        private int total;
        private List<MyModelBean> myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getMyModel, and a null argument makes getMyModel return null.
         */
        public void setMyModel(List<MyModelBean> myModel) {
            this.myModel = myModel;
        }

        /**
         * One record per earmark; the ids and the created/updated-by fields are primitive ints, so
         * an absent value reads 0 and cannot be told apart from a real 0.
         */
        public static class MyModelBean {

            private int DeclarationEarmarkID;
            private String DeclarationGuid;
            private String DeclarationAndFarmerGuid;
            private int ObjID;
            private String Earmark;
            private int Status;
            private String StatusRemarks;
            /**
             * Timestamps are kept as raw strings; nothing here parses or checks their format, so
             * any ordering or comparison needs parsing by the caller.
             */
            private String TimeUpdated;
            private int UpdatedBy;
            private String TimeCreated;
            private int CreatedBy;

            public int getDeclarationEarmarkID() {
                return DeclarationEarmarkID;
            }

            public void setDeclarationEarmarkID(int DeclarationEarmarkID) {
                this.DeclarationEarmarkID = DeclarationEarmarkID;
            }

            public String getDeclarationGuid() {
                return DeclarationGuid;
            }

            public void setDeclarationGuid(String DeclarationGuid) {
                this.DeclarationGuid = DeclarationGuid;
            }

            public String getDeclarationAndFarmerGuid() {
                return DeclarationAndFarmerGuid;
            }

            public void setDeclarationAndFarmerGuid(String DeclarationAndFarmerGuid) {
                this.DeclarationAndFarmerGuid = DeclarationAndFarmerGuid;
            }

            public int getObjID() {
                return ObjID;
            }

            public void setObjID(int ObjID) {
                this.ObjID = ObjID;
            }

            public String getEarmark() {
                return Earmark;
            }

            public void setEarmark(String Earmark) {
                this.Earmark = Earmark;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getStatusRemarks() {
                return StatusRemarks;
            }

            public void setStatusRemarks(String StatusRemarks) {
                this.StatusRemarks = StatusRemarks;
            }

            public String getTimeUpdated() {
                return TimeUpdated;
            }

            public void setTimeUpdated(String TimeUpdated) {
                this.TimeUpdated = TimeUpdated;
            }

            public int getUpdatedBy() {
                return UpdatedBy;
            }

            public void setUpdatedBy(int UpdatedBy) {
                this.UpdatedBy = UpdatedBy;
            }

            public String getTimeCreated() {
                return TimeCreated;
            }

            public void setTimeCreated(String TimeCreated) {
                this.TimeCreated = TimeCreated;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }
        }
    }
}
