/*
 * Holds search filters and paging for a list of supervised subjects, such as type, name, contact
 * data, registered region IDs and a review flag. Values are stored and returned unchanged.
 */
package com.sl.qcpdj.api.bean_net;

/**
 * ObjType is a String here, unlike the int ObjType in SuperDeclBean, so a type code moved between
 * the two needs a conversion.
 */
public class SupervisionBean {

    /**
     *  动/产/饲 1动　2产
     */
    private String ObjType;
    /**
     * 主体名称
     */
    private String ObjName;
    /**
     * 手机号
     */
    private String PhoneNum;
    /**
     * 身份证号
     */
    private String  IdCardNum;
    /**
     * 省⾏政编号 默认为-1
     */
    private int RegisteredProvinceID;
    /**
     * 市⾏政编号 默认为-1
     */
    private int RegisteredCityID;
    /**
     * 区县⾏政编号 默认为-1
     */
    private int RegisteredCountyID;
    /**
     * 乡镇⾏政编号
     */
    private int RegisteredTownID;
    /**
     * 监管责任乡镇
     */
    private String JurisdictionTown;
    /**
     * 当前页包含的第⼀条数据为从第⼏条开始统计的整数
     */
    private int PageNumber;
    /**
     * 分⻚量
     */
    private int PageSize;
    /**
     * 是否填写信⽤信息
     */
    private int ReviewStatus;

    /**
     * Per its field comment this holds a starting row count, not a page index, unlike PageNumber
     * in DeclareListBean, whose comment calls it a page number.
     */
    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int pageNumber) {
        PageNumber = pageNumber;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getObjType() {
        return ObjType;
    }

    public void setObjType(String objType) {
        ObjType = objType;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public String getIdCardNum() {
        return IdCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        IdCardNum = idCardNum;
    }

    /**
     * The region IDs start at 0 in a new object, not the -1 their comments give as default; a
     * caller that wants -1 has to set it.
     */
    public int getRegisteredProvinceID() {
        return RegisteredProvinceID;
    }

    public void setRegisteredProvinceID(int registeredProvinceID) {
        RegisteredProvinceID = registeredProvinceID;
    }

    public int getRegisteredCityID() {
        return RegisteredCityID;
    }

    public void setRegisteredCityID(int registeredCityID) {
        RegisteredCityID = registeredCityID;
    }

    public int getRegisteredCountyID() {
        return RegisteredCountyID;
    }

    public void setRegisteredCountyID(int registeredCountyID) {
        RegisteredCountyID = registeredCountyID;
    }

    public int getRegisteredTownID() {
        return RegisteredTownID;
    }

    public void setRegisteredTownID(int registeredTownID) {
        RegisteredTownID = registeredTownID;
    }

    public String getJurisdictionTown() {
        return JurisdictionTown;
    }

    public void setJurisdictionTown(String jurisdictionTown) {
        JurisdictionTown = jurisdictionTown;
    }

    /**
     * An int that starts at 0; the class defines no meaning for its values.
     */
    public int getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        ReviewStatus = reviewStatus;
    }
}
