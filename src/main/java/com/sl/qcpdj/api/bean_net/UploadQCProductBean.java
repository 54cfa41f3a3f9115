/*
 * Flat mutable record of one certificate's upload data. It covers identifiers, owner, product and
 * amount, begin and end locations, carrier, issue details, a linked source certificate, client,
 * flags, audit stamps and a production unit. Most fields are public, and each field also has a
 * getter and setter; the last five production-unit fields are private and reachable from outside
 * only through those accessors. The accessors copy values straight in and out with no validation,
 * conversion or cross-field checks, so callers must fill every needed field themselves. Unset ints
 * read 0, and unset strings and QCGuid read null.
 */
package com.sl.qcpdj.api.bean_net;

public class UploadQCProductBean {
    /**
     * For public fields, a direct write and a setter call change the same storage, and no accessor
     * adds behaviour, so both routes give the same result.
     */
    public int QCProductID;
    /**
     * QCGuid is Object, not String, so any value type can be stored and getQCGuid returns it
     * uncast; null unless set.
     */
    public Object QCGuid;
    /**
     * Coded values such as status and type are bare ints; this class applies no range or
     * allowed-value check to any of them.
     */
    public int CertificateStatus;
    /**
     * Ids are primitive ints, so an id never set reads 0 and is indistinguishable from a real 0.
     */
    public int DeclarationProductWorkRecordID;
    public int CertificateType;
    public int DeclarationID;
    /**
     * CertificatesFactoryNo and CertificateQRCode are separate strings; neither is derived from
     * the other or from the ids.
     */
    public String CertificatesFactoryNo;
    public String CertificateQRCode;
    public int OwnerID;
    public String CargoOwner;
    public String OwnerTel;
    public int AnimalSecondType;
    public int ProductFirstType;
    public String ProductTypeName;
    /**
     * Amount and RemainingAmount are independent ints that both accept negatives; setting Amount
     * to 10 leaves RemainingAmount at whatever it held, 0 if untouched.
     */
    public int Amount;
    public int AmountUnitType;
    public int RemainingAmount;
    /**
     * The begin location is split into province, city, county and town region ids plus place type,
     * name and address. None of them are checked against each other, so a city id from another
     * province is stored as given.
     */
    public int BeginProvinceRegionID;
    public int BeginCityRegionID;
    public int BeginCountyRegionID;
    public int BeginTownRegionID;
    public int BeginPlaceType;
    public String BeginPlaceName;
    public String BeginAddress;
    /**
     * The end location stores province, city and county ids with no town level, unlike the begin
     * location, plus its own place type, name and address.
     */
    public int EndProvinceRegionID;
    public int EndCityRegionID;
    public int EndCountyRegionID;
    public String EndPlaceName;
    public int EndPlaceType;
    public String EndAddress;
    public String ProductionAddress;
    public String QuarantineFlagNum;
    public int EffectType;
    /**
     * Carrier name, phone, plate and the Disinfection text are plain strings stored unchecked;
     * TransportType beside them is an int code.
     */
    public String CarrierName;
    public String CarrierTel;
    public int TransportType;
    public String LicensePlate;
    public String Disinfection;
    /**
     * Kept as a string with no parsing, so its format is whatever the caller supplies; TimeUpdated
     * and TimeCreated below are handled the same way.
     */
    public String DateOfIssue;
    public int ValidityPeriodType;
    /**
     * VeterinaryCode and CoInspectorCode are ints while VeterinaryName is a string; nothing keeps
     * a code and its name in step.
     */
    public int VeterinaryCode;
    public String VeterinaryName;
    public int CoInspectorCode;
    /**
     * Stored whole as one string; it is not split or parsed here.
     */
    public String EarLabel;
    /**
     * SourceQCProductID and SourceCertificateType are stored separately; setting one does not
     * touch the other, and both read 0 when unset.
     */
    public int SourceQCProductID;
    public int SourceCertificateType;
    public String OrganizationPhone;
    /**
     * AgencyID, ClientID and ClientType are ints read back exactly as set, 0 by default.
     */
    public int AgencyID;
    public int ClientID;
    public int ClientType;
    public String Remark;
    /**
     * IsSplit, IsSpecial and IsDeleted are ints, not booleans, so any integer is kept; callers
     * must compare them against explicit values.
     */
    public int IsSplit;
    public int IsSpecial;
    public int IsDeleted;
    public int CreaterSSOUserID;
    public String TimeUpdated;
    public int UpdatedBy;
    public String TimeCreated;
    public int CreatedBy;
    /**
     * AreMakeup and ProductionUnitID are the last public fields; the production-unit details after
     * them are private, so outside code reaches them only through their getters and setters.
     */
    public int AreMakeup;
    public int ProductionUnitID;
    /**
     * The production unit's name, region ids and address are independent of the Begin* location
     * fields; nothing copies between the two groups, so each must be filled separately when both
     * are needed.
     */
    private String ProductionUnitName;
    private int ProductionUnitProvinceID;
    private int ProductionUnitCityID;
    private int ProductionUnitCountyID;
    private String ProductionUnitAddress;


    public int getQCProductID() {
        return QCProductID;
    }

    public void setQCProductID(int QCProductID) {
        this.QCProductID = QCProductID;
    }

    public Object getQCGuid() {
        return QCGuid;
    }

    public void setQCGuid(Object QCGuid) {
        this.QCGuid = QCGuid;
    }

    public int getDeclarationProductWorkRecordID() {
        return DeclarationProductWorkRecordID;
    }

    public void setDeclarationProductWorkRecordID(int DeclarationProductWorkRecordID) {
        this.DeclarationProductWorkRecordID = DeclarationProductWorkRecordID;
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

    public String getCertificatesFactoryNo() {
        return CertificatesFactoryNo;
    }

    public void setCertificatesFactoryNo(String CertificatesFactoryNo) {
        this.CertificatesFactoryNo = CertificatesFactoryNo;
    }

    public String getCertificateQRCode() {
        return CertificateQRCode;
    }

    public void setCertificateQRCode(String CertificateQRCode) {
        this.CertificateQRCode = CertificateQRCode;
    }

    public int getOwnerID() {
        return OwnerID;
    }

    public void setOwnerID(int OwnerID) {
        this.OwnerID = OwnerID;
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

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public int getAmountUnitType() {
        return AmountUnitType;
    }

    public void setAmountUnitType(int AmountUnitType) {
        this.AmountUnitType = AmountUnitType;
    }

    public int getRemainingAmount() {
        return RemainingAmount;
    }

    /**
     * No check against Amount: calling setRemainingAmount(12) after setAmount(10) stores 12, and
     * getRemainingAmount returns 12.
     */
    public void setRemainingAmount(int RemainingAmount) {
        this.RemainingAmount = RemainingAmount;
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

    public int getBeginPlaceType() {
        return BeginPlaceType;
    }

    public void setBeginPlaceType(int BeginPlaceType) {
        this.BeginPlaceType = BeginPlaceType;
    }

    public String getBeginAddress() {
        return BeginAddress;
    }

    public void setBeginAddress(String BeginAddress) {
        this.BeginAddress = BeginAddress;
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

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String EndAddress) {
        this.EndAddress = EndAddress;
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

    public int getCoInspectorCode() {
        return CoInspectorCode;
    }

    public void setCoInspectorCode(int CoInspectorCode) {
        this.CoInspectorCode = CoInspectorCode;
    }

    public String getEarLabel() {
        return EarLabel;
    }

    public void setEarLabel(String EarLabel) {
        this.EarLabel = EarLabel;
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

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int ClientType) {
        this.ClientType = ClientType;
    }

    /**
     * AreMakeup is an int flag like IsSplit and accepts any integer.
     */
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

    /**
     * The field is private, so outside code can set it only through this method.
     */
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getDateOfIssue() {
        return DateOfIssue;
    }

    public void setDateOfIssue(String DateOfIssue) {
        this.DateOfIssue = DateOfIssue;
    }

    public int getIsSplit() {
        return IsSplit;
    }

    public void setIsSplit(int IsSplit) {
        this.IsSplit = IsSplit;
    }

    public int getIsSpecial() {
        return IsSpecial;
    }

    public void setIsSpecial(int IsSpecial) {
        this.IsSpecial = IsSpecial;
    }

    public int getCertificateStatus() {
        return CertificateStatus;
    }

    public void setCertificateStatus(int CertificateStatus) {
        this.CertificateStatus = CertificateStatus;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(int IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    /**
     * CreaterSSOUserID is kept alongside CreatedBy; the two are separate ints and neither is
     * filled from the other.
     */
    public int getCreaterSSOUserID() {
        return CreaterSSOUserID;
    }

    public void setCreaterSSOUserID(int CreaterSSOUserID) {
        this.CreaterSSOUserID = CreaterSSOUserID;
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

    /**
     * CreatedBy and UpdatedBy are set independently of the time strings, so setting one leaves the
     * matching time unchanged.
     */
    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy = CreatedBy;
    }
}
