/*
 * Holds the parsed form of a JSON reply that carries one work record and one declaration, filled
 * and written by Gson through reflection on the fields. The outer object keeps the status flags
 * and messages; its myJsonModel field leads to MyJsonModelBean, whose myModel leads to
 * MyModelBean, which holds one WorkRecordAppBean and one DeclarationAnimalModelBean. Gson matches
 * each JSON key to a field by the @SerializedName value where one is given, and otherwise by the
 * field name under its naming policy. No method does more than read or write its own field, so
 * calls can come in any order, and any level of the nesting is null when the reply leaves that key
 * out.
 */
package com.sl.qcpdj.bean.result;

import com.google.gson.annotations.SerializedName;

/**
 * Top level of the reply. A reply such as {"IsSuccess":true,"Message":"ok"} yields isSuccess true,
 * isExpired false, message "ok", and null for errorBody, myErrorModelList and myJsonModel, because
 * Gson skips keys that are absent and leaves those fields at their Java defaults. Callers that go
 * on to the payload must check myJsonModel for null first, since nothing in this class ties its
 * presence to isSuccess.
 */
public class ResultWorkRecord {
    /**
     * Read from the key IsSuccess with a capital I; a key spelled isSuccess would not match, Gson
     * would ignore it without error, and the field would stay false. Gson's boolean adapter
     * expects JSON true or false (a quoted "true" is also read), so a reply that sends the number
     * 1 or 0 here makes the whole parse fail.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    /**
     * Same key rules as IsSuccess. When the key is absent, or present with a JSON null, Gson
     * leaves this primitive at false, so a reply that says nothing about expiry is read as not
     * expired.
     */
    @SerializedName("IsExpired")
    private boolean isExpired;
    /**
     * Gson's string adapter also takes a JSON number or boolean here and stores its text, so
     * {"Message":5} gives "5"; a JSON object or array in this place makes parsing of the whole
     * reply fail rather than yielding null.
     */
    @SerializedName("Message")
    private String message;
    /**
     * Kept as plain text. As with message, the key must hold a string, a number, a boolean or
     * null; a nested JSON object here stops the whole reply from parsing.
     */
    @SerializedName("ErrorBody")
    private String errorBody;
    private Object myErrorModelList;
    /**
     * The payload, also matched by its field name, so the key myJsonModel must be lower-case here,
     * unlike the capitalised status keys beside it. It is null whenever that key is absent or
     * null.
     */
    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    /**
     * Changes only this object; if it is later serialized with Gson, the new value is written
     * under the key IsSuccess, not under the field name.
     */
    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Returns false both for a reply that sent false and for one that left IsExpired out, so the
     * two cases cannot be told apart from here.
     */
    public boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    /**
     * Returns the dynamic value with no conversion: an empty JSON array comes back as an empty
     * List, a JSON null or an absent key as null.
     */
    public Object getMyErrorModelList() {
        return myErrorModelList;
    }

    public void setMyErrorModelList(Object myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    /**
     * Entry point to the nested payload. A full read such as
     * getMyJsonModel().getMyModel().getWorkRecordApp().getCheckResult() passes through three
     * references that can each be null, so each step needs a null check before the next call.
     */
    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Middle layer of the payload. Being a static nested class with only the implicit no-argument
     * constructor, Gson can create it without an outer ResultWorkRecord instance, and its field
     * initializers run during parsing.
     */
    public static class MyJsonModelBean {
        /**
         * Matched by the key total. Stays 0 both when the key is missing and when it is null, so 0
         * cannot tell those cases from a real zero. Gson reads 3.0 as 3, but a fractional value
         * such as 2.5 or a number beyond the int range makes parsing fail.
         */
        private int total;
        /**
         * Object-typed like myErrorModelList, so its runtime type follows whatever JSON value
         * arrives; a JSON null or an absent key both leave it null.
         */
        private Object topMessage;
        /**
         * Holds the two records. Null when the key myModel is absent or null, which leaves both
         * getWorkRecordApp and getDeclarationAnimalModel out of reach.
         */
        private MyModelBean myModel;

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

        public MyModelBean getMyModel() {
            return myModel;
        }

        public void setMyModel(MyModelBean myModel) {
            this.myModel = myModel;
        }

        /**
         * Pairs one work record with one declaration. Both keys at this level are capitalised,
         * while the keys one level up (total, topMessage, myModel) are matched lower-case, so the
         * JSON mixes both styles and each key must be matched exactly as written in the code.
         */
        public static class MyModelBean {

            /**
             * Null when WorkRecordApp is absent or null. Nothing here requires the work record and
             * the declaration to arrive together, so callers check each reference on its own.
             */
            @SerializedName("WorkRecordApp")
            private WorkRecordAppBean workRecordApp;
            /**
             * Parsed independently of workRecordApp from the key DeclarationAnimalModel; a parse
             * failure inside this object fails the whole reply, not only this field.
             */
            @SerializedName("DeclarationAnimalModel")
            private DeclarationAnimalModelBean declarationAnimalModel;

            public WorkRecordAppBean getWorkRecordApp() {
                return workRecordApp;
            }

            public void setWorkRecordApp(WorkRecordAppBean workRecordApp) {
                this.workRecordApp = workRecordApp;
            }

            public DeclarationAnimalModelBean getDeclarationAnimalModel() {
                return declarationAnimalModel;
            }

            public void setDeclarationAnimalModel(DeclarationAnimalModelBean declarationAnimalModel) {
                this.declarationAnimalModel = declarationAnimalModel;
            }

            /**
             * Result fields of a work record. Most values are int codes whose meaning is set by
             * the server, not by this class; an absent key leaves its field at 0, so 0 reads the
             * same whether the server sent 0, sent null or left the key out.
             */
            public static class WorkRecordAppBean {
                /**
                 * Object-typed: by default a JSON object here becomes a Map and a number becomes a
                 * Double, so the value needs a type check before use.
                 */
                @SerializedName("Agencie")
                private Object agencie;
                /**
                 * The annotation text must match the server's key letter for letter; a change on
                 * one side only leaves the field at 0 with no error, because Gson ignores keys it
                 * has no field for.
                 */
                @SerializedName("ClinicalExaminationResutl")
                private int clinicalExaminationResutl;//临床检查结果
                /**
                 * Separate from the declaration's WorkRecordCheckResult; the two are parsed from
                 * different objects and nothing in this code keeps them equal.
                 */
                @SerializedName("CheckResult")
                private int checkResult;
                /**
                 * Object-typed, so its runtime type follows the JSON value, as with agencie.
                 */
                @SerializedName("QuarantinePoint")
                private Object quarantinePoint;
                /**
                 * The key Remarks also appears in DeclarationAnimalModelBean. Each class parses
                 * its own JSON object, so the two values never overwrite each other.
                 */
                @SerializedName("Remarks")
                private String remarks;
                /**
                 * Held as an int code rather than a boolean, so a JSON true or false here makes
                 * parsing fail instead of being converted.
                 */
                @SerializedName("IsQualified")
                private int isQualified;//合格情况
                /**
                 * Like isQualified, these Is-prefixed fields are ints, so their accessors use get
                 * rather than is, and a JSON boolean in any of them stops the parse.
                 */
                @SerializedName("IsFileComplies")
                private int isFileComplies;
                @SerializedName("IsFlagComplies")
                private int isFlagComplies;
                @SerializedName("IsEpidemicSituation")
                private int isEpidemicSituation;
                @SerializedName("IsEpidemic")
                private int isEpidemic;
                /**
                 * An int code, not a text result; a string that holds a whole number such as "2"
                 * is still read, but free text here makes parsing fail.
                 */
                @SerializedName("LaboratoryTest")
                private int laboratoryTest;
                /**
                 * Its accessors come first below; the order of accessors in the class has no
                 * effect on parsing, which goes by the fields alone.
                 */
                @SerializedName("IsShotgunQuarantine")
                private int isShotgunQuarantine;

                public int getIsShotgunQuarantine() {
                    return isShotgunQuarantine;
                }

                public void setIsShotgunQuarantine(int isShotgunQuarantine) {
                    this.isShotgunQuarantine = isShotgunQuarantine;
                }

                public int getIsFileComplies() {
                    return isFileComplies;
                }

                public void setIsFileComplies(int isFileComplies) {
                    this.isFileComplies = isFileComplies;
                }

                public int getIsFlagComplies() {
                    return isFlagComplies;
                }

                public void setIsFlagComplies(int isFlagComplies) {
                    this.isFlagComplies = isFlagComplies;
                }

                public int getIsEpidemicSituation() {
                    return isEpidemicSituation;
                }

                public void setIsEpidemicSituation(int isEpidemicSituation) {
                    this.isEpidemicSituation = isEpidemicSituation;
                }

                public int getIsEpidemic() {
                    return isEpidemic;
                }

                public void setIsEpidemic(int isEpidemic) {
                    this.isEpidemic = isEpidemic;
                }

                public int getClinicalExaminationResutl() {
                    return clinicalExaminationResutl;
                }

                public void setClinicalExaminationResutl(int clinicalExaminationResutl) {
                    this.clinicalExaminationResutl = clinicalExaminationResutl;
                }

                public int getLaboratoryTest() {
                    return laboratoryTest;
                }

                public void setLaboratoryTest(int laboratoryTest) {
                    this.laboratoryTest = laboratoryTest;
                }

                /**
                 * Returns the stored code unchanged; no check limits it to known values, so any
                 * int the server sends passes through to callers.
                 */
                public int getCheckResult() {
                    return checkResult;
                }

                public void setCheckResult(int checkResult) {
                    this.checkResult = checkResult;
                }

                /**
                 * Returns the dynamic value without a cast; a caller that casts it to String gets
                 * a ClassCastException when the server sent an object or a number.
                 */
                public Object getAgencie() {
                    return agencie;
                }

                public void setAgencie(Object agencie) {
                    this.agencie = agencie;
                }

                public Object getQuarantinePoint() {
                    return quarantinePoint;
                }

                public void setQuarantinePoint(Object quarantinePoint) {
                    this.quarantinePoint = quarantinePoint;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                /**
                 * A caller comparing this to an expected code must also handle 0, which is also
                 * what an absent key yields.
                 */
                public int getIsQualified() {
                    return isQualified;
                }

                public void setIsQualified(int isQualified) {
                    this.isQualified = isQualified;
                }
            }
            public static class DeclarationAnimalModelBean {

                /**
                 * As with every other int field here except transportType, an absent or null key
                 * leaves 0, so 0 cannot tell a missing id from a real one.
                 */
                @SerializedName("DeclarationID")
                private int declarationID;
                /**
                 * Kept as text with no format check; an empty string passes through unchanged.
                 */
                @SerializedName("DeclarationGuid")
                private String declarationGuid;
                @SerializedName("AgencyID")
                private int agencyID;
                @SerializedName("ObjID")
                private int objID;
                @SerializedName("ObjType")
                private int objType;
                @SerializedName("CertificateType")
                private int certificateType;
                /**
                 * The only double field. A JSON integer such as 12 is stored as 12.0, and a
                 * fraction such as 12.5 is kept, where the int fields would fail on it.
                 */
                @SerializedName("AveragePrice")
                private double averagePrice;
                @SerializedName("DeclarationCode")
                private String declarationCode;
                @SerializedName("OwnerID")
                private int ownerID;
                @SerializedName("OwnerName")
                private String ownerName;
                @SerializedName("OwnerTel")
                private String ownerTel;
                @SerializedName("OwnerCertificateType")
                private int ownerCertificateType;
                /**
                 * The key IDCardNum maps to the field iDCardNum, whose accessors are getIDCardNum
                 * and setIDCardNum; the annotation is what ties them, because the field name alone
                 * differs from the key in the case of its first letter.
                 */
                @SerializedName("IDCardNum")
                private String iDCardNum;
                @SerializedName("LicenseNum")
                private String licenseNum;
                /**
                 * Type codes are ints; the matching display names are the Object fields
                 * AnimalSecondTypeName and AnimalThirdTypeName, parsed separately and not derived
                 * from these codes.
                 */
                @SerializedName("AnimalSecondType")
                private int animalSecondType;
                @SerializedName("AnimalThirdType")
                private int animalThirdType;
                @SerializedName("AnimalTypeName")
                private String animalTypeName;
                @SerializedName("IsEliminate")
                private int isEliminate;
                /**
                 * Amount and its unit are separate ints; the unit's display text comes in the
                 * Object field AmountUnitName, and nothing here checks that the two agree.
                 */
                @SerializedName("Amount")
                private int amount;
                @SerializedName("AmountUnitType")
                private int amountUnitType;
                /**
                 * The source side has four region levels down to town; the destination side
                 * declared below stops at county, with no town field.
                 */
                @SerializedName("SourceProvinceRegionID")
                private int sourceProvinceRegionID;
                @SerializedName("SourceCityRegionID")
                private int sourceCityRegionID;
                @SerializedName("SourceCountyRegionID")
                private int sourceCountyRegionID;
                @SerializedName("SourceTownRegionID")
                private int sourceTownRegionID;
                @SerializedName("SourceAddress")
                private String sourceAddress;
                @SerializedName("BeginPlaceType")
                private int beginPlaceType;
                @SerializedName("BeginPlaceName")
                private String beginPlaceName;
                /**
                 * Destination region ids, parsed independently of the destination name fields; a
                 * name can be present while its id is 0, or the reverse.
                 */
                @SerializedName("EndProvinceRegionID")
                private int endProvinceRegionID;
                @SerializedName("EndCityRegionID")
                private int endCityRegionID;
                @SerializedName("EndCountyRegionID")
                private int endCountyRegionID;
                @SerializedName("EndAddress")
                private String endAddress;
                @SerializedName("EndPlaceType")
                private int endPlaceType;
                @SerializedName("EndPlaceName")
                private String endPlaceName;
                @SerializedName("EndObjectID")
                private int endObjectID;
                @SerializedName("EffectType")
                private int effectType;
                @SerializedName("CarrierName")
                private String carrierName;
                @SerializedName("CarrierTel")
                private String carrierTel;
                /**
                 * The only field in this class with an initializer. Gson builds the object through
                 * its no-argument constructor, so the 1 stays when TransportType is absent or null
                 * and is replaced when the key carries a number; a declaration made in code with
                 * new also starts at 1.
                 */
                @SerializedName("TransportType")
                private int transportType = 1;
                @SerializedName("VehicleID")
                private int vehicleID;
                @SerializedName("LicensePlate")
                private String licensePlate;
                @SerializedName("DeclarationPersonType")
                private int declarationPersonType;
                /**
                 * An int code; the separate StatusName field holds display text, and no code here
                 * keeps the two in step after a setter call.
                 */
                @SerializedName("Status")
                private int status;
                @SerializedName("RejectionReason")
                private String rejectionReason;
                /**
                 * Kept as the raw text the server sent; nothing here parses it into a date, so any
                 * format comparison is left to callers.
                 */
                @SerializedName("PreQuarantineTime")
                private String preQuarantineTime;
                @SerializedName("PreQuarantineAddress")
                private String preQuarantineAddress;
                @SerializedName("Remarks")
                private String remarks;
                @SerializedName("TraffickerSign")
                private String traffickerSign;
                @SerializedName("ValidityPeriodType")
                private int validityPeriodType;
                @SerializedName("Disinfection")
                private String disinfection;
                @SerializedName("ReviewerSSOUserID")
                private int reviewerSSOUserID;
                /**
                 * Image references are kept as plain strings with no decoding or check.
                 */
                @SerializedName("SwineFeverReportImage")
                private String swineFeverReportImage;
                @SerializedName("LeanMeatReportImage")
                private String leanMeatReportImage;
                @SerializedName("ClientType")
                private int clientType;
                @SerializedName("VersionNum")
                private String versionNum;
                @SerializedName("IsSplit")
                private int isSplit;
                @SerializedName("TrackerStatus")
                private int trackerStatus;
                @SerializedName("RouteStatus")
                private int routeStatus;
                @SerializedName("DeviceIDOrMAC")
                private String deviceIDOrMAC;
                @SerializedName("AppealStatus")
                private int appealStatus;
                @SerializedName("AppealReason")
                private String appealReason;
                /**
                 * A JSON document held as text; Gson does not parse its inside, so a server that
                 * sends it as a real JSON array rather than a quoted string makes parsing of the
                 * whole reply fail.
                 */
                @SerializedName("ImageJson")
                private String imageJson;
                @SerializedName("OperationLogID")
                private int operationLogID;
                @SerializedName("IsToDataWarehouse")
                private int isToDataWarehouse;
                @SerializedName("VehicleNumberColor")
                private int vehicleNumberColor;
                /**
                 * Audit times are strings, as sent; the matching UpdatedBy and CreatedBy are int
                 * ids.
                 */
                @SerializedName("TimeUpdated")
                private String timeUpdated;
                @SerializedName("UpdatedBy")
                private int updatedBy;
                @SerializedName("TimeCreated")
                private String timeCreated;
                @SerializedName("CreatedBy")
                private int createdBy;
                /**
                 * Has no annotation, so under default naming it matches the key myFarmerModelList,
                 * unlike the capitalised keys around it. Object-typed, so a list arrives as a List
                 * of Maps by default; the FarmerCount field is parsed separately and nothing
                 * checks it against this list's size.
                 */
                private Object myFarmerModelList;
                /**
                 * Same matching as myFarmerModelList; the DeclarationEarmarkCount field is not
                 * derived from this list either.
                 */
                private Object myDeclarationEarmarkModelList;
                /**
                 * Object-typed like the other display-only values, so its runtime type follows the
                 * JSON value.
                 */
                @SerializedName("DeclaraUserName")
                private Object declaraUserName;
                @SerializedName("DeclaraUserTel")
                private Object declaraUserTel;
                @SerializedName("AgencySupervisionOffice")
                private Object agencySupervisionOffice;
                @SerializedName("DeclaraUserType")
                private int declaraUserType;
                @SerializedName("OwnerIDCard")
                private Object ownerIDCard;
                @SerializedName("FarmerCount")
                private int farmerCount;
                @SerializedName("DeclarationEarmarkCount")
                private int declarationEarmarkCount;
                /**
                 * The source region names are Object while the destination names below are String;
                 * an Object field accepts any JSON, whereas a String field fails on an object or
                 * array.
                 */
                @SerializedName("SourceProvinceRegionName")
                private Object sourceProvinceRegionName;
                @SerializedName("SourceCityRegionName")
                private Object sourceCityRegionName;
                @SerializedName("SourceCountyRegionName")
                private Object sourceCountyRegionName;
                /**
                 * String-typed; a JSON number here is stored as its text, a nested object stops
                 * the parse.
                 */
                @SerializedName("EndProvinceRegionName")
                private String endProvinceRegionName;
                @SerializedName("EndCityRegionName")
                private String endCityRegionName;
                @SerializedName("EndCountyRegionName")
                private String endCountyRegionName;
                @SerializedName("AmountUnitName")
                private Object amountUnitName;
                @SerializedName("BeginPlaceFull")
                private Object beginPlaceFull;
                @SerializedName("EndPlaceFull")
                private Object endPlaceFull;
                @SerializedName("SourcePlaceFull")
                private Object sourcePlaceFull;
                @SerializedName("AnimalSecondTypeName")
                private Object animalSecondTypeName;
                @SerializedName("AnimalThirdTypeName")
                private Object animalThirdTypeName;
                /**
                 * Display text for the status code, kept as Object; it may be null even when
                 * status holds a non-zero code.
                 */
                @SerializedName("StatusName")
                private Object statusName;
                @SerializedName("AgencyName")
                private Object agencyName;
                /**
                 * The field qCGuid is reached through getQCGuid and setQCGuid, and it matches the
                 * key QCGuid only because of the annotation.
                 */
                @SerializedName("QCGuid")
                private Object qCGuid;
                @SerializedName("IsDeleted")
                private int isDeleted;
                /**
                 * Object-typed code; its runtime type follows the JSON, so a number arrives as a
                 * Double by default.
                 */
                @SerializedName("BegionRegionCode")
                private Object begionRegionCode;
                @SerializedName("OpenCertificateTime")
                private String openCertificateTime;
                @SerializedName("TrackerStatusName")
                private Object trackerStatusName;
                @SerializedName("RouteStatusName")
                private Object routeStatusName;
                /**
                 * Separate from status; the two codes are parsed independently and neither is
                 * derived from the other.
                 */
                @SerializedName("CertificateStatus")
                private int certificateStatus;
                /**
                 * One of the only two boolean fields in this class. An absent key gives false, so
                 * a reply without HasWorkRecord reads as having none; whether workRecordApp is
                 * non-null is a separate fact, parsed independently.
                 */
                @SerializedName("HasWorkRecord")
                private boolean hasWorkRecord;
                /**
                 * A boolean while most Is-prefixed keys are ints: a JSON 0 or 1 here makes parsing
                 * fail, just as true or false fails in the int-typed ones.
                 */
                @SerializedName("IsPutEarmark")
                private boolean isPutEarmark;
                /**
                 * The declaration's own copy of a work-record result, independent of
                 * WorkRecordAppBean.checkResult.
                 */
                @SerializedName("WorkRecordCheckResult")
                private int workRecordCheckResult;
                @SerializedName("QCAnimalID")
                private int qCAnimalID;
                @SerializedName("IsNoPaper")
                private int isNoPaper;
                /**
                 * Issue date kept as text, like the other times, with no parsing.
                 */
                @SerializedName("DateOfIssue")
                private String dateOfIssue;
                @SerializedName("VehicleStatus")
                private int vehicleStatus;
                /**
                 * The key VehcileType is matched letter for letter; a server key spelled another
                 * way is ignored and leaves 0.
                 */
                @SerializedName("VehcileType")
                private int vehcileType;

                public int getDeclarationID() {
                    return declarationID;
                }

                public void setDeclarationID(int declarationID) {
                    this.declarationID = declarationID;
                }

                public String getDeclarationGuid() {
                    return declarationGuid;
                }

                public void setDeclarationGuid(String declarationGuid) {
                    this.declarationGuid = declarationGuid;
                }

                public int getAgencyID() {
                    return agencyID;
                }

                public void setAgencyID(int agencyID) {
                    this.agencyID = agencyID;
                }

                public int getObjID() {
                    return objID;
                }

                public void setObjID(int objID) {
                    this.objID = objID;
                }

                public int getObjType() {
                    return objType;
                }

                public void setObjType(int objType) {
                    this.objType = objType;
                }

                public int getCertificateType() {
                    return certificateType;
                }

                public void setCertificateType(int certificateType) {
                    this.certificateType = certificateType;
                }

                public double getAveragePrice() {
                    return averagePrice;
                }

                public void setAveragePrice(double averagePrice) {
                    this.averagePrice = averagePrice;
                }

                public String getDeclarationCode() {
                    return declarationCode;
                }

                public void setDeclarationCode(String declarationCode) {
                    this.declarationCode = declarationCode;
                }

                public int getOwnerID() {
                    return ownerID;
                }

                public void setOwnerID(int ownerID) {
                    this.ownerID = ownerID;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public String getOwnerTel() {
                    return ownerTel;
                }

                public void setOwnerTel(String ownerTel) {
                    this.ownerTel = ownerTel;
                }

                public int getOwnerCertificateType() {
                    return ownerCertificateType;
                }

                public void setOwnerCertificateType(int ownerCertificateType) {
                    this.ownerCertificateType = ownerCertificateType;
                }

                public String getIDCardNum() {
                    return iDCardNum;
                }

                public void setIDCardNum(String iDCardNum) {
                    this.iDCardNum = iDCardNum;
                }

                public String getLicenseNum() {
                    return licenseNum;
                }

                public void setLicenseNum(String licenseNum) {
                    this.licenseNum = licenseNum;
                }

                public int getAnimalSecondType() {
                    return animalSecondType;
                }

                public void setAnimalSecondType(int animalSecondType) {
                    this.animalSecondType = animalSecondType;
                }

                public int getAnimalThirdType() {
                    return animalThirdType;
                }

                public void setAnimalThirdType(int animalThirdType) {
                    this.animalThirdType = animalThirdType;
                }

                public String getAnimalTypeName() {
                    return animalTypeName;
                }

                public void setAnimalTypeName(String animalTypeName) {
                    this.animalTypeName = animalTypeName;
                }

                public int getIsEliminate() {
                    return isEliminate;
                }

                public void setIsEliminate(int isEliminate) {
                    this.isEliminate = isEliminate;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public int getAmountUnitType() {
                    return amountUnitType;
                }

                public void setAmountUnitType(int amountUnitType) {
                    this.amountUnitType = amountUnitType;
                }

                public int getSourceProvinceRegionID() {
                    return sourceProvinceRegionID;
                }

                public void setSourceProvinceRegionID(int sourceProvinceRegionID) {
                    this.sourceProvinceRegionID = sourceProvinceRegionID;
                }

                public int getSourceCityRegionID() {
                    return sourceCityRegionID;
                }

                public void setSourceCityRegionID(int sourceCityRegionID) {
                    this.sourceCityRegionID = sourceCityRegionID;
                }

                public int getSourceCountyRegionID() {
                    return sourceCountyRegionID;
                }

                public void setSourceCountyRegionID(int sourceCountyRegionID) {
                    this.sourceCountyRegionID = sourceCountyRegionID;
                }

                public int getSourceTownRegionID() {
                    return sourceTownRegionID;
                }

                public void setSourceTownRegionID(int sourceTownRegionID) {
                    this.sourceTownRegionID = sourceTownRegionID;
                }

                public String getSourceAddress() {
                    return sourceAddress;
                }

                public void setSourceAddress(String sourceAddress) {
                    this.sourceAddress = sourceAddress;
                }

                public int getBeginPlaceType() {
                    return beginPlaceType;
                }

                public void setBeginPlaceType(int beginPlaceType) {
                    this.beginPlaceType = beginPlaceType;
                }

                public String getBeginPlaceName() {
                    return beginPlaceName;
                }

                public void setBeginPlaceName(String beginPlaceName) {
                    this.beginPlaceName = beginPlaceName;
                }

                public int getEndProvinceRegionID() {
                    return endProvinceRegionID;
                }

                public void setEndProvinceRegionID(int endProvinceRegionID) {
                    this.endProvinceRegionID = endProvinceRegionID;
                }

                public int getEndCityRegionID() {
                    return endCityRegionID;
                }

                public void setEndCityRegionID(int endCityRegionID) {
                    this.endCityRegionID = endCityRegionID;
                }

                public int getEndCountyRegionID() {
                    return endCountyRegionID;
                }

                public void setEndCountyRegionID(int endCountyRegionID) {
                    this.endCountyRegionID = endCountyRegionID;
                }

                public String getEndAddress() {
                    return endAddress;
                }

                public void setEndAddress(String endAddress) {
                    this.endAddress = endAddress;
                }

                public int getEndPlaceType() {
                    return endPlaceType;
                }

                public void setEndPlaceType(int endPlaceType) {
                    this.endPlaceType = endPlaceType;
                }

                public String getEndPlaceName() {
                    return endPlaceName;
                }

                public void setEndPlaceName(String endPlaceName) {
                    this.endPlaceName = endPlaceName;
                }

                public int getEndObjectID() {
                    return endObjectID;
                }

                public void setEndObjectID(int endObjectID) {
                    this.endObjectID = endObjectID;
                }

                public int getEffectType() {
                    return effectType;
                }

                public void setEffectType(int effectType) {
                    this.effectType = effectType;
                }

                public String getCarrierName() {
                    return carrierName;
                }

                public void setCarrierName(String carrierName) {
                    this.carrierName = carrierName;
                }

                public String getCarrierTel() {
                    return carrierTel;
                }

                public void setCarrierTel(String carrierTel) {
                    this.carrierTel = carrierTel;
                }

                public int getTransportType() {
                    return transportType;
                }

                public void setTransportType(int transportType) {
                    this.transportType = transportType;
                }

                public int getVehicleID() {
                    return vehicleID;
                }

                public void setVehicleID(int vehicleID) {
                    this.vehicleID = vehicleID;
                }

                public String getLicensePlate() {
                    return licensePlate;
                }

                public void setLicensePlate(String licensePlate) {
                    this.licensePlate = licensePlate;
                }

                public int getDeclarationPersonType() {
                    return declarationPersonType;
                }

                public void setDeclarationPersonType(int declarationPersonType) {
                    this.declarationPersonType = declarationPersonType;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getRejectionReason() {
                    return rejectionReason;
                }

                public void setRejectionReason(String rejectionReason) {
                    this.rejectionReason = rejectionReason;
                }

                public String getPreQuarantineTime() {
                    return preQuarantineTime;
                }

                public void setPreQuarantineTime(String preQuarantineTime) {
                    this.preQuarantineTime = preQuarantineTime;
                }

                public String getPreQuarantineAddress() {
                    return preQuarantineAddress;
                }

                public void setPreQuarantineAddress(String preQuarantineAddress) {
                    this.preQuarantineAddress = preQuarantineAddress;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public String getTraffickerSign() {
                    return traffickerSign;
                }

                public void setTraffickerSign(String traffickerSign) {
                    this.traffickerSign = traffickerSign;
                }

                public int getValidityPeriodType() {
                    return validityPeriodType;
                }

                public void setValidityPeriodType(int validityPeriodType) {
                    this.validityPeriodType = validityPeriodType;
                }

                public String getDisinfection() {
                    return disinfection;
                }

                public void setDisinfection(String disinfection) {
                    this.disinfection = disinfection;
                }

                public int getReviewerSSOUserID() {
                    return reviewerSSOUserID;
                }

                public void setReviewerSSOUserID(int reviewerSSOUserID) {
                    this.reviewerSSOUserID = reviewerSSOUserID;
                }

                public String getSwineFeverReportImage() {
                    return swineFeverReportImage;
                }

                public void setSwineFeverReportImage(String swineFeverReportImage) {
                    this.swineFeverReportImage = swineFeverReportImage;
                }

                public String getLeanMeatReportImage() {
                    return leanMeatReportImage;
                }

                public void setLeanMeatReportImage(String leanMeatReportImage) {
                    this.leanMeatReportImage = leanMeatReportImage;
                }

                public int getClientType() {
                    return clientType;
                }

                public void setClientType(int clientType) {
                    this.clientType = clientType;
                }

                public String getVersionNum() {
                    return versionNum;
                }

                public void setVersionNum(String versionNum) {
                    this.versionNum = versionNum;
                }

                public int getIsSplit() {
                    return isSplit;
                }

                public void setIsSplit(int isSplit) {
                    this.isSplit = isSplit;
                }

                public int getTrackerStatus() {
                    return trackerStatus;
                }

                public void setTrackerStatus(int trackerStatus) {
                    this.trackerStatus = trackerStatus;
                }

                public int getRouteStatus() {
                    return routeStatus;
                }

                public void setRouteStatus(int routeStatus) {
                    this.routeStatus = routeStatus;
                }

                public String getDeviceIDOrMAC() {
                    return deviceIDOrMAC;
                }

                public void setDeviceIDOrMAC(String deviceIDOrMAC) {
                    this.deviceIDOrMAC = deviceIDOrMAC;
                }

                public int getAppealStatus() {
                    return appealStatus;
                }

                public void setAppealStatus(int appealStatus) {
                    this.appealStatus = appealStatus;
                }

                public String getAppealReason() {
                    return appealReason;
                }

                public void setAppealReason(String appealReason) {
                    this.appealReason = appealReason;
                }

                public String getImageJson() {
                    return imageJson;
                }

                public void setImageJson(String imageJson) {
                    this.imageJson = imageJson;
                }

                public int getOperationLogID() {
                    return operationLogID;
                }

                public void setOperationLogID(int operationLogID) {
                    this.operationLogID = operationLogID;
                }

                public int getIsToDataWarehouse() {
                    return isToDataWarehouse;
                }

                public void setIsToDataWarehouse(int isToDataWarehouse) {
                    this.isToDataWarehouse = isToDataWarehouse;
                }

                public int getVehicleNumberColor() {
                    return vehicleNumberColor;
                }

                public void setVehicleNumberColor(int vehicleNumberColor) {
                    this.vehicleNumberColor = vehicleNumberColor;
                }

                public String getTimeUpdated() {
                    return timeUpdated;
                }

                public void setTimeUpdated(String timeUpdated) {
                    this.timeUpdated = timeUpdated;
                }

                public int getUpdatedBy() {
                    return updatedBy;
                }

                public void setUpdatedBy(int updatedBy) {
                    this.updatedBy = updatedBy;
                }

                public String getTimeCreated() {
                    return timeCreated;
                }

                public void setTimeCreated(String timeCreated) {
                    this.timeCreated = timeCreated;
                }

                public int getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(int createdBy) {
                    this.createdBy = createdBy;
                }

                /**
                 * Returns the raw List, Map or null as parsed; callers that iterate must check for
                 * null and cast each element.
                 */
                public Object getMyFarmerModelList() {
                    return myFarmerModelList;
                }

                public void setMyFarmerModelList(Object myFarmerModelList) {
                    this.myFarmerModelList = myFarmerModelList;
                }

                public Object getMyDeclarationEarmarkModelList() {
                    return myDeclarationEarmarkModelList;
                }

                public void setMyDeclarationEarmarkModelList(Object myDeclarationEarmarkModelList) {
                    this.myDeclarationEarmarkModelList = myDeclarationEarmarkModelList;
                }

                public Object getDeclaraUserName() {
                    return declaraUserName;
                }

                public void setDeclaraUserName(Object declaraUserName) {
                    this.declaraUserName = declaraUserName;
                }

                public Object getDeclaraUserTel() {
                    return declaraUserTel;
                }

                public void setDeclaraUserTel(Object declaraUserTel) {
                    this.declaraUserTel = declaraUserTel;
                }

                public Object getAgencySupervisionOffice() {
                    return agencySupervisionOffice;
                }

                public void setAgencySupervisionOffice(Object agencySupervisionOffice) {
                    this.agencySupervisionOffice = agencySupervisionOffice;
                }

                public int getDeclaraUserType() {
                    return declaraUserType;
                }

                public void setDeclaraUserType(int declaraUserType) {
                    this.declaraUserType = declaraUserType;
                }

                public Object getOwnerIDCard() {
                    return ownerIDCard;
                }

                public void setOwnerIDCard(Object ownerIDCard) {
                    this.ownerIDCard = ownerIDCard;
                }

                public int getFarmerCount() {
                    return farmerCount;
                }

                public void setFarmerCount(int farmerCount) {
                    this.farmerCount = farmerCount;
                }

                public int getDeclarationEarmarkCount() {
                    return declarationEarmarkCount;
                }

                public void setDeclarationEarmarkCount(int declarationEarmarkCount) {
                    this.declarationEarmarkCount = declarationEarmarkCount;
                }

                public Object getSourceProvinceRegionName() {
                    return sourceProvinceRegionName;
                }

                public void setSourceProvinceRegionName(Object sourceProvinceRegionName) {
                    this.sourceProvinceRegionName = sourceProvinceRegionName;
                }

                public Object getSourceCityRegionName() {
                    return sourceCityRegionName;
                }

                public void setSourceCityRegionName(Object sourceCityRegionName) {
                    this.sourceCityRegionName = sourceCityRegionName;
                }

                public Object getSourceCountyRegionName() {
                    return sourceCountyRegionName;
                }

                public void setSourceCountyRegionName(Object sourceCountyRegionName) {
                    this.sourceCountyRegionName = sourceCountyRegionName;
                }

                public String getEndProvinceRegionName() {
                    return endProvinceRegionName;
                }

                public void setEndProvinceRegionName(String endProvinceRegionName) {
                    this.endProvinceRegionName = endProvinceRegionName;
                }

                public String getEndCityRegionName() {
                    return endCityRegionName;
                }

                public void setEndCityRegionName(String endCityRegionName) {
                    this.endCityRegionName = endCityRegionName;
                }

                public String getEndCountyRegionName() {
                    return endCountyRegionName;
                }

                public void setEndCountyRegionName(String endCountyRegionName) {
                    this.endCountyRegionName = endCountyRegionName;
                }

                public Object getAmountUnitName() {
                    return amountUnitName;
                }

                public void setAmountUnitName(Object amountUnitName) {
                    this.amountUnitName = amountUnitName;
                }

                public Object getBeginPlaceFull() {
                    return beginPlaceFull;
                }

                public void setBeginPlaceFull(Object beginPlaceFull) {
                    this.beginPlaceFull = beginPlaceFull;
                }

                public Object getEndPlaceFull() {
                    return endPlaceFull;
                }

                public void setEndPlaceFull(Object endPlaceFull) {
                    this.endPlaceFull = endPlaceFull;
                }

                public Object getSourcePlaceFull() {
                    return sourcePlaceFull;
                }

                public void setSourcePlaceFull(Object sourcePlaceFull) {
                    this.sourcePlaceFull = sourcePlaceFull;
                }

                public Object getAnimalSecondTypeName() {
                    return animalSecondTypeName;
                }

                public void setAnimalSecondTypeName(Object animalSecondTypeName) {
                    this.animalSecondTypeName = animalSecondTypeName;
                }

                public Object getAnimalThirdTypeName() {
                    return animalThirdTypeName;
                }

                public void setAnimalThirdTypeName(Object animalThirdTypeName) {
                    this.animalThirdTypeName = animalThirdTypeName;
                }

                public Object getStatusName() {
                    return statusName;
                }

                public void setStatusName(Object statusName) {
                    this.statusName = statusName;
                }

                public Object getAgencyName() {
                    return agencyName;
                }

                public void setAgencyName(Object agencyName) {
                    this.agencyName = agencyName;
                }

                /**
                 * Returns whatever JSON value arrived under QCGuid, which may be a String, a
                 * Double or null.
                 */
                public Object getQCGuid() {
                    return qCGuid;
                }

                public void setQCGuid(Object qCGuid) {
                    this.qCGuid = qCGuid;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public Object getBegionRegionCode() {
                    return begionRegionCode;
                }

                public void setBegionRegionCode(Object begionRegionCode) {
                    this.begionRegionCode = begionRegionCode;
                }

                public String getOpenCertificateTime() {
                    return openCertificateTime;
                }

                public void setOpenCertificateTime(String openCertificateTime) {
                    this.openCertificateTime = openCertificateTime;
                }

                public Object getTrackerStatusName() {
                    return trackerStatusName;
                }

                public void setTrackerStatusName(Object trackerStatusName) {
                    this.trackerStatusName = trackerStatusName;
                }

                public Object getRouteStatusName() {
                    return routeStatusName;
                }

                public void setRouteStatusName(Object routeStatusName) {
                    this.routeStatusName = routeStatusName;
                }

                public int getCertificateStatus() {
                    return certificateStatus;
                }

                public void setCertificateStatus(int certificateStatus) {
                    this.certificateStatus = certificateStatus;
                }

                /**
                 * Reports false for both an explicit false and an absent key.
                 */
                public boolean isHasWorkRecord() {
                    return hasWorkRecord;
                }

                public void setHasWorkRecord(boolean hasWorkRecord) {
                    this.hasWorkRecord = hasWorkRecord;
                }

                /**
                 * Accessor name keeps the field's own Is prefix; Gson ignores it, so renaming it
                 * leaves the JSON key IsPutEarmark unchanged.
                 */
                public boolean isIsPutEarmark() {
                    return isPutEarmark;
                }

                public void setIsPutEarmark(boolean isPutEarmark) {
                    this.isPutEarmark = isPutEarmark;
                }

                public int getWorkRecordCheckResult() {
                    return workRecordCheckResult;
                }

                public void setWorkRecordCheckResult(int workRecordCheckResult) {
                    this.workRecordCheckResult = workRecordCheckResult;
                }

                public int getQCAnimalID() {
                    return qCAnimalID;
                }

                public void setQCAnimalID(int qCAnimalID) {
                    this.qCAnimalID = qCAnimalID;
                }

                public int getIsNoPaper() {
                    return isNoPaper;
                }

                public void setIsNoPaper(int isNoPaper) {
                    this.isNoPaper = isNoPaper;
                }

                public String getDateOfIssue() {
                    return dateOfIssue;
                }

                public void setDateOfIssue(String dateOfIssue) {
                    this.dateOfIssue = dateOfIssue;
                }

                public int getVehicleStatus() {
                    return vehicleStatus;
                }

                public void setVehicleStatus(int vehicleStatus) {
                    this.vehicleStatus = vehicleStatus;
                }

                /**
                 * Returns 0 when the server omitted VehcileType, the same as an explicit 0.
                 */
                public int getVehcileType() {
                    return vehcileType;
                }

                public void setVehcileType(int vehcileType) {
                    this.vehcileType = vehcileType;
                }
            }

        }
    }
}
