/*
 * Carries one agency record as a JSON mapper fills it: each @SerializedName key names the JSON
 * field that lands in the private field beneath it, so the getter and setter names play no part in
 * parsing. Keys the JSON lacks keep Java defaults, 0 for int and null for String or Object. Fields
 * typed Object take whatever JSON shape arrives, and callers must check its runtime type before
 * use. Nothing here validates or links one field to another; the class only stores and returns
 * values.
 */
package com.sl.qcpdj.api.resultBean;

import com.google.gson.annotations.SerializedName;

//当前网点信息集合
public class BreakageEarAgencyInfo {

    /**
     * Keys are matched with exact case, so "ID" here and "SsoAgencyID" further down are distinct
     * spellings; changing a key string stops that field from being filled, and it keeps its
     * default.
     */
    @SerializedName("ID")
    private int id;
    @SerializedName("OUNAME")
    private String ouName;
    @SerializedName("SHORTNAME")
    private String shortName;
    @SerializedName("LEADNAME")
    private String leadName;
    @SerializedName("LINKMAN")
    private String linkman;
    /**
     * Typed Object, so with Gson a JSON string stays a String, a number becomes a Double, an
     * object becomes a Map and an array a List; for example 5 arrives as 5.0.
     */
    @SerializedName("OPERATEDATE")
    private Object operateDate;
    @SerializedName("OPERATEUSER")
    private Object operateUser;
    /**
     * REGIONID fills an int, while the separate "Region" key below is kept as an untyped Object;
     * the two keys differ and are filled independently.
     */
    @SerializedName("REGIONID")
    private int regionId;
    @SerializedName("Region")
    private Object region;
    @SerializedName("POSTALCODE")
    private Object postalCode;
    @SerializedName("POSTALADDRESS")
    private Object postalAddress;
    @SerializedName("SORTVALUE")
    private Object sortValue;
    @SerializedName("FAXNO")
    private Object faxNo;
    @SerializedName("PHONENO")
    private String phoneNo;
    @SerializedName("OUCODE")
    private Object ouCode;
    @SerializedName("OUTYPE")
    private int ouType;
    @SerializedName("REMARK")
    private Object remark;
    /**
     * Kept as int rather than boolean, so a JSON true or false here makes Gson parsing fail, while
     * a missing key reads as 0.
     */
    @SerializedName("ISDELETE")
    private int isDelete;
    @SerializedName("PERCEPTIONFIELD")
    private Object perceptionField;
    @SerializedName("ROLEID")
    private int roleId;
    /**
     * Held as the raw string the JSON carries; no date or number parsing is done here.
     */
    @SerializedName("TIMESTAMPS")
    private String timestamps;
    @SerializedName("RESPONSIBLEAREA")
    private String responsibleArea;
    /**
     * Coordinates are untyped; with Gson a numeric latitude such as 30.5 arrives as a Double,
     * while a quoted one stays a String, so callers must handle both.
     */
    @SerializedName("LATITUDE")
    private Object latitude;
    @SerializedName("LONGITUDE")
    private Object longitude;
    @SerializedName("ADDRESS")
    private Object address;
    @SerializedName("COLLECTIONPOINTTYPE")
    private Object collectionPointType;
    @SerializedName("SETTING")
    private Object setting;
    @SerializedName("WHHBILLJSON")
    private Object whhBillJson;
    @SerializedName("SsoAgencyID")
    private int ssoAgencyID;
    @SerializedName("RegionLevel")
    private int regionLevel;
    /**
     * The ProvinceId, CityId, CountyId and TownId keys each fill a separate int; nothing here
     * checks that they agree with REGIONID or RegionLevel.
     */
    @SerializedName("ProvinceId")
    private int provinceId;
    @SerializedName("CityId")
    private int cityId;
    @SerializedName("CountyId")
    private int countyId;
    @SerializedName("TownId")
    private int townId;
    @SerializedName("VIP_LEVEL")
    private Object vipLevel;
    @SerializedName("DISABLED_STATE")
    private int disabledState;
    @SerializedName("Channel")
    private int channel;
    /**
     * The key string mixes case and underscores and must be kept exactly as written for this field
     * to be filled.
     */
    @SerializedName("Service_Team_Ou_Id")
    private int service_Team_Ou_Id;

    /**
     * Accessors use upper-case names that differ from the camel-case fields; they read and write
     * the fields directly with no checks or conversion.
     */
    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getOUNAME() {
        return ouName;
    }

    public void setOUNAME(String ouName) {
        this.ouName = ouName;
    }

    public String getSHORTNAME() {
        return shortName;
    }

    public void setSHORTNAME(String shortName) {
        this.shortName = shortName;
    }

    public String getLEADNAME() {
        return leadName;
    }

    public void setLEADNAME(String leadName) {
        this.leadName = leadName;
    }

    public String getLINKMAN() {
        return linkman;
    }

    public void setLINKMAN(String linkman) {
        this.linkman = linkman;
    }

    public Object getOPERATEDATE() {
        return operateDate;
    }

    public void setOPERATEDATE(Object operateDate) {
        this.operateDate = operateDate;
    }

    public Object getOPERATEUSER() {
        return operateUser;
    }

    public void setOPERATEUSER(Object operateUser) {
        this.operateUser = operateUser;
    }

    public int getREGIONID() {
        return regionId;
    }

    public void setREGIONID(int regionId) {
        this.regionId = regionId;
    }

    /**
     * getRegion returns the Object filled from the "Region" key, not the int from REGIONID that
     * getREGIONID returns.
     */
    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public Object getPOSTALCODE() {
        return postalCode;
    }

    public void setPOSTALCODE(Object postalCode) {
        this.postalCode = postalCode;
    }

    public Object getPOSTALADDRESS() {
        return postalAddress;
    }

    public void setPOSTALADDRESS(Object postalAddress) {
        this.postalAddress = postalAddress;
    }

    public Object getSORTVALUE() {
        return sortValue;
    }

    public void setSORTVALUE(Object sortValue) {
        this.sortValue = sortValue;
    }

    public Object getFAXNO() {
        return faxNo;
    }

    public void setFAXNO(Object faxNo) {
        this.faxNo = faxNo;
    }

    public String getPHONENO() {
        return phoneNo;
    }

    public void setPHONENO(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Object getOUCODE() {
        return ouCode;
    }

    public void setOUCODE(Object ouCode) {
        this.ouCode = ouCode;
    }

    public int getOUTYPE() {
        return ouType;
    }

    public void setOUTYPE(int ouType) {
        this.ouType = ouType;
    }

    public Object getREMARK() {
        return remark;
    }

    public void setREMARK(Object remark) {
        this.remark = remark;
    }

    public int getISDELETE() {
        return isDelete;
    }

    public void setISDELETE(int isDelete) {
        this.isDelete = isDelete;
    }

    public Object getPERCEPTIONFIELD() {
        return perceptionField;
    }

    public void setPERCEPTIONFIELD(Object perceptionField) {
        this.perceptionField = perceptionField;
    }

    public int getROLEID() {
        return roleId;
    }

    public void setROLEID(int roleId) {
        this.roleId = roleId;
    }

    public String getTIMESTAMPS() {
        return timestamps;
    }

    public void setTIMESTAMPS(String timestamps) {
        this.timestamps = timestamps;
    }

    public String getRESPONSIBLEAREA() {
        return responsibleArea;
    }

    public void setRESPONSIBLEAREA(String responsibleArea) {
        this.responsibleArea = responsibleArea;
    }

    /**
     * Returns the value as parsed, so a caller wanting a number must test for Double or String
     * first.
     */
    public Object getLATITUDE() {
        return latitude;
    }

    public void setLATITUDE(Object latitude) {
        this.latitude = latitude;
    }

    public Object getLONGITUDE() {
        return longitude;
    }

    public void setLONGITUDE(Object longitude) {
        this.longitude = longitude;
    }

    public Object getADDRESS() {
        return address;
    }

    public void setADDRESS(Object address) {
        this.address = address;
    }

    public Object getCOLLECTIONPOINTTYPE() {
        return collectionPointType;
    }

    public void setCOLLECTIONPOINTTYPE(Object collectionPointType) {
        this.collectionPointType = collectionPointType;
    }

    public Object getSETTING() {
        return setting;
    }

    public void setSETTING(Object setting) {
        this.setting = setting;
    }

    public Object getWHHBILLJSON() {
        return whhBillJson;
    }

    public void setWHHBILLJSON(Object whhBillJson) {
        this.whhBillJson = whhBillJson;
    }

    public int getSsoAgencyID() {
        return ssoAgencyID;
    }

    public void setSsoAgencyID(int ssoAgencyID) {
        this.ssoAgencyID = ssoAgencyID;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    /**
     * The VIP_LEVEL value is untyped and is null when the key is absent or sent as JSON null.
     */
    public Object getVIP_LEVEL() {
        return vipLevel;
    }

    public void setVIP_LEVEL(Object vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Returns the int parsed from DISABLED_STATE, or 0 when the key was absent.
     */
    public int getDISABLED_STATE() {
        return disabledState;
    }

    public void setDISABLED_STATE(int disabledState) {
        this.disabledState = disabledState;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getService_Team_Ou_Id() {
        return service_Team_Ou_Id;
    }

    public void setService_Team_Ou_Id(int service_Team_Ou_Id) {
        this.service_Team_Ou_Id = service_Team_Ou_Id;
    }
}
