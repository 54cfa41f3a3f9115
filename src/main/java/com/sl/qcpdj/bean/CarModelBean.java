/*
 * Holds the full record for one vehicle: ids, owner and contact text, document numbers and picture
 * references, three region id/name pairs, audit strings and several int status codes, and lets
 * that record travel between Android components as a Parcelable. writeToParcel flattens the record
 * into a Parcel in one fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads the values back in the same order. The five Object-typed Delete* fields are left out of
 * that stream, so they come back null on the rebuilt instance. The getters and setters only copy
 * single values in and out, with no validation.
 */
package com.sl.qcpdj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆信息
 */
public class CarModelBean implements Parcelable {

    /**
     * ID and VehicleID are separate ints, and nothing here keeps them equal or related; both take
     * part in the parcel as the first two ints.
     */
    private int ID;
    private int VehicleID;
    private String VehicleCode;
    private String VehicleNumber;
    private String OwnerName;
    private String OwnerTel;
    private String VehiclePicture;
    private int IdentificationType;
    /**
     * Held as an int rather than a boolean, like IsDeleted, so any non-zero value counts as
     * whatever the caller treats as set; no range is enforced.
     */
    private int IsPig;
    private String IDNumber;
    private String TransportationOperateNo;
    private String VehicleDrivingNO;
    private String VehicleOperateNo;
    /**
     * Kept as a String, so numeric checks or sums need parsing first, e.g.
     * Double.parseDouble("12.5").
     */
    private String MaxCarrying;
    /**
     * Start and end are stored as plain text, and nothing checks that EndTime follows StartTime or
     * that either one parses.
     */
    private String StartTime;
    private String EndTime;
    private String FilingAgencyName;
    /**
     * Each region level keeps its id and its name as separate fields (ProvinceRegionID with
     * ProvinceRegionName, and so on); setting one does not update the other, so callers must set
     * both to keep them consistent.
     */
    private int ProvinceRegionID;
    private int CityRegionID;
    private int CountyRegionID;
    private int AnimalType;
    private String ProvinceRegionName;
    private String CityRegionName;
    private String CountyRegionName;
    private String VehicleModel;
    private String VehicleColor;
    private String VehicleBrand;
    private String DeviceCode;
    private String DeviceNo;
    private String Timestamp;
    private String TimeUpdated;
    private String CreatedBy;
    private String UpdateBy;
    private String TimeCreated;
    private int IsDeleted;
    private int VehiclePicturesID;
    /**
     * Picture references are Strings and travel in the parcel; VehiclePicturesID is a separate int
     * and is not derived from them.
     */
    private String NoIDPicture;
    private String TransportationOperatePicture;
    private String VehicleDrivingPicture;
    private String VehicleOperatePicture;
    /**
     * The Delete* fields are typed Object and are neither written by writeToParcel nor read by the
     * Parcel constructor, so a copy made through a Parcel always has all five set to null.
     */
    private Object DeleteVehiclePicture;
    private Object DeleteNoIDPicture;
    private Object DeleteTOperatePicture;
    private Object DeleteVehicleDrivingPicture;
    private Object DeleteVehicleOperatePicture;
    private int CredentialType;
    private int ReviewStatus;
    private int VehicleNumberColor;

    public int getAnimalType() {
        return AnimalType;
    }

    public void setAnimalType(int animalType) {
        // Setters take a lowercase parameter, so the bare capitalized name refers to the field;
        // renaming the parameter to match the field exactly would turn this into a self-assignment
        // unless this. is added.
        AnimalType = animalType;
    }
    public int getIsPig() {
        return IsPig;
    }

    public void setIsPig(int isPig) {
        IsPig = isPig;
    }
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getProvinceRegionName() {
        return ProvinceRegionName;
    }

    public void setProvinceRegionName(String provinceRegionName) {
        ProvinceRegionName = provinceRegionName;
    }

    public String getCityRegionName() {
        return CityRegionName;
    }

    public void setCityRegionName(String cityRegionName) {
        CityRegionName = cityRegionName;
    }

    public String getCountyRegionName() {
        return CountyRegionName;
    }

    public void setCountyRegionName(String countyRegionName) {
        CountyRegionName = countyRegionName;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        ReviewStatus = reviewStatus;
    }

    public int getCredentialType() {
        return CredentialType;
    }

    public void setCredentialType(int credentialType) {
        CredentialType = credentialType;
    }

    public String getDeviceNo() {
        return DeviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        DeviceNo = deviceNo;
    }

    public int getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(int vehicleID) {
        VehicleID = vehicleID;
    }

    public String getVehicleCode() {
        return VehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        VehicleCode = vehicleCode;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        VehicleNumber = vehicleNumber;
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

    public String getVehiclePicture() {
        return VehiclePicture;
    }

    public void setVehiclePicture(String vehiclePicture) {
        VehiclePicture = vehiclePicture;
    }

    public int getIdentificationType() {
        return IdentificationType;
    }

    public void setIdentificationType(int identificationType) {
        IdentificationType = identificationType;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public String getTransportationOperateNo() {
        return TransportationOperateNo;
    }

    public void setTransportationOperateNo(String transportationOperateNo) {
        TransportationOperateNo = transportationOperateNo;
    }

    public String getVehicleDrivingNO() {
        return VehicleDrivingNO;
    }

    public void setVehicleDrivingNO(String vehicleDrivingNO) {
        VehicleDrivingNO = vehicleDrivingNO;
    }

    public String getVehicleOperateNo() {
        return VehicleOperateNo;
    }

    public void setVehicleOperateNo(String vehicleOperateNo) {
        VehicleOperateNo = vehicleOperateNo;
    }

    public String getMaxCarrying() {
        return MaxCarrying;
    }

    public void setMaxCarrying(String maxCarrying) {
        MaxCarrying = maxCarrying;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getFilingAgencyName() {
        return FilingAgencyName;
    }

    public void setFilingAgencyName(String filingAgencyName) {
        FilingAgencyName = filingAgencyName;
    }

    public int getProvinceRegionID() {
        return ProvinceRegionID;
    }

    public void setProvinceRegionID(int provinceRegionID) {
        ProvinceRegionID = provinceRegionID;
    }

    public int getCityRegionID() {
        return CityRegionID;
    }

    public void setCityRegionID(int cityRegionID) {
        CityRegionID = cityRegionID;
    }

    public int getCountyRegionID() {
        return CountyRegionID;
    }

    public void setCountyRegionID(int countyRegionID) {
        CountyRegionID = countyRegionID;
    }

    public String getVehicleModel() {
        return VehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        VehicleModel = vehicleModel;
    }

    public String getVehicleColor() {
        return VehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        VehicleColor = vehicleColor;
    }

    public String getVehicleBrand() {
        return VehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        VehicleBrand = vehicleBrand;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getTimeUpdated() {
        return TimeUpdated;
    }

    public void setTimeUpdated(String timeUpdated) {
        TimeUpdated = timeUpdated;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getUpdateBy() {
        return UpdateBy;
    }

    public void setUpdateBy(String updateBy) {
        UpdateBy = updateBy;
    }

    public String getTimeCreated() {
        return TimeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        TimeCreated = timeCreated;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        IsDeleted = isDeleted;
    }

    public int getVehiclePicturesID() {
        return VehiclePicturesID;
    }

    public void setVehiclePicturesID(int vehiclePicturesID) {
        VehiclePicturesID = vehiclePicturesID;
    }

    public String getNoIDPicture() {
        return NoIDPicture;
    }

    public void setNoIDPicture(String noIDPicture) {
        NoIDPicture = noIDPicture;
    }

    public String getTransportationOperatePicture() {
        return TransportationOperatePicture;
    }

    public void setTransportationOperatePicture(String transportationOperatePicture) {
        TransportationOperatePicture = transportationOperatePicture;
    }

    public String getVehicleDrivingPicture() {
        return VehicleDrivingPicture;
    }

    public void setVehicleDrivingPicture(String vehicleDrivingPicture) {
        VehicleDrivingPicture = vehicleDrivingPicture;
    }

    public String getVehicleOperatePicture() {
        return VehicleOperatePicture;
    }

    public void setVehicleOperatePicture(String vehicleOperatePicture) {
        VehicleOperatePicture = vehicleOperatePicture;
    }

    public Object getDeleteVehiclePicture() {
        return DeleteVehiclePicture;
    }

    public void setDeleteVehiclePicture(Object deleteVehiclePicture) {
        DeleteVehiclePicture = deleteVehiclePicture;
    }

    public Object getDeleteNoIDPicture() {
        return DeleteNoIDPicture;
    }

    public void setDeleteNoIDPicture(Object deleteNoIDPicture) {
        DeleteNoIDPicture = deleteNoIDPicture;
    }

    public Object getDeleteTOperatePicture() {
        return DeleteTOperatePicture;
    }

    public void setDeleteTOperatePicture(Object deleteTOperatePicture) {
        DeleteTOperatePicture = deleteTOperatePicture;
    }

    public Object getDeleteVehicleDrivingPicture() {
        return DeleteVehicleDrivingPicture;
    }

    public void setDeleteVehicleDrivingPicture(Object deleteVehicleDrivingPicture) {
        DeleteVehicleDrivingPicture = deleteVehicleDrivingPicture;
    }

    public Object getDeleteVehicleOperatePicture() {
        return DeleteVehicleOperatePicture;
    }

    public void setDeleteVehicleOperatePicture(Object deleteVehicleOperatePicture) {
        DeleteVehicleOperatePicture = deleteVehicleOperatePicture;
    }

    public int getVehicleNumberColor() {
        return VehicleNumberColor;
    }

    public void setVehicleNumberColor(int vehicleNumberColor) {
        VehicleNumberColor = vehicleNumberColor;
    }
    /**
     * Leaves every int at 0 and every String and Object at null; callers fill the record through
     * the setters.
     */
    public CarModelBean() {
    }

    @Override
    public int describeContents() {
        // The Parcelable bitmask for special contents such as file descriptors; 0 fits because
        // only ints and Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is the wire format: 43 values (20 ints and 23 Strings), matched
        // one-for-one and type-for-type by the Parcel constructor below. Adding, removing or
        // reordering a line here without the same change there shifts every later read; for
        // example, with ID=5 and VehicleID=12, reading VehicleID before ID would give VehicleID 5
        // and ID 12.
        dest.writeInt(this.ID);
        dest.writeInt(this.VehicleID);
        // writeString accepts null, and readString gives null back for it, so unset text fields
        // survive the round trip as null rather than as empty strings.
        dest.writeString(this.VehicleCode);
        dest.writeString(this.VehicleNumber);
        dest.writeString(this.OwnerName);
        dest.writeString(this.OwnerTel);
        dest.writeString(this.VehiclePicture);
        dest.writeInt(this.IdentificationType);
        dest.writeInt(this.IsPig);
        dest.writeString(this.IDNumber);
        dest.writeString(this.TransportationOperateNo);
        dest.writeString(this.VehicleDrivingNO);
        dest.writeString(this.VehicleOperateNo);
        dest.writeString(this.MaxCarrying);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.FilingAgencyName);
        dest.writeInt(this.ProvinceRegionID);
        dest.writeInt(this.CityRegionID);
        dest.writeInt(this.CountyRegionID);
        dest.writeInt(this.AnimalType);
        dest.writeString(this.ProvinceRegionName);
        dest.writeString(this.CityRegionName);
        dest.writeString(this.CountyRegionName);
        dest.writeString(this.VehicleModel);
        dest.writeString(this.VehicleColor);
        dest.writeString(this.VehicleBrand);
        dest.writeString(this.DeviceCode);
        dest.writeString(this.DeviceNo);
        dest.writeString(this.Timestamp);
        dest.writeString(this.TimeUpdated);
        dest.writeString(this.CreatedBy);
        dest.writeString(this.UpdateBy);
        dest.writeString(this.TimeCreated);
        dest.writeInt(this.IsDeleted);
        dest.writeInt(this.VehiclePicturesID);
        dest.writeString(this.NoIDPicture);
        dest.writeString(this.TransportationOperatePicture);
        dest.writeString(this.VehicleDrivingPicture);
        dest.writeString(this.VehicleOperatePicture);
        dest.writeInt(this.CredentialType);
        dest.writeInt(this.ReviewStatus);
        dest.writeInt(this.VehicleNumberColor);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; it is protected and reached
     * through CREATOR, so code outside the class and package rebuilds instances via the Parcel API
     * rather than calling it directly.
     */
    protected CarModelBean(Parcel in) {
        this.ID = in.readInt();
        this.VehicleID = in.readInt();
        this.VehicleCode = in.readString();
        this.VehicleNumber = in.readString();
        this.OwnerName = in.readString();
        this.OwnerTel = in.readString();
        this.VehiclePicture = in.readString();
        this.IdentificationType = in.readInt();
        this.IsPig = in.readInt();
        this.IDNumber = in.readString();
        this.TransportationOperateNo = in.readString();
        this.VehicleDrivingNO = in.readString();
        this.VehicleOperateNo = in.readString();
        this.MaxCarrying = in.readString();
        this.StartTime = in.readString();
        this.EndTime = in.readString();
        this.FilingAgencyName = in.readString();
        this.ProvinceRegionID = in.readInt();
        this.CityRegionID = in.readInt();
        this.CountyRegionID = in.readInt();
        this.AnimalType = in.readInt();
        this.ProvinceRegionName = in.readString();
        this.CityRegionName = in.readString();
        this.CountyRegionName = in.readString();
        this.VehicleModel = in.readString();
        this.VehicleColor = in.readString();
        this.VehicleBrand = in.readString();
        this.DeviceCode = in.readString();
        this.DeviceNo = in.readString();
        this.Timestamp = in.readString();
        this.TimeUpdated = in.readString();
        this.CreatedBy = in.readString();
        this.UpdateBy = in.readString();
        this.TimeCreated = in.readString();
        this.IsDeleted = in.readInt();
        this.VehiclePicturesID = in.readInt();
        this.NoIDPicture = in.readString();
        this.TransportationOperatePicture = in.readString();
        this.VehicleDrivingPicture = in.readString();
        this.VehicleOperatePicture = in.readString();
        this.CredentialType = in.readInt();
        this.ReviewStatus = in.readInt();
        this.VehicleNumberColor = in.readInt();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unmarshals the
     * class, so renaming it or making it non-static breaks reading a CarModelBean from a Parcel.
     */
    public static final Creator<CarModelBean> CREATOR = new Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel source) {
            return new CarModelBean(source);
        }

        @Override
        public CarModelBean[] newArray(int size) {
            // Only allocates the array; every slot starts as null and is filled later by
            // createFromParcel calls.
            return new CarModelBean[size];
        }
    };
}
