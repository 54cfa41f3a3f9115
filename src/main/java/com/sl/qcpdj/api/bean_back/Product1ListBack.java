/*
 * Holds a total count and a list of MyModelBean records. Each record is a flat set of fields
 * covering producer, cargo owner, start and end regions and places, carrier and vehicle,
 * certificate, issuer, audit, receive and verify data. Members are fields with getters and setters
 * and no other logic, so unset fields keep Java defaults of 0, 0.0 or null. Only the nested record
 * is Serializable, so one record can go where Serializable is required while the outer wrapper
 * cannot.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, unlike MyModelBean. The total and the list are separate fields, so
 * nothing keeps total equal to the list size.
 */
public class Product1ListBack {

    /**
     * Defaults to 0 if never set, and is not derived from myModel.
     */
    private int total;
    /**
     * Null until setMyModel is called, so getMyModel can return null.
     */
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
     * Stores the caller's list reference itself, so later changes to that list show through
     * getMyModel, and the other way round.
     */
    public void setMyModel(List<MyModelBean> myModel) {
        this.myModel = myModel;
    }

    /**
     * Static nested class, so records can be built without a Product1ListBack instance. It
     * declares no serialVersionUID, so the JVM derives one from the class shape. Adding, removing
     * or retyping a field changes that value, and bytes written with the old shape can no longer
     * be read.
     */
    public static class MyModelBean implements Serializable {

        /**
         * Field names start with capitals and are kept as written, so reflection over fields sees
         * these exact spellings. JavaBeans accessors decapitalise: getProductionUnitName yields
         * productionUnitName, but getQCEnterID yields QCEnterID, because its first two letters are
         * both upper case.
         */
        private String ProductionUnitName;
        private String StartRegionFullPath;
        private String EndRegionFullPath;
        private String ProductionUnitPlaceName;
        private String ProductionUnitAddress;
        private int QCEnterID;
        /**
         * A String, while QCEnterID beside it is an int.
         */
        private String QCGuid;
        /**
         * The only long in the record; an int here would overflow above 2147483647.
         */
        private long CertificatesFactoryNo;
        /**
         * A String, whereas CertificatesQRCode further down is an int. The two names differ by one
         * letter, so check which accessor is meant.
         */
        private String CertificateQRCode;
        private String CargoOwner;
        private String OwnerTel;
        private int AnimalSecondType;
        private int ProductFirstType;
        private int ProductSecondType;
        private String ProductTypeName;
        /**
         * A double, so quantities can be fractional. It sits beside the int code AmountUnitType
         * and the Object AmountUnitTypeName.
         */
        private double Amount;
        private int AmountUnitType;
        private int EffectType;
        /**
         * The start region is held several ways: province, city and county ids and a region code
         * as ints, a place type code, and address, full name and place name as Strings.
         */
        private int BeginProvinceRegionID;
        private int BeginCityRegionID;
        private int BeginCountyRegionID;
        private int BeginRegionCode;
        private String BeginAddress;
        private int BeginPlaceType;
        private String BeginReginFullName;
        private String BeginPlaceName;
        /**
         * Mirrors the Begin group for the destination, but with EndTownName where Begin has an
         * address field.
         */
        private int EndProvinceRegionID;
        private int EndCityRegionID;
        private int EndCountyRegionID;
        private int EndRegionCode;
        private String EndTownName;
        private int EndPlaceType;
        private String EndReginFullName;
        private String EndPlaceName;
        private String ObjName;
        private String ObjAddress;
        private String CarrierName;
        private String CarrierTel;
        private String TransportTypeName;
        private String LicensePlate;
        private String Disinfection;
        /**
         * An int code; its name form is ValidityPeriodTypeName further down, typed Object.
         */
        private int ValidityPeriodType;
        private String VeterinaryName;
        /**
         * The issue date is held here as text and again as the int DateOfIssueLong, and nothing
         * keeps the two in step.
         */
        private String DateOfIssue;
        private String EarLabel;
        private String Remark;
        private int CertificateType;
        private String OrganizationPhone;
        private String IssuingAgencies;
        /**
         * A String, unlike the other id fields in this record, which are ints.
         */
        private String AgencyID;
        /**
         * IsDeleted and IsSplit are int flags, not booleans, and their setters accept any int.
         */
        private int IsDeleted;
        private int CertificateStatus;
        private int IsSplit;
        /**
         * Audit times are Strings, not date types, so no parsing or ordering check happens here.
         */
        private String TimeUpdated;
        private int UpdatedBy;
        private String TimeCreated;
        private int CreatedBy;
        /**
         * Typed Object, so any assigned value is stored as is and readers must test its type
         * before use. Under Java serialization, a non-Serializable value in any Object field makes
         * writing the record fail with NotSerializableException.
         */
        private Object UserName;
        private int UserType;
        private Object AgencyName;
        /**
         * A third set of region ints beside the Begin and End ids; nothing here links their
         * values.
         */
        private int StartingPlaceProvince;
        private int StartingPlaceCity;
        private int StartingPlaceCountry;
        private int DestinationRegionProvince;
        private int DestinationRegionCity;
        private int DestinationRegionCountry;
        private int DateOfIssueLong;
        /**
         * Object-typed name fields that sit beside the int type codes above; each setter stores
         * its value without conversion.
         */
        private Object AnimalSecondTypeName;
        private Object ProductFirstTypeName;
        private Object ProductSecondTypeName;
        private Object AmountUnitTypeName;
        /**
         * Names for the Begin region ids are Strings, while BeginPlaceTypeName in this group is
         * Object.
         */
        private String BeginProvinceRegionIDName;
        private String BeginCityRegionIDName;
        private String BeginCountyRegionIDName;
        private Object BeginPlaceTypeName;
        private String EndProvinceRegionIDName;
        private String EndCityRegionIDName;
        private String EndCountyRegionIDName;
        private String EndPlaceTypeName;
        private Object ValidityPeriodTypeName;
        private Object CertificateTypeName;
        private Object CertificateStatusName;
        /**
         * Receive and verify data: int ids and codes plus a String reason, all starting at 0 or
         * null.
         */
        private int ReceiveID;
        /**
         * An int, separate from the String CertificateQRCode.
         */
        private int CertificatesQRCode;
        private int UserID;
        private int ReceiveAgencyID;
        private int ReceiveAgencyType;
        private int IsVerify;
        private int VerifyUserID;
        private String RejectionReason;
        private int DeclarationID;



        /**
         * ReceiveID's accessors come first, out of declaration order; the remaining pairs follow
         * the order of the fields.
         */
        public int getReceiveID() {
            return ReceiveID;
        }

        public void setReceiveID(int receiveID) {
            ReceiveID = receiveID;
        }

        public String getProductionUnitName() {
            return ProductionUnitName;
        }

        /**
         * The parameter starts lower-case, so the bare field name on the left is not shadowed and
         * needs no this.
         */
        public void setProductionUnitName(String productionUnitName) {
            ProductionUnitName = productionUnitName;
        }

        public String getStartRegionFullPath() {
            return StartRegionFullPath;
        }

        public void setStartRegionFullPath(String startRegionFullPath) {
            StartRegionFullPath = startRegionFullPath;
        }

        public String getEndRegionFullPath() {
            return EndRegionFullPath;
        }

        public void setEndRegionFullPath(String endRegionFullPath) {
            EndRegionFullPath = endRegionFullPath;
        }

        public String getProductionUnitPlaceName() {
            return ProductionUnitPlaceName;
        }

        public void setProductionUnitPlaceName(String productionUnitPlaceName) {
            ProductionUnitPlaceName = productionUnitPlaceName;
        }

        public String getProductionUnitAddress() {
            return ProductionUnitAddress;
        }

        public void setProductionUnitAddress(String productionUnitAddress) {
            ProductionUnitAddress = productionUnitAddress;
        }

        public int getQCEnterID() {
            return QCEnterID;
        }

        /**
         * Here the parameter shares the field's spelling, so this is required. Without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setQCEnterID(int QCEnterID) {
            this.QCEnterID = QCEnterID;
        }

        public String getQCGuid() {
            return QCGuid;
        }

        public void setQCGuid(String QCGuid) {
            this.QCGuid = QCGuid;
        }

        public long getCertificatesFactoryNo() {
            return CertificatesFactoryNo;
        }

        /**
         * Takes a long, so an int argument widens without loss.
         */
        public void setCertificatesFactoryNo(long certificatesFactoryNo) {
            CertificatesFactoryNo = certificatesFactoryNo;
        }

        public String getCertificateQRCode() {
            return CertificateQRCode;
        }

        public void setCertificateQRCode(String certificateQRCode) {
            CertificateQRCode = certificateQRCode;
        }

        public String getCargoOwner() {
            return CargoOwner;
        }

        public void setCargoOwner(String cargoOwner) {
            CargoOwner = cargoOwner;
        }

        public String getOwnerTel() {
            return OwnerTel;
        }

        public void setOwnerTel(String ownerTel) {
            OwnerTel = ownerTel;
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

        public int getProductSecondType() {
            return ProductSecondType;
        }

        public void setProductSecondType(int ProductSecondType) {
            this.ProductSecondType = ProductSecondType;
        }

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String ProductTypeName) {
            this.ProductTypeName = ProductTypeName;
        }

        public double getAmount() {
            return Amount;
        }

        /**
         * Any double is accepted, including negative, NaN or infinite values.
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

        public int getEffectType() {
            return EffectType;
        }

        public void setEffectType(int EffectType) {
            this.EffectType = EffectType;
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

        public int getBeginRegionCode() {
            return BeginRegionCode;
        }

        /**
         * Region codes are ints, so a code written with a leading zero loses that zero once
         * stored.
         */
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

        public String getBeginReginFullName() {
            return BeginReginFullName;
        }

        public void setBeginReginFullName(String BeginReginFullName) {
            this.BeginReginFullName = BeginReginFullName;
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

        public String getEndTownName() {
            return EndTownName;
        }

        public void setEndTownName(String EndTownName) {
            this.EndTownName = EndTownName;
        }

        public int getEndPlaceType() {
            return EndPlaceType;
        }

        public void setEndPlaceType(int EndPlaceType) {
            this.EndPlaceType = EndPlaceType;
        }

        public String getEndReginFullName() {
            return EndReginFullName;
        }

        public void setEndReginFullName(String EndReginFullName) {
            this.EndReginFullName = EndReginFullName;
        }

        public String getEndPlaceName() {
            return EndPlaceName;
        }

        public void setEndPlaceName(String EndPlaceName) {
            this.EndPlaceName = EndPlaceName;
        }

        public String getObjName() {
            return ObjName;
        }

        public void setObjName(String ObjName) {
            this.ObjName = ObjName;
        }

        public String getObjAddress() {
            return ObjAddress;
        }

        public void setObjAddress(String ObjAddress) {
            this.ObjAddress = ObjAddress;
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

        public String getTransportTypeName() {
            return TransportTypeName;
        }

        public void setTransportTypeName(String TransportTypeName) {
            this.TransportTypeName = TransportTypeName;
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

        public String getVeterinaryName() {
            return VeterinaryName;
        }

        public void setVeterinaryName(String VeterinaryName) {
            this.VeterinaryName = VeterinaryName;
        }

        public String getDateOfIssue() {
            return DateOfIssue;
        }

        public void setDateOfIssue(String DateOfIssue) {
            this.DateOfIssue = DateOfIssue;
        }

        public String getEarLabel() {
            return EarLabel;
        }

        public void setEarLabel(String EarLabel) {
            this.EarLabel = EarLabel;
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

        public String getOrganizationPhone() {
            return OrganizationPhone;
        }

        public void setOrganizationPhone(String OrganizationPhone) {
            this.OrganizationPhone = OrganizationPhone;
        }

        public String getIssuingAgencies() {
            return IssuingAgencies;
        }

        public void setIssuingAgencies(String IssuingAgencies) {
            this.IssuingAgencies = IssuingAgencies;
        }

        public String getAgencyID() {
            return AgencyID;
        }

        public void setAgencyID(String AgencyID) {
            this.AgencyID = AgencyID;
        }

        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getCertificateStatus() {
            return CertificateStatus;
        }

        public void setCertificateStatus(int CertificateStatus) {
            this.CertificateStatus = CertificateStatus;
        }

        public int getIsSplit() {
            return IsSplit;
        }

        public void setIsSplit(int IsSplit) {
            this.IsSplit = IsSplit;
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

        public Object getUserName() {
            return UserName;
        }

        /**
         * Accepts any object, and nothing here checks its type.
         */
        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public Object getAgencyName() {
            return AgencyName;
        }

        public void setAgencyName(Object AgencyName) {
            this.AgencyName = AgencyName;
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

        public int getDateOfIssueLong() {
            return DateOfIssueLong;
        }

        /**
         * Takes an int, so a caller holding a long must narrow it, which changes the value when it
         * is outside the int range.
         */
        public void setDateOfIssueLong(int DateOfIssueLong) {
            this.DateOfIssueLong = DateOfIssueLong;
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

        public Object getProductSecondTypeName() {
            return ProductSecondTypeName;
        }

        public void setProductSecondTypeName(Object ProductSecondTypeName) {
            this.ProductSecondTypeName = ProductSecondTypeName;
        }

        public Object getAmountUnitTypeName() {
            return AmountUnitTypeName;
        }

        public void setAmountUnitTypeName(Object AmountUnitTypeName) {
            this.AmountUnitTypeName = AmountUnitTypeName;
        }

        public Object getBeginProvinceRegionIDName() {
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

        public Object getBeginPlaceTypeName() {
            return BeginPlaceTypeName;
        }

        public void setBeginPlaceTypeName(Object BeginPlaceTypeName) {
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

        public Object getValidityPeriodTypeName() {
            return ValidityPeriodTypeName;
        }

        public void setValidityPeriodTypeName(Object ValidityPeriodTypeName) {
            this.ValidityPeriodTypeName = ValidityPeriodTypeName;
        }

        public Object getCertificateTypeName() {
            return CertificateTypeName;
        }

        public void setCertificateTypeName(Object CertificateTypeName) {
            this.CertificateTypeName = CertificateTypeName;
        }

        public Object getCertificateStatusName() {
            return CertificateStatusName;
        }

        public void setCertificateStatusName(Object CertificateStatusName) {
            this.CertificateStatusName = CertificateStatusName;
        }

        public int getCertificatesQRCode() {
            return CertificatesQRCode;
        }

        /**
         * Takes an int, unlike setCertificateQRCode, which takes a String.
         */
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

        /**
         * VerifyUserID and IsVerify are independent ints; setting one does not change the other.
         */
        public void setVerifyUserID(int VerifyUserID) {
            this.VerifyUserID = VerifyUserID;
        }

        public String getRejectionReason() {
            return RejectionReason;
        }

        /**
         * Stores the text as given; null and empty strings are both accepted.
         */
        public void setRejectionReason(String RejectionReason) {
            this.RejectionReason = RejectionReason;
        }

        public int getDeclarationID() {
            return DeclarationID;
        }

        /**
         * DeclarationID defaults to 0, so a stored 0 cannot be told apart from a value that was
         * never set.
         */
        public void setDeclarationID(int DeclarationID) {
            this.DeclarationID = DeclarationID;
        }
    }
}
