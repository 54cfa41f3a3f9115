/*
 * Holds a list response of farm records: an error flag, a message string and a list of DataBean
 * entries. Each DataBean only stores values through matching getters and setters. Nothing is
 * computed, validated or cross-checked between fields. A list that was never set reads as null
 * rather than empty, so code that iterates data must guard against null.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;
import java.util.List;

public class PastureListBean implements Serializable {

    private boolean isError;
    private String message;
    /**
     * setData stores the reference it is given, so later changes to that list are visible through
     * getData. Entries keep whatever order the list had.
     */
    private List<DataBean> data;

    /**
     * Under JavaBeans naming, this boolean getter exposes a property called isError.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class for one farm record that can be created without an outer instance. No
     * field depends on any other.
     */
    public static class DataBean implements Serializable {

        private String FarmName;
        private String NoID;
        private String LinkMan;
        private String Telephone;
        private String Address;
        /**
         * The region ids are ints, so a value never set and a real 0 look the same. The class
         * keeps no flag to tell them apart.
         */
        private int ProvinceId;
        private int CityId;
        private int CountyId;
        private int TownId;
        private int InsuredNum;
        /**
         * The quantity and count fields typed Object accept any value, and their runtime type
         * depends on whoever set them, so callers must check before casting. A non-serializable
         * value here makes Java serialization of the record throw NotSerializableException.
         */
        private Object CurrentInsuredQty;
        private Object HistoricalInsuredQty;
        /**
         * UpdateTime and Timestamps are Strings with no format check, so ordering records by them
         * is left to callers.
         */
        private String UpdateTime;
        private String Timestamps;
        /**
         * ID is a String, unlike the int region ids, so comparisons must use equals rather than
         * ==.
         */
        private String ID;
        private String Paddock_Location_ID;
        /**
         * FarmType, AnimalType, ComeFrom, CheckFlag and NOIDType are plain ints. No range or set
         * of allowed values is enforced, and each reads 0 until set.
         */
        private int FarmType;
        private int AnimalType;
        private int LiveStockAmount;
        private int GrownAmount;
        private int ComeFrom;
        private String DeviceCode;
        /**
         * The coordinates default to 0.0. That is itself a valid latitude and longitude pair, so
         * an unset position and a real one at zero cannot be told apart.
         */
        private double Latitude;
        private double Longitude;
        private int CheckFlag;
        private String Village;
        private int RegOrgID;
        private int RegAccountID;
        private String OpenID;
        private Object Status;
        private String Photos;
        private Object BreedLiveStockAmount;
        private Object LocationAccountID;
        private int NOIDType;
        /**
         * Each photo and expiry field is a separate String. No link between a photo and an expiry
         * value is kept or checked.
         */
        private String ZJ_Photo;
        private String XC_Photo;
        private String YYZZ_Photo;
        private String YHK_Photo;
        /**
         * Linkman1 and Telephone1 are stored apart from LinkMan and Telephone, so setting one pair
         * never changes the other.
         */
        private String Linkman1;
        private String Telephone1;
        private String ZJ_Expiry;
        private String YYZZ_Expiry;
        /**
         * CountyName is typed Object while TownName and RegionName are Strings. Reading it as text
         * needs a type check or toString, and toString on null throws.
         */
        private Object CountyName;
        private String TownName;
        private String RegionName;
        private Object UnexpiredInsCount;
        private Object ExpiredInsCount;
        private Object LOCATIONACCOUNTUSERNAME;

        /**
         * The accessors below read and write fields directly, with no defensive copy. For
         * Object-typed fields, the getter returns the stored reference itself.
         */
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
         * Returns whatever object was stored, or null if never set. The caller decides what type
         * to expect.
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
         * Returns 0.0 if never set, which is the same as a stored zero.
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

        /**
         * Status is typed Object, so any value the setter receives is returned unchanged, and null
         * when never set.
         */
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

        /**
         * The accessor keeps the upper-case prefix, so JavaBeans introspection names this property
         * NOIDType, leaving it unchanged because its first two letters are capitals.
         */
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

        /**
         * Returns the stored Object as is. Callers needing a name string must check its type
         * first.
         */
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
         * As with NOIDType, the all-capital name passes through JavaBeans introspection unchanged,
         * so the property is named LOCATIONACCOUNTUSERNAME.
         */
        public Object getLOCATIONACCOUNTUSERNAME() {
            return LOCATIONACCOUNTUSERNAME;
        }

        /**
         * Accepts any Object, including null. The value is stored without conversion and only
         * affects what the getter returns.
         */
        public void setLOCATIONACCOUNTUSERNAME(Object LOCATIONACCOUNTUSERNAME) {
            this.LOCATIONACCOUNTUSERNAME = LOCATIONACCOUNTUSERNAME;
        }
    }
}
