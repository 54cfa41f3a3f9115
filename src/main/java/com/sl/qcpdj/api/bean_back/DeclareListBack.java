/*
 * Holds the reply to a declaration list query as a tree of plain data beans. The outer envelope
 * carries success and expiry flags, message and error fields, and one nested model. That model
 * holds a total count and a list of declaration records. Each record carries owner, route,
 * transport, review and status values, plus two child lists: farmer entries and earmark entries.
 * All five classes implement Serializable, so the whole tree can go through Java serialization in
 * one piece. Only the earmark entry overrides equals and hashCode.
 */
package com.sl.qcpdj.api.bean_back;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Outer envelope of the reply. Every accessor reads or writes one field directly, with no checks
 * or conversion. A field that was never set keeps its Java default: false for the flags, null for
 * the strings, the Object field and the nested model. Because no serialVersionUID is declared, the
 * serialization id is computed from the class shape. Adding, removing or retyping a field
 * therefore changes that id, and instances written before the change will not read back.
 */
public class DeclareListBack implements Serializable {


    /**
     * IsSuccess : 0
     * IsExpired : true
     * Message :
     * CurrentRoleMenuList : string
     * MyErrorModelList : {}
     * ErrorBody : string
     * MyJsonModel : {"Total":0,"MyModel":{}}
     */

    private boolean IsSuccess;
    /**
     * Both boolean flags start as false. An envelope that was never filled in therefore reads as
     * not successful and not expired, and callers cannot tell that apart from a real failure
     * reply.
     */
    private boolean IsExpired;
    /**
     * The message, role menu and error body strings stay null until set. Code that shows or
     * compares them must handle null, because the getters return null as-is.
     */
    private String Message;
    private String CurrentRoleMenuList;
    /**
     * Typed as Object, so it accepts any value. When the envelope is serialized, the value stored
     * here must itself be Serializable. If it is not, ObjectOutputStream.writeObject throws
     * NotSerializableException for the whole tree.
     */
    private Object myErrorModelList;
    private String ErrorBody;
    /**
     * Null until set. A chain such as getMyJsonModel().getMyModel().get(0) needs a null check at
     * each step, or it throws NullPointerException.
     */
    private MyJsonModelBean myJsonModel;

    /**
     * The accessor names are built as "is" plus the field name, which gives isIsSuccess and
     * isIsExpired. Any caller or tool that finds properties by accessor name depends on these
     * exact spellings.
     */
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

    /**
     * Returns whatever object was stored. Callers must check its runtime type before casting it.
     */
    public Object getMyErrorModelList() {
        return myErrorModelList;
    }

    /**
     * Stores the reference it is given. It does not copy or validate it, so later changes to the
     * passed object show through this getter.
     */
    public void setMyErrorModelList(Object myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    /**
     * Returns the stored nested model itself, not a copy. Edits made through it change this
     * envelope.
     */
    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Nested model. It holds a count and a list of declaration records. Nothing ties total to
     * myModel.size(): for example, a total of 25 with a list of 10 records can be stored, so code
     * that pages or shows counts must read the two values separately.
     */
    public static class MyJsonModelBean implements Serializable {
        /**
         * Total : 0
         * MyModel : {}
         */

        private int total;
        /**
         * Null until set. An empty list and a missing list are different states here, and callers
         * must handle both.
         */
        private List<MyModelBean> myModel;

        /**
         * Returns the stored count unchanged. It is 0 when never set, which cannot be told apart
         * from an explicit zero.
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int Total) {
            this.total = Total;
        }

        /**
         * Returns the stored list reference. Adding or removing records through it changes this
         * bean directly.
         */
        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        /**
         * Keeps the caller's list instance. If the caller changes that list later, the change
         * appears here too.
         */
        public void setMyModel(List<MyModelBean> MyModel) {
            this.myModel = MyModel;
        }

        /**
         * One declaration record. It holds owner, source and destination regions, transport,
         * signer, review and audit values, plus two child lists. All numeric codes are stored as
         * plain ints, and their matching display names are separate strings. No method checks that
         * a code and its name agree, so code that updates one must update the other.
         */
        public static class MyModelBean implements Serializable {
            /**
             * DeclarationID : 0
             * DeclarationGuid : string
             * QCGuid : {}
             * AgencyID : 0
             * CertificateType : 0
             * AveragePrice : 0
             * DeclarationCode : string
             * OwnerID : 0
             * OwnerName : string
             * OwnerIDCard : string
             * OwnerTel : string
             * AnimalSecondType : 0
             * AnimalThirdType : 0
             * AnimalTypeName : string
             * IsEliminate : 0
             * FarmerCount : 0
             * Amount : 0
             * AmountUnitType : 0
             * SourceProvinceRegionID : 0
             * SourceCityRegionID : 0
             * SourceCountyRegionID : 0
             * SourceAddress : string
             * BegionRegionCode : string
             * BeginPlaceType : 0
             * BeginPlaceName : string
             * EndProvinceRegionID : 0
             * EndCityRegionID : 0
             * EndCountyRegionID : 0
             * EndAddress : string
             * EndPlaceType : 0
             * EndPlaceName : string
             * EndObjectID : 0
             * EffectType : 0
             * DeclaraUserName : string
             * DeclaraUserTel : string
             * DeclaraUserType : 0
             * CarrierName : string
             * CarrierTel : string
             * TransportType : 0
             * VehicleID : 0
             * LicensePlate : string
             * DeclarationPersonType : 0
             * Status : 0
             * Remarks : string
             * TraffickerSign : string
             * ValidityPeriodType : 0
             * Disinfection : string
             * ReviewerSSOUserID : 0
             * TimeUpdated : string
             * UpdatedBy : 0
             * TimeCreated : string
             * CreatedBy : 0
             * DeclarationEarmarkCount : 0
             * AgencyName : string
             * SourceProvinceRegionName : string
             * SourceCityRegionName : string
             * SourceCountyRegionName : string
             * EndProvinceRegionName : string
             * EndCityRegionName : string
             * EndCountyRegionName : string
             * AmountUnitName : string
             * BeginPlaceFull : string
             * EndPlaceFull : string
             * AnimalSecondTypeName : string
             * AnimalThirdTypeName : string
             * AgencySupervisionOffice: "",
             * StatusName : string
             * MyFarmerModelList : [{"DeclarationAndFarmerID":0,"DeclarationAndFarmerGuid":"string","DeclarationGuid":"string","ObjID":0,"ObjName":"string","Amount":0,"Address":"string","FarmerX":0,"FarmerY":0,"FarmerSign":"string","ReviewStatus":0,"TimeUpdated":"string","UpdatedBy":0,"TimeCreated":"string","CreatedBy":0,"EarmarkAmount":0,"EarmarkStatus":0,"RegisteredAddress":"string","SSOUserID":0,"UnifiedCode":"string","PhoneNum":"string","RegisteredCountyID":0,"CountyCode":"string"}]
             * MyDeclarationEarmarkModelList : [{"DeclarationEarmarkID":0,"DeclarationGuid":"string","DeclarationAndFarmerGuid":"string","Earmark":"string","ObjID":0,"Status":0,"StatusRemarks":"string","TimeUpdated":"string","UpdatedBy":0,"TimeCreated":"string","CreatedBy":0,"ObjSSOUserID":0}]
             */

            private int DeclarationID;
            /**
             * Stored as a String. It is independent of the int DeclarationID; no method derives
             * one from the other.
             */
            private String DeclarationGuid;
            /**
             * Typed as Object. Callers must check the runtime type before using it, and for
             * serialization the stored value must be Serializable.
             */
            private Object QCGuid;
            private int AgencyID;
            private int CertificateType;
            /**
             * A double. Decimal values such as 12.5 survive here, while the int fields in this
             * record would drop the fraction.
             */
            private double AveragePrice;
            private String DeclarationCode;
            private int OwnerID;
            private String OwnerName;
            private String OwnerIDCard;
            private String OwnerTel;
            private int AnimalSecondType;
            private int AnimalThirdType;
            private String AnimalTypeName;
            /**
             * Stored as an int, not a boolean, so any integer value can be kept, not only 0 and 1.
             */
            private int IsEliminate;
            /**
             * Set independently of myFarmerModelList. A count of 3 with a list of 2 entries is
             * representable, so callers must choose which of the two to trust.
             */
            private int FarmerCount;
            /**
             * A double here, while each farmer entry's Amount is an int. Summing entry amounts
             * into this field widens each int to double; for example, 3 + 4 gives 7.0.
             */
            private double Amount;
            private int AmountUnitType;
            private int SourceProvinceRegionID;
            private int SourceCityRegionID;
            private int SourceCountyRegionID;
            private String SourceAddress;
            /**
             * The getter and setter keep this exact spelling. Renaming the field alone compiles,
             * but renaming the accessors breaks every caller that uses them.
             */
            private String BegionRegionCode;
            private int BeginPlaceType;
            private String BeginPlaceName;
            private int EndProvinceRegionID;
            private int EndCityRegionID;
            private int EndCountyRegionID;
            private String EndAddress;
            private int EndPlaceType;
            private String EndPlaceName;
            private int EndObjectID;
            private int EffectType;
            private String DeclaraUserName;
            private String DeclaraUserTel;
            private int DeclaraUserType;
            private String CarrierName;
            private String CarrierTel;
            private int TransportType;
            private int VehicleID;
            private String LicensePlate;
            private int DeclarationPersonType;
            /**
             * Status and StatusName are separate fields. Setting one never updates the other.
             */
            private int Status;
            private String Remarks;
            private String TraffickerSign;
            private int ValidityPeriodType;
            private String Disinfection;
            private int ReviewerSSOUserID;
            private String TimeUpdated;
            private int UpdatedBy;
            private String TimeCreated;
            private int CreatedBy;
            /**
             * Stored separately from myDeclarationEarmarkModelList, just as FarmerCount is from
             * the farmer list. The two can differ.
             */
            private int DeclarationEarmarkCount;
            private String AgencySupervisionOffice;
            private String SourceProvinceRegionName;
            private String SourceCityRegionName;
            private String SourceCountyRegionName;
            private String EndProvinceRegionName;
            private String EndCityRegionName;
            private String EndCountyRegionName;
            private String AmountUnitName;
            private String BeginPlaceFull;
            private String EndPlaceFull;
            private String AnimalSecondTypeName;
            private String AnimalThirdTypeName;
            private String StatusName;
            private String AgencyName;
            /**
             * Null until set. Each getter returns the stored list itself, so changes made through
             * it change this record.
             */
            private List<MyFarmerModelListBean> myFarmerModelList;
            /**
             * Holds earmark entries whose equality depends on two fields only. Two entries with
             * the same DeclarationAndFarmerGuid and Earmark count as equal even if their ids or
             * statuses differ. This matters for contains, indexOf and remove on this list.
             */
            private List<MyDeclarationEarmarkModelListBean> myDeclarationEarmarkModelList;

            public String getBegionRegionCode() {
                return BegionRegionCode;
            }

            /**
             * The parameter differs from the field only by the case of its first letter, so the
             * plain assignment reaches the field. If the parameter were renamed to exactly
             * BegionRegionCode, this line would assign the parameter to itself and the field would
             * never change.
             */
            public void setBegionRegionCode(String begionRegionCode) {
                BegionRegionCode = begionRegionCode;
            }

            public int getDeclarationID() {
                return DeclarationID;
            }

            /**
             * Plain store. Zero is a valid value here and cannot be told apart from never set.
             */
            public void setDeclarationID(int DeclarationID) {
                this.DeclarationID = DeclarationID;
            }

            public String getDeclarationGuid() {
                return DeclarationGuid;
            }

            public void setDeclarationGuid(String DeclarationGuid) {
                this.DeclarationGuid = DeclarationGuid;
            }

            public int getAgencyID() {
                return AgencyID;
            }

            public void setAgencyID(int AgencyID) {
                this.AgencyID = AgencyID;
            }

            public int getCertificateType() {
                return CertificateType;
            }

            public void setCertificateType(int CertificateType) {
                this.CertificateType = CertificateType;
            }

            /**
             * Returns the raw double. It is 0.0 when never set.
             */
            public double getAveragePrice() {
                return AveragePrice;
            }

            public void setAveragePrice(double AveragePrice) {
                this.AveragePrice = AveragePrice;
            }

            public String getDeclarationCode() {
                return DeclarationCode;
            }

            public void setDeclarationCode(String DeclarationCode) {
                this.DeclarationCode = DeclarationCode;
            }

            public int getOwnerID() {
                return OwnerID;
            }

            public void setOwnerID(int OwnerID) {
                this.OwnerID = OwnerID;
            }

            public String getOwnerName() {
                return OwnerName;
            }

            public void setOwnerName(String OwnerName) {
                this.OwnerName = OwnerName;
            }

            public String getOwnerTel() {
                return OwnerTel;
            }

            public void setOwnerTel(String OwnerTel) {
                this.OwnerTel = OwnerTel;
            }

            public int getAnimalSecondType() {
                return AnimalSecondType;
            }

            public void setAnimalSecondType(int AnimalSecondType) {
                this.AnimalSecondType = AnimalSecondType;
            }

            public int getAnimalThirdType() {
                return AnimalThirdType;
            }

            public void setAnimalThirdType(int AnimalThirdType) {
                this.AnimalThirdType = AnimalThirdType;
            }

            public String getAnimalTypeName() {
                return AnimalTypeName;
            }

            public void setAnimalTypeName(String AnimalTypeName) {
                this.AnimalTypeName = AnimalTypeName;
            }

            public int getIsEliminate() {
                return IsEliminate;
            }

            public void setIsEliminate(int IsEliminate) {
                this.IsEliminate = IsEliminate;
            }

            /**
             * Returns the record amount as a double, while MyFarmerModelListBean.getAmount returns
             * an int.
             */
            public double getAmount() {
                return Amount;
            }

            /**
             * Stores the value without rounding or range checks. Negative amounts are accepted.
             */
            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public int getAmountUnitType() {
                return AmountUnitType;
            }

            public void setAmountUnitType(int AmountUnitType) {
                this.AmountUnitType = AmountUnitType;
            }

            public int getSourceProvinceRegionID() {
                return SourceProvinceRegionID;
            }

            public void setSourceProvinceRegionID(int SourceProvinceRegionID) {
                this.SourceProvinceRegionID = SourceProvinceRegionID;
            }

            public int getSourceCityRegionID() {
                return SourceCityRegionID;
            }

            public void setSourceCityRegionID(int SourceCityRegionID) {
                this.SourceCityRegionID = SourceCityRegionID;
            }

            public int getSourceCountyRegionID() {
                return SourceCountyRegionID;
            }

            public void setSourceCountyRegionID(int SourceCountyRegionID) {
                this.SourceCountyRegionID = SourceCountyRegionID;
            }

            public String getSourceAddress() {
                return SourceAddress;
            }

            public void setSourceAddress(String SourceAddress) {
                this.SourceAddress = SourceAddress;
            }

            public int getBeginPlaceType() {
                return BeginPlaceType;
            }

            public void setBeginPlaceType(int BeginPlaceType) {
                this.BeginPlaceType = BeginPlaceType;
            }

            public String getBeginPlaceName() {
                return BeginPlaceName;
            }

            public void setBeginPlaceName(String BeginPlaceName) {
                this.BeginPlaceName = BeginPlaceName;
            }

            public int getEndProvinceRegionID() {
                return EndProvinceRegionID;
            }

            public void setEndProvinceRegionID(int EndProvinceRegionID) {
                this.EndProvinceRegionID = EndProvinceRegionID;
            }

            public int getEndCityRegionID() {
                return EndCityRegionID;
            }

            public void setEndCityRegionID(int EndCityRegionID) {
                this.EndCityRegionID = EndCityRegionID;
            }

            public int getEndCountyRegionID() {
                return EndCountyRegionID;
            }

            public void setEndCountyRegionID(int EndCountyRegionID) {
                this.EndCountyRegionID = EndCountyRegionID;
            }

            /**
             * Returns the stored string as-is. It is null when never set.
             */
            public String getEndAddress() {
                return EndAddress;
            }

            public void setEndAddress(String EndAddress) {
                this.EndAddress = EndAddress;
            }

            public int getEndPlaceType() {
                return EndPlaceType;
            }

            public void setEndPlaceType(int EndPlaceType) {
                this.EndPlaceType = EndPlaceType;
            }

            public String getEndPlaceName() {
                return EndPlaceName;
            }

            public void setEndPlaceName(String EndPlaceName) {
                this.EndPlaceName = EndPlaceName;
            }

            public int getEndObjectID() {
                return EndObjectID;
            }

            public void setEndObjectID(int EndObjectID) {
                this.EndObjectID = EndObjectID;
            }

            public int getEffectType() {
                return EffectType;
            }

            public void setEffectType(int EffectType) {
                this.EffectType = EffectType;
            }



            public String getCarrierName() {
                return CarrierName;
            }

            public void setCarrierName(String CarrierName) {
                this.CarrierName = CarrierName;
            }

            public String getCarrierTel() {
                return CarrierTel;
            }

            public void setCarrierTel(String CarrierTel) {
                this.CarrierTel = CarrierTel;
            }

            public int getTransportType() {
                return TransportType;
            }

            public void setTransportType(int TransportType) {
                this.TransportType = TransportType;
            }

            public int getVehicleID() {
                return VehicleID;
            }

            public void setVehicleID(int VehicleID) {
                this.VehicleID = VehicleID;
            }

            /**
             * Returns the plate string unchanged. Nothing here trims or normalizes it.
             */
            public String getLicensePlate() {
                return LicensePlate;
            }

            public void setLicensePlate(String LicensePlate) {
                this.LicensePlate = LicensePlate;
            }

            public int getDeclarationPersonType() {
                return DeclarationPersonType;
            }

            public void setDeclarationPersonType(int DeclarationPersonType) {
                this.DeclarationPersonType = DeclarationPersonType;
            }

            /**
             * Returns the numeric status code only. Its text form is kept separately in
             * StatusName.
             */
            public int getStatus() {
                return Status;
            }

            /**
             * Sets only the numeric code. StatusName keeps its old value until setStatusName is
             * called.
             */
            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            /**
             * Returns the stored string as-is. This class does not check its format or length.
             */
            public String getTraffickerSign() {
                return TraffickerSign;
            }

            public void setTraffickerSign(String TraffickerSign) {
                this.TraffickerSign = TraffickerSign;
            }

            public int getValidityPeriodType() {
                return ValidityPeriodType;
            }

            public void setValidityPeriodType(int ValidityPeriodType) {
                this.ValidityPeriodType = ValidityPeriodType;
            }

            public String getDisinfection() {
                return Disinfection;
            }

            public void setDisinfection(String Disinfection) {
                this.Disinfection = Disinfection;
            }

            public int getReviewerSSOUserID() {
                return ReviewerSSOUserID;
            }

            public void setReviewerSSOUserID(int ReviewerSSOUserID) {
                this.ReviewerSSOUserID = ReviewerSSOUserID;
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

            public String getDeclaraUserName() {
                return DeclaraUserName;
            }

            /**
             * Like setBegionRegionCode, this relies on the parameter name differing in case from
             * the field. Renaming the parameter to match the field would make the assignment a
             * self-assignment.
             */
            public void setDeclaraUserName(String declaraUserName) {
                DeclaraUserName = declaraUserName;
            }

            public String getDeclaraUserTel() {
                return DeclaraUserTel;
            }

            /**
             * The same case-differing parameter pattern applies to this setter.
             */
            public void setDeclaraUserTel(String declaraUserTel) {
                DeclaraUserTel = declaraUserTel;
            }

            public String getAgencySupervisionOffice() {
                return AgencySupervisionOffice;
            }

            /**
             * The same pattern again. The field is assigned without "this." only because the names
             * differ.
             */
            public void setAgencySupervisionOffice(String agencySupervisionOffice) {
                AgencySupervisionOffice = agencySupervisionOffice;
            }

            public int getDeclaraUserType() {
                return DeclaraUserType;
            }

            /**
             * Assigns the int field through the differently cased parameter.
             */
            public void setDeclaraUserType(int declaraUserType) {
                DeclaraUserType = declaraUserType;
            }

            public String getOwnerIDCard() {
                return OwnerIDCard;
            }

            /**
             * Assigns the string field through the differently cased parameter. The value is not
             * checked or masked.
             */
            public void setOwnerIDCard(String ownerIDCard) {
                OwnerIDCard = ownerIDCard;
            }

            /**
             * Returns the stored count, not the size of myFarmerModelList.
             */
            public int getFarmerCount() {
                return FarmerCount;
            }

            public void setFarmerCount(int FarmerCount) {
                this.FarmerCount = FarmerCount;
            }

            /**
             * Returns the stored count, not the size of myDeclarationEarmarkModelList.
             */
            public int getDeclarationEarmarkCount() {
                return DeclarationEarmarkCount;
            }

            public void setDeclarationEarmarkCount(int DeclarationEarmarkCount) {
                this.DeclarationEarmarkCount = DeclarationEarmarkCount;
            }

            public String getSourceProvinceRegionName() {
                return SourceProvinceRegionName;
            }

            public void setSourceProvinceRegionName(String SourceProvinceRegionName) {
                this.SourceProvinceRegionName = SourceProvinceRegionName;
            }

            public String getSourceCityRegionName() {
                return SourceCityRegionName;
            }

            public void setSourceCityRegionName(String SourceCityRegionName) {
                this.SourceCityRegionName = SourceCityRegionName;
            }

            public String getSourceCountyRegionName() {
                return SourceCountyRegionName;
            }

            public void setSourceCountyRegionName(String SourceCountyRegionName) {
                this.SourceCountyRegionName = SourceCountyRegionName;
            }

            public String getEndProvinceRegionName() {
                return EndProvinceRegionName;
            }

            public void setEndProvinceRegionName(String EndProvinceRegionName) {
                this.EndProvinceRegionName = EndProvinceRegionName;
            }

            public String getEndCityRegionName() {
                return EndCityRegionName;
            }

            public void setEndCityRegionName(String EndCityRegionName) {
                this.EndCityRegionName = EndCityRegionName;
            }

            public String getEndCountyRegionName() {
                return EndCountyRegionName;
            }

            public void setEndCountyRegionName(String EndCountyRegionName) {
                this.EndCountyRegionName = EndCountyRegionName;
            }

            public String getAmountUnitName() {
                return AmountUnitName;
            }

            public void setAmountUnitName(String AmountUnitName) {
                this.AmountUnitName = AmountUnitName;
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

            public String getAnimalSecondTypeName() {
                return AnimalSecondTypeName;
            }

            public void setAnimalSecondTypeName(String AnimalSecondTypeName) {
                this.AnimalSecondTypeName = AnimalSecondTypeName;
            }

            public String getAnimalThirdTypeName() {
                return AnimalThirdTypeName;
            }

            public void setAnimalThirdTypeName(String AnimalThirdTypeName) {
                this.AnimalThirdTypeName = AnimalThirdTypeName;
            }

            public String getStatusName() {
                return StatusName;
            }

            /**
             * Updates only the text. The numeric Status field is unchanged.
             */
            public void setStatusName(String statusName) {
                StatusName = statusName;
            }

            public String getAgencyName() {
                return AgencyName;
            }

            /**
             * Assigns through the differently cased parameter, in the same way as the other
             * setters without "this.".
             */
            public void setAgencyName(String agencyName) {
                AgencyName = agencyName;
            }

            /**
             * Returns the Object-typed value unchanged. Callers must cast it.
             */
            public Object getQCGuid() {
                return QCGuid;
            }

            public void setQCGuid(Object QCGuid) {
                this.QCGuid = QCGuid;
            }

            /**
             * Returns null if the list was never set. Callers iterating it must check first.
             */
            public List<MyFarmerModelListBean> getMyFarmerModelList() {
                return myFarmerModelList;
            }

            /**
             * Keeps the given list instance, so later changes the caller makes to that list appear
             * here too.
             */
            public void setMyFarmerModelList(List<MyFarmerModelListBean> MyFarmerModelList) {
                this.myFarmerModelList = MyFarmerModelList;
            }

            /**
             * Returns the stored list itself. Removing an entry uses the two-field equals in the
             * earmark bean, so it can remove an entry that differs in id or status.
             */
            public List<MyDeclarationEarmarkModelListBean> getMyDeclarationEarmarkModelList() {
                return myDeclarationEarmarkModelList;
            }

            public void setMyDeclarationEarmarkModelList(List<MyDeclarationEarmarkModelListBean> MyDeclarationEarmarkModelList) {
                this.myDeclarationEarmarkModelList = MyDeclarationEarmarkModelList;
            }

            /**
             * One farmer entry under a declaration. Most fields are ints or Strings, but four of
             * them are typed as Object. Like the other beans it only stores and returns values.
             */
            public static class MyFarmerModelListBean implements Serializable {
                /**
                 * DeclarationAndFarmerID : 0
                 * DeclarationAndFarmerGuid : string
                 * DeclarationGuid : string
                 * ObjID : 0
                 * ObjName : string
                 * Amount : 0
                 * Address : string
                 * FarmerX : 0
                 * FarmerY : 0
                 * FarmerSign : string
                 * ReviewStatus : 0
                 * TimeUpdated : string
                 * UpdatedBy : 0
                 * TimeCreated : string
                 * CreatedBy : 0
                 * EarmarkAmount : 0
                 * EarmarkStatus : 0
                 * RegisteredAddress : string
                 * SSOUserID : 0
                 * UnifiedCode : string
                 * PhoneNum : string
                 * RegisteredCountyID : 0
                 * CountyCode : string
                 */

                private int DeclarationAndFarmerID;
                private String DeclarationAndFarmerGuid;
                private String DeclarationGuid;
                private int ObjID;
                private String ObjName;
                /**
                 * An int, so fractions are dropped when a decimal value is stored through an int
                 * conversion. The record-level Amount is a double.
                 */
                private int Amount;
                private String Address;
                /**
                 * FarmerX and FarmerY are ints, so any fractional part is lost before a value
                 * reaches these fields.
                 */
                private int FarmerX;
                private int FarmerY;
                private String FarmerSign;
                private int ReviewStatus;
                private String TimeUpdated;
                private int UpdatedBy;
                private String TimeCreated;
                private int CreatedBy;
                /**
                 * EarmarkAmount and EarmarkStatus are stored separately from any earmark list.
                 * Nothing here recounts them.
                 */
                private int EarmarkAmount;
                private int EarmarkStatus;
                /**
                 * RegisteredAddress, UnifiedCode, PhoneNum and CountyCode are typed as Object.
                 * Callers must check the runtime type before casting, and each stored value must
                 * be Serializable for the entry to serialize.
                 */
                private Object RegisteredAddress;
                private int SSOUserID;
                private Object UnifiedCode;
                private Object PhoneNum;
                private int RegisteredCountyID;
                private Object CountyCode;

                public int getDeclarationAndFarmerID() {
                    return DeclarationAndFarmerID;
                }

                public void setDeclarationAndFarmerID(int DeclarationAndFarmerID) {
                    this.DeclarationAndFarmerID = DeclarationAndFarmerID;
                }

                public String getDeclarationAndFarmerGuid() {
                    return DeclarationAndFarmerGuid;
                }

                public void setDeclarationAndFarmerGuid(String DeclarationAndFarmerGuid) {
                    this.DeclarationAndFarmerGuid = DeclarationAndFarmerGuid;
                }

                public String getDeclarationGuid() {
                    return DeclarationGuid;
                }

                public void setDeclarationGuid(String DeclarationGuid) {
                    this.DeclarationGuid = DeclarationGuid;
                }

                public int getObjID() {
                    return ObjID;
                }

                public void setObjID(int ObjID) {
                    this.ObjID = ObjID;
                }

                public String getObjName() {
                    return ObjName;
                }

                public void setObjName(String ObjName) {
                    this.ObjName = ObjName;
                }

                public int getAmount() {
                    return Amount;
                }

                public void setAmount(int Amount) {
                    this.Amount = Amount;
                }

                public String getAddress() {
                    return Address;
                }

                public void setAddress(String Address) {
                    this.Address = Address;
                }

                public int getFarmerX() {
                    return FarmerX;
                }

                public void setFarmerX(int FarmerX) {
                    this.FarmerX = FarmerX;
                }

                public int getFarmerY() {
                    return FarmerY;
                }

                public void setFarmerY(int FarmerY) {
                    this.FarmerY = FarmerY;
                }

                public String getFarmerSign() {
                    return FarmerSign;
                }

                public void setFarmerSign(String FarmerSign) {
                    this.FarmerSign = FarmerSign;
                }

                public int getReviewStatus() {
                    return ReviewStatus;
                }

                public void setReviewStatus(int ReviewStatus) {
                    this.ReviewStatus = ReviewStatus;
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

                public int getEarmarkAmount() {
                    return EarmarkAmount;
                }

                public void setEarmarkAmount(int EarmarkAmount) {
                    this.EarmarkAmount = EarmarkAmount;
                }

                public int getEarmarkStatus() {
                    return EarmarkStatus;
                }

                public void setEarmarkStatus(int EarmarkStatus) {
                    this.EarmarkStatus = EarmarkStatus;
                }

                /**
                 * Returns the raw Object. String.valueOf on a null value yields the text "null"
                 * rather than an empty string.
                 */
                public Object getRegisteredAddress() {
                    return RegisteredAddress;
                }

                public void setRegisteredAddress(Object RegisteredAddress) {
                    this.RegisteredAddress = RegisteredAddress;
                }

                public int getSSOUserID() {
                    return SSOUserID;
                }

                public void setSSOUserID(int SSOUserID) {
                    this.SSOUserID = SSOUserID;
                }

                /**
                 * Returns the raw Object. Callers must check its type before casting.
                 */
                public Object getUnifiedCode() {
                    return UnifiedCode;
                }

                public void setUnifiedCode(Object UnifiedCode) {
                    this.UnifiedCode = UnifiedCode;
                }

                /**
                 * Returns the raw Object. It is not guaranteed to be a String.
                 */
                public Object getPhoneNum() {
                    return PhoneNum;
                }

                public void setPhoneNum(Object PhoneNum) {
                    this.PhoneNum = PhoneNum;
                }

                public int getRegisteredCountyID() {
                    return RegisteredCountyID;
                }

                public void setRegisteredCountyID(int RegisteredCountyID) {
                    this.RegisteredCountyID = RegisteredCountyID;
                }

                /**
                 * Returns the raw Object, which is null when never set.
                 */
                public Object getCountyCode() {
                    return CountyCode;
                }

                public void setCountyCode(Object CountyCode) {
                    this.CountyCode = CountyCode;
                }
            }

            /**
             * One earmark entry. It is the only bean here with value equality, based on
             * DeclarationAndFarmerGuid and Earmark together. Because both fields have setters,
             * changing either one while the entry sits in a HashSet or is a HashMap key changes
             * its hash. That collection will then usually fail to find or remove it.
             */
            public static class MyDeclarationEarmarkModelListBean implements Serializable {
                /**
                 * DeclarationEarmarkID : 0
                 * DeclarationGuid : string
                 * DeclarationAndFarmerGuid : string
                 * Earmark : string
                 * ObjID : 0
                 * Status : 0
                 * StatusRemarks : string
                 * TimeUpdated : string
                 * UpdatedBy : 0
                 * TimeCreated : string
                 * CreatedBy : 0
                 * ObjSSOUserID : 0
                 */

                private int DeclarationEarmarkID;
                private String DeclarationGuid;
                /**
                 * One of the two fields that decide equality and the hash. Other fields, such as
                 * DeclarationEarmarkID or Status, do not take part.
                 */
                private String DeclarationAndFarmerGuid;
                /**
                 * The second field that decides equality and the hash.
                 */
                private String Earmark;
                private int ObjID;
                private int Status;
                private String StatusRemarks;
                private String TimeUpdated;
                private int UpdatedBy;
                private String TimeCreated;
                private int CreatedBy;
                private int ObjSSOUserID;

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

                /**
                 * Changing this value changes hashCode, so it must not be called while the entry
                 * is stored in a hash-based collection.
                 */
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

                /**
                 * Changing this value changes hashCode, so the same rule about hash-based
                 * collections applies.
                 */
                public void setEarmark(String Earmark) {
                    this.Earmark = Earmark;
                }

                public int getStatus() {
                    return Status;
                }

                /**
                 * Status does not take part in equals. Changing it never affects lookups in sets
                 * or maps.
                 */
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

                public int getObjSSOUserID() {
                    return ObjSSOUserID;
                }

                public void setObjSSOUserID(int ObjSSOUserID) {
                    this.ObjSSOUserID = ObjSSOUserID;
                }

                /**
                 * The annotation silences lint's newer-API warning for java.util.Objects. The code
                 * still needs that class to exist on the device it runs on.
                 */
                @SuppressLint("NewApi")
                @Override
                public boolean equals(Object o) {
                    // Identity shortcut: the same instance is always equal to itself, without
                    // reading any field.
                    if (this == o) return true;
                    // Null gives false. Comparing exact classes also means an instance of a
                    // subclass is never equal to an instance of this class, which keeps equals
                    // symmetric.
                    if (o == null || getClass() != o.getClass()) return false;
                    // The cast cannot fail, because the class check above has already passed.
                    MyDeclarationEarmarkModelListBean that = (MyDeclarationEarmarkModelListBean) o;
                    // Objects.equals treats two nulls as equal. For example, two entries with guid
                    // "g1" and earmark "E1" are equal even if one has status 0 and the other
                    // status 2. Two entries that both have null in both fields are also equal.
                    return (Objects.equals(this.DeclarationAndFarmerGuid, that.DeclarationAndFarmerGuid) && Objects.equals(this.Earmark, that.Earmark));
                }

                /**
                 * Suppresses the same lint check for Objects.hash.
                 */
                @SuppressLint("NewApi")
                @Override
                public int hashCode() {
                    // Hashes exactly the two fields that equals compares, so equal entries always
                    // get equal hashes. If a field is added to or removed from equals, the same
                    // change must be made here.
                    return Objects.hash(DeclarationAndFarmerGuid, Earmark);
                }
            }
        }
    }
}
