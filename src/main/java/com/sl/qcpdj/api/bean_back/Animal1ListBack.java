/*
 * Holds a count together with a list of flat records, each record being a large set of independent
 * fields exposed through plain getters and setters. No method computes, validates or converts
 * anything: every accessor reads or writes exactly one field, so callers see whatever a
 * deserializer or an earlier setter stored. Unset primitive fields read as 0, 0L, 0.0 or false,
 * and unset reference fields read as null. The nested record type implements Serializable, so
 * single records can go through Java serialization on their own, while the wrapper does not
 * implement it.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper pairing a number with a list of records; the two members are set independently and
 * nothing in the class relates one to the other.
 */
public class Animal1ListBack {

    /**
     * Separate from the list below: nothing here keeps it equal to myModel.size(), so a caller
     * that needs the number of records actually held should count the list rather than trust this
     * value. It reads 0 until set.
     */
    private int total;
    /**
     * Null until setMyModel is called, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<MyModelBean> myModel;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned list
     * are seen by every other holder of this object.
     */
    public List<MyModelBean> getMyModel() {
        return myModel;
    }

    /**
     * Keeps the caller's list reference as given, with no copy, null check or type check of its
     * elements; a null argument is stored as null.
     */
    public void setMyModel(List<MyModelBean> myModel) {
        this.myModel = myModel;
    }

    /**
     * One record with roughly ninety fields and one getter and one setter per field. The fields
     * have no cross-checks, so related ones such as an ID and its matching name, or the two sets
     * of start and end region numbers, can disagree if set separately. Because it implements
     * Serializable and declares no transient fields, every field, including the Object-typed ones,
     * takes part in Java serialization. Serialization therefore fails at runtime if any Object
     * field holds a value whose class is not serializable.
     */
    public static class MyModelBean implements Serializable {

        /**
         * String identifier kept as text; no format is enforced, and it is null until set.
         */
        private String QCGuid;
        private int QCEnterID;
        private int QCAnimalID;
        /**
         * Held as a long, so it can store values past the int limit of 2,147,483,647 that the many
         * int fields in this class cannot.
         */
        private long CertificatesFactoryNo;
        /**
         * Text field; note the separate int field CertificatesQRCode further down, whose name
         * differs by one letter. The two are unrelated in this class and setting one leaves the
         * other unchanged.
         */
        private String CertificateQRCode;
        private int TransportType;
        private String TransportTypeName;
        private String CarrierName;
        private String CarrierTel;
        private String AnimalTypeName;
        private String LicensePlate;
        private String EndPlaceName;
        private String EndReginFullName;
        private String Disinfection;
        private String AgencyName;
        private String ObjName;
        /**
         * Declared as Object rather than String, so any value type can be stored here and callers
         * must check the type before casting.
         */
        private Object UserName;
        /**
         * Begin region IDs and names come in pairs (province, city, county); each half is set on
         * its own and they are never checked against each other.
         */
        private int BeginProvinceRegionID;
        private String BeginProvinceRegionIDName;
        private int BeginCityRegionID;
        private String BeginCityRegionIDName;
        private int BeginCountyRegionID;
        private String BeginCountyRegionIDName;
        private String BeginPlaceName;
        private String BeginReginFullName;
        private String BeginAddress;
        private int BeginPlaceType;
        /**
         * Several of the name fields from here on are typed Object while their ID partners are
         * int, so a name read back may be null or a non-String value even when the ID is non-zero.
         */
        private Object BeginPlaceTypeName;
        private int EndProvinceRegionID;
        private Object EndProvinceRegionIDName;
        private int EndCityRegionID;
        private Object EndCityRegionIDName;
        private int EndCountyRegionID;
        private Object EndCountyRegionIDName;
        /**
         * Plural name but typed Object, so this class does not say whether it holds a collection,
         * a string or something else; callers must inspect the runtime type.
         */
        private Object SourceFactoryNos;
        private Object CargoName;
        private String CargoOwner;
        private String OwnerTel;
        private int AnimalSecondType;
        private Object AnimalSecondTypeName;
        private int AnimalThirdType;
        private Object AnimalThirdTypeName;
        /**
         * Stored as a double, so fractional amounts are kept; the unit is a separate int code in
         * AmountUnitType with no check tying the two together.
         */
        private double Amount;
        private int AmountUnitType;
        private Object AmountUnitTypeName;
        private int ValidityPeriodType;
        private String VeterinaryName;
        private String DateOfIssue;
        private int DateOfIssueLong;
        private String EarLabel;
        /**
         * Boolean flag, unlike neighbours such as IsSplit, IsVerify, IsDeleted and IsNoPaper,
         * which are ints; those int flags accept any int value, not just 0 and 1, since their
         * setters do no range check.
         */
        private boolean IsSync;
        private int IsSplit;
        private String Remark;
        private int CertificateType;
        private Object CertificateTypeName;
        private String IssuingAgencies;
        private String OrganizationPhone;
        private String RejectionReason;
        private int EndPlaceType;
        private Object EndPlaceTypeName;
        private String EndTownName;
        private int BeginRegionCode;
        private int EndRegionCode;
        private Object EndRegionFullPath;
        private Object StartRegionFullPath;
        private Object StartFullAddress;
        private Object EndFullAddress;
        /**
         * A second set of start and destination region numbers, held apart from the
         * BeginProvinceRegionID and EndProvinceRegionID families above; updating one set never
         * updates the other.
         */
        private int StartingPlaceProvince;
        private int StartingPlaceCity;
        private int StartingPlaceCountry;
        private int DestinationRegionProvince;
        private int DestinationRegionCity;
        private int DestinationRegionCountry;
        private int TrackerStatus;
        private int UserType;
        private int UserID;
        private int EffectType;
        private Object EffectTypeName;
        private int IsVerify;
        private int VerifyUserID;
        private int CertificateStatus;
        private Object CertificateStatusName;
        private int CreatedBy;
        private String TimeCreated;
        private int IsDeleted;
        private int UpdatedBy;
        private String TimeUpdated;
        private String ServerSyncTime;
        private Object ErrorMessage;
        /**
         * Defaults to false. Its accessor is named isIsChecked, so bean-style tools that derive
         * property names from accessors see a property called isChecked rather than the field
         * name.
         */
        private boolean IsChecked;

        /**
         * Getter for IsPrint, placed before the field it reads; Java allows this because field
         * order within a class does not affect access from methods.
         */
        public boolean isIsPrint() {
            return IsPrint;
        }

        /**
         * The parameter name differs from the field name, so the unqualified assignment below
         * still targets the field; renaming the parameter to IsPrint would make the assignment
         * write to the parameter instead.
         */
        public void setIsPrint(boolean isPrint) {
            IsPrint = isPrint;
        }

        /**
         * Defaults to false; it is read and written only through isIsPrint and setIsPrint just
         * above.
         */
        private boolean IsPrint;
        private int RouteStatus;
        private String DeviceIDOrMAC;
        private int ReceiveID;
        /**
         * Int field whose name nearly matches the String field CertificateQRCode; it defaults to 0
         * and is set only through setCertificatesQRCode.
         */
        private int CertificatesQRCode;
        private int ReceiveAgencyID;
        private int ReceiveAgencyType;
        private int DeclarationID;
        /**
         * Int flag defaulting to 0, read and written through getIsNoPaper and setIsNoPaper at the
         * end of the class.
         */
        private int IsNoPaper;

        public boolean isIsChecked() {
            return IsChecked;
        }

        /**
         * As with setIsPrint, the parameter is named differently from the field, which is why the
         * assignment needs no this qualifier.
         */
        public void setIsChecked(boolean checked) {
            IsChecked = checked;
        }

        /**
         * Under JavaBeans naming, a property whose name starts with two capitals keeps its case,
         * so this getter exposes a property named QCGuid, matching the field.
         */
        public String getQCGuid() {
            return QCGuid;
        }

        public void setQCGuid(String QCGuid) {
            this.QCGuid = QCGuid;
        }

        public int getQCEnterID() {
            return QCEnterID;
        }

        public void setQCEnterID(int QCEnterID) {
            this.QCEnterID = QCEnterID;
        }

        /**
         * Returns the full long value; callers that narrow it to int lose the high bits for values
         * above the int range.
         */
        public long getCertificatesFactoryNo() {
            return CertificatesFactoryNo;
        }

        public void setCertificatesFactoryNo(long CertificatesFactoryNo) {
            this.CertificatesFactoryNo = CertificatesFactoryNo;
        }

        public String getCertificateQRCode() {
            return CertificateQRCode;
        }

        public void setCertificateQRCode(String CertificateQRCode) {
            this.CertificateQRCode = CertificateQRCode;
        }

        /**
         * TransportType holds an int code and TransportTypeName holds separate text; nothing here
         * derives one from the other.
         */
        public int getTransportType() {
            return TransportType;
        }

        public void setTransportType(int TransportType) {
            this.TransportType = TransportType;
        }

        public String getTransportTypeName() {
            return TransportTypeName;
        }

        public void setTransportTypeName(String TransportTypeName) {
            this.TransportTypeName = TransportTypeName;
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

        public String getAnimalTypeName() {
            return AnimalTypeName;
        }

        public void setAnimalTypeName(String AnimalTypeName) {
            this.AnimalTypeName = AnimalTypeName;
        }

        public String getLicensePlate() {
            return LicensePlate;
        }

        public void setLicensePlate(String LicensePlate) {
            this.LicensePlate = LicensePlate;
        }

        public String getEndPlaceName() {
            return EndPlaceName;
        }

        public void setEndPlaceName(String EndPlaceName) {
            this.EndPlaceName = EndPlaceName;
        }

        public String getEndReginFullName() {
            return EndReginFullName;
        }

        public void setEndReginFullName(String EndReginFullName) {
            this.EndReginFullName = EndReginFullName;
        }

        public String getDisinfection() {
            return Disinfection;
        }

        public void setDisinfection(String Disinfection) {
            this.Disinfection = Disinfection;
        }

        public String getAgencyName() {
            return AgencyName;
        }

        public void setAgencyName(String AgencyName) {
            this.AgencyName = AgencyName;
        }

        public String getObjName() {
            return ObjName;
        }

        public void setObjName(String ObjName) {
            this.ObjName = ObjName;
        }

        /**
         * Returns whatever object was stored; a caller expecting text should test with instanceof
         * or use String.valueOf, which yields the text null for a null value.
         */
        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public int getBeginProvinceRegionID() {
            return BeginProvinceRegionID;
        }

        public void setBeginProvinceRegionID(int BeginProvinceRegionID) {
            this.BeginProvinceRegionID = BeginProvinceRegionID;
        }

        public String getBeginProvinceRegionIDName() {
            return BeginProvinceRegionIDName;
        }

        public void setBeginProvinceRegionIDName(String BeginProvinceRegionIDName) {
            this.BeginProvinceRegionIDName = BeginProvinceRegionIDName;
        }

        public int getBeginCityRegionID() {
            return BeginCityRegionID;
        }

        public void setBeginCityRegionID(int BeginCityRegionID) {
            this.BeginCityRegionID = BeginCityRegionID;
        }

        public String getBeginCityRegionIDName() {
            return BeginCityRegionIDName;
        }

        public void setBeginCityRegionIDName(String BeginCityRegionIDName) {
            this.BeginCityRegionIDName = BeginCityRegionIDName;
        }

        public int getBeginCountyRegionID() {
            return BeginCountyRegionID;
        }

        public void setBeginCountyRegionID(int BeginCountyRegionID) {
            this.BeginCountyRegionID = BeginCountyRegionID;
        }

        public String getBeginCountyRegionIDName() {
            return BeginCountyRegionIDName;
        }

        public void setBeginCountyRegionIDName(String BeginCountyRegionIDName) {
            this.BeginCountyRegionIDName = BeginCountyRegionIDName;
        }

        public String getBeginPlaceName() {
            return BeginPlaceName;
        }

        public void setBeginPlaceName(String BeginPlaceName) {
            this.BeginPlaceName = BeginPlaceName;
        }

        public String getBeginReginFullName() {
            return BeginReginFullName;
        }

        public void setBeginReginFullName(String BeginReginFullName) {
            this.BeginReginFullName = BeginReginFullName;
        }

        public String getBeginAddress() {
            return BeginAddress;
        }

        public void setBeginAddress(String BeginAddress) {
            this.BeginAddress = BeginAddress;
        }

        public int getBeginPlaceType() {
            return BeginPlaceType;
        }

        public void setBeginPlaceType(int BeginPlaceType) {
            this.BeginPlaceType = BeginPlaceType;
        }

        /**
         * Returns Object; as with the other Object-typed name getters, a null result can mean
         * either never set or explicitly set to null.
         */
        public Object getBeginPlaceTypeName() {
            return BeginPlaceTypeName;
        }

        public void setBeginPlaceTypeName(Object BeginPlaceTypeName) {
            this.BeginPlaceTypeName = BeginPlaceTypeName;
        }

        public int getEndProvinceRegionID() {
            return EndProvinceRegionID;
        }

        public void setEndProvinceRegionID(int EndProvinceRegionID) {
            this.EndProvinceRegionID = EndProvinceRegionID;
        }

        public Object getEndProvinceRegionIDName() {
            return EndProvinceRegionIDName;
        }

        public void setEndProvinceRegionIDName(Object EndProvinceRegionIDName) {
            this.EndProvinceRegionIDName = EndProvinceRegionIDName;
        }

        public int getEndCityRegionID() {
            return EndCityRegionID;
        }

        public void setEndCityRegionID(int EndCityRegionID) {
            this.EndCityRegionID = EndCityRegionID;
        }

        public Object getEndCityRegionIDName() {
            return EndCityRegionIDName;
        }

        public void setEndCityRegionIDName(Object EndCityRegionIDName) {
            this.EndCityRegionIDName = EndCityRegionIDName;
        }

        public int getEndCountyRegionID() {
            return EndCountyRegionID;
        }

        public void setEndCountyRegionID(int EndCountyRegionID) {
            this.EndCountyRegionID = EndCountyRegionID;
        }

        public Object getEndCountyRegionIDName() {
            return EndCountyRegionIDName;
        }

        public void setEndCountyRegionIDName(Object EndCountyRegionIDName) {
            this.EndCountyRegionIDName = EndCountyRegionIDName;
        }

        /**
         * Returns the stored object as is, with no conversion to a list or array.
         */
        public Object getSourceFactoryNos() {
            return SourceFactoryNos;
        }

        public void setSourceFactoryNos(Object SourceFactoryNos) {
            this.SourceFactoryNos = SourceFactoryNos;
        }

        public Object getCargoName() {
            return CargoName;
        }

        public void setCargoName(Object CargoName) {
            this.CargoName = CargoName;
        }

        public String getCargoOwner() {
            return CargoOwner;
        }

        public void setCargoOwner(String CargoOwner) {
            this.CargoOwner = CargoOwner;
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

        public Object getAnimalSecondTypeName() {
            return AnimalSecondTypeName;
        }

        public void setAnimalSecondTypeName(Object AnimalSecondTypeName) {
            this.AnimalSecondTypeName = AnimalSecondTypeName;
        }

        public int getAnimalThirdType() {
            return AnimalThirdType;
        }

        public void setAnimalThirdType(int AnimalThirdType) {
            this.AnimalThirdType = AnimalThirdType;
        }

        public Object getAnimalThirdTypeName() {
            return AnimalThirdTypeName;
        }

        public void setAnimalThirdTypeName(Object AnimalThirdTypeName) {
            this.AnimalThirdTypeName = AnimalThirdTypeName;
        }

        /**
         * Reads the double as stored; values set from text elsewhere may carry binary rounding,
         * for example 0.1 is not held exactly.
         */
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

        public Object getAmountUnitTypeName() {
            return AmountUnitTypeName;
        }

        public void setAmountUnitTypeName(Object AmountUnitTypeName) {
            this.AmountUnitTypeName = AmountUnitTypeName;
        }

        public int getValidityPeriodType() {
            return ValidityPeriodType;
        }

        public void setValidityPeriodType(int ValidityPeriodType) {
            this.ValidityPeriodType = ValidityPeriodType;
        }

        public String getVeterinaryName() {
            return VeterinaryName;
        }

        public void setVeterinaryName(String VeterinaryName) {
            this.VeterinaryName = VeterinaryName;
        }

        /**
         * DateOfIssue is kept as text with no parsing here, and DateOfIssueLong below is an
         * independent int; neither setter updates the other.
         */
        public String getDateOfIssue() {
            return DateOfIssue;
        }

        public void setDateOfIssue(String DateOfIssue) {
            this.DateOfIssue = DateOfIssue;
        }

        public int getDateOfIssueLong() {
            return DateOfIssueLong;
        }

        public void setDateOfIssueLong(int DateOfIssueLong) {
            this.DateOfIssueLong = DateOfIssueLong;
        }

        public String getEarLabel() {
            return EarLabel;
        }

        public void setEarLabel(String EarLabel) {
            this.EarLabel = EarLabel;
        }

        /**
         * The is-prefixed getter for a field already named IsSync gives bean tools a property
         * called isSync.
         */
        public boolean isIsSync() {
            return IsSync;
        }

        public void setIsSync(boolean IsSync) {
            this.IsSync = IsSync;
        }

        /**
         * Returns the raw int; since there is no range check, any value, including negatives, may
         * come back.
         */
        public int getIsSplit() {
            return IsSplit;
        }

        public void setIsSplit(int IsSplit) {
            this.IsSplit = IsSplit;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getCertificateType() {
            return CertificateType;
        }

        public void setCertificateType(int CertificateType) {
            this.CertificateType = CertificateType;
        }

        public Object getCertificateTypeName() {
            return CertificateTypeName;
        }

        public void setCertificateTypeName(Object CertificateTypeName) {
            this.CertificateTypeName = CertificateTypeName;
        }

        public String getIssuingAgencies() {
            return IssuingAgencies;
        }

        public void setIssuingAgencies(String IssuingAgencies) {
            this.IssuingAgencies = IssuingAgencies;
        }

        public String getOrganizationPhone() {
            return OrganizationPhone;
        }

        public void setOrganizationPhone(String OrganizationPhone) {
            this.OrganizationPhone = OrganizationPhone;
        }

        public String getRejectionReason() {
            return RejectionReason;
        }

        public void setRejectionReason(String RejectionReason) {
            this.RejectionReason = RejectionReason;
        }

        public int getEndPlaceType() {
            return EndPlaceType;
        }

        public void setEndPlaceType(int EndPlaceType) {
            this.EndPlaceType = EndPlaceType;
        }

        public Object getEndPlaceTypeName() {
            return EndPlaceTypeName;
        }

        public void setEndPlaceTypeName(Object EndPlaceTypeName) {
            this.EndPlaceTypeName = EndPlaceTypeName;
        }

        public String getEndTownName() {
            return EndTownName;
        }

        public void setEndTownName(String EndTownName) {
            this.EndTownName = EndTownName;
        }

        /**
         * BeginRegionCode and EndRegionCode are ints set independently of the region ID fields and
         * of StartRegionFullPath and EndRegionFullPath.
         */
        public int getBeginRegionCode() {
            return BeginRegionCode;
        }

        public void setBeginRegionCode(int BeginRegionCode) {
            this.BeginRegionCode = BeginRegionCode;
        }

        public int getEndRegionCode() {
            return EndRegionCode;
        }

        public void setEndRegionCode(int EndRegionCode) {
            this.EndRegionCode = EndRegionCode;
        }

        /**
         * Typed Object, so the stored path may be a string, a structured value or null; this class
         * does not restrict it.
         */
        public Object getEndRegionFullPath() {
            return EndRegionFullPath;
        }

        public void setEndRegionFullPath(Object EndRegionFullPath) {
            this.EndRegionFullPath = EndRegionFullPath;
        }

        public Object getStartRegionFullPath() {
            return StartRegionFullPath;
        }

        public void setStartRegionFullPath(Object StartRegionFullPath) {
            this.StartRegionFullPath = StartRegionFullPath;
        }

        public Object getStartFullAddress() {
            return StartFullAddress;
        }

        public void setStartFullAddress(Object StartFullAddress) {
            this.StartFullAddress = StartFullAddress;
        }

        public Object getEndFullAddress() {
            return EndFullAddress;
        }

        public void setEndFullAddress(Object EndFullAddress) {
            this.EndFullAddress = EndFullAddress;
        }

        public int getStartingPlaceProvince() {
            return StartingPlaceProvince;
        }

        public void setStartingPlaceProvince(int StartingPlaceProvince) {
            this.StartingPlaceProvince = StartingPlaceProvince;
        }

        public int getStartingPlaceCity() {
            return StartingPlaceCity;
        }

        public void setStartingPlaceCity(int StartingPlaceCity) {
            this.StartingPlaceCity = StartingPlaceCity;
        }

        public int getStartingPlaceCountry() {
            return StartingPlaceCountry;
        }

        public void setStartingPlaceCountry(int StartingPlaceCountry) {
            this.StartingPlaceCountry = StartingPlaceCountry;
        }

        public int getDestinationRegionProvince() {
            return DestinationRegionProvince;
        }

        public void setDestinationRegionProvince(int DestinationRegionProvince) {
            this.DestinationRegionProvince = DestinationRegionProvince;
        }

        public int getDestinationRegionCity() {
            return DestinationRegionCity;
        }

        public void setDestinationRegionCity(int DestinationRegionCity) {
            this.DestinationRegionCity = DestinationRegionCity;
        }

        public int getDestinationRegionCountry() {
            return DestinationRegionCountry;
        }

        public void setDestinationRegionCountry(int DestinationRegionCountry) {
            this.DestinationRegionCountry = DestinationRegionCountry;
        }

        public int getTrackerStatus() {
            return TrackerStatus;
        }

        public void setTrackerStatus(int TrackerStatus) {
            this.TrackerStatus = TrackerStatus;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getEffectType() {
            return EffectType;
        }

        public void setEffectType(int EffectType) {
            this.EffectType = EffectType;
        }

        public Object getEffectTypeName() {
            return EffectTypeName;
        }

        public void setEffectTypeName(Object EffectTypeName) {
            this.EffectTypeName = EffectTypeName;
        }

        /**
         * Int-valued flag; zero is also the default, so a 0 read back cannot tell apart an
         * explicit 0 from a value never set.
         */
        public int getIsVerify() {
            return IsVerify;
        }

        public void setIsVerify(int IsVerify) {
            this.IsVerify = IsVerify;
        }

        public int getVerifyUserID() {
            return VerifyUserID;
        }

        public void setVerifyUserID(int VerifyUserID) {
            this.VerifyUserID = VerifyUserID;
        }

        /**
         * CertificateStatus is an int code and CertificateStatusName an Object; both are set
         * separately and may disagree.
         */
        public int getCertificateStatus() {
            return CertificateStatus;
        }

        public void setCertificateStatus(int CertificateStatus) {
            this.CertificateStatus = CertificateStatus;
        }

        public Object getCertificateStatusName() {
            return CertificateStatusName;
        }

        public void setCertificateStatusName(Object CertificateStatusName) {
            this.CertificateStatusName = CertificateStatusName;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        /**
         * TimeCreated, TimeUpdated and ServerSyncTime are all plain strings with no parsing or
         * format check in this class.
         */
        public String getTimeCreated() {
            return TimeCreated;
        }

        public void setTimeCreated(String TimeCreated) {
            this.TimeCreated = TimeCreated;
        }

        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getUpdatedBy() {
            return UpdatedBy;
        }

        public void setUpdatedBy(int UpdatedBy) {
            this.UpdatedBy = UpdatedBy;
        }

        public String getTimeUpdated() {
            return TimeUpdated;
        }

        public void setTimeUpdated(String TimeUpdated) {
            this.TimeUpdated = TimeUpdated;
        }

        public String getServerSyncTime() {
            return ServerSyncTime;
        }

        public void setServerSyncTime(String ServerSyncTime) {
            this.ServerSyncTime = ServerSyncTime;
        }

        /**
         * Typed Object, so a caller showing it as text must handle null and non-String values.
         */
        public Object getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(Object ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        public int getRouteStatus() {
            return RouteStatus;
        }

        public void setRouteStatus(int RouteStatus) {
            this.RouteStatus = RouteStatus;
        }

        public String getDeviceIDOrMAC() {
            return DeviceIDOrMAC;
        }

        public void setDeviceIDOrMAC(String DeviceIDOrMAC) {
            this.DeviceIDOrMAC = DeviceIDOrMAC;
        }

        public int getReceiveID() {
            return ReceiveID;
        }

        public void setReceiveID(int ReceiveID) {
            this.ReceiveID = ReceiveID;
        }

        /**
         * Returns the int field, not the String from getCertificateQRCode; the two getters differ
         * only by one letter.
         */
        public int getCertificatesQRCode() {
            return CertificatesQRCode;
        }

        public void setCertificatesQRCode(int CertificatesQRCode) {
            this.CertificatesQRCode = CertificatesQRCode;
        }

        public int getReceiveAgencyID() {
            return ReceiveAgencyID;
        }

        public void setReceiveAgencyID(int ReceiveAgencyID) {
            this.ReceiveAgencyID = ReceiveAgencyID;
        }

        public int getReceiveAgencyType() {
            return ReceiveAgencyType;
        }

        public void setReceiveAgencyType(int ReceiveAgencyType) {
            this.ReceiveAgencyType = ReceiveAgencyType;
        }

        /**
         * This getter and the QCAnimalID setter are separated by the DeclarationID getter, so the
         * pairs are interleaved rather than adjacent; behaviour is the same.
         */
        public int getQCAnimalID() {
            return QCAnimalID;
        }

        public int getDeclarationID() {
            return DeclarationID;
        }

        public void setQCAnimalID(int QCAnimalID) {
            this.QCAnimalID = QCAnimalID;
        }

        /**
         * The parameter name starts lower-case, so the bare field name on the left refers to the
         * field and not to the parameter.
         */
        public void setDeclarationID(int declarationID) {
            DeclarationID = declarationID;
        }

        public int getIsNoPaper() {
            return IsNoPaper;
        }

        /**
         * Stores any int without a check; like the other int flags it reads 0 until set.
         */
        public void setIsNoPaper(int isNoPaper) {
            IsNoPaper = isNoPaper;
        }
    }
}
