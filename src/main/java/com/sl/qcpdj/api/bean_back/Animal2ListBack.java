/*
 * Holds a count and a list of flat records, where each record is a mutable bean made of private
 * fields with a getter and setter per field and no other logic. Values enter through the setters
 * or whatever fills the fields, and leave through the getters unchanged. No method checks,
 * converts or derives anything, so every rule about allowed values sits with the code that fills
 * or reads these objects. The count and the list are stored separately and nothing keeps them in
 * step.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper does not implement Serializable even though its element type does, and it has no
 * synchronization, so instances shared between threads need outside coordination.
 */
public class Animal2ListBack {

    /**
     * Independent of the list: storing a three-element list through setMyModel leaves total at its
     * previous value (0 if never set), and setting total to 50 does not resize or check the list.
     */
    private int total;
    /**
     * Null until setMyModel is called, and it may also be set to null or to an empty list, so code
     * that iterates it must guard against the null case.
     */
    private List<MyModelBean> myModel;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference itself, not a copy, so adding or removing elements through the
     * result changes what this object holds.
     */
    public List<MyModelBean> getMyModel() {
        return myModel;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up here;
     * no null or element check is made.
     */
    public void setMyModel(List<MyModelBean> myModel) {
        this.myModel = myModel;
    }

    /**
     * One record with fields of six Java types: int, long, double, boolean, String and Object.
     * Unset fields keep the Java defaults of 0, 0L, 0.0, false and null, so a zero or false read
     * back cannot be told apart from a value that was never set. As a Serializable type, a record
     * can be written with Java serialization on its own. An Object field holding a
     * non-serializable value makes that write throw NotSerializableException.
     */
    public static class MyModelBean implements Serializable {
        /**
         * Status-style ints here and below carry codes whose meanings are not defined in this
         * class. The setters accept any int, including negatives, without range checks.
         */
        private int TrackerStatus;
        public int getTrackerStatus(){
            return TrackerStatus;
        }

        public void setTrackerStatus(int trackerStatus){
            this.TrackerStatus = trackerStatus;
        }

        private int RouteStatus;
        public int getRouteStatus(){
            return RouteStatus;
        }

        public void setRouteStatus(int routeStatus){
            this.RouteStatus = routeStatus;
        }

        /**
         * IsVerify is one of six int-typed Is fields, with IsNoPaper, IsEliminate, IsOnline,
         * IsSplit and IsDeleted, while IsChecked, IsPrint and IsSync are boolean. An int flag can
         * hold values other than 0 and 1, so treat it as a number rather than a two-state value.
         */
        private int IsVerify;
        public int getIsVerify(){
            return IsVerify;
        }

        public void setIsVerify(int isVerify){
            this.IsVerify = isVerify;
        }

        /**
         * Stored verbatim: nothing checks whether the text is a device ID, a MAC or empty, and
         * null is kept as null.
         */
        private String DeviceIDOrMAC;
        public String getDeviceIDOrMAC(){
            return DeviceIDOrMAC;
        }

        public void setDeviceIDOrMAC(String deviceIDOrMAC){
            this.DeviceIDOrMAC = deviceIDOrMAC;
        }

        private String RejectionReason;
        public String getRejectionReason(){
            return RejectionReason;
        }

        public void setRejectionReason(String rejectionReason){
            this.RejectionReason = rejectionReason;
        }

        /**
         * Identifier fields such as this one are int, so they range from -2147483648 to 2147483647
         * and read as 0 until set.
         */
        private int QCAnimalID;
        public int getQCAnimalID(){
            return QCAnimalID;
        }

        public void setQCAnimalID(int qCAnimalID){
            this.QCAnimalID = qCAnimalID;
        }

        /**
         * QCGuid is a free-form String with no format or uniqueness check, and the accessor names
         * keep the field's capitals, as in getQCGuid and setQCGuid(qCGuid).
         */
        private String QCGuid;
        public String getQCGuid(){
            return QCGuid;
        }

        public void setQCGuid(String qCGuid){
            this.QCGuid = qCGuid;
        }

        private int ReceiveAgencyType;
        public int getReceiveAgencyType(){
            return ReceiveAgencyType;
        }

        public void setReceiveAgencyType(int receiveAgencyType){
            this.ReceiveAgencyType = receiveAgencyType;
        }

        private int QCSendID;
        public int getQCSendID(){
            return QCSendID;
        }

        public void setQCSendID(int qCSendID){
            this.QCSendID = qCSendID;
        }

        private int CertificateType;
        public int getCertificateType(){
            return CertificateType;
        }

        public void setCertificateType(int certificateType){
            this.CertificateType = certificateType;
        }

        private int DeclarationID;
        public int getDeclarationID(){
            return DeclarationID;
        }

        public void setDeclarationID(int declarationID){
            this.DeclarationID = declarationID;
        }

        /**
         * This is the only long field in the record. Copying it into an int variable needs a
         * narrowing cast that drops the high 32 bits, so 4294967297 would become 1.
         */
        private long CertificatesFactoryNo;
        public long getCertificatesFactoryNo(){
            return CertificatesFactoryNo;
        }

        public void setCertificatesFactoryNo(long certificatesFactoryNo){
            this.CertificatesFactoryNo = certificatesFactoryNo;
        }

        private int ReceiveAgencyID;
        public int getReceiveAgencyID(){
            return ReceiveAgencyID;
        }

        public void setReceiveAgencyID(int receiveAgencyID){
            this.ReceiveAgencyID = receiveAgencyID;
        }

        private int ReceiveID;
        public int getReceiveID(){
            return ReceiveID;
        }

        public void setReceiveID(int receiveID){
            this.ReceiveID = receiveID;
        }

        /**
         * CertificatesQRCode is an int and CertificateQRCode below is a String. The names differ
         * by one letter and the two fields are stored separately, so setting one never changes the
         * other.
         */
        private int CertificatesQRCode;
        public int getCertificatesQRCode(){
            return CertificatesQRCode;
        }

        public void setCertificatesQRCode(int certificatesQRCode){
            this.CertificatesQRCode = certificatesQRCode;
        }

        private String CertificateQRCode;
        public String getCertificateQRCode(){
            return CertificateQRCode;
        }

        public void setCertificateQRCode(String certificateQRCode){
            this.CertificateQRCode = certificateQRCode;
        }

        /**
         * OwnerID, CargoOwner and OwnerTel are three separate fields, and nothing ties the ID to
         * the name or phone text.
         */
        private int OwnerID;
        public int getOwnerID(){
            return OwnerID;
        }

        public void setOwnerID(int ownerID){
            this.OwnerID = ownerID;
        }

        private String CargoOwner;
        public String getCargoOwner(){
            return CargoOwner;
        }

        public void setCargoOwner(String cargoOwner){
            this.CargoOwner = cargoOwner;
        }

        /**
         * Phone numbers are kept as String, so leading zeros, a leading plus sign or separators
         * survive as given; no format check is made.
         */
        private String OwnerTel;
        public String getOwnerTel(){
            return OwnerTel;
        }

        public void setOwnerTel(String ownerTel){
            this.OwnerTel = ownerTel;
        }

        /**
         * AnimalSecondType, AnimalThirdType and AnimalTypeName are set independently, as are the
         * Object-typed AnimalSecondTypeName and AnimalThirdTypeName further down. Updating a type
         * code does not refresh any name field.
         */
        private int AnimalSecondType;
        public int getAnimalSecondType(){
            return AnimalSecondType;
        }

        public void setAnimalSecondType(int animalSecondType){
            this.AnimalSecondType = animalSecondType;
        }

        private int IsNoPaper;
        public int getIsNoPaper(){
            return IsNoPaper;
        }

        public void setIsNoPaper(int isNoPaper){
            this.IsNoPaper = isNoPaper;
        }

        private int AnimalThirdType;
        public int getAnimalThirdType(){
            return AnimalThirdType;
        }

        public void setAnimalThirdType(int animalThirdType){
            this.AnimalThirdType = animalThirdType;
        }

        private String AnimalTypeName;
        public String getAnimalTypeName(){
            return AnimalTypeName;
        }

        public void setAnimalTypeName(String animalTypeName){
            this.AnimalTypeName = animalTypeName;
        }

        private int IsEliminate;
        public int getIsEliminate(){
            return IsEliminate;
        }

        public void setIsEliminate(int isEliminate){
            this.IsEliminate = isEliminate;
        }

        /**
         * This is the only double field. Being binary floating point, a value such as 0.1 is
         * stored approximately, so compare amounts with a tolerance rather than ==. The unit is
         * held apart in AmountUnitType.
         */
        private double Amount;
        public double getAmount(){
            return Amount;
        }

        public void setAmount(double amount){
            this.Amount = amount;
        }

        private int AmountUnitType;
        public int getAmountUnitType(){
            return AmountUnitType;
        }

        public void setAmountUnitType(int amountUnitType){
            this.AmountUnitType = amountUnitType;
        }

        private int EffectType;
        public int getEffectType(){
            return EffectType;
        }

        public void setEffectType(int effectType){
            this.EffectType = effectType;
        }

        /**
         * The start side has four region levels (province, city, county and town), each with an ID
         * here and a matching String name field further down. The end side has only province, city
         * and county, so code that handles start and end in parallel cannot assume a town level
         * for the end.
         */
        private int BeginProvinceRegionID;
        public int getBeginProvinceRegionID(){
            return BeginProvinceRegionID;
        }

        public void setBeginProvinceRegionID(int beginProvinceRegionID){
            this.BeginProvinceRegionID = beginProvinceRegionID;
        }

        private int BeginCityRegionID;
        public int getBeginCityRegionID(){
            return BeginCityRegionID;
        }

        public void setBeginCityRegionID(int beginCityRegionID){
            this.BeginCityRegionID = beginCityRegionID;
        }

        private int BeginCountyRegionID;
        public int getBeginCountyRegionID(){
            return BeginCountyRegionID;
        }

        public void setBeginCountyRegionID(int beginCountyRegionID){
            this.BeginCountyRegionID = beginCountyRegionID;
        }

        private int BeginTownRegionID;
        public int getBeginTownRegionID(){
            return BeginTownRegionID;
        }

        public void setBeginTownRegionID(int beginTownRegionID){
            this.BeginTownRegionID = beginTownRegionID;
        }

        /**
         * BeginPlaceType is an int, but its name field BeginPlaceTypeName further down is Object
         * while EndPlaceTypeName is String, so the two sides need different handling when read.
         */
        private int BeginPlaceType;
        public int getBeginPlaceType(){
            return BeginPlaceType;
        }

        public void setBeginPlaceType(int beginPlaceType){
            this.BeginPlaceType = beginPlaceType;
        }

        /**
         * BeginAddress and BeginPlaceName are plain Strings with no link to the region IDs above;
         * editing an ID leaves them as they were.
         */
        private String BeginAddress;
        public String getBeginAddress(){
            return BeginAddress;
        }

        public void setBeginAddress(String beginAddress){
            this.BeginAddress = beginAddress;
        }

        private String BeginPlaceName;
        public String getBeginPlaceName(){
            return BeginPlaceName;
        }

        public void setBeginPlaceName(String beginPlaceName){
            this.BeginPlaceName = beginPlaceName;
        }

        private int EndProvinceRegionID;
        public int getEndProvinceRegionID(){
            return EndProvinceRegionID;
        }

        public void setEndProvinceRegionID(int endProvinceRegionID){
            this.EndProvinceRegionID = endProvinceRegionID;
        }

        private int EndCityRegionID;
        public int getEndCityRegionID(){
            return EndCityRegionID;
        }

        public void setEndCityRegionID(int endCityRegionID){
            this.EndCityRegionID = endCityRegionID;
        }

        private int EndCountyRegionID;
        public int getEndCountyRegionID(){
            return EndCountyRegionID;
        }

        public void setEndCountyRegionID(int endCountyRegionID){
            this.EndCountyRegionID = endCountyRegionID;
        }

        private int EndPlaceType;
        public int getEndPlaceType(){
            return EndPlaceType;
        }

        public void setEndPlaceType(int endPlaceType){
            this.EndPlaceType = endPlaceType;
        }

        private String EndPlaceName;
        public String getEndPlaceName(){
            return EndPlaceName;
        }

        public void setEndPlaceName(String endPlaceName){
            this.EndPlaceName = endPlaceName;
        }

        private String CarrierName;
        public String getCarrierName(){
            return CarrierName;
        }

        public void setCarrierName(String carrierName){
            this.CarrierName = carrierName;
        }

        private String CarrierTel;
        public String getCarrierTel(){
            return CarrierTel;
        }

        public void setCarrierTel(String carrierTel){
            this.CarrierTel = carrierTel;
        }

        /**
         * TransportType is an int code. TransportTypeName further down is a separate Object field
         * that setting this code does not update.
         */
        private int TransportType;
        public int getTransportType(){
            return TransportType;
        }

        public void setTransportType(int transportType){
            this.TransportType = transportType;
        }

        private String LicensePlate;
        public String getLicensePlate(){
            return LicensePlate;
        }

        public void setLicensePlate(String licensePlate){
            this.LicensePlate = licensePlate;
        }

        /**
         * Disinfection is held as text, not as a flag or code, and is stored exactly as passed.
         */
        private String Disinfection;
        public String getDisinfection(){
            return Disinfection;
        }

        public void setDisinfection(String disinfection){
            this.Disinfection = disinfection;
        }

        /**
         * ValidityPeriodType is another unchecked int code; no expiry or date is computed from it
         * here.
         */
        private int ValidityPeriodType;
        public int getValidityPeriodType(){
            return ValidityPeriodType;
        }

        public void setValidityPeriodType(int validityPeriodType){
            this.ValidityPeriodType = validityPeriodType;
        }

        /**
         * VeterinaryCode and CoInspectorCode are ints. VeterinaryName and the Object-typed
         * Veterinary further down are separate fields, and none is derived from another.
         */
        private int VeterinaryCode;
        public int getVeterinaryCode(){
            return VeterinaryCode;
        }

        public void setVeterinaryCode(int veterinaryCode){
            this.VeterinaryCode = veterinaryCode;
        }

        private int CoInspectorCode;
        public int getCoInspectorCode(){
            return CoInspectorCode;
        }

        public void setCoInspectorCode(int coInspectorCode){
            this.CoInspectorCode = coInspectorCode;
        }

        /**
         * EarLabel is a single String, while Earmarks and myDeclarationEarmarkList further down
         * are Object fields. The three are stored independently and none is built from another.
         */
        private String EarLabel;
        public String getEarLabel(){
            return EarLabel;
        }

        public void setEarLabel(String earLabel){
            this.EarLabel = earLabel;
        }

        private int IsOnline;
        public int getIsOnline(){
            return IsOnline;
        }

        public void setIsOnline(int isOnline){
            this.IsOnline = isOnline;
        }

        /**
         * SourceQCAnimalID and SourceCertificateType sit beside QCAnimalID and CertificateType as
         * separate values; nothing compares or copies between the source pair and the current
         * pair.
         */
        private int SourceQCAnimalID;
        public int getSourceQCAnimalID(){
            return SourceQCAnimalID;
        }

        public void setSourceQCAnimalID(int sourceQCAnimalID){
            this.SourceQCAnimalID = sourceQCAnimalID;
        }

        private int SourceCertificateType;
        public int getSourceCertificateType(){
            return SourceCertificateType;
        }

        public void setSourceCertificateType(int sourceCertificateType){
            this.SourceCertificateType = sourceCertificateType;
        }

        private String OrganizationPhone;
        public String getOrganizationPhone(){
            return OrganizationPhone;
        }

        public void setOrganizationPhone(String organizationPhone){
            this.OrganizationPhone = organizationPhone;
        }

        /**
         * AgencyName is typed Object, unlike String name fields such as CarrierName, so a reader
         * must check its runtime type before casting. A wrong cast throws ClassCastException, and
         * null passes any cast.
         */
        private Object AgencyName;
        public Object getAgencyName(){
            return AgencyName;
        }

        public void setAgencyName(Object agencyName){
            this.AgencyName = agencyName;
        }

        private int AgencyID;
        public int getAgencyID(){
            return AgencyID;
        }

        public void setAgencyID(int agencyID){
            this.AgencyID = agencyID;
        }

        private int ClientID;
        public int getClientID(){
            return ClientID;
        }

        public void setClientID(int clientID){
            this.ClientID = clientID;
        }

        /**
         * DeclarationCode is Object while DeclarationID above is int. The two are not linked, and
         * the code form needs a type check before use.
         */
        private Object DeclarationCode;
        public Object getDeclarationCode(){
            return DeclarationCode;
        }

        public void setDeclarationCode(Object declarationCode){
            this.DeclarationCode = declarationCode;
        }

        private Object Earmarks;
        public Object getEarmarks(){
            return Earmarks;
        }

        public void setEarmarks(Object earmarks){
            this.Earmarks = earmarks;
        }

        private String Remark;
        public String getRemark(){
            return Remark;
        }

        public void setRemark(String remark){
            this.Remark = remark;
        }

        private Object myDeclarationEarmarkList;
        public Object getMyDeclarationEarmarkList(){
            return myDeclarationEarmarkList;
        }

        public void setMyDeclarationEarmarkList(Object myDeclarationEarmarkList){
            this.myDeclarationEarmarkList = myDeclarationEarmarkList;
        }

        /**
         * DateOfIssue is kept as unparsed text and DateOfIssueLong further down as an int. Neither
         * is converted from the other, so the two can disagree.
         */
        private String DateOfIssue;
        public String getDateOfIssue(){
            return DateOfIssue;
        }

        public void setDateOfIssue(String dateOfIssue){
            this.DateOfIssue = dateOfIssue;
        }

        private int IsSplit;
        public int getIsSplit(){
            return IsSplit;
        }

        public void setIsSplit(int isSplit){
            this.IsSplit = isSplit;
        }

        private Object SourceFactoryNos;
        public Object getSourceFactoryNos(){
            return SourceFactoryNos;
        }

        public void setSourceFactoryNos(Object sourceFactoryNos){
            this.SourceFactoryNos = sourceFactoryNos;
        }

        /**
         * CertificateStatus is an int code. The Object-typed CertificateStatusName further down is
         * stored separately and does not follow changes here.
         */
        private int CertificateStatus;
        public int getCertificateStatus(){
            return CertificateStatus;
        }

        public void setCertificateStatus(int certificateStatus){
            this.CertificateStatus = certificateStatus;
        }

        /**
         * IsDeleted is only stored here; nothing in this class filters or hides a record because
         * of its value.
         */
        private int IsDeleted;
        public int getIsDeleted(){
            return IsDeleted;
        }

        public void setIsDeleted(int isDeleted){
            this.IsDeleted = isDeleted;
        }

        /**
         * Several user-ID ints (CreaterSSOUserID, CreatedBy, UpdatedBy, UserID, SSOUserID and
         * VerifyUserID) are kept side by side, with no rule tying one to another.
         */
        private int CreaterSSOUserID;
        public int getCreaterSSOUserID(){
            return CreaterSSOUserID;
        }

        public void setCreaterSSOUserID(int createrSSOUserID){
            this.CreaterSSOUserID = createrSSOUserID;
        }

        private String VeterinaryName;
        public String getVeterinaryName(){
            return VeterinaryName;
        }

        public void setVeterinaryName(String veterinaryName){
            this.VeterinaryName = veterinaryName;
        }
        /**
         * The boolean accessors add an is prefix to the field name, giving isIsChecked, so code or
         * tools that look for a method named isChecked will not find this getter.
         */
        private boolean IsChecked;
        public boolean isIsChecked(){
            return IsChecked;
        }

        public void setIsChecked(boolean isChecked){
            this.IsChecked = isChecked;
        }
        /**
         * ErrorMessage is Object, so it may hold text or any other value, and string concatenation
         * on it prints null when unset.
         */
        private Object ErrorMessage;
        public Object getErrorMessage(){
            return ErrorMessage;
        }

        public void setErrorMessage(Object errorMessage){
            this.ErrorMessage = errorMessage;
        }

        private boolean IsPrint;
        public boolean isIsPrint(){
            return IsPrint;
        }

        public void setIsPrint(boolean isPrint){
            this.IsPrint = isPrint;
        }

        /**
         * TimeUpdated and TimeCreated are raw Strings with no parsing or ordering check, so an
         * update time earlier than the creation time is accepted.
         */
        private String TimeUpdated;
        public String getTimeUpdated(){
            return TimeUpdated;
        }

        public void setTimeUpdated(String timeUpdated){
            this.TimeUpdated = timeUpdated;
        }

        private int UpdatedBy;
        public int getUpdatedBy(){
            return UpdatedBy;
        }

        public void setUpdatedBy(int updatedBy){
            this.UpdatedBy = updatedBy;
        }

        private String TimeCreated;
        public String getTimeCreated(){
            return TimeCreated;
        }

        public void setTimeCreated(String timeCreated){
            this.TimeCreated = timeCreated;
        }

        private int CreatedBy;
        public int getCreatedBy(){
            return CreatedBy;
        }

        public void setCreatedBy(int createdBy){
            this.CreatedBy = createdBy;
        }

        /**
         * UserName is Object even though the other user fields are int, so read it with a type
         * check.
         */
        private Object UserName;
        public Object getUserName(){
            return UserName;
        }

        public void setUserName(Object userName){
            this.UserName = userName;
        }

        private int UserID;
        public int getUserID(){
            return UserID;
        }

        public void setUserID(int userID){
            this.UserID = userID;
        }

        private int SSOUserID;
        public int getSSOUserID(){
            return SSOUserID;
        }

        public void setSSOUserID(int sSOUserID){
            this.SSOUserID = sSOUserID;
        }

        private int UserStatus;
        public int getUserStatus(){
            return UserStatus;
        }

        public void setUserStatus(int userStatus){
            this.UserStatus = userStatus;
        }

        private Object Veterinary;
        public Object getVeterinary(){
            return Veterinary;
        }

        public void setVeterinary(Object veterinary){
            this.Veterinary = veterinary;
        }

        private Object CargoName;
        public Object getCargoName(){
            return CargoName;
        }

        public void setCargoName(Object cargoName){
            this.CargoName = cargoName;
        }

        /**
         * StartFullAddress, EndFullAddress and the two region-path fields below are Object and
         * unrelated to the BeginAddress and region ID fields above; they are not assembled from
         * them.
         */
        private Object StartFullAddress;
        public Object getStartFullAddress(){
            return StartFullAddress;
        }

        public void setStartFullAddress(Object startFullAddress){
            this.StartFullAddress = startFullAddress;
        }

        private Object EndFullAddress;
        public Object getEndFullAddress(){
            return EndFullAddress;
        }

        public void setEndFullAddress(Object endFullAddress){
            this.EndFullAddress = endFullAddress;
        }

        private Object StartRegionFullPath;
        public Object getStartRegionFullPath(){
            return StartRegionFullPath;
        }

        public void setStartRegionFullPath(Object startRegionFullPath){
            this.StartRegionFullPath = startRegionFullPath;
        }

        private Object EndRegionFullPath;
        public Object getEndRegionFullPath(){
            return EndRegionFullPath;
        }

        public void setEndRegionFullPath(Object endRegionFullPath){
            this.EndRegionFullPath = endRegionFullPath;
        }

        /**
         * BeginRegionCode and EndRegionCode are ints kept apart from the region ID fields, so a
         * change to one kind is not reflected in the other.
         */
        private int BeginRegionCode;
        public int getBeginRegionCode(){
            return BeginRegionCode;
        }
        public void setBeginRegionCode(int beginRegionCode){
            this.BeginRegionCode = beginRegionCode;
        }

        private int EndRegionCode;
        public int getEndRegionCode(){
            return EndRegionCode;
        }
        public void setEndRegionCode(int endRegionCode){
            this.EndRegionCode = endRegionCode;
        }
        /**
         * Like IsChecked and IsPrint, IsSync is a true boolean and reads false until set, unlike
         * the int-typed Is fields.
         */
        private boolean IsSync;
        public boolean isIsSync(){
            return IsSync;
        }
        public void setIsSync(boolean isSync){
            this.IsSync = isSync;
        }

        /**
         * ServerSyncTime is plain text and is not changed when IsSync is set; callers must update
         * the two together if they need to agree.
         */
        private String ServerSyncTime;
        public String getServerSyncTime(){
            return ServerSyncTime;
        }

        public void setServerSyncTime(String serverSyncTime){
            this.ServerSyncTime = serverSyncTime;
        }

        private Object TransportTypeName;
        public Object getTransportTypeName(){
            return TransportTypeName;
        }

        public void setTransportTypeName(Object transportTypeName){
            this.TransportTypeName = transportTypeName;
        }

        /**
         * Held as an int, so it can hold at most 2147483647; a larger number must be narrowed
         * before setDateOfIssueLong accepts it.
         */
        private int DateOfIssueLong;
        public int getDateOfIssueLong(){
            return DateOfIssueLong;
        }

        public void setDateOfIssueLong(int dateOfIssueLong){
            this.DateOfIssueLong = dateOfIssueLong;
        }

        private Object CertificateTypeName;
        public Object getCertificateTypeName(){
            return CertificateTypeName;
        }

        public void setCertificateTypeName(Object certificateTypeName){
            this.CertificateTypeName = certificateTypeName;
        }

        private Object AnimalSecondTypeName;
        public Object getAnimalSecondTypeName(){
            return AnimalSecondTypeName;
        }

        public void setAnimalSecondTypeName(Object animalSecondTypeName){
            this.AnimalSecondTypeName = animalSecondTypeName;
        }

        private Object AnimalThirdTypeName;
        public Object getAnimalThirdTypeName(){
            return AnimalThirdTypeName;
        }

        public void setAnimalThirdTypeName(Object animalThirdTypeName){
            this.AnimalThirdTypeName = animalThirdTypeName;
        }

        private Object EffectTypeName;
        public Object getEffectTypeName(){
            return EffectTypeName;
        }

        public void setEffectTypeName(Object effectTypeName){
            this.EffectTypeName = effectTypeName;
        }

        /**
         * The start-side region name Strings mirror the four start region IDs above but are not
         * looked up from them; they hold whatever was set.
         */
        private String BeginProvinceRegionIDName;
        public String getBeginProvinceRegionIDName(){
            return BeginProvinceRegionIDName;
        }

        public void setBeginProvinceRegionIDName(String beginProvinceRegionIDName){
            this.BeginProvinceRegionIDName = beginProvinceRegionIDName;
        }

        private String BeginCityRegionIDName;
        public String getBeginCityRegionIDName(){
            return BeginCityRegionIDName;
        }

        public void setBeginCityRegionIDName(String beginCityRegionIDName){
            this.BeginCityRegionIDName = beginCityRegionIDName;
        }

        private String BeginCountyRegionIDName;
        public String getBeginCountyRegionIDName(){
            return BeginCountyRegionIDName;
        }

        public void setBeginCountyRegionIDName(String beginCountyRegionIDName){
            this.BeginCountyRegionIDName = beginCountyRegionIDName;
        }

        private String BeginTownRegionIDName;
        public String getBeginTownRegionIDName(){
            return BeginTownRegionIDName;
        }

        public void setBeginTownRegionIDName(String beginTownRegionIDName){
            this.BeginTownRegionIDName = beginTownRegionIDName;
        }

        private Object BeginPlaceTypeName;
        public Object getBeginPlaceTypeName(){
            return BeginPlaceTypeName;
        }

        public void setBeginPlaceTypeName(Object beginPlaceTypeName){
            this.BeginPlaceTypeName = beginPlaceTypeName;
        }

        /**
         * End-side names stop at county, matching the three end region IDs.
         */
        private String EndProvinceRegionIDName;
        public String getEndProvinceRegionIDName(){
            return EndProvinceRegionIDName;
        }

        public void setEndProvinceRegionIDName(String endProvinceRegionIDName){
            this.EndProvinceRegionIDName = endProvinceRegionIDName;
        }

        private String EndCityRegionIDName;
        public String getEndCityRegionIDName(){
            return EndCityRegionIDName;
        }

        public void setEndCityRegionIDName(String endCityRegionIDName){
            this.EndCityRegionIDName = endCityRegionIDName;
        }

        private String EndCountyRegionIDName;
        public String getEndCountyRegionIDName(){
            return EndCountyRegionIDName;
        }

        public void setEndCountyRegionIDName(String endCountyRegionIDName){
            this.EndCountyRegionIDName = endCountyRegionIDName;
        }

        private String EndPlaceTypeName;
        public String getEndPlaceTypeName(){
            return EndPlaceTypeName;
        }

        public void setEndPlaceTypeName(String endPlaceTypeName){
            this.EndPlaceTypeName = endPlaceTypeName;
        }

        private Object CertificateStatusName;
        public Object getCertificateStatusName(){
            return CertificateStatusName;
        }

        public void setCertificateStatusName(Object certificateStatusName){
            this.CertificateStatusName = certificateStatusName;
        }

        /**
         * AmountUnitTypeName is Object and separate from AmountUnitType, so changing the unit code
         * does not change this name.
         */
        private Object AmountUnitTypeName;
        public Object getAmountUnitTypeName(){
            return AmountUnitTypeName;
        }

        public void setAmountUnitTypeName(Object amountUnitTypeName){
            this.AmountUnitTypeName = amountUnitTypeName;
        }
        /**
         * ObjName is a String with no tie to any other field in the record.
         */
        private String ObjName;
        public String getObjName()
        {
            return ObjName;
        }
        public void setObjName(String objName)
        {
            this.ObjName = objName;
        }

        /**
         * VerifyUserID is an int separate from IsVerify; setting one does not set the other.
         */
        private int VerifyUserID;
        public int getVerifyUserID()
        {
            return VerifyUserID;
        }
        public void setVerifyUserID(int verifyUserID)
        {
            this.VerifyUserID = verifyUserID;
        }
    }
}
