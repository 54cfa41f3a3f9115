/*
 * Models the reply listing the declarations shown on the mobile declaration list, one MyModelBean
 * per declaration with its animal, amount, places, vehicle and status. A status envelope wraps
 * MyJsonModelBean, which pairs a total with the myModel list. All three levels implement
 * Serializable, so one row can be handed on through Java serialization as long as the Object-typed
 * envelope fields hold serializable values. The rows do not override equals or hashCode, so
 * collections compare them by identity. The accessors only read and write fields, with no
 * conversion or validation.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * 移动端申报单列表下的申报动物列表
 */

public class DeclareAnimalListBack  implements Serializable {

    /**
     * Flags left unset stay false, so an empty or partial reply reads as not successful and not
     * expired.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * These Object fields hold whatever the parser builds. Java serialization of the reply fails
     * if that content is not serializable.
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
         * total is independent of myModel and is never compared with its size.
         */
        private int total;
        /**
         * topMessage is a String here, while the farmer replies type it as Object.
         */
        private String topMessage;
        /**
         * Null when the reply has no list, so check before iterating.
         */
        private List<MyModelBean> myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTopMessage() {
            return topMessage;
        }

        public void setTopMessage(String topMessage) {
            this.topMessage = topMessage;
        }

        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<MyModelBean> myModel) {
            this.myModel = myModel;
        }

        /**
         * One declaration row. With no equals or hashCode override, two rows with the same
         * DeclarationGuid are distinct objects to a HashSet or List.contains.
         */
        public static class MyModelBean implements Serializable {

            /**
             * The numeric DeclarationID and the string DeclarationGuid and DeclarationCode are
             * stored side by side. Nothing here derives one from another.
             */
            private int DeclarationID;
            private String DeclarationGuid;
            private String DeclarationCode;
            private String QCGuid;
            /**
             * IsDeleted, CertificateType, AnimalSecondType, Status, IsNoPaper and AmountUnitType
             * are raw ints that this class maps to no names. Any of them left unset reads as 0.
             */
            private int IsDeleted;
            private int CertificateType;
            private String OwnerName;
            private int AnimalSecondType;
            private String AnimalTypeName;
            /**
             * Amount is a double, so a fractional quantity such as 12.5 keeps its decimals.
             * AmountWithUnit is a separate display string, and no code here keeps the two
             * consistent.
             */
            private double Amount;
            private int AmountUnitType;
            private String AmountWithUnit;
            private String BeginPlaceFull;
            private String EndPlaceFull;
            private String LicensePlate;
            /**
             * IsPutEarmark is a boolean, while the similar IsNoPaper and IsDeleted flags are ints.
             * A missing value leaves it false.
             */
            private boolean IsPutEarmark;
            private int Status;
            private int IsNoPaper;
            private int QCAnimalID;
            private boolean HasWorkRecord;
            /**
             * BegionRegionCode is a String, unlike the long RegionCode in the farmer reply, so
             * leading zeros survive and no numeric comparison applies.
             */
            private String BegionRegionCode;
            /**
             * TimeCreated and DateOfIssue are kept as plain strings. Nothing here parses them, so
             * their format and time zone are whatever the reply sends.
             */
            private String TimeCreated;
            private int CreatedBy;
            private String DateOfIssue;

            public int getDeclarationID() {
                return DeclarationID;
            }

            public void setDeclarationID(int DeclarationID) {
                this.DeclarationID = DeclarationID;
            }

            public String getDeclarationGuid() {
                return DeclarationGuid;
            }

            public void setDeclarationGuid(String DeclarationGuid) {
                this.DeclarationGuid = DeclarationGuid;
            }

            public String getDeclarationCode() {
                return DeclarationCode;
            }

            public void setDeclarationCode(String DeclarationCode) {
                this.DeclarationCode = DeclarationCode;
            }

            public String getQCGuid() {
                return QCGuid;
            }

            public void setQCGuid(String QCGuid) {
                this.QCGuid = QCGuid;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(int IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getCertificateType() {
                return CertificateType;
            }

            public void setCertificateType(int CertificateType) {
                this.CertificateType = CertificateType;
            }

            public String getOwnerName() {
                return OwnerName;
            }

            public void setOwnerName(String OwnerName) {
                this.OwnerName = OwnerName;
            }

            public int getAnimalSecondType() {
                return AnimalSecondType;
            }

            public void setAnimalSecondType(int AnimalSecondType) {
                this.AnimalSecondType = AnimalSecondType;
            }

            public String getAnimalTypeName() {
                return AnimalTypeName;
            }

            public void setAnimalTypeName(String AnimalTypeName) {
                this.AnimalTypeName = AnimalTypeName;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public int getAmountUnitType() {
                return AmountUnitType;
            }

            public void setAmountUnitType(int AmountUnitType) {
                this.AmountUnitType = AmountUnitType;
            }

            public String getBeginPlaceFull() {
                return BeginPlaceFull;
            }

            public void setBeginPlaceFull(String BeginPlaceFull) {
                this.BeginPlaceFull = BeginPlaceFull;
            }

            public String getEndPlaceFull() {
                return EndPlaceFull;
            }

            public void setEndPlaceFull(String EndPlaceFull) {
                this.EndPlaceFull = EndPlaceFull;
            }

            public String getLicensePlate() {
                return LicensePlate;
            }

            public void setLicensePlate(String LicensePlate) {
                this.LicensePlate = LicensePlate;
            }

            /**
             * The accessors are named isPutEarmark and setPutEarmark, so JavaBeans-style
             * introspection sees a property called putEarmark, not isPutEarmark.
             */
            public boolean isPutEarmark() {
                return IsPutEarmark;
            }

            public void setPutEarmark(boolean putEarmark) {
                IsPutEarmark = putEarmark;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getIsNoPaper() {
                return IsNoPaper;
            }

            public void setIsNoPaper(int IsNoPaper) {
                this.IsNoPaper = IsNoPaper;
            }

            public int getQCAnimalID() {
                return QCAnimalID;
            }

            public void setQCAnimalID(int QCAnimalID) {
                this.QCAnimalID = QCAnimalID;
            }

            public boolean isHasWorkRecord() {
                return HasWorkRecord;
            }

            public void setHasWorkRecord(boolean HasWorkRecord) {
                this.HasWorkRecord = HasWorkRecord;
            }

            public String getBegionRegionCode() {
                return BegionRegionCode;
            }

            public void setBegionRegionCode(String BegionRegionCode) {
                this.BegionRegionCode = BegionRegionCode;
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

            public String getAmountWithUnit() {
                return AmountWithUnit;
            }

            public String getDateOfIssue() {
                return DateOfIssue;
            }

            public void setDateOfIssue(String dateOfIssue) {
                DateOfIssue = dateOfIssue;
            }

            public void setAmountWithUnit(String amountWithUnit) {
                AmountWithUnit = amountWithUnit;
            }
        }
    }
}
