/*
 * Holds a response for a vehicle list as a Serializable object tree. The outer object carries
 * success and expiry flags, a message and an error body, plus a nested payload. That payload holds
 * a top message, a total count and a list of per-vehicle records. There is no logic beyond getters
 * and setters, so unset object fields stay null and numeric or boolean fields keep their Java
 * defaults. The fields have no annotations, so any name-based mapper binds keys to their exact
 * spelling, capitals included.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks into myModel and each record, so every nested type must stay
 * Serializable. No serialVersionUID is declared, so Java derives one from the class shape, and
 * adding or removing a field makes instances serialized earlier unreadable.
 */
public class CarListBack implements Serializable{

    /**
     * Booleans default to false, so an absent IsSuccess reads the same as an explicit false.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    /**
     * Stays null unless something assigns it, and nothing here ties it to IsSuccess, so readers of
     * the payload need their own null check.
     */
    private MyJsonModelBean myJsonModel;

    /**
     * The accessor names keep the field's Is prefix, giving isIsSuccess and isIsExpired, and
     * bean-style tools derive property names from these method names.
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

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Declared static so it can be created without an outer CarListBack instance, as new
     * MyJsonModelBean() and reflective instantiation both need.
     */
    public static class MyJsonModelBean implements Serializable {

        private String topMessage;
        /**
         * Kept apart from myModel and never computed from it, so total can differ from
         * myModel.size(), for example total 40 with a 10-item list; nothing here keeps them equal.
         */
        private int total;
        private List<MyModelBean> myModel;

        public String getTopMessage() {
            return topMessage;
        }

        public void setTopMessage(String topMessage) {
            this.topMessage = topMessage;
        }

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
         * Stores the list reference as given without copying it, so later changes to the caller's
         * list show through getMyModel.
         */
        public void setMyModel(List<MyModelBean> myModel) {
            this.myModel = myModel;
        }

        /**
         * One flat vehicle record with no logic. It overrides neither equals nor hashCode, so two
         * records with the same VehicleID are still distinct in sets and maps.
         */
        public static class MyModelBean implements Serializable {

            /**
             * The ids are plain ints that default to 0, so an absent id cannot be told apart from
             * an explicit 0.
             */
            private int VehicleID;
            private int VehiclePicturesID;
            private String VehicleCode;
            private String VehicleNumber;
            private String OwnerName;
            private String OwnerTel;
            /**
             * A numeric code whose meaning is not defined in this class; it is stored and returned
             * unchanged.
             */
            private int CredentialType;
            private String IDNumber;
            private String TransportationOperateNo;
            private String VehicleDrivingNO;
            private String VehicleOperateNo;
            /**
             * Stored as a double, so fractional values fit, but binary floating point holds a
             * value such as 0.1 only approximately.
             */
            private double MaxCarrying; //最大载重
            private String FilingAgencyName;
            /**
             * The three region ids and RegionFullName are independent fields, and nothing here
             * keeps the name consistent with the ids.
             */
            private int ProvinceRegionID;
            private int CityRegionID;
            private int CountyRegionID;
            private String VehicleModel;
            private String VehicleColor;
            private String VehicleBrand;
            /**
             * DeviceCode is the only long field, so it holds values beyond the int range; copying
             * it into an int would silently truncate it.
             */
            private long DeviceCode;
            /**
             * A separate string with no link to DeviceCode in this class; either can be set
             * without the other.
             */
            private String DeviceNo;
            /**
             * Kept as int rather than boolean, so any numeric code passes through unchanged
             * instead of being forced into true or false.
             */
            private int IsDeleted;
            private int IsAgentAdd;
            /**
             * An int like the ReviewStatus in CarDeclBean and CarListBean, so a value can be
             * copied between them without conversion.
             */
            private int ReviewStatus; //审核状态
            private int SSOUserID;
            /**
             * The time values stay raw strings; nothing here parses or checks their format, so
             * comparing or sorting them is textual.
             */
            private String Timestamp;
            private String TimeUpdated;
            private String CreatedBy;
            private String UpdateBy;
            private String TimeCreated;
            private String SyncMessage;
            /**
             * SyncCode and SyncMessage are set independently, and neither is derived from the
             * other.
             */
            private int SyncCode;
            /**
             * The picture fields are plain strings; this class neither loads nor checks what they
             * refer to.
             */
            private String VehiclePicture;
            private String NoIDPicture;
            private String TransportationOperatePicture;
            private String VehicleDrivingPicture;
            private String VehicleOperatePicture;
            private String RegionFullName;
            private String Remark;
            private String Driver;
            private String DriverTel;
            private String Agent;
            private String AgentTel;
            /**
             * The three region names are typed Object, so whatever value the source delivers,
             * including null, is held as is.
             */
            private Object ProvinceRegionName;
            private Object CityRegionName;
            private Object CountyRegionName;

            public int getVehicleID() {
                return VehicleID;
            }

            public void setVehicleID(int VehicleID) {
                this.VehicleID = VehicleID;
            }

            public int getVehiclePicturesID() {
                return VehiclePicturesID;
            }

            public void setVehiclePicturesID(int VehiclePicturesID) {
                this.VehiclePicturesID = VehiclePicturesID;
            }

            public String getVehicleCode() {
                return VehicleCode;
            }

            public void setVehicleCode(String VehicleCode) {
                this.VehicleCode = VehicleCode;
            }

            public String getVehicleNumber() {
                return VehicleNumber;
            }

            public void setVehicleNumber(String VehicleNumber) {
                this.VehicleNumber = VehicleNumber;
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

            public int getCredentialType() {
                return CredentialType;
            }

            public void setCredentialType(int CredentialType) {
                this.CredentialType = CredentialType;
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

            public void setTransportationOperateNo(String TransportationOperateNo) {
                this.TransportationOperateNo = TransportationOperateNo;
            }

            public String getVehicleDrivingNO() {
                return VehicleDrivingNO;
            }

            public void setVehicleDrivingNO(String VehicleDrivingNO) {
                this.VehicleDrivingNO = VehicleDrivingNO;
            }

            public String getVehicleOperateNo() {
                return VehicleOperateNo;
            }

            public void setVehicleOperateNo(String VehicleOperateNo) {
                this.VehicleOperateNo = VehicleOperateNo;
            }

            public double getMaxCarrying() {
                return MaxCarrying;
            }

            public void setMaxCarrying(double MaxCarrying) {
                this.MaxCarrying = MaxCarrying;
            }

            public String getFilingAgencyName() {
                return FilingAgencyName;
            }

            public void setFilingAgencyName(String FilingAgencyName) {
                this.FilingAgencyName = FilingAgencyName;
            }

            public int getProvinceRegionID() {
                return ProvinceRegionID;
            }

            public void setProvinceRegionID(int ProvinceRegionID) {
                this.ProvinceRegionID = ProvinceRegionID;
            }

            public int getCityRegionID() {
                return CityRegionID;
            }

            public void setCityRegionID(int CityRegionID) {
                this.CityRegionID = CityRegionID;
            }

            public int getCountyRegionID() {
                return CountyRegionID;
            }

            public void setCountyRegionID(int CountyRegionID) {
                this.CountyRegionID = CountyRegionID;
            }

            public String getVehicleModel() {
                return VehicleModel;
            }

            public void setVehicleModel(String VehicleModel) {
                this.VehicleModel = VehicleModel;
            }

            public String getVehicleColor() {
                return VehicleColor;
            }

            public void setVehicleColor(String VehicleColor) {
                this.VehicleColor = VehicleColor;
            }

            public String getVehicleBrand() {
                return VehicleBrand;
            }

            public void setVehicleBrand(String VehicleBrand) {
                this.VehicleBrand = VehicleBrand;
            }

            public long getDeviceCode() {
                return DeviceCode;
            }

            public void setDeviceCode(long DeviceCode) {
                this.DeviceCode = DeviceCode;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(String DeviceNo) {
                this.DeviceNo = DeviceNo;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(int IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getIsAgentAdd() {
                return IsAgentAdd;
            }

            public void setIsAgentAdd(int IsAgentAdd) {
                this.IsAgentAdd = IsAgentAdd;
            }

            public int getReviewStatus() {
                return ReviewStatus;
            }

            public void setReviewStatus(int ReviewStatus) {
                this.ReviewStatus = ReviewStatus;
            }

            public int getSSOUserID() {
                return SSOUserID;
            }

            public void setSSOUserID(int SSOUserID) {
                this.SSOUserID = SSOUserID;
            }

            public String getTimestamp() {
                return Timestamp;
            }

            public void setTimestamp(String Timestamp) {
                this.Timestamp = Timestamp;
            }

            public String getTimeUpdated() {
                return TimeUpdated;
            }

            public void setTimeUpdated(String TimeUpdated) {
                this.TimeUpdated = TimeUpdated;
            }

            public String getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(String CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public String getUpdateBy() {
                return UpdateBy;
            }

            public void setUpdateBy(String UpdateBy) {
                this.UpdateBy = UpdateBy;
            }

            public String getTimeCreated() {
                return TimeCreated;
            }

            public void setTimeCreated(String TimeCreated) {
                this.TimeCreated = TimeCreated;
            }

            public String getSyncMessage() {
                return SyncMessage;
            }

            public void setSyncMessage(String SyncMessage) {
                this.SyncMessage = SyncMessage;
            }

            public int getSyncCode() {
                return SyncCode;
            }

            public void setSyncCode(int SyncCode) {
                this.SyncCode = SyncCode;
            }

            public String getVehiclePicture() {
                return VehiclePicture;
            }

            public void setVehiclePicture(String VehiclePicture) {
                this.VehiclePicture = VehiclePicture;
            }

            public String getNoIDPicture() {
                return NoIDPicture;
            }

            public void setNoIDPicture(String NoIDPicture) {
                this.NoIDPicture = NoIDPicture;
            }

            public String getTransportationOperatePicture() {
                return TransportationOperatePicture;
            }

            public void setTransportationOperatePicture(String TransportationOperatePicture) {
                this.TransportationOperatePicture = TransportationOperatePicture;
            }

            public String getVehicleDrivingPicture() {
                return VehicleDrivingPicture;
            }

            public void setVehicleDrivingPicture(String VehicleDrivingPicture) {
                this.VehicleDrivingPicture = VehicleDrivingPicture;
            }

            public String getVehicleOperatePicture() {
                return VehicleOperatePicture;
            }

            public void setVehicleOperatePicture(String VehicleOperatePicture) {
                this.VehicleOperatePicture = VehicleOperatePicture;
            }

            public String getRegionFullName() {
                return RegionFullName;
            }

            public void setRegionFullName(String RegionFullName) {
                this.RegionFullName = RegionFullName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getDriver() {
                return Driver;
            }

            public void setDriver(String Driver) {
                this.Driver = Driver;
            }

            public String getDriverTel() {
                return DriverTel;
            }

            public void setDriverTel(String DriverTel) {
                this.DriverTel = DriverTel;
            }

            public String getAgent() {
                return Agent;
            }

            public void setAgent(String Agent) {
                this.Agent = Agent;
            }

            public String getAgentTel() {
                return AgentTel;
            }

            public void setAgentTel(String AgentTel) {
                this.AgentTel = AgentTel;
            }

            /**
             * Returns the raw Object, so callers must check its runtime type before casting it to
             * String or anything else.
             */
            public Object getProvinceRegionName() {
                return ProvinceRegionName;
            }

            public void setProvinceRegionName(Object ProvinceRegionName) {
                this.ProvinceRegionName = ProvinceRegionName;
            }

            public Object getCityRegionName() {
                return CityRegionName;
            }

            public void setCityRegionName(Object CityRegionName) {
                this.CityRegionName = CityRegionName;
            }

            public Object getCountyRegionName() {
                return CountyRegionName;
            }

            /**
             * Accepts any Object, and serializing the record fails with NotSerializableException
             * if a stored value is not Serializable.
             */
            public void setCountyRegionName(Object CountyRegionName) {
                this.CountyRegionName = CountyRegionName;
            }
        }
    }
}
