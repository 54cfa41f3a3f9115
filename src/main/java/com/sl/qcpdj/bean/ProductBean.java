/*
 * Holds one product record as a serializable data object, with the fields filled either all at
 * once by the long constructor or one at a time through the no-argument constructor and setters.
 * Each getter returns its field unchanged and each setter stores its argument unchanged, with no
 * checks, conversions or links between fields. Many fields are public, so callers can read or
 * write them directly as well as through the accessors, with the same result. The object has no
 * behaviour of its own, so any rule about which values belong together is kept by the code that
 * fills it, not here.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

public class ProductBean  implements Serializable {
    /**
     * Java serialization compares this value when reading an object back, so it must stay 42 for
     * streams written earlier to load; field names and types are part of the stream too, so
     * renaming or retyping a field also breaks reading older data under the same value.
     */
    static final long serialVersionUID = 42L;

    /**
     * Boxed Long, so it starts as null on a new object, unlike the int fields, which start at 0,
     * and the double fields, which start at 0.0.
     */
    private Long id;
    /**
     * Public fields like this one can be assigned without the setter; because the setters add no
     * logic, a direct write and a setter call leave the object in the same state.
     */
    public int DeclarationID;
    public String BatchGroupCode;
    public String DeclarationGuid;
    public int SourceQCProductID;
    public int SourceQCType;
    public int OwnerID;
    public String OwnerName;
    public String OwnerTel;
    public int CertificateType;
    public String DeclarationCode;
    public String ProductionAddress;
    /**
     * Fields declared private from here to SourceObjAddress, plus IsSpecial, QCGuid and IsDeleted,
     * can only be reached from outside through their getters and setters.
     */
    private int ProductionUnitRegionCode;
    private int ProductionUnitProvinceID;
    private int ProductionUnitCityID;
    private int ProductionUnitCountyID;
    private int ProductionUnitPlaceType;
    private String ProductionUnitName;
    private String ProductionUnitAddress;
    private String SourceObjAddress;
    /**
     * Stored as a plain int; nothing here limits it to particular values, so any int the caller
     * passes is kept.
     */
    private int IsSpecial;

    public int ObjAgencyID;
    public int ObjID;
    public int ObjType ;
    public String ObjName ;
    public String ObjTel ;
    public int ObjProvinceRegionID ;
    public int ObjCityRegionID ;
    public int ObjCountyRegionID ;
    public int ObjTownRegionID ;
    public String ObjAddress;
    public int AnimalSecondType ;
    public String AnimalSecondTypeName;
    public int ProductFirstType ;
    public String ProductFirstTypeName;
    public String ProductTypeName;
    /**
     * Amount is a double while AmountWithUnit is a separate string; setting one never updates the
     * other, so a caller that shows AmountWithUnit must fill it itself.
     */
    public double Amount ;
    /**
     * Not a constructor parameter, so after the long constructor this stays null until
     * setAmountWithUnit is called or the field is written directly.
     */
    public String AmountWithUnit;
    public int AmountUnitType ;

    /**
     * Another double kept separately from Amount; no code here computes one from the other.
     */
    public double Equivalent ;
    public int BeginProvinceRegionID ;
    public int BeginCityRegionID ;
    public int BeginCountyRegionID ;
    /**
     * The lowercase t is part of the field name and of getBegintownRegionID and
     * setBegintownRegionID, so callers must use that exact spelling.
     */
    public int BegintownRegionID ;
    public String BeginAddress ;
    public int BeginPlaceType ;
    public String BeginPlaceName;
    public int EndProvinceRegionID ;
    public int EndCityRegionID ;

    /**
     * The end location has province, city and county IDs but no town ID, unlike the begin and
     * object locations.
     */
    public int EndCountyRegionID ;
    public String EndAddress;
    public int EndPlaceType ;
    public String EndPlaceName;
    /**
     * These name strings sit beside the numeric region IDs but are stored independently, so
     * changing an ID does not change its name.
     */
    public String EndCountyRegionIDName;
    public String EndCityRegionIDName;
    public String EndProvinceRegionIDName;
    public String RejectionReason;
    public String ObjAgencyIDName;
    public String SourceQuarantineFlagNum ;

    public String CarrierName ;
    public String CarrierTel;
    public int TransportType;
    public int VehicleID ;
    public String LicensePlate ;
    public int IsSplit ;
    public int Status ;

    public String Remarks ;
    public String TraffickerSign;
    public int ReviewerSSOUserID ;
    public String Disinfection ;
    public int ValidityPeriodType ;
    /**
     * Times are kept as strings; no format is parsed or checked here, so whatever text the caller
     * supplies is returned as is.
     */
    public String TimeUpdated ;
    public int UpdatedBy ;

    public String TimeCreated ;
    public int CreatedBy ;
    public String ObjPrincipal ;

    /**
     * QCGuid and IsDeleted are not constructor parameters, so the long constructor leaves them
     * null and 0; only their setters fill them.
     */
    private String QCGuid;
    private int IsDeleted;

    /**
     * Copies each argument into the field of the same name in the order given; every field except
     * AmountWithUnit, QCGuid and IsDeleted is set. Many neighbouring parameters share a type, for
     * example the four objProvinceRegionID to objTownRegionID ints, so swapping two of them still
     * compiles and silently stores values in the wrong fields; check the order when changing a
     * call.
     */
    public ProductBean(Long id, int declarationID, String batchGroupCode, String declarationGuid, int sourceQCProductID, int sourceQCType, int ownerID, String ownerName, String ownerTel, int certificateType, String declarationCode, String productionAddress, int productionUnitRegionCode, int productionUnitProvinceID, int productionUnitCityID, int productionUnitCountyID, int productionUnitPlaceType, String productionUnitName, String productionUnitAddress, String sourceObjAddress, int isSpecial, int objAgencyID, int objID, int objType, String objName, String objTel, int objProvinceRegionID, int objCityRegionID, int objCountyRegionID, int objTownRegionID, String objAddress, int animalSecondType, String animalSecondTypeName, int productFirstType, String productFirstTypeName, String productTypeName, double amount, int amountUnitType, double equivalent, int beginProvinceRegionID, int beginCityRegionID, int beginCountyRegionID, int begintownRegionID, String beginAddress, int beginPlaceType, String beginPlaceName, int endProvinceRegionID, int endCityRegionID, int endCountyRegionID, String endAddress, int endPlaceType, String endPlaceName, String endCountyRegionIDName, String endCityRegionIDName, String endProvinceRegionIDName, String rejectionReason, String objAgencyIDName, String sourceQuarantineFlagNum, String carrierName, String carrierTel, int transportType, int vehicleID, String licensePlate, int isSplit, int status, String remarks, String traffickerSign, int reviewerSSOUserID, String disinfection, int validityPeriodType, String timeUpdated, int updatedBy, String timeCreated, int createdBy, String objPrincipal) {
        this.id = id;
        DeclarationID = declarationID;
        BatchGroupCode = batchGroupCode;
        DeclarationGuid = declarationGuid;
        SourceQCProductID = sourceQCProductID;
        SourceQCType = sourceQCType;
        OwnerID = ownerID;
        OwnerName = ownerName;
        OwnerTel = ownerTel;
        CertificateType = certificateType;
        DeclarationCode = declarationCode;
        ProductionAddress = productionAddress;
        ProductionUnitRegionCode = productionUnitRegionCode;
        ProductionUnitProvinceID = productionUnitProvinceID;
        ProductionUnitCityID = productionUnitCityID;
        ProductionUnitCountyID = productionUnitCountyID;
        ProductionUnitPlaceType = productionUnitPlaceType;
        ProductionUnitName = productionUnitName;
        ProductionUnitAddress = productionUnitAddress;
        SourceObjAddress = sourceObjAddress;
        IsSpecial = isSpecial;
        ObjAgencyID = objAgencyID;
        ObjID = objID;
        ObjType = objType;
        ObjName = objName;
        ObjTel = objTel;
        ObjProvinceRegionID = objProvinceRegionID;
        ObjCityRegionID = objCityRegionID;
        ObjCountyRegionID = objCountyRegionID;
        ObjTownRegionID = objTownRegionID;
        ObjAddress = objAddress;
        AnimalSecondType = animalSecondType;
        AnimalSecondTypeName = animalSecondTypeName;
        ProductFirstType = productFirstType;
        ProductFirstTypeName = productFirstTypeName;
        ProductTypeName = productTypeName;
        Amount = amount;
        AmountUnitType = amountUnitType;
        Equivalent = equivalent;
        BeginProvinceRegionID = beginProvinceRegionID;
        BeginCityRegionID = beginCityRegionID;
        BeginCountyRegionID = beginCountyRegionID;
        BegintownRegionID = begintownRegionID;
        BeginAddress = beginAddress;
        BeginPlaceType = beginPlaceType;
        BeginPlaceName = beginPlaceName;
        EndProvinceRegionID = endProvinceRegionID;
        EndCityRegionID = endCityRegionID;
        EndCountyRegionID = endCountyRegionID;
        EndAddress = endAddress;
        EndPlaceType = endPlaceType;
        EndPlaceName = endPlaceName;
        EndCountyRegionIDName = endCountyRegionIDName;
        EndCityRegionIDName = endCityRegionIDName;
        EndProvinceRegionIDName = endProvinceRegionIDName;
        RejectionReason = rejectionReason;
        ObjAgencyIDName = objAgencyIDName;
        SourceQuarantineFlagNum = sourceQuarantineFlagNum;
        CarrierName = carrierName;
        CarrierTel = carrierTel;
        TransportType = transportType;
        VehicleID = vehicleID;
        LicensePlate = licensePlate;
        IsSplit = isSplit;
        Status = status;
        Remarks = remarks;
        TraffickerSign = traffickerSign;
        ReviewerSSOUserID = reviewerSSOUserID;
        Disinfection = disinfection;
        ValidityPeriodType = validityPeriodType;
        TimeUpdated = timeUpdated;
        UpdatedBy = updatedBy;
        TimeCreated = timeCreated;
        CreatedBy = createdBy;
        ObjPrincipal = objPrincipal;
    }

    /**
     * Leaves every field at its Java default (null for id and strings, 0 for ints, 0.0 for
     * doubles), so callers must set what they need before using the object.
     */
    public ProductBean() {
    }

    /**
     * Can return null when neither constructor argument nor setId supplied an id.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * this is needed because the parameter has the same name as the field; without it the
     * parameter would be assigned to itself.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getDeclarationID() {
        return DeclarationID;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment reaches the field; setters written the same way rely on that difference.
     */
    public void setDeclarationID(int declarationID) {
        DeclarationID = declarationID;
    }

    public String getBatchGroupCode() {
        return BatchGroupCode;
    }

    public void setBatchGroupCode(String batchGroupCode) {
        BatchGroupCode = batchGroupCode;
    }

    public String getDeclarationGuid() {
        return DeclarationGuid;
    }

    public void setDeclarationGuid(String declarationGuid) {
        DeclarationGuid = declarationGuid;
    }

    public int getSourceQCProductID() {
        return SourceQCProductID;
    }

    public void setSourceQCProductID(int sourceQCProductID) {
        SourceQCProductID = sourceQCProductID;
    }

    public int getSourceQCType() {
        return SourceQCType;
    }

    public void setSourceQCType(int sourceQCType) {
        SourceQCType = sourceQCType;
    }

    public int getOwnerID() {
        return OwnerID;
    }

    public void setOwnerID(int ownerID) {
        OwnerID = ownerID;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getOwnerTel() {
        return OwnerTel;
    }

    public void setOwnerTel(String ownerTel) {
        OwnerTel = ownerTel;
    }

    public int getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(int certificateType) {
        CertificateType = certificateType;
    }

    public String getDeclarationCode() {
        return DeclarationCode;
    }

    public void setDeclarationCode(String declarationCode) {
        DeclarationCode = declarationCode;
    }

    public String getProductionAddress() {
        return ProductionAddress;
    }

    public void setProductionAddress(String productionAddress) {
        ProductionAddress = productionAddress;
    }

    public int getProductionUnitRegionCode() {
        return ProductionUnitRegionCode;
    }

    public void setProductionUnitRegionCode(int productionUnitRegionCode) {
        ProductionUnitRegionCode = productionUnitRegionCode;
    }

    public int getProductionUnitProvinceID() {
        return ProductionUnitProvinceID;
    }

    public void setProductionUnitProvinceID(int productionUnitProvinceID) {
        ProductionUnitProvinceID = productionUnitProvinceID;
    }

    public int getProductionUnitCityID() {
        return ProductionUnitCityID;
    }

    public void setProductionUnitCityID(int productionUnitCityID) {
        ProductionUnitCityID = productionUnitCityID;
    }

    public int getProductionUnitCountyID() {
        return ProductionUnitCountyID;
    }

    public void setProductionUnitCountyID(int productionUnitCountyID) {
        ProductionUnitCountyID = productionUnitCountyID;
    }

    public int getProductionUnitPlaceType() {
        return ProductionUnitPlaceType;
    }

    public void setProductionUnitPlaceType(int productionUnitPlaceType) {
        ProductionUnitPlaceType = productionUnitPlaceType;
    }

    public String getProductionUnitName() {
        return ProductionUnitName;
    }

    public void setProductionUnitName(String productionUnitName) {
        ProductionUnitName = productionUnitName;
    }

    public String getProductionUnitAddress() {
        return ProductionUnitAddress;
    }

    public void setProductionUnitAddress(String productionUnitAddress) {
        ProductionUnitAddress = productionUnitAddress;
    }

    public String getSourceObjAddress() {
        return SourceObjAddress;
    }

    public void setSourceObjAddress(String sourceObjAddress) {
        SourceObjAddress = sourceObjAddress;
    }

    /**
     * Returns the raw int as stored, 0 on a new object.
     */
    public int getIsSpecial() {
        return IsSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        IsSpecial = isSpecial;
    }

    public int getObjAgencyID() {
        return ObjAgencyID;
    }

    public void setObjAgencyID(int objAgencyID) {
        ObjAgencyID = objAgencyID;
    }

    public int getObjID() {
        return ObjID;
    }

    public void setObjID(int objID) {
        ObjID = objID;
    }

    public int getObjType() {
        return ObjType;
    }

    public void setObjType(int objType) {
        ObjType = objType;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getObjTel() {
        return ObjTel;
    }

    public void setObjTel(String objTel) {
        ObjTel = objTel;
    }

    public int getObjProvinceRegionID() {
        return ObjProvinceRegionID;
    }

    public void setObjProvinceRegionID(int objProvinceRegionID) {
        ObjProvinceRegionID = objProvinceRegionID;
    }

    public int getObjCityRegionID() {
        return ObjCityRegionID;
    }

    public void setObjCityRegionID(int objCityRegionID) {
        ObjCityRegionID = objCityRegionID;
    }

    public int getObjCountyRegionID() {
        return ObjCountyRegionID;
    }

    public void setObjCountyRegionID(int objCountyRegionID) {
        ObjCountyRegionID = objCountyRegionID;
    }

    public int getObjTownRegionID() {
        return ObjTownRegionID;
    }

    public void setObjTownRegionID(int objTownRegionID) {
        ObjTownRegionID = objTownRegionID;
    }

    public String getObjAddress() {
        return ObjAddress;
    }

    public void setObjAddress(String objAddress) {
        ObjAddress = objAddress;
    }

    public int getAnimalSecondType() {
        return AnimalSecondType;
    }

    public void setAnimalSecondType(int animalSecondType) {
        AnimalSecondType = animalSecondType;
    }

    public String getAnimalSecondTypeName() {
        return AnimalSecondTypeName;
    }

    public void setAnimalSecondTypeName(String animalSecondTypeName) {
        AnimalSecondTypeName = animalSecondTypeName;
    }

    public int getProductFirstType() {
        return ProductFirstType;
    }

    public void setProductFirstType(int productFirstType) {
        ProductFirstType = productFirstType;
    }

    public String getProductFirstTypeName() {
        return ProductFirstTypeName;
    }

    public void setProductFirstTypeName(String productFirstTypeName) {
        ProductFirstTypeName = productFirstTypeName;
    }

    public String getProductTypeName() {
        return ProductTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        ProductTypeName = productTypeName;
    }

    /**
     * Returns 0.0 on an object built with the no-argument constructor until setAmount is called.
     */
    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getAmountUnitType() {
        return AmountUnitType;
    }

    public void setAmountUnitType(int amountUnitType) {
        AmountUnitType = amountUnitType;
    }

    public double getEquivalent() {
        return Equivalent;
    }

    public void setEquivalent(double equivalent) {
        Equivalent = equivalent;
    }

    public int getBeginProvinceRegionID() {
        return BeginProvinceRegionID;
    }

    public void setBeginProvinceRegionID(int beginProvinceRegionID) {
        BeginProvinceRegionID = beginProvinceRegionID;
    }

    public int getBeginCityRegionID() {
        return BeginCityRegionID;
    }

    public void setBeginCityRegionID(int beginCityRegionID) {
        BeginCityRegionID = beginCityRegionID;
    }

    public int getBeginCountyRegionID() {
        return BeginCountyRegionID;
    }

    public void setBeginCountyRegionID(int beginCountyRegionID) {
        BeginCountyRegionID = beginCountyRegionID;
    }

    public int getBegintownRegionID() {
        return BegintownRegionID;
    }

    public void setBegintownRegionID(int begintownRegionID) {
        BegintownRegionID = begintownRegionID;
    }

    public String getBeginAddress() {
        return BeginAddress;
    }

    public void setBeginAddress(String beginAddress) {
        BeginAddress = beginAddress;
    }

    public int getBeginPlaceType() {
        return BeginPlaceType;
    }

    public void setBeginPlaceType(int beginPlaceType) {
        BeginPlaceType = beginPlaceType;
    }

    public String getBeginPlaceName() {
        return BeginPlaceName;
    }

    public void setBeginPlaceName(String beginPlaceName) {
        BeginPlaceName = beginPlaceName;
    }

    public int getEndProvinceRegionID() {
        return EndProvinceRegionID;
    }

    public void setEndProvinceRegionID(int endProvinceRegionID) {
        EndProvinceRegionID = endProvinceRegionID;
    }

    public int getEndCityRegionID() {
        return EndCityRegionID;
    }

    public void setEndCityRegionID(int endCityRegionID) {
        EndCityRegionID = endCityRegionID;
    }

    public int getEndCountyRegionID() {
        return EndCountyRegionID;
    }

    public void setEndCountyRegionID(int endCountyRegionID) {
        EndCountyRegionID = endCountyRegionID;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public int getEndPlaceType() {
        return EndPlaceType;
    }

    public void setEndPlaceType(int endPlaceType) {
        EndPlaceType = endPlaceType;
    }

    public String getEndPlaceName() {
        return EndPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        EndPlaceName = endPlaceName;
    }

    public String getEndCountyRegionIDName() {
        return EndCountyRegionIDName;
    }

    public void setEndCountyRegionIDName(String endCountyRegionIDName) {
        EndCountyRegionIDName = endCountyRegionIDName;
    }

    public String getEndCityRegionIDName() {
        return EndCityRegionIDName;
    }

    public void setEndCityRegionIDName(String endCityRegionIDName) {
        EndCityRegionIDName = endCityRegionIDName;
    }

    public String getEndProvinceRegionIDName() {
        return EndProvinceRegionIDName;
    }

    public void setEndProvinceRegionIDName(String endProvinceRegionIDName) {
        EndProvinceRegionIDName = endProvinceRegionIDName;
    }

    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        RejectionReason = rejectionReason;
    }

    public String getObjAgencyIDName() {
        return ObjAgencyIDName;
    }

    public void setObjAgencyIDName(String objAgencyIDName) {
        ObjAgencyIDName = objAgencyIDName;
    }

    public String getSourceQuarantineFlagNum() {
        return SourceQuarantineFlagNum;
    }

    public void setSourceQuarantineFlagNum(String sourceQuarantineFlagNum) {
        SourceQuarantineFlagNum = sourceQuarantineFlagNum;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String carrierName) {
        CarrierName = carrierName;
    }

    public String getCarrierTel() {
        return CarrierTel;
    }

    public void setCarrierTel(String carrierTel) {
        CarrierTel = carrierTel;
    }

    public int getTransportType() {
        return TransportType;
    }

    public void setTransportType(int transportType) {
        TransportType = transportType;
    }

    public int getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(int vehicleID) {
        VehicleID = vehicleID;
    }

    public String getLicensePlate() {
        return LicensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        LicensePlate = licensePlate;
    }

    /**
     * Returns the stored int unchanged, 0 by default.
     */
    public int getIsSplit() {
        return IsSplit;
    }

    public void setIsSplit(int isSplit) {
        IsSplit = isSplit;
    }

    /**
     * Status is an unchecked int; the object accepts any value and does not track changes to it.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getTraffickerSign() {
        return TraffickerSign;
    }

    public void setTraffickerSign(String traffickerSign) {
        TraffickerSign = traffickerSign;
    }

    public int getReviewerSSOUserID() {
        return ReviewerSSOUserID;
    }

    public void setReviewerSSOUserID(int reviewerSSOUserID) {
        ReviewerSSOUserID = reviewerSSOUserID;
    }

    public String getDisinfection() {
        return Disinfection;
    }

    public void setDisinfection(String disinfection) {
        Disinfection = disinfection;
    }

    public int getValidityPeriodType() {
        return ValidityPeriodType;
    }

    public void setValidityPeriodType(int validityPeriodType) {
        ValidityPeriodType = validityPeriodType;
    }

    public String getTimeUpdated() {
        return TimeUpdated;
    }

    public void setTimeUpdated(String timeUpdated) {
        TimeUpdated = timeUpdated;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        UpdatedBy = updatedBy;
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

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }

    public String getObjPrincipal() {
        return ObjPrincipal;
    }

    public void setObjPrincipal(String objPrincipal) {
        ObjPrincipal = objPrincipal;
    }

    /**
     * Returns null after either constructor until setAmountWithUnit is called, because no
     * constructor fills this field.
     */
    public String getAmountWithUnit() {
        return AmountWithUnit;
    }

    public void setAmountWithUnit(String amountWithUnit) {
        AmountWithUnit = amountWithUnit;
    }

    public String getQCGuid() {
        return QCGuid;
    }

    /**
     * The parameter shares the field's exact name, so this is required; dropping it would leave
     * QCGuid unchanged.
     */
    public void setQCGuid(String QCGuid) {
        this.QCGuid = QCGuid;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    /**
     * Defaults to 0 and is never set by a constructor, so only this setter or code inside the
     * class changes it.
     */
    public void setIsDeleted(int isDeleted) {
        IsDeleted = isDeleted;
    }
}
