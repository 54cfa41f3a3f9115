/*
 * Models the reply that lists earmark records tied to the farmer entries of a declaration. A
 * status envelope wraps MyJsonModelBean, whose myModel list holds one MyModelBean per earmark
 * record. Every level implements Serializable, so a whole reply or a single record can go through
 * Java serialization, provided the Object-typed fields hold serializable values. MyModelBean bases
 * equality only on the farmer-entry GUID plus the earmark string. As a result, HashSet,
 * List.contains or List.remove treat two records of the same earmark on the same entry as one,
 * even when their IDs or status differ.
 */
package com.sl.qcpdj.api.bean_back;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 移动端养殖户关联信息
 */

public class DeclarationAnimalFarmerEarmarkListBack implements Serializable {

    /**
     * If a field-name JSON mapper fills this class, these capitalised names are the keys it reads,
     * because no annotations rename them. Renaming a field breaks that match. Unset flags stay
     * false.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * CurrentRoleMenuList and myErrorModelList are untyped Object, so their runtime content is
     * whatever the parser builds. Java serialization of the reply throws NotSerializableException
     * if that content is not itself serializable.
     */
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(boolean isExpired) {
        IsExpired = isExpired;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(Object currentRoleMenuList) {
        CurrentRoleMenuList = currentRoleMenuList;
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

    public void setErrorBody(String errorBody) {
        ErrorBody = errorBody;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean implements Serializable {

        /**
         * total is stored independently of myModel. Nothing here checks it against myModel.size(),
         * so use the list size when iterating.
         */
        private int total;
        private Object topMessage;
        /**
         * Null when the reply carries no list, so check before iterating.
         */
        private List<MyModelBean> myModel;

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

        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<MyModelBean> myModel) {
            this.myModel = myModel;
        }

        /**
         * One earmark record. Its identity for equals and hashCode is the pair
         * (DeclarationAndFarmerGuid, Earmark); IDs, status, remarks, users and timestamps are
         * ignored.
         */
        public static class MyModelBean  implements Serializable {

            /**
             * Numeric fields that are never set hold 0, so a 0 cannot be told apart from a missing
             * value.
             */
            private int DeclarationEarmarkID;
            private String DeclarationGuid;
            private String DeclarationAndFarmerGuid;
            private int ObjID;
            private String Earmark;
            private int Status;
            private String TimeCreated;
            private String StatusRemarks;
            private String TimeUpdated;
            private int UpdatedBy;
            private int ObjSSOUserID;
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

            public void setDeclarationGuid(String declarationGuid) {
                DeclarationGuid = declarationGuid;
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

            public void setTimeCreated(String timeCreated) {
                TimeCreated = timeCreated;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }
            public int getObjSSOUserID() {
                return ObjSSOUserID;
            }

            public void setObjSSOUserID(int objSSOUserID) {
                ObjSSOUserID = objSSOUserID;
            }
            /**
             * The annotation silences the Android lint check for java.util.Objects, which Android
             * added in API level 19. The comparison itself is unchanged.
             */
            @SuppressLint("NewApi")
            @Override
            public boolean equals(Object o) {
                // The same instance returns true at once. null, or any other class including a
                // subclass, returns false, because getClass is compared instead of using
                // instanceof.
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                // Objects.equals treats two nulls as equal, so two records with a null GUID and
                // the same earmark compare equal. Example: records with IDs 5 and 9, both with
                // GUID g1 and earmark E01, are equal. The same GUID with earmarks E01 and E02 is
                // not.
                MyModelBean myModelBean = (MyModelBean) o;
                //单据一样，耳标一样，就返回 true
                return Objects.equals(DeclarationAndFarmerGuid, myModelBean.DeclarationAndFarmerGuid) &&
                        Objects.equals(Earmark, myModelBean.Earmark);
            }

            @SuppressLint("NewApi")
            @Override
            public int hashCode() {
                // Hashes the same two fields that equals compares, so equal records land in the
                // same bucket. Changing either field while the record is in a HashSet or is a
                // HashMap key leaves it under its old hash, and lookups then miss it.
                return Objects.hash(DeclarationAndFarmerGuid, Earmark);
            }

        }
    }


}
