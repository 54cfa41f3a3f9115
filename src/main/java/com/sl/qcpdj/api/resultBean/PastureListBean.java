/*
 * Holds the result of a list request: an error flag, a message and a list of records in one
 * object. Each record is a flat set of private fields that are read and written only through plain
 * getters and setters, with no checks, conversions or defaults beyond Java's own. The outer object
 * and each record are Serializable, so the whole result can be passed on as one serialized value.
 * No method here calls another, so there is no required call order; the object holds whatever was
 * last set.
 */
package com.sl.qcpdj.api.resultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and bytes written before the change
 * will then fail to read back.
 */
public class PastureListBean implements Serializable {

    /**
     * A primitive flag defaults to false, so an object whose flag was never set reads as "no
     * error".
     */
    private boolean isError;
    private String message;
    /**
     * Stays null until setData is called; callers must check for null before iterating.
     */
    private List<DataBean> data;

    /**
     * The doubled "is" makes bean introspection report the property as "isError", matching the
     * field name; renaming this accessor changes that property name.
     */
    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, including null, with no copy and no check on its elements.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each record must also be Serializable, or serializing the outer list fails. At that time
     * every Object-typed field must hold a serializable value or null, else
     * NotSerializableException is thrown.
     */
    public static class DataBean implements Serializable {

        /**
         * ID is held as a String, while the region ids below are ints; the two kinds are not
         * converted into each other anywhere here.
         */
        private String ID;
        private String FarmName;
        private String NoID;
        private String LinkMan;
        private String Telephone;
        private String Address;
        /**
         * These int ids default to 0, so a record whose region was never set cannot be told apart
         * from one set to 0.
         */
        private int ProvinceId;
        private int CityId;
        private int CountyId;
        private int TownId;
        /**
         * InsuredNum is a primitive int, but the two quantity fields after it are plain Object and
         * may hold null or any runtime type.
         */
        private int InsuredNum;
        /**
         * Typed as Object, so a reader must check the runtime type before casting; a wrong cast
         * throws ClassCastException at the caller, not here.
         */
        private Object CurrentInsuredQty;
        private Object HistoricalInsuredQty;
        /**
         * Both time values are kept as raw Strings; nothing in this class parses, validates or
         * compares them.
         */
        private String UpdateTime;
        private String Timestamps;
        private String Paddock_Location_ID;
        /**
         * FarmType, AnimalType and ComeFrom are plain int codes with no range check, so any int,
         * including negatives, is stored unchanged.
         */
        private int FarmType;
        private int AnimalType;
        private int LiveStockAmount;
        private int GrownAmount;
        private int ComeFrom;
        private String DeviceCode;
        /**
         * Latitude and Longitude default to 0.0 and are not range-checked, so an unset position
         * reads as the point 0.0, 0.0.
         */
        private double Latitude;
        private double Longitude;
        private int CheckFlag;
        private String Village;
        private int RegOrgID;
        private int RegAccountID;
        private String OpenID;
        /**
         * Status is an Object, unlike the int CheckFlag above it, so it may be null.
         */
        private Object Status;
        /**
         * All photo values are single Strings; nothing here splits, checks or loads them.
         */
        private String Photos;
        private Object BreedLiveStockAmount;
        private Object LocationAccountID;
        /**
         * NOIDType is an int kept apart from the String NoID; setting one does not change the
         * other.
         */
        private int NOIDType;
        private String ZJ_Photo;
        private String XC_Photo;
        private String YYZZ_Photo;
        private String YHK_Photo;
        private String Linkman1;
        private String Telephone1;
        /**
         * Both expiry values are raw Strings and are never parsed or compared to a date here.
         */
        private String ZJ_Expiry;
        private String YYZZ_Expiry;
        /**
         * CountyName is typed Object while TownName and RegionName are Strings, so only CountyName
         * needs a type check before use as text.
         */
        private Object CountyName;
        private String TownName;
        private String RegionName;
        /**
         * Both counts are Object and may be null; read them as numbers only after an instanceof
         * check.
         */
        private Object UnexpiredInsCount;
        private Object ExpiredInsCount;
        private Object LOCATIONACCOUNTUSERNAME;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFarmName() {
            return FarmName;
        }

        public void setFarmName(String FarmName) {
            this.FarmName = FarmName;
        }

        public String getNoID() {
            return NoID;
        }

        public void setNoID(String NoID) {
            this.NoID = NoID;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String LinkMan) {
            this.LinkMan = LinkMan;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(int ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public int getCountyId() {
            return CountyId;
        }

        public void setCountyId(int CountyId) {
            this.CountyId = CountyId;
        }

        public int getTownId() {
            return TownId;
        }

        public void setTownId(int TownId) {
            this.TownId = TownId;
        }

        public int getInsuredNum() {
            return InsuredNum;
        }

        public void setInsuredNum(int InsuredNum) {
            this.InsuredNum = InsuredNum;
        }

        /**
         * Returns the Object as stored; a null result means the value was never set or was set to
         * null.
         */
        public Object getCurrentInsuredQty() {
            return CurrentInsuredQty;
        }

        public void setCurrentInsuredQty(Object CurrentInsuredQty) {
            this.CurrentInsuredQty = CurrentInsuredQty;
        }

        public Object getHistoricalInsuredQty() {
            return HistoricalInsuredQty;
        }

        public void setHistoricalInsuredQty(Object HistoricalInsuredQty) {
            this.HistoricalInsuredQty = HistoricalInsuredQty;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getTimestamps() {
            return Timestamps;
        }

        public void setTimestamps(String Timestamps) {
            this.Timestamps = Timestamps;
        }

        public String getPaddock_Location_ID() {
            return Paddock_Location_ID;
        }

        public void setPaddock_Location_ID(String Paddock_Location_ID) {
            this.Paddock_Location_ID = Paddock_Location_ID;
        }

        public int getFarmType() {
            return FarmType;
        }

        public void setFarmType(int FarmType) {
            this.FarmType = FarmType;
        }

        public int getAnimalType() {
            return AnimalType;
        }

        public void setAnimalType(int AnimalType) {
            this.AnimalType = AnimalType;
        }

        public int getLiveStockAmount() {
            return LiveStockAmount;
        }

        public void setLiveStockAmount(int LiveStockAmount) {
            this.LiveStockAmount = LiveStockAmount;
        }

        public int getGrownAmount() {
            return GrownAmount;
        }

        public void setGrownAmount(int GrownAmount) {
            this.GrownAmount = GrownAmount;
        }

        public int getComeFrom() {
            return ComeFrom;
        }

        public void setComeFrom(int ComeFrom) {
            this.ComeFrom = ComeFrom;
        }

        public String getDeviceCode() {
            return DeviceCode;
        }

        public void setDeviceCode(String DeviceCode) {
            this.DeviceCode = DeviceCode;
        }

        /**
         * Returns 0.0 when never set, the same as a genuine 0.0 value.
         */
        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public int getCheckFlag() {
            return CheckFlag;
        }

        public void setCheckFlag(int CheckFlag) {
            this.CheckFlag = CheckFlag;
        }

        public String getVillage() {
            return Village;
        }

        public void setVillage(String Village) {
            this.Village = Village;
        }

        public int getRegOrgID() {
            return RegOrgID;
        }

        public void setRegOrgID(int RegOrgID) {
            this.RegOrgID = RegOrgID;
        }

        public int getRegAccountID() {
            return RegAccountID;
        }

        public void setRegAccountID(int RegAccountID) {
            this.RegAccountID = RegAccountID;
        }

        public String getOpenID() {
            return OpenID;
        }

        public void setOpenID(String OpenID) {
            this.OpenID = OpenID;
        }

        public Object getStatus() {
            return Status;
        }

        public void setStatus(Object Status) {
            this.Status = Status;
        }

        public String getPhotos() {
            return Photos;
        }

        public void setPhotos(String Photos) {
            this.Photos = Photos;
        }

        public Object getBreedLiveStockAmount() {
            return BreedLiveStockAmount;
        }

        public void setBreedLiveStockAmount(Object BreedLiveStockAmount) {
            this.BreedLiveStockAmount = BreedLiveStockAmount;
        }

        public Object getLocationAccountID() {
            return LocationAccountID;
        }

        public void setLocationAccountID(Object LocationAccountID) {
            this.LocationAccountID = LocationAccountID;
        }

        public int getNOIDType() {
            return NOIDType;
        }

        public void setNOIDType(int NOIDType) {
            this.NOIDType = NOIDType;
        }

        public String getZJ_Photo() {
            return ZJ_Photo;
        }

        public void setZJ_Photo(String ZJ_Photo) {
            this.ZJ_Photo = ZJ_Photo;
        }

        public String getXC_Photo() {
            return XC_Photo;
        }

        public void setXC_Photo(String XC_Photo) {
            this.XC_Photo = XC_Photo;
        }

        public String getYYZZ_Photo() {
            return YYZZ_Photo;
        }

        public void setYYZZ_Photo(String YYZZ_Photo) {
            this.YYZZ_Photo = YYZZ_Photo;
        }

        public String getYHK_Photo() {
            return YHK_Photo;
        }

        public void setYHK_Photo(String YHK_Photo) {
            this.YHK_Photo = YHK_Photo;
        }

        public String getLinkman1() {
            return Linkman1;
        }

        public void setLinkman1(String Linkman1) {
            this.Linkman1 = Linkman1;
        }

        public String getTelephone1() {
            return Telephone1;
        }

        public void setTelephone1(String Telephone1) {
            this.Telephone1 = Telephone1;
        }

        public String getZJ_Expiry() {
            return ZJ_Expiry;
        }

        public void setZJ_Expiry(String ZJ_Expiry) {
            this.ZJ_Expiry = ZJ_Expiry;
        }

        public String getYYZZ_Expiry() {
            return YYZZ_Expiry;
        }

        public void setYYZZ_Expiry(String YYZZ_Expiry) {
            this.YYZZ_Expiry = YYZZ_Expiry;
        }

        public Object getCountyName() {
            return CountyName;
        }

        public void setCountyName(Object CountyName) {
            this.CountyName = CountyName;
        }

        public String getTownName() {
            return TownName;
        }

        public void setTownName(String TownName) {
            this.TownName = TownName;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public Object getUnexpiredInsCount() {
            return UnexpiredInsCount;
        }

        public void setUnexpiredInsCount(Object UnexpiredInsCount) {
            this.UnexpiredInsCount = UnexpiredInsCount;
        }

        public Object getExpiredInsCount() {
            return ExpiredInsCount;
        }

        public void setExpiredInsCount(Object ExpiredInsCount) {
            this.ExpiredInsCount = ExpiredInsCount;
        }

        /**
         * The accessor keeps the field's all-capital spelling, so the bean property it exposes is
         * spelled the same way.
         */
        public Object getLOCATIONACCOUNTUSERNAME() {
            return LOCATIONACCOUNTUSERNAME;
        }

        public void setLOCATIONACCOUNTUSERNAME(Object LOCATIONACCOUNTUSERNAME) {
            this.LOCATIONACCOUNTUSERNAME = LOCATIONACCOUNTUSERNAME;
        }
    }
}
