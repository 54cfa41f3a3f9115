/*
 * Holds a response envelope made of an error flag, a message and a list of records. Each record is
 * a DataBean carrying one farm's registration details: location ids and names, insured and
 * livestock counts, coordinates, account ids and photo references. No method computes anything.
 * Every getter returns the stored value and every setter overwrites it, so the object only carries
 * data between whatever fills it and whatever reads it. No setter checks its input, so null
 * strings, empty lists and zero ids all pass through unchanged.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope is not Serializable, while its nested DataBean is. Only single records, not the
 * whole response, can go through Java object serialization.
 */
public class ResultSelect {

    /**
     * This is a primitive, so it reads false until setIsError is called. An envelope that was
     * never filled in therefore looks like a success.
     */
    private boolean isError;
    private String message;
    /**
     * This stays null until setData runs. Callers must tell a null list apart from an empty one
     * before iterating, or they get a NullPointerException.
     */
    private List<DataBean> data;

    /**
     * Under the JavaBeans naming rule, the boolean getter isIsError and the setter setIsError both
     * map to one property called isError.
     */
    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean IsError) {
        this.isError = IsError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing records through the result
     * changes this envelope's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> Data) {
        this.data = Data;
    }

    /**
     * Every field is a String or an int, so a DataBean serializes without needing any extra
     * Serializable types. The class declares no serialVersionUID, so the JVM computes one from the
     * class shape.
     */
    public static class DataBean  implements Serializable{

        /**
         * Identifiers are kept as text. Comparisons must use equals, not ==, and numeric ordering
         * needs parsing first.
         */
        private String ID;
        private String FarmName;
        private String NoID;
        private String LinkMan;
        private String Telephone;
        private String Address;
        /**
         * The three region ids are ints and default to 0 when unset. A record that never received
         * an id cannot be told apart from one that received 0.
         */
        private int ProvinceId;
        private int CityId;
        private int CountyId;
        /**
         * The name is stored separately from CountyId, and nothing keeps the two consistent.
         * Setting one does not update the other.
         */
        private String CountyName;
        private int TownId;
        private String TownName;
        private String RegionName;
        /**
         * The insured counts are strings, so arithmetic needs parsing. Integer.parseInt("12")
         * gives 12, while "" or null throws NumberFormatException.
         */
        private String InsuredNum;
        private String CurrentInsuredQty;
        private String HistoricalInsuredQty;
        /**
         * Times are free text. No format is enforced or checked, so any ordering or comparison
         * depends on what the producer wrote.
         */
        private String UpdateTime;
        private String Timestamps;
        private String Paddock_Location_ID;
        /**
         * Same default-zero rule as the region ids: 0 means either unset or an actual type 0.
         */
        private int FarmType;
        private String AnimalType;
        /**
         * Livestock amounts are strings like the insured counts. They cannot be summed without
         * parsing each value first.
         */
        private String LiveStockAmount;
        private String GrownAmount;
        private String ComeFrom;
        private String DeviceCode;
        /**
         * Coordinates are strings. Double.parseDouble("30.5") gives 30.5, "" throws
         * NumberFormatException and null throws NullPointerException, so check a value before
         * using it as a number.
         */
        private String Latitude;
        private String Longitude;
        private String CheckFlag;
        private String Village;
        private String RegOrgID;
        private String RegAccountID;
        private String OpenID;
        private String Status;
        /**
         * One string holds the photos value. Any splitting into several photos is left to whoever
         * reads it.
         */
        private String Photos;
        private String BreedLiveStockAmount;
        private String LocationAccountID;
        /**
         * The field is all capitals, and its accessors keep that spelling, so the bean property is
         * also LOCATIONACCOUNTUSERNAME.
         */
        private String LOCATIONACCOUNTUSERNAME;
        /**
         * Held exactly as given. No method here encrypts or decrypts it.
         */
        private String EncryptStr;
        /**
         * Both type codes are ints that default to 0 when never set.
         */
        private int SystemType;
        private int NOIDType;
        /**
         * These photo fields are spelled with mixed case, but their accessors use upper case
         * (getZJ_PHOTO and so on). The bean property names therefore differ from the field names,
         * while ZJ_Expiry keeps matching ones.
         */
        private String ZJ_Photo;
        private String XC_Photo;
        private String YYZZ_Photo;
        private String YHK_Photo;
        private String ZJ_Expiry;

        /**
         * The accessors for the later-added fields come first. Their order has no effect on
         * behaviour.
         */
        public String getEncryptStr() {
            return EncryptStr;
        }

        public void setEncryptStr(String encryptStr) {
            EncryptStr = encryptStr;
        }

        public int getSystemType() {
            return SystemType;
        }

        public void setSystemType(int systemType) {
            SystemType = systemType;
        }

        /**
         * Setter and getter for ZJ_Expiry appear in reverse order. Unlike the photo fields, the
         * property name matches the field here.
         */
        public void setZJ_Expiry(String ZJ_Expiry) {
            this.ZJ_Expiry = ZJ_Expiry;
        }

        public String getZJ_Expiry() {
            return ZJ_Expiry;

        }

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

        /**
         * Returns 0 for a record whose province id was never set.
         */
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

        public String getCountyName() {
            return CountyName;
        }

        public void setCountyName(String CountyName) {
            this.CountyName = CountyName;
        }

        public int getTownId() {
            return TownId;
        }

        public void setTownId(int TownId) {
            this.TownId = TownId;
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

        public String getInsuredNum() {
            return InsuredNum;
        }

        public void setInsuredNum(String InsuredNum) {
            this.InsuredNum = InsuredNum;
        }

        public String getCurrentInsuredQty() {
            return CurrentInsuredQty;
        }

        public void setCurrentInsuredQty(String CurrentInsuredQty) {
            this.CurrentInsuredQty = CurrentInsuredQty;
        }

        public String getHistoricalInsuredQty() {
            return HistoricalInsuredQty;
        }

        public void setHistoricalInsuredQty(String HistoricalInsuredQty) {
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

        public String getAnimalType() {
            return AnimalType;
        }

        public void setAnimalType(String AnimalType) {
            this.AnimalType = AnimalType;
        }

        public String getLiveStockAmount() {
            return LiveStockAmount;
        }

        public void setLiveStockAmount(String LiveStockAmount) {
            this.LiveStockAmount = LiveStockAmount;
        }

        public String getGrownAmount() {
            return GrownAmount;
        }

        public void setGrownAmount(String GrownAmount) {
            this.GrownAmount = GrownAmount;
        }

        public String getComeFrom() {
            return ComeFrom;
        }

        public void setComeFrom(String ComeFrom) {
            this.ComeFrom = ComeFrom;
        }

        public String getDeviceCode() {
            return DeviceCode;
        }

        public void setDeviceCode(String DeviceCode) {
            this.DeviceCode = DeviceCode;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getCheckFlag() {
            return CheckFlag;
        }

        public void setCheckFlag(String CheckFlag) {
            this.CheckFlag = CheckFlag;
        }

        public String getVillage() {
            return Village;
        }

        public void setVillage(String Village) {
            this.Village = Village;
        }

        public String getRegOrgID() {
            return RegOrgID;
        }

        public void setRegOrgID(String RegOrgID) {
            this.RegOrgID = RegOrgID;
        }

        public String getRegAccountID() {
            return RegAccountID;
        }

        public void setRegAccountID(String RegAccountID) {
            this.RegAccountID = RegAccountID;
        }

        public String getOpenID() {
            return OpenID;
        }

        public void setOpenID(String OpenID) {
            this.OpenID = OpenID;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getPhotos() {
            return Photos;
        }

        public void setPhotos(String Photos) {
            this.Photos = Photos;
        }

        public String getBreedLiveStockAmount() {
            return BreedLiveStockAmount;
        }

        public void setBreedLiveStockAmount(String BreedLiveStockAmount) {
            this.BreedLiveStockAmount = BreedLiveStockAmount;
        }

        public String getLocationAccountID() {
            return LocationAccountID;
        }

        public void setLocationAccountID(String LocationAccountID) {
            this.LocationAccountID = LocationAccountID;
        }

        public String getLOCATIONACCOUNTUSERNAME() {
            return LOCATIONACCOUNTUSERNAME;
        }

        public void setLOCATIONACCOUNTUSERNAME(String LOCATIONACCOUNTUSERNAME) {
            this.LOCATIONACCOUNTUSERNAME = LOCATIONACCOUNTUSERNAME;
        }

        public int getNOIDType() {
            return NOIDType;
        }

        public void setNOIDType(int NOIDType) {
            this.NOIDType = NOIDType;
        }

        /**
         * Reads ZJ_Photo through an upper-case accessor name. Reflection on methods sees ZJ_PHOTO,
         * while reflection on fields sees ZJ_Photo.
         */
        public String getZJ_PHOTO() {
            return ZJ_Photo;
        }

        public void setZJ_PHOTO(String ZJ_Photo) {
            this.ZJ_Photo = ZJ_Photo;
        }

        public String getXC_PHOTO() {
            return XC_Photo;
        }

        public void setXC_PHOTO(String XC_Photo) {
            this.XC_Photo = XC_Photo;
        }

        public String getYYZZ_PHOTO() {
            return YYZZ_Photo;
        }

        public void setYYZZ_PHOTO(String YYZZ_Photo) {
            this.YYZZ_Photo = YYZZ_Photo;
        }

        public String getYHK_PHOTO() {
            return YHK_Photo;
        }

        public void setYHK_PHOTO(String YHK_Photo) {
            this.YHK_Photo = YHK_Photo;
        }
    }
}
