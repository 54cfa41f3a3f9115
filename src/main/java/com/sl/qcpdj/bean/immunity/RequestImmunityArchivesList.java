/*
 * Collects list-query filters for immunity archives. The constructor sets animal type, farm name,
 * status and paging. Region, contact, registration-type, creator and params filters are added
 * through setters.
 */
package com.sl.qcpdj.bean.immunity;

/**
 * 免疫档案列表
 */
public class RequestImmunityArchivesList {

    /**
     * animalType 动物类型  0 全部  其他猪1  牛2  羊3
     * farmName 农场（户）名
     * status 档案状态
     * pageNum
     * pageSize
     */
    private int cityId;
    private int countyId;
    private String linkMan;
    private String phoneNumber;
    /**
     * The boxed Integer fields start as null, unlike the int fields, which start at 0.
     */
    private Integer imRegType;// 1农户  2 村
    private Integer ImRegOuId;
    private Integer createdBy;


    /**
     * Kept as a String, unlike the int animalType on ImmunityArchivesInfo.
     */
    private String animaltype;
    private String farmName;
    private String status;
    private int pageNum;
    private int pageSize;
    private int provinceId;
    private Integer townId;


    private KVforSearchComm params;


    public RequestImmunityArchivesList(String animaltype, String farmName, String status, int pageNum, int pageSize) {
        this.animaltype = animaltype;
        this.farmName = farmName;
        this.status = status;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public void setParams(KVforSearchComm params) {
        this.params = params;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


    /**
     * Takes an int and autoboxes it, so once this has been called the filter is never null again.
     */
    public void setImRegType(int imRegType) {
        this.imRegType = imRegType;
    }

    public void setImRegOuId(int imRegOuId) {
        ImRegOuId = imRegOuId;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }
}
