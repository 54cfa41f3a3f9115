/*
 * Holds a count and a list of flat record objects, with no behaviour beyond storing and returning
 * values. Product2ListBack pairs an int total with a List of MyModelBean, and each MyModelBean is
 * a plain data carrier whose private fields are exposed through public getters and setters that
 * move values in and out with no checks or conversions. No field is computed from another, and
 * none is kept in step with another, so any consistency between IDs, names, counts and flags has
 * to come from the code that fills these objects. Only the nested record type implements
 * Serializable; the outer holder does not.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder for one result: a total and the records that go with it. It does not implement
 * Serializable, so passing an instance to ObjectOutputStream throws NotSerializableException even
 * though its nested records are serializable; serialize the list or the records on their own if
 * that is needed.
 */
public class Product2ListBack {

    /**
     * Plain count stored as given. Nothing ties it to myModel.size(): a total of 250 alongside a
     * list of 20 records is a valid state here, so callers must not assume the two agree or use
     * total to index into the list.
     */
    private int total;
    /**
     * Starts as null and stays null until setMyModel is called, so readers must handle null as
     * well as an empty list; elements may also be null, since the list is never inspected.
     */
    private List<MyModelBean> myModel;

    /**
     * Returns 0 when setTotal was never called, the default for an int field, and that cannot be
     * told apart from a real total of zero.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Hands back the very list reference held in the field, not a copy, so adding or removing
     * elements through the returned list changes what this object holds.
     */
    public List<MyModelBean> getMyModel() {
        return myModel;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here too; passing null puts the field back to its initial state.
     */
    public void setMyModel(List<MyModelBean> myModel) {
        this.myModel = myModel;
    }

    /**
     * Static nested record type, so it can be created and serialized without any Product2ListBack
     * instance. It declares no serialVersionUID, so the JVM computes one from the class structure;
     * adding, removing or retyping a field changes that id, and instances written before the
     * change then fail to read back with InvalidClassException.
     */
    public static class MyModelBean implements Serializable {

        /**
         * Numeric key held as a 32-bit int, so values above 2,147,483,647 cannot be stored; an
         * unset value reads back as 0.
         */
        private int QCProductID;
        /**
         * Kept as free text; this class neither checks its format nor requires it to be unique
         * across records.
         */
        private String QCGuid;
        /**
         * The only field here typed long, giving a range up to 9,223,372,036,854,775,807.
         */
        private long CertificatesFactoryNo;
        private int BookID;
        private String CertificateQRCode;
        private int CertificateType;
        private String CertificateTypeName;
        private int DeclarationID;
        private int CreaterSSOUserID;
        private int CreatedBy;
        /**
         * Timestamps such as this and TimeUpdated are Strings that are never parsed here, so any
         * text or null is accepted, and comparing two of them compares characters, not moments in
         * time.
         */
        private String TimeCreated;
        private int UpdatedBy;
        private String TimeUpdated;
        /**
         * An int rather than a boolean, as are IsOnline, IsSplit, IsVerify and AreMakeup, so this
         * class does not limit it to 0 or 1, and an unset field reads as 0.
         */
        private int IsDeleted;
        /**
         * CargoOwner, OwnerID and OwnerTel are three separate fields; changing OwnerID does not
         * update either of the other two.
         */
        private String CargoOwner;
        private int OwnerID;
        /**
         * Phone-like values are held as Strings, as are CarrierTel and OrganizationPhone, which
         * keeps leading zeros, plus signs and separators that an int field would drop or reject.
         */
        private String OwnerTel;
        private int AnimalSecondType;
        /**
         * Fields declared as Object, like this one, take any value. Serializing a MyModelBean
         * writes these values too, so storing a non-serializable object in any of them makes
         * writeObject throw NotSerializableException even though the class itself is Serializable.
         */
        private Object AnimalSecondTypeName;
        private int ProductFirstType;
        private Object ProductFirstTypeName;
        private String ProductTypeName;
        /**
         * Stored as a binary double, so decimal quantities are approximate: adding 0.1 and 0.2
         * gives 0.30000000000000004, and totals built from many amounts can drift in the last
         * digits.
         */
        private double Amount;
        /**
         * Numeric unit code kept apart from AmountUnitTypeName; the code and the name are set
         * separately, so nothing stops them from disagreeing.
         */
        private int AmountUnitType;
        private Object AmountUnitTypeName;
        /**
         * Each region level is stored twice, as an int ID and as a String name in its own field.
         * The pair is never cross-checked, so a record can carry a province ID whose name field is
         * still null, or names a different region, until the caller sets both.
         */
        private int BeginProvinceRegionID;
        private String BeginProvinceRegionIDName;
        private int BeginCityRegionID;
        private String BeginCityRegionIDName;
        private int BeginCountyRegionID;
        private String BeginCountyRegionIDName;
        /**
         * Only the starting side has a town level; the End group below goes from province to
         * county with no town ID or name.
         */
        private int BeginTownRegionID;
        private String BeginTownRegionIDName;
        /**
         * Region code is an int here and in EndRegionCode, and an int carries no leading zeros, so
         * 0110 and 110 end up as the same stored value.
         */
        private int BeginRegionCode;
        private String BeginAddress;
        private int BeginPlaceType;
        private String BeginPlaceTypeName;
        private String BeginPlaceName;
        private int EndProvinceRegionID;
        private String EndProvinceRegionIDName;
        private int EndCityRegionID;
        private String EndCityRegionIDName;
        private int EndCountyRegionID;
        private String EndCountyRegionIDName;
        private int EndRegionCode;
        /**
         * Typed Object, not String like BeginAddress, so reading it as text needs a cast or
         * toString, and a cast to the wrong type fails with ClassCastException at run time.
         */
        private Object EndFullAddress;
        private int EndPlaceType;
        private String EndPlaceTypeName;
        private String EndPlaceName;
        private String ProductionAddress;
        private String QuarantineFlagNum;
        private int EffectType;
        private String CarrierName;
        private String CarrierTel;
        private int TransportType;
        private Object TransportTypeName;
        private String LicensePlate;
        private String Disinfection;
        private int ValidityPeriodType;
        private String ValidityPeriodTypeName;
        private int CoInspectorCode;
        /**
         * Veterinary is an untyped Object, VeterinaryCode an int and VeterinaryName a String,
         * three separate fields; setting one leaves the other two untouched.
         */
        private Object Veterinary;
        private int VeterinaryCode;
        private String VeterinaryName;
        private String EarLabel;
        private int IsOnline;
        private int SourceQCProductID;
        private int SourceCertificateType;
        private String OrganizationPhone;
        private int AgencyID;
        private Object AgencyName;
        private int ClientID;
        private Object StartRegionFullPath;
        private Object EndRegionFullPath;
        private int AreMakeup;
        /**
         * The production unit ID and its province, city and county IDs are four ints set
         * independently; unlike the Begin and End groups, there are no matching name fields for
         * these region IDs.
         */
        private int ProductionUnitID;
        private String ProductionUnitName;
        private int ProductionUnitProvinceID;
        private int ProductionUnitCityID;
        private int ProductionUnitCountyID;
        private String ProductionUnitAddress;
        /**
         * The issue date is held twice, as a String here and as an int in DateOfIssueLong. Neither
         * is derived from the other, so they can disagree, and the second, being an int, is
         * limited to 2,147,483,647.
         */
        private String DateOfIssue;
        private int DateOfIssueLong;
        private int CertificateStatus;
        private String CertificateStatusName;
        private String Remark;
        private int IsSplit;
        private int ReceiveID;
        /**
         * Not the same field as CertificateQRCode: this one is an int, that one a String, and
         * their names differ by one letter, so a change meant for one must go through the right
         * accessor pair.
         */
        private int CertificatesQRCode;
        private int UserID;
        private int ReceiveAgencyID;
        private int ReceiveAgencyType;
        /**
         * IsVerify, VerifyUserID and RejectionReason are set one by one and never checked against
         * each other, so any combination, including a reason with no verifier ID, is a valid state
         * for this object.
         */
        private int IsVerify;
        private int VerifyUserID;
        private String RejectionReason;
        private int StartTypeSetting;
        private Object SourceFactoryNos;
        /**
         * Primitive booleans default to false, so an unset IsChecked, IsPrint or IsSync reads the
         * same as an explicit false; there is no third, unknown state such as a Boolean object
         * would allow.
         */
        private boolean IsChecked;
        private boolean IsPrint;
        private Object ErrorMessage;
        private Object StartFullAddress;
        private Object ObjFullAddress;
        private boolean IsSync;
        private Object CargoName;
        /**
         * The sync time is a String and IsSync a boolean; the two are independent, so a record may
         * have IsSync true with a null time, or the other way round.
         */
        private String ServerSyncTime;
        private int UserType;
        /**
         * Unlike UserID, which is an int, this is an untyped Object; the two are set separately
         * and are not checked against each other.
         */
        private Object UserName;

        /**
         * The accessors below read and write the fields directly: no validation, trimming or
         * defaults, so a setter stores negatives or null unchanged and the matching getter returns
         * exactly that.
         */
        public int getQCProductID() {
            return QCProductID;
        }

        public void setQCProductID(int QCProductID) {
            this.QCProductID = QCProductID;
        }

        public String getQCGuid() {
            return QCGuid;
        }

        public void setQCGuid(String QCGuid) {
            this.QCGuid = QCGuid;
        }

        /**
         * Returns the full 64-bit value; code that narrows it to int keeps only the low 32 bits,
         * so 4294967296L becomes 0 and 4294967297L becomes 1.
         */
        public long getCertificatesFactoryNo() {
            return CertificatesFactoryNo;
        }

        public void setCertificatesFactoryNo(long CertificatesFactoryNo) {
            this.CertificatesFactoryNo = CertificatesFactoryNo;
        }

        public int getBookID() {
            return BookID;
        }

        public void setBookID(int BookID) {
            this.BookID = BookID;
        }

        public String getCertificateQRCode() {
            return CertificateQRCode;
        }

        public void setCertificateQRCode(String CertificateQRCode) {
            this.CertificateQRCode = CertificateQRCode;
        }

        public int getCertificateType() {
            return CertificateType;
        }

        public void setCertificateType(int CertificateType) {
            this.CertificateType = CertificateType;
        }

        public int getDeclarationID() {
            return DeclarationID;
        }

        public void setDeclarationID(int DeclarationID) {
            this.DeclarationID = DeclarationID;
        }

        public String getCargoOwner() {
            return CargoOwner;
        }

        public void setCargoOwner(String CargoOwner) {
            this.CargoOwner = CargoOwner;
        }

        public int getOwnerID() {
            return OwnerID;
        }

        public void setOwnerID(int OwnerID) {
            this.OwnerID = OwnerID;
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

        public int getProductFirstType() {
            return ProductFirstType;
        }

        public void setProductFirstType(int ProductFirstType) {
            this.ProductFirstType = ProductFirstType;
        }

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String ProductTypeName) {
            this.ProductTypeName = ProductTypeName;
        }

        /**
         * Returns the stored double unchanged: a value set as 0.1 comes back as the nearest binary
         * double to 0.1, not 0.1 exactly, so rounding for display is up to the caller.
         */
        public double getAmount() {
            return Amount;
        }

        /**
         * Accepts any double, including negatives, NaN and infinities; NaN compares unequal even
         * to itself, so an equality check on a NaN amount is false.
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

        public int getBeginProvinceRegionID() {
            return BeginProvinceRegionID;
        }

        public void setBeginProvinceRegionID(int BeginProvinceRegionID) {
            this.BeginProvinceRegionID = BeginProvinceRegionID;
        }

        public int getBeginCityRegionID() {
            return BeginCityRegionID;
        }

        public void setBeginCityRegionID(int BeginCityRegionID) {
            this.BeginCityRegionID = BeginCityRegionID;
        }

        public int getBeginCountyRegionID() {
            return BeginCountyRegionID;
        }

        public void setBeginCountyRegionID(int BeginCountyRegionID) {
            this.BeginCountyRegionID = BeginCountyRegionID;
        }

        public int getBeginTownRegionID() {
            return BeginTownRegionID;
        }

        public void setBeginTownRegionID(int BeginTownRegionID) {
            this.BeginTownRegionID = BeginTownRegionID;
        }

        public int getBeginRegionCode() {
            return BeginRegionCode;
        }

        public void setBeginRegionCode(int BeginRegionCode) {
            this.BeginRegionCode = BeginRegionCode;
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

        public int getEndRegionCode() {
            return EndRegionCode;
        }

        public void setEndRegionCode(int EndRegionCode) {
            this.EndRegionCode = EndRegionCode;
        }

        /**
         * Callers get an Object back and must cast it or call toString; if nothing was set it is
         * null, and calling toString on it then throws NullPointerException.
         */
        public Object getEndFullAddress() {
            return EndFullAddress;
        }

        public void setEndFullAddress(Object EndFullAddress) {
            this.EndFullAddress = EndFullAddress;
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

        public String getProductionAddress() {
            return ProductionAddress;
        }

        public void setProductionAddress(String ProductionAddress) {
            this.ProductionAddress = ProductionAddress;
        }

        public String getQuarantineFlagNum() {
            return QuarantineFlagNum;
        }

        public void setQuarantineFlagNum(String QuarantineFlagNum) {
            this.QuarantineFlagNum = QuarantineFlagNum;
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

        public String getLicensePlate() {
            return LicensePlate;
        }

        public void setLicensePlate(String LicensePlate) {
            this.LicensePlate = LicensePlate;
        }

        public String getDisinfection() {
            return Disinfection;
        }

        public void setDisinfection(String Disinfection) {
            this.Disinfection = Disinfection;
        }

        public int getValidityPeriodType() {
            return ValidityPeriodType;
        }

        public void setValidityPeriodType(int ValidityPeriodType) {
            this.ValidityPeriodType = ValidityPeriodType;
        }

        public int getCoInspectorCode() {
            return CoInspectorCode;
        }

        public void setCoInspectorCode(int CoInspectorCode) {
            this.CoInspectorCode = CoInspectorCode;
        }

        public int getVeterinaryCode() {
            return VeterinaryCode;
        }

        public void setVeterinaryCode(int VeterinaryCode) {
            this.VeterinaryCode = VeterinaryCode;
        }

        public String getVeterinaryName() {
            return VeterinaryName;
        }

        public void setVeterinaryName(String VeterinaryName) {
            this.VeterinaryName = VeterinaryName;
        }

        public String getEarLabel() {
            return EarLabel;
        }

        public void setEarLabel(String EarLabel) {
            this.EarLabel = EarLabel;
        }

        public int getIsOnline() {
            return IsOnline;
        }

        public void setIsOnline(int IsOnline) {
            this.IsOnline = IsOnline;
        }

        public int getSourceQCProductID() {
            return SourceQCProductID;
        }

        public void setSourceQCProductID(int SourceQCProductID) {
            this.SourceQCProductID = SourceQCProductID;
        }

        public int getSourceCertificateType() {
            return SourceCertificateType;
        }

        public void setSourceCertificateType(int SourceCertificateType) {
            this.SourceCertificateType = SourceCertificateType;
        }

        public String getOrganizationPhone() {
            return OrganizationPhone;
        }

        public void setOrganizationPhone(String OrganizationPhone) {
            this.OrganizationPhone = OrganizationPhone;
        }

        public int getAgencyID() {
            return AgencyID;
        }

        public void setAgencyID(int AgencyID) {
            this.AgencyID = AgencyID;
        }

        public int getClientID() {
            return ClientID;
        }

        public void setClientID(int ClientID) {
            this.ClientID = ClientID;
        }

        public int getAreMakeup() {
            return AreMakeup;
        }

        public void setAreMakeup(int AreMakeup) {
            this.AreMakeup = AreMakeup;
        }

        public int getProductionUnitID() {
            return ProductionUnitID;
        }

        public void setProductionUnitID(int ProductionUnitID) {
            this.ProductionUnitID = ProductionUnitID;
        }

        public String getProductionUnitName() {
            return ProductionUnitName;
        }

        public void setProductionUnitName(String ProductionUnitName) {
            this.ProductionUnitName = ProductionUnitName;
        }

        public int getProductionUnitProvinceID() {
            return ProductionUnitProvinceID;
        }

        public void setProductionUnitProvinceID(int ProductionUnitProvinceID) {
            this.ProductionUnitProvinceID = ProductionUnitProvinceID;
        }

        public int getProductionUnitCityID() {
            return ProductionUnitCityID;
        }

        public void setProductionUnitCityID(int ProductionUnitCityID) {
            this.ProductionUnitCityID = ProductionUnitCityID;
        }

        public int getProductionUnitCountyID() {
            return ProductionUnitCountyID;
        }

        public void setProductionUnitCountyID(int ProductionUnitCountyID) {
            this.ProductionUnitCountyID = ProductionUnitCountyID;
        }

        public String getProductionUnitAddress() {
            return ProductionUnitAddress;
        }

        public void setProductionUnitAddress(String ProductionUnitAddress) {
            this.ProductionUnitAddress = ProductionUnitAddress;
        }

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

        public int getCertificateStatus() {
            return CertificateStatus;
        }

        public void setCertificateStatus(int CertificateStatus) {
            this.CertificateStatus = CertificateStatus;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getIsSplit() {
            return IsSplit;
        }

        public void setIsSplit(int IsSplit) {
            this.IsSplit = IsSplit;
        }

        public int getReceiveID() {
            return ReceiveID;
        }

        public void setReceiveID(int ReceiveID) {
            this.ReceiveID = ReceiveID;
        }

        /**
         * Returns the int field, which reads 0 when unset, whereas getCertificateQRCode returns
         * null when its String was never set.
         */
        public int getCertificatesQRCode() {
            return CertificatesQRCode;
        }

        public void setCertificatesQRCode(int CertificatesQRCode) {
            this.CertificatesQRCode = CertificatesQRCode;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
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

        public String getRejectionReason() {
            return RejectionReason;
        }

        public void setRejectionReason(String RejectionReason) {
            this.RejectionReason = RejectionReason;
        }

        public int getStartTypeSetting() {
            return StartTypeSetting;
        }

        public void setStartTypeSetting(int StartTypeSetting) {
            this.StartTypeSetting = StartTypeSetting;
        }

        public Object getSourceFactoryNos() {
            return SourceFactoryNos;
        }

        public void setSourceFactoryNos(Object SourceFactoryNos) {
            this.SourceFactoryNos = SourceFactoryNos;
        }

        /**
         * Boolean getters use the is prefix followed by the field name, giving isIsChecked,
         * isIsPrint and isIsSync rather than getIsChecked; code or tools that look for a
         * get-prefixed method will not find one.
         */
        public boolean isIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(boolean IsChecked) {
            this.IsChecked = IsChecked;
        }

        public boolean isIsPrint() {
            return IsPrint;
        }

        public void setIsPrint(boolean IsPrint) {
            this.IsPrint = IsPrint;
        }

        public Object getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(Object ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        public Object getStartFullAddress() {
            return StartFullAddress;
        }

        public void setStartFullAddress(Object StartFullAddress) {
            this.StartFullAddress = StartFullAddress;
        }

        public Object getObjFullAddress() {
            return ObjFullAddress;
        }

        public void setObjFullAddress(Object ObjFullAddress) {
            this.ObjFullAddress = ObjFullAddress;
        }

        public boolean isIsSync() {
            return IsSync;
        }

        public void setIsSync(boolean IsSync) {
            this.IsSync = IsSync;
        }

        public Object getCargoName() {
            return CargoName;
        }

        public void setCargoName(Object CargoName) {
            this.CargoName = CargoName;
        }

        public Object getStartRegionFullPath() {
            return StartRegionFullPath;
        }

        public void setStartRegionFullPath(Object StartRegionFullPath) {
            this.StartRegionFullPath = StartRegionFullPath;
        }

        public Object getEndRegionFullPath() {
            return EndRegionFullPath;
        }

        public void setEndRegionFullPath(Object EndRegionFullPath) {
            this.EndRegionFullPath = EndRegionFullPath;
        }

        public int getCreaterSSOUserID() {
            return CreaterSSOUserID;
        }

        public void setCreaterSSOUserID(int CreaterSSOUserID) {
            this.CreaterSSOUserID = CreaterSSOUserID;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getTimeCreated() {
            return TimeCreated;
        }

        public void setTimeCreated(String TimeCreated) {
            this.TimeCreated = TimeCreated;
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

        /**
         * Returns the raw int, so reading it as a flag means choosing a rule such as nonzero,
         * since 2 or -1 are stored as readily as 1.
         */
        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public Object getAgencyName() {
            return AgencyName;
        }

        public void setAgencyName(Object AgencyName) {
            this.AgencyName = AgencyName;
        }

        public String getServerSyncTime() {
            return ServerSyncTime;
        }

        public void setServerSyncTime(String ServerSyncTime) {
            this.ServerSyncTime = ServerSyncTime;
        }

        public Object getVeterinary() {
            return Veterinary;
        }

        public void setVeterinary(Object Veterinary) {
            this.Veterinary = Veterinary;
        }

        public Object getTransportTypeName() {
            return TransportTypeName;
        }

        public void setTransportTypeName(Object TransportTypeName) {
            this.TransportTypeName = TransportTypeName;
        }

        public Object getAnimalSecondTypeName() {
            return AnimalSecondTypeName;
        }

        public void setAnimalSecondTypeName(Object AnimalSecondTypeName) {
            this.AnimalSecondTypeName = AnimalSecondTypeName;
        }

        public Object getProductFirstTypeName() {
            return ProductFirstTypeName;
        }

        public void setProductFirstTypeName(Object ProductFirstTypeName) {
            this.ProductFirstTypeName = ProductFirstTypeName;
        }

        public Object getAmountUnitTypeName() {
            return AmountUnitTypeName;
        }

        public void setAmountUnitTypeName(Object AmountUnitTypeName) {
            this.AmountUnitTypeName = AmountUnitTypeName;
        }

        public String getBeginProvinceRegionIDName() {
            return BeginProvinceRegionIDName;
        }

        public void setBeginProvinceRegionIDName(String BeginProvinceRegionIDName) {
            this.BeginProvinceRegionIDName = BeginProvinceRegionIDName;
        }

        public String getBeginCityRegionIDName() {
            return BeginCityRegionIDName;
        }

        public void setBeginCityRegionIDName(String BeginCityRegionIDName) {
            this.BeginCityRegionIDName = BeginCityRegionIDName;
        }

        public String getBeginCountyRegionIDName() {
            return BeginCountyRegionIDName;
        }

        public void setBeginCountyRegionIDName(String BeginCountyRegionIDName) {
            this.BeginCountyRegionIDName = BeginCountyRegionIDName;
        }

        public String getBeginTownRegionIDName() {
            return BeginTownRegionIDName;
        }

        public void setBeginTownRegionIDName(String BeginTownRegionIDName) {
            this.BeginTownRegionIDName = BeginTownRegionIDName;
        }

        public String getBeginPlaceTypeName() {
            return BeginPlaceTypeName;
        }

        public void setBeginPlaceTypeName(String BeginPlaceTypeName) {
            this.BeginPlaceTypeName = BeginPlaceTypeName;
        }

        public String getEndProvinceRegionIDName() {
            return EndProvinceRegionIDName;
        }

        public void setEndProvinceRegionIDName(String EndProvinceRegionIDName) {
            this.EndProvinceRegionIDName = EndProvinceRegionIDName;
        }

        public String getEndCityRegionIDName() {
            return EndCityRegionIDName;
        }

        public void setEndCityRegionIDName(String EndCityRegionIDName) {
            this.EndCityRegionIDName = EndCityRegionIDName;
        }

        public String getEndCountyRegionIDName() {
            return EndCountyRegionIDName;
        }

        public void setEndCountyRegionIDName(String EndCountyRegionIDName) {
            this.EndCountyRegionIDName = EndCountyRegionIDName;
        }

        public String getEndPlaceTypeName() {
            return EndPlaceTypeName;
        }

        public void setEndPlaceTypeName(String EndPlaceTypeName) {
            this.EndPlaceTypeName = EndPlaceTypeName;
        }

        public String getValidityPeriodTypeName() {
            return ValidityPeriodTypeName;
        }

        public void setValidityPeriodTypeName(String ValidityPeriodTypeName) {
            this.ValidityPeriodTypeName = ValidityPeriodTypeName;
        }

        public String getCertificateTypeName() {
            return CertificateTypeName;
        }

        /**
         * Here the parameter differs from the field only in the case of its first letter, which is
         * what lets the bare assignment reach the field; renaming the parameter to
         * CertificateTypeName would make the line assign the parameter to itself and leave the
         * field unchanged.
         */
        public void setCertificateTypeName(String certificateTypeName) {
            CertificateTypeName = certificateTypeName;
        }

        public int getUserType() {
            return UserType;
        }

        /**
         * Same unqualified assignment as above; UserType is an int, so a call with 0 cannot be
         * told apart afterwards from no call at all.
         */
        public void setUserType(int userType) {
            UserType = userType;
        }

        public Object getUserName() {
            return UserName;
        }

        /**
         * Stores any object for UserName; UserID is not touched and has to be set through its own
         * setter.
         */
        public void setUserName(Object userName) {
            UserName = userName;
        }

        public String getCertificateStatusName() {
            return CertificateStatusName;
        }

        /**
         * Only the name is set here; CertificateStatus keeps whatever int it had, so callers that
         * change a status must also call setCertificateStatus to keep the two matching.
         */
        public void setCertificateStatusName(String certificateStatusName) {
            CertificateStatusName = certificateStatusName;
        }
    }
}
