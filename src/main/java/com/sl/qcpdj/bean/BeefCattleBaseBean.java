/*
 * Serializable record of a user account and its location. It holds an SSO user id, user and login
 * names, and an agency id, name and type. It also holds a region type, an id and a name for each
 * of province, city, county and town, codes for province, city and county, and a unified code.
 * There is no constructor and every field is mutable through setters; ints start at 0 and Strings
 * at null. No serialVersionUID is declared, so changing any field breaks reading back older
 * serialized instances.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

public class BeefCattleBaseBean implements Serializable {

    /**
     * Defaults to 0 when unset, which cannot be told apart from a real id of 0.
     */
    private int SSOUserID;
    private String UserName;
    private String LoginName;
    /**
     * AgencyID, AgencyName and AgencyType are independent fields; nothing here keeps them
     * consistent.
     */
    private int AgencyID;
    private String AgencyName;
    private int AgencyType;
    /**
     * A plain int; this class does not restrict its range or tie it to the fields below.
     */
    private int RegionType;
    /**
     * The four levels have int ids, and each has a name below, but the town has no code field.
     */
    private int ProvinceID;
    private int CityID;
    private int CountyID;
    private int TownID;
    private String ProvinceName;
    private String CityName;
    private String CountyName;
    private String TownName;
    /**
     * Codes are Strings, so leading zeros survive, e.g. "0101" stays "0101", while an int would
     * store 101.
     */
    private String ProvinceCode;
    private String CityCode;
    private String CountyCode;
    /**
     * Kept apart from the three level codes and not derived from them here.
     */
    private String UnifiedCode;

    public int getSSOUserID() {
        return SSOUserID;
    }

    public void setSSOUserID(int SSOUserID) {
        this.SSOUserID = SSOUserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int AgencyID) {
        this.AgencyID = AgencyID;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String AgencyName) {
        this.AgencyName = AgencyName;
    }

    public int getAgencyType() {
        return AgencyType;
    }

    public void setAgencyType(int AgencyType) {
        this.AgencyType = AgencyType;
    }

    public int getRegionType() {
        return RegionType;
    }

    public void setRegionType(int RegionType) {
        this.RegionType = RegionType;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public int getCountyID() {
        return CountyID;
    }

    public void setCountyID(int CountyID) {
        this.CountyID = CountyID;
    }

    public int getTownID() {
        return TownID;
    }

    public void setTownID(int TownID) {
        this.TownID = TownID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String CountyName) {
        this.CountyName = CountyName;
    }

    public String getTownName() {
        return TownName;
    }

    public void setTownName(String TownName) {
        this.TownName = TownName;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String ProvinceCode) {
        this.ProvinceCode = ProvinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCountyCode() {
        return CountyCode;
    }

    public void setCountyCode(String CountyCode) {
        this.CountyCode = CountyCode;
    }

    public String getUnifiedCode() {
        return UnifiedCode;
    }

    public void setUnifiedCode(String UnifiedCode) {
        this.UnifiedCode = UnifiedCode;
    }
}
