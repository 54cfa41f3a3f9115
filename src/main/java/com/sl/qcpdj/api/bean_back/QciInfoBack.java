/*
 * Models a three-level response for one declaration record. The outer object carries call status:
 * success and expiry flags, a message, an error body and two raw strings. MyJsonModelEntity wraps
 * the payload with a top message and a total count. MyModelEntity holds the record itself,
 * covering issue data, animals and amounts, transport, start and end regions, and review and
 * certificate state. Data moves only through setters filling fields and getters reading them back,
 * and no method computes, validates or converts anything. Both nested types are inner (non-static)
 * classes, so each MyJsonModelEntity must be created from a QciInfoBack instance and each
 * MyModelEntity from a MyJsonModelEntity instance.
 */
package com.sl.qcpdj.api.bean_back;

/**
 * desc： 耳标的单份申报信息
 */
public class QciInfoBack {

    /**
     * Status flags are primitives, so they read false until set and an absent value cannot be told
     * apart from an explicit false.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    /**
     * Typed String rather than a collection, so any list content arrives as unparsed text and is
     * null until assigned.
     */
    private String CurrentRoleMenuList;
    /**
     * Message and ErrorBody are independent strings; nothing here sets either one from the other
     * or from IsSuccess.
     */
    private String Message;
    private String ErrorBody;
    /**
     * Only link to the payload; it stays null until setMyJsonModel is called, so callers must
     * null-check it before reaching into it.
     */
    private MyJsonModelEntity myJsonModel;
    /**
     * Also a plain String despite the list-like name, so error entries are not split or parsed
     * here.
     */
    private String myErrorModelList;


    /**
     * Parameter names repeat the field names, so these setters need this. on the left side;
     * without it the parameter would be assigned to itself and the field would never change.
     */
    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public void setIsExpired(boolean IsExpired) {
        this.IsExpired = IsExpired;
    }

    public void setCurrentRoleMenuList(String CurrentRoleMenuList) {
        this.CurrentRoleMenuList = CurrentRoleMenuList;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public void setMyJsonModel(MyJsonModelEntity myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public void setMyErrorModelList(String myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    /**
     * Named isIsSuccess because the field already starts with Is; it returns the stored flag
     * unchanged, false by default.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Returns the expiry flag exactly as stored; this class never derives it from any time value.
     */
    public boolean isIsExpired() {
        return IsExpired;
    }

    public String getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public String getMessage() {
        return Message;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    /**
     * Returns the stored wrapper reference, so changes made through it are seen by every holder of
     * this QciInfoBack; it is null when nothing was set.
     */
    public MyJsonModelEntity getMyJsonModel() {
        return myJsonModel;
    }

    public String getMyErrorModelList() {
        return myErrorModelList;
    }

    /**
     * Inner rather than static nested class, so every instance keeps a reference to the
     * QciInfoBack that created it, and outside code must write outerInstance.new
     * MyJsonModelEntity().
     */
    public class MyJsonModelEntity {

        /**
         * Payload record; it is null until setMyModel is called.
         */
        private MyModelEntity myModel;
        private String topMessage;
        /**
         * Count stored as an int; nothing here ties it to myModel, which holds a single record,
         * and a default 0 cannot be told apart from an explicit 0.
         */
        private int total;

        /**
         * Replaces the record reference outright, so any previous record is no longer reachable
         * through this wrapper.
         */
        public void setMyModel(MyModelEntity myModel) {
            this.myModel = myModel;
        }

        public void setTopMessage(String topMessage) {
            this.topMessage = topMessage;
        }

        /**
         * Stores the count as given, including 0 or negative values.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored record reference; a chain such as
         * getMyJsonModel().getMyModel().getAmount() throws NullPointerException if either step was
         * never set.
         */
        public MyModelEntity getMyModel() {
            return myModel;
        }

        public String getTopMessage() {
            return topMessage;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Also an inner class, so it needs an enclosing MyJsonModelEntity, e.g. wrapper.new
         * MyModelEntity(). It keeps an implicit reference to that wrapper, and through it to the
         * outer QciInfoBack.
         */
        public class MyModelEntity {

            /**
             * Identifier fields are ints, so each holds values up to 2,147,483,647 and reads 0
             * until set.
             */
            private int DeclarationID;
            /**
             * Dates and times in this record (DateOfIssue, ReceiveDateTime, ReviewDateTime,
             * TimeCreated, TimeUpdated, ServerSyncTime) are strings, so no format is enforced or
             * parsed here. DateOfIssueLong is a separate int that setDateOfIssue does not update.
             */
            private String DateOfIssue;
            private int DateOfIssueLong;
            /**
             * Coded values such as ValidityPeriodType and CertificateType are plain ints; this
             * class attaches no range or meaning to them.
             */
            private int ValidityPeriodType;
            private int CertificateType;
            private int ReceiveAgencyID;
            private String ReceiveAgencyName;
            /**
             * VeterinaryCode (int), Veterinary and VeterinaryName (strings) are three independent
             * fields, and setting one leaves the others untouched.
             */
            private int VeterinaryCode;
            private String Veterinary;
            private String QCGuid;
            private String DeclarationCode;
            private int AgencyID;
            private String AgencyName;
            private int ClientID;
            /**
             * EarLabel, Earmarks and myDeclarationEarmarkList are separate string fields, so any
             * list of tags arrives as unsplit text.
             */
            private String EarLabel;
            /**
             * This is the only long field. A factory number such as 3,000,000,000 fits here but
             * would exceed every int field, whose maximum is 2,147,483,647.
             */
            private long CertificatesFactoryNo;
            private String SourceFactoryNos;
            /**
             * Animal category is stored as code and name pairs (AnimalSecondType with
             * AnimalSecondTypeName, AnimalThirdType with AnimalThirdTypeName), while the top level
             * has only AnimalTypeName; nothing keeps a code and its name in step.
             */
            private String AnimalTypeName;
            private String AnimalSecondTypeName;
            private int AnimalSecondType;
            private String AnimalThirdTypeName;
            private int AnimalThirdType;
            /**
             * Amount is an int quantity; its unit comes from AmountUnitType and
             * AmountUnitTypeName, which are set independently of it.
             */
            private int Amount;
            private int AmountUnitType;
            private String AmountUnitTypeName;
            private String Disinfection;
            private int EffectType;
            private String EffectTypeName;
            /**
             * TransportType/TransportTypeName and EffectType/EffectTypeName follow the same
             * code-plus-name pattern with no syncing between the two.
             */
            private int TransportType;
            private String TransportTypeName;
            private String LicensePlate;
            private String CarrierName;
            private String CarrierTel;
            /**
             * Start location is a free-text address plus province, city and county IDs and a
             * region code; only the start side also has a town-level ID and name further down.
             */
            private String BeginAddress;
            private int BeginProvinceRegionID;
            private int BeginCityRegionID;
            private int BeginCountyRegionID;
            private int BeginRegionCode;
            /**
             * End location mirrors the start fields but has no town-level ID, so it resolves only
             * to county level.
             */
            private String EndAddress;
            private int EndProvinceRegionID;
            private int EndCityRegionID;
            private int EndCountyRegionID;
            private int EndRegionCode;
            private String OwnerTel;
            private int CoInspectorCode;
            /**
             * Flag-like fields here are ints (IsSplit, IsDeleteRejectDeclaration, IsDeleted,
             * IsEliminate, IsVerify, IsOnline, IsSpecial), while IsChecked, IsPrint and IsSync are
             * booleans, so each comparison must match its field's type.
             */
            private int IsSplit;
            private int IsDeleteRejectDeclaration;
            /**
             * CertificateQRCode is a String, while CertificatesQRCode, declared later, is an int;
             * the names differ by one letter, so take care to pick the right accessor.
             */
            private String CertificateQRCode;
            private String ReceiveDateTime;
            private String ReviewDateTime;
            /**
             * ReviewStatus is the numeric status and ReviewStatuName its text; the two are written
             * separately.
             */
            private int ReviewStatus;
            private String TimeCreated;
            private String TimeUpdated;
            private int CreatedBy;
            private int UpdatedBy;
            private int IsDeleted;
            private int IsEliminate;
            private boolean IsChecked;
            private int QCAnimalID;
            private int ReceiveID;
            /**
             * ErrorMessage, Remark and RejectionReason are free-text strings kept apart from the
             * outer Message and ErrorBody.
             */
            private String ErrorMessage;
            private String ObjName;
            private String Remark;
            /**
             * Each end has a place name and place type pair, plus a type-name string further down.
             */
            private String BeginPlaceName;
            private int BeginPlaceType;
            private int IsVerify;
            private String EndPlaceName;
            private int EndPlaceType;
            private int SourceQCAnimalID;
            private int BeginTownRegionID;
            private String RegionStartFull;
            /**
             * Each end has two region strings (RegionStartFull/StartRegionFullPath,
             * RegionEndFull/EndRegionFullPath), plus StartFullAddress and EndFullAddress; none is
             * derived from another, so each must be set on its own.
             */
            private String StartRegionFullPath;
            private String RegionEndFull;
            private String EndRegionFullPath;
            /**
             * CertificateStatus and CertificateStatusName form another code and text pair.
             */
            private int CertificateStatus;
            private String CertificateStatusName;
            private int CertificatesQRCode;
            private int OwnerID;
            private String BeginTownRegionIDName;
            private String CertificateTypeName;
            private String BeginPlaceTypeName;
            private String EndPlaceTypeName;
            /**
             * Holds the name strings for each region ID; setBeginProvinceRegionID does not fill
             * BeginProvinceRegionIDName, and the reverse is also true.
             */
            private String BeginProvinceRegionIDName;
            private String BeginCityRegionIDName;
            private String BeginCountyRegionIDName;
            private String EndProvinceRegionIDName;
            private String EndCityRegionIDName;
            private String EndCountyRegionIDName;
            /**
             * Several user identifiers (CreaterSSOUserID, SSOUserID, UserID, VerifyUserID,
             * CreatedBy, UpdatedBy) are distinct int fields that each default to 0.
             */
            private int CreaterSSOUserID;
            private String UserName;
            private int SSOUserID;
            private int UserID;
            private String RejectionReason;
            private String Earmarks;
            private String ReviewerName;
            private String ReviewStatuName;
            private int IsOnline;
            private boolean IsPrint;
            private int SourceCertificateType;
            private String CargoOwner;
            private String CargoName;
            private int UserStatus;
            private String OrganizationPhone;
            private String myDeclarationEarmarkList;
            private int VerifyUserID;
            private String StartFullAddress;
            private String EndFullAddress;
            private String ServerSyncTime;
            private int ClientType;
            private int DeclarationAnimalWorkRecordID;
            private int IsSpecial;
            private boolean IsSync;
            private int QCID;
            private int ReceiveAgencyType;
            private String VeterinaryName;

            /**
             * These first accessors sit apart from the other accessors and return the stored
             * string, null if never set.
             */
            public String getEndFullAddress() {
                return EndFullAddress;
            }

            /**
             * The parameter starts lowercase, so the unqualified EndFullAddress on the left
             * already names the field and no this. is needed.
             */
            public void setEndFullAddress(String endFullAddress) {
                EndFullAddress = endFullAddress;
            }

            public void setStartFullAddress(String startFullAddress) {
                StartFullAddress = startFullAddress;
            }

            public String getStartFullAddress() {
                return StartFullAddress;
            }

            public String getReviewDateTime() {
                return ReviewDateTime;
            }

            public void setReviewDateTime(String reviewDateTime) {
                ReviewDateTime = reviewDateTime;
            }

            /**
             * Returns the stored ID, or 0 when it was never set.
             */
            public int getVerifyUserID() {
                return VerifyUserID;
            }

            public void setVerifyUserID(int verifyUserID) {
                VerifyUserID = verifyUserID;
            }

            public void setAgencyName(String AgencyName) {
                this.AgencyName = AgencyName;
            }

            public String getAgencyName() {
                return AgencyName;
            }

            public void setRegionStartFull(String RegionStartFull) {
                this.RegionStartFull = RegionStartFull;
            }

            public String getRegionStartFull() {
                return RegionStartFull;
            }

            public void setRegionEndFull(String RegionEndFull) {
                this.RegionEndFull = RegionEndFull;
            }

            public String getRegionEndFull() {
                return RegionEndFull;
            }

            /**
             * The setters below copy the argument straight into the field with no check, so a null
             * string, a negative ID or a zero count is stored as given.
             */
            public void setDeclarationID(int DeclarationID) {
                this.DeclarationID = DeclarationID;
            }

            public void setDateOfIssue(String DateOfIssue) {
                this.DateOfIssue = DateOfIssue;
            }

            /**
             * Takes an int, so a long value must be cast by the caller before it can be passed.
             */
            public void setDateOfIssueLong(int DateOfIssueLong) {
                this.DateOfIssueLong = DateOfIssueLong;
            }

            public void setValidityPeriodType(int ValidityPeriodType) {
                this.ValidityPeriodType = ValidityPeriodType;
            }

            public void setCertificateType(int CertificateType) {
                this.CertificateType = CertificateType;
            }

            public void setReceiveAgencyID(int ReceiveAgencyID) {
                this.ReceiveAgencyID = ReceiveAgencyID;
            }

            public void setReceiveAgencyName(String ReceiveAgencyName) {
                this.ReceiveAgencyName = ReceiveAgencyName;
            }

            public void setVeterinaryCode(int VeterinaryCode) {
                this.VeterinaryCode = VeterinaryCode;
            }

            public void setVeterinary(String Veterinary) {
                this.Veterinary = Veterinary;
            }

            public void setQCGuid(String QCGuid) {
                this.QCGuid = QCGuid;
            }

            public void setDeclarationCode(String DeclarationCode) {
                this.DeclarationCode = DeclarationCode;
            }

            public void setAgencyID(int AgencyID) {
                this.AgencyID = AgencyID;
            }

            public void setClientID(int ClientID) {
                this.ClientID = ClientID;
            }

            public void setEarLabel(String EarLabel) {
                this.EarLabel = EarLabel;
            }

            /**
             * Accepts a long, so it is the only setter here that takes values past the int limit
             * without a cast.
             */
            public void setCertificatesFactoryNo(long CertificatesFactoryNo) {
                this.CertificatesFactoryNo = CertificatesFactoryNo;
            }

            public void setSourceFactoryNos(String SourceFactoryNos) {
                this.SourceFactoryNos = SourceFactoryNos;
            }

            public void setAnimalTypeName(String AnimalTypeName) {
                this.AnimalTypeName = AnimalTypeName;
            }

            public void setAnimalSecondTypeName(String AnimalSecondTypeName) {
                this.AnimalSecondTypeName = AnimalSecondTypeName;
            }

            public void setAnimalSecondType(int AnimalSecondType) {
                this.AnimalSecondType = AnimalSecondType;
            }

            public void setAnimalThirdTypeName(String AnimalThirdTypeName) {
                this.AnimalThirdTypeName = AnimalThirdTypeName;
            }

            public void setAnimalThirdType(int AnimalThirdType) {
                this.AnimalThirdType = AnimalThirdType;
            }

            /**
             * Stores the count as given; a negative or zero amount is not rejected.
             */
            public void setAmount(int Amount) {
                this.Amount = Amount;
            }

            public void setAmountUnitType(int AmountUnitType) {
                this.AmountUnitType = AmountUnitType;
            }

            public void setAmountUnitTypeName(String AmountUnitTypeName) {
                this.AmountUnitTypeName = AmountUnitTypeName;
            }

            public void setDisinfection(String Disinfection) {
                this.Disinfection = Disinfection;
            }

            public void setEffectType(int EffectType) {
                this.EffectType = EffectType;
            }

            public void setEffectTypeName(String EffectTypeName) {
                this.EffectTypeName = EffectTypeName;
            }

            public void setTransportType(int TransportType) {
                this.TransportType = TransportType;
            }

            public void setTransportTypeName(String TransportTypeName) {
                this.TransportTypeName = TransportTypeName;
            }

            public void setLicensePlate(String LicensePlate) {
                this.LicensePlate = LicensePlate;
            }

            public void setCarrierName(String CarrierName) {
                this.CarrierName = CarrierName;
            }

            public void setCarrierTel(String CarrierTel) {
                this.CarrierTel = CarrierTel;
            }

            public void setBeginAddress(String BeginAddress) {
                this.BeginAddress = BeginAddress;
            }

            public void setBeginProvinceRegionID(int BeginProvinceRegionID) {
                this.BeginProvinceRegionID = BeginProvinceRegionID;
            }

            public void setBeginCityRegionID(int BeginCityRegionID) {
                this.BeginCityRegionID = BeginCityRegionID;
            }

            public void setBeginCountyRegionID(int BeginCountyRegionID) {
                this.BeginCountyRegionID = BeginCountyRegionID;
            }

            public void setBeginRegionCode(int BeginRegionCode) {
                this.BeginRegionCode = BeginRegionCode;
            }

            public void setEndAddress(String EndAddress) {
                this.EndAddress = EndAddress;
            }

            public void setEndProvinceRegionID(int EndProvinceRegionID) {
                this.EndProvinceRegionID = EndProvinceRegionID;
            }

            public void setEndCityRegionID(int EndCityRegionID) {
                this.EndCityRegionID = EndCityRegionID;
            }

            public void setEndCountyRegionID(int EndCountyRegionID) {
                this.EndCountyRegionID = EndCountyRegionID;
            }

            public void setEndRegionCode(int EndRegionCode) {
                this.EndRegionCode = EndRegionCode;
            }

            public void setOwnerTel(String OwnerTel) {
                this.OwnerTel = OwnerTel;
            }

            public void setCoInspectorCode(int CoInspectorCode) {
                this.CoInspectorCode = CoInspectorCode;
            }

            /**
             * Takes an int rather than a boolean, so callers pass a number and any int value is
             * accepted.
             */
            public void setIsSplit(int IsSplit) {
                this.IsSplit = IsSplit;
            }

            public void setIsDeleteRejectDeclaration(int IsDeleteRejectDeclaration) {
                this.IsDeleteRejectDeclaration = IsDeleteRejectDeclaration;
            }

            /**
             * Stores the text form; the int-typed CertificatesQRCode has its own setter and is not
             * touched.
             */
            public void setCertificateQRCode(String CertificateQRCode) {
                this.CertificateQRCode = CertificateQRCode;
            }

            public void setReceiveDateTime(String ReceiveDateTime) {
                this.ReceiveDateTime = ReceiveDateTime;
            }

            public void setReviewStatus(int ReviewStatus) {
                this.ReviewStatus = ReviewStatus;
            }

            public void setTimeCreated(String TimeCreated) {
                this.TimeCreated = TimeCreated;
            }

            public void setTimeUpdated(String TimeUpdated) {
                this.TimeUpdated = TimeUpdated;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public void setUpdatedBy(int UpdatedBy) {
                this.UpdatedBy = UpdatedBy;
            }

            public void setIsDeleted(int IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setIsEliminate(int IsEliminate) {
                this.IsEliminate = IsEliminate;
            }

            /**
             * Takes a boolean, unlike the neighbouring Is setters, which take ints.
             */
            public void setIsChecked(boolean IsChecked) {
                this.IsChecked = IsChecked;
            }

            public void setQCAnimalID(int QCAnimalID) {
                this.QCAnimalID = QCAnimalID;
            }

            public void setReceiveID(int ReceiveID) {
                this.ReceiveID = ReceiveID;
            }

            public void setErrorMessage(String ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }

            /**
             * Follows the same pattern as setEndFullAddress: the parameter is lowercase, so the
             * bare field name on the left refers to the field.
             */
            public void setObjName(String objName) {
                ObjName = objName;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setBeginPlaceName(String BeginPlaceName) {
                this.BeginPlaceName = BeginPlaceName;
            }

            public void setBeginPlaceType(int BeginPlaceType) {
                this.BeginPlaceType = BeginPlaceType;
            }

            public void setIsVerify(int IsVerify) {
                this.IsVerify = IsVerify;
            }

            public void setEndPlaceName(String EndPlaceName) {
                this.EndPlaceName = EndPlaceName;
            }

            public void setEndPlaceType(int EndPlaceType) {
                this.EndPlaceType = EndPlaceType;
            }

            public void setSourceQCAnimalID(int SourceQCAnimalID) {
                this.SourceQCAnimalID = SourceQCAnimalID;
            }

            public void setBeginTownRegionID(int BeginTownRegionID) {
                this.BeginTownRegionID = BeginTownRegionID;
            }

            /**
             * Also relies on a lowercase parameter; renaming it to match the field would require
             * adding this., or the field would stay unchanged.
             */
            public void setStartRegionFullPath(String startRegionFullPath) {
                StartRegionFullPath = startRegionFullPath;
            }

            public void setEndRegionFullPath(String EndRegionFullPath) {
                this.EndRegionFullPath = EndRegionFullPath;
            }

            public void setCertificateStatus(int CertificateStatus) {
                this.CertificateStatus = CertificateStatus;
            }

            public void setCertificateStatusName(String CertificateStatusName) {
                this.CertificateStatusName = CertificateStatusName;
            }

            /**
             * Takes an int and writes CertificatesQRCode, not the string field CertificateQRCode.
             */
            public void setCertificatesQRCode(int CertificatesQRCode) {
                this.CertificatesQRCode = CertificatesQRCode;
            }

            public void setOwnerID(int OwnerID) {
                this.OwnerID = OwnerID;
            }

            public void setBeginTownRegionIDName(String BeginTownRegionIDName) {
                this.BeginTownRegionIDName = BeginTownRegionIDName;
            }

            public void setCertificateTypeName(String CertificateTypeName) {
                this.CertificateTypeName = CertificateTypeName;
            }

            public void setBeginPlaceTypeName(String BeginPlaceTypeName) {
                this.BeginPlaceTypeName = BeginPlaceTypeName;
            }

            public void setEndPlaceTypeName(String EndPlaceTypeName) {
                this.EndPlaceTypeName = EndPlaceTypeName;
            }

            public void setBeginProvinceRegionIDName(String BeginProvinceRegionIDName) {
                this.BeginProvinceRegionIDName = BeginProvinceRegionIDName;
            }

            public void setBeginCityRegionIDName(String BeginCityRegionIDName) {
                this.BeginCityRegionIDName = BeginCityRegionIDName;
            }

            public void setBeginCountyRegionIDName(String BeginCountyRegionIDName) {
                this.BeginCountyRegionIDName = BeginCountyRegionIDName;
            }

            public void setEndProvinceRegionIDName(String EndProvinceRegionIDName) {
                this.EndProvinceRegionIDName = EndProvinceRegionIDName;
            }

            public void setEndCityRegionIDName(String EndCityRegionIDName) {
                this.EndCityRegionIDName = EndCityRegionIDName;
            }

            public void setEndCountyRegionIDName(String EndCountyRegionIDName) {
                this.EndCountyRegionIDName = EndCountyRegionIDName;
            }

            public void setCreaterSSOUserID(int CreaterSSOUserID) {
                this.CreaterSSOUserID = CreaterSSOUserID;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public void setSSOUserID(int SSOUserID) {
                this.SSOUserID = SSOUserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public void setRejectionReason(String RejectionReason) {
                this.RejectionReason = RejectionReason;
            }

            public void setEarmarks(String Earmarks) {
                this.Earmarks = Earmarks;
            }

            public void setReviewerName(String ReviewerName) {
                this.ReviewerName = ReviewerName;
            }

            public void setReviewStatuName(String ReviewStatuName) {
                this.ReviewStatuName = ReviewStatuName;
            }

            public void setIsOnline(int IsOnline) {
                this.IsOnline = IsOnline;
            }

            public void setIsPrint(boolean IsPrint) {
                this.IsPrint = IsPrint;
            }

            public void setSourceCertificateType(int SourceCertificateType) {
                this.SourceCertificateType = SourceCertificateType;
            }

            public void setCargoOwner(String CargoOwner) {
                this.CargoOwner = CargoOwner;
            }

            public void setCargoName(String CargoName) {
                this.CargoName = CargoName;
            }

            public void setUserStatus(int UserStatus) {
                this.UserStatus = UserStatus;
            }

            public void setOrganizationPhone(String OrganizationPhone) {
                this.OrganizationPhone = OrganizationPhone;
            }

            /**
             * Stores the list content as one string; no splitting happens here.
             */
            public void setMyDeclarationEarmarkList(String myDeclarationEarmarkList) {
                this.myDeclarationEarmarkList = myDeclarationEarmarkList;
            }

            /**
             * The getters below return each field as stored: 0 or false for primitives that were
             * never set, and null for strings.
             */
            public int getDeclarationID() {
                return DeclarationID;
            }

            public String getDateOfIssue() {
                return DateOfIssue;
            }

            public int getDateOfIssueLong() {
                return DateOfIssueLong;
            }

            public int getValidityPeriodType() {
                return ValidityPeriodType;
            }

            public int getCertificateType() {
                return CertificateType;
            }

            public int getReceiveAgencyID() {
                return ReceiveAgencyID;
            }

            public String getReceiveAgencyName() {
                return ReceiveAgencyName;
            }

            public int getVeterinaryCode() {
                return VeterinaryCode;
            }

            public String getVeterinary() {
                return Veterinary;
            }

            public String getQCGuid() {
                return QCGuid;
            }

            /**
             * Returns the declaration code string; DeclarationID, a separate int, is read through
             * getDeclarationID.
             */
            public String getDeclarationCode() {
                return DeclarationCode;
            }

            public int getAgencyID() {
                return AgencyID;
            }

            public int getClientID() {
                return ClientID;
            }

            public String getEarLabel() {
                return EarLabel;
            }

            /**
             * Returns the long factory number; assigning it to an int variable needs a cast, which
             * drops the high bits.
             */
            public long getCertificatesFactoryNo() {
                return CertificatesFactoryNo;
            }

            public String getSourceFactoryNos() {
                return SourceFactoryNos;
            }

            public String getAnimalTypeName() {
                return AnimalTypeName;
            }

            public String getAnimalSecondTypeName() {
                return AnimalSecondTypeName;
            }

            public int getAnimalSecondType() {
                return AnimalSecondType;
            }

            public String getAnimalThirdTypeName() {
                return AnimalThirdTypeName;
            }

            public int getAnimalThirdType() {
                return AnimalThirdType;
            }

            public int getAmount() {
                return Amount;
            }

            public int getAmountUnitType() {
                return AmountUnitType;
            }

            public String getAmountUnitTypeName() {
                return AmountUnitTypeName;
            }

            public String getDisinfection() {
                return Disinfection;
            }

            public int getEffectType() {
                return EffectType;
            }

            public String getEffectTypeName() {
                return EffectTypeName;
            }

            public int getTransportType() {
                return TransportType;
            }

            public String getTransportTypeName() {
                return TransportTypeName;
            }

            public String getLicensePlate() {
                return LicensePlate;
            }

            public String getCarrierName() {
                return CarrierName;
            }

            public String getCarrierTel() {
                return CarrierTel;
            }

            public String getBeginAddress() {
                return BeginAddress;
            }

            public int getBeginProvinceRegionID() {
                return BeginProvinceRegionID;
            }

            public int getBeginCityRegionID() {
                return BeginCityRegionID;
            }

            public int getBeginCountyRegionID() {
                return BeginCountyRegionID;
            }

            public int getBeginRegionCode() {
                return BeginRegionCode;
            }

            public String getEndAddress() {
                return EndAddress;
            }

            public int getEndProvinceRegionID() {
                return EndProvinceRegionID;
            }

            public int getEndCityRegionID() {
                return EndCityRegionID;
            }

            public int getEndCountyRegionID() {
                return EndCountyRegionID;
            }

            public int getEndRegionCode() {
                return EndRegionCode;
            }

            public String getOwnerTel() {
                return OwnerTel;
            }

            public int getCoInspectorCode() {
                return CoInspectorCode;
            }

            /**
             * Returns the int flag; callers must test it numerically, since this class maps no
             * value to true or false.
             */
            public int getIsSplit() {
                return IsSplit;
            }

            public int getIsDeleteRejectDeclaration() {
                return IsDeleteRejectDeclaration;
            }

            public String getCertificateQRCode() {
                return CertificateQRCode;
            }

            public String getReceiveDateTime() {
                return ReceiveDateTime;
            }

            /**
             * Returns the numeric review status; getReviewStatuName returns the text form, which
             * is set separately.
             */
            public int getReviewStatus() {
                return ReviewStatus;
            }

            public String getTimeCreated() {
                return TimeCreated;
            }

            public String getTimeUpdated() {
                return TimeUpdated;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public int getUpdatedBy() {
                return UpdatedBy;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            public int getIsEliminate() {
                return IsEliminate;
            }

            /**
             * Named isIsChecked because the field already begins with Is, matching isIsSuccess on
             * the outer class.
             */
            public boolean isIsChecked() {
                return IsChecked;
            }

            public int getQCAnimalID() {
                return QCAnimalID;
            }

            public int getReceiveID() {
                return ReceiveID;
            }

            public String getErrorMessage() {
                return ErrorMessage;
            }

            public String getObjName() {
                return ObjName;
            }

            public String getRemark() {
                return Remark;
            }

            public String getBeginPlaceName() {
                return BeginPlaceName;
            }

            public int getBeginPlaceType() {
                return BeginPlaceType;
            }

            public int getIsVerify() {
                return IsVerify;
            }

            public String getEndPlaceName() {
                return EndPlaceName;
            }

            public int getEndPlaceType() {
                return EndPlaceType;
            }

            public int getSourceQCAnimalID() {
                return SourceQCAnimalID;
            }

            public int getBeginTownRegionID() {
                return BeginTownRegionID;
            }

            public String getStartRegionFullPath() {
                return StartRegionFullPath;
            }

            public String getEndRegionFullPath() {
                return EndRegionFullPath;
            }

            public int getCertificateStatus() {
                return CertificateStatus;
            }

            public String getCertificateStatusName() {
                return CertificateStatusName;
            }

            /**
             * Returns the int CertificatesQRCode, not the string returned by getCertificateQRCode.
             */
            public int getCertificatesQRCode() {
                return CertificatesQRCode;
            }

            public int getOwnerID() {
                return OwnerID;
            }

            public String getBeginTownRegionIDName() {
                return BeginTownRegionIDName;
            }

            public String getCertificateTypeName() {
                return CertificateTypeName;
            }

            public String getBeginPlaceTypeName() {
                return BeginPlaceTypeName;
            }

            public String getEndPlaceTypeName() {
                return EndPlaceTypeName;
            }

            public String getBeginProvinceRegionIDName() {
                return BeginProvinceRegionIDName;
            }

            public String getBeginCityRegionIDName() {
                return BeginCityRegionIDName;
            }

            public String getBeginCountyRegionIDName() {
                return BeginCountyRegionIDName;
            }

            public String getEndProvinceRegionIDName() {
                return EndProvinceRegionIDName;
            }

            public String getEndCityRegionIDName() {
                return EndCityRegionIDName;
            }

            public String getEndCountyRegionIDName() {
                return EndCountyRegionIDName;
            }

            public int getCreaterSSOUserID() {
                return CreaterSSOUserID;
            }

            public String getUserName() {
                return UserName;
            }

            public int getSSOUserID() {
                return SSOUserID;
            }

            public int getUserID() {
                return UserID;
            }

            public String getRejectionReason() {
                return RejectionReason;
            }

            public String getEarmarks() {
                return Earmarks;
            }

            public String getReviewerName() {
                return ReviewerName;
            }

            public String getReviewStatuName() {
                return ReviewStatuName;
            }

            public int getIsOnline() {
                return IsOnline;
            }

            /**
             * A boolean getter, so it uses is, while the int flags around it use get.
             */
            public boolean isIsPrint() {
                return IsPrint;
            }

            public int getSourceCertificateType() {
                return SourceCertificateType;
            }

            public String getCargoOwner() {
                return CargoOwner;
            }

            public String getCargoName() {
                return CargoName;
            }

            public int getUserStatus() {
                return UserStatus;
            }

            public String getOrganizationPhone() {
                return OrganizationPhone;
            }

            public String getMyDeclarationEarmarkList() {
                return myDeclarationEarmarkList;
            }

            /**
             * The parameter is lowercase again, so the bare ServerSyncTime on the left is the
             * field.
             */
            public void setServerSyncTime(String serverSyncTime) {
                ServerSyncTime = serverSyncTime;
            }

            public String getServerSyncTime() {
                return ServerSyncTime;
            }

            public void setClientType(int ClientType) {
                this.ClientType = ClientType;
            }

            /**
             * Returns 0 until setClientType is called.
             */
            public int getClientType() {
                return ClientType;
            }

            public void setDeclarationAnimalWorkRecordID(int DeclarationAnimalWorkRecordID) {
                this.DeclarationAnimalWorkRecordID = DeclarationAnimalWorkRecordID;
            }

            public int getDeclarationAnimalWorkRecordID() {
                return DeclarationAnimalWorkRecordID;
            }

            public void setIsSpecial(int IsSpecial) {
                this.IsSpecial = IsSpecial;
            }

            public int getIsSpecial() {
                return IsSpecial;
            }

            /**
             * Boolean setter paired with isIsSync.
             */
            public void setIsSync(boolean IsSync) {
                this.IsSync = IsSync;
            }

            public boolean isIsSync() {
                return IsSync;
            }

            /**
             * QCID is separate from QCAnimalID, SourceQCAnimalID and QCGuid; each is set and read
             * on its own.
             */
            public void setQCID(int QCID) {
                this.QCID = QCID;
            }

            public int getQCID() {
                return QCID;
            }

            public void setReceiveAgencyType(int ReceiveAgencyType) {
                this.ReceiveAgencyType = ReceiveAgencyType;
            }

            public int getReceiveAgencyType() {
                return ReceiveAgencyType;
            }

            /**
             * VeterinaryName is stored apart from Veterinary and VeterinaryCode, so setting it
             * leaves those two unchanged.
             */
            public void setVeterinaryName(String VeterinaryName) {
                this.VeterinaryName = VeterinaryName;
            }

            /**
             * Last accessor in the record; like the rest, it returns the stored reference, or null
             * if never set.
             */
            public String getVeterinaryName() {
                return VeterinaryName;
            }
        }
    }
}
