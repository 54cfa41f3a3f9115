/*
 * Carries paging values and search filters for a declaration list query, including a single status
 * code and a list of status codes side by side. It only stores and returns values, with no checks
 * or defaults beyond Java's 0 and null.
 */
package com.sl.qcpdj.api.bean_net;

import java.util.List;

/**
 * Ints default to 0, which for Status is a documented code, so an untouched query carries a real
 * status value; PageNumber and PageSize also start at 0.
 */
public class DeclareListBean {

    /**
     *
     * 页码
     */
    private int PageNumber;
    /**
     *  分页量
     */
    private int PageSize;
    /**
     *  申报机构id
     */
    private int AgencyID;
    /**
     *  申报单号
     */
    private String DeclarationCode;
    /**
     *  产品/动物品种
     */
    private String AnimalSecondType;
    /**
     *证书类型 动物1  产品 2
     */
    private int CertificateType;
    /**
     * 货主
     */
    private String OwnerName;
    /**
     * 手机号码
     */
    private String Phone;
    /**
     *申报状态 待提交 0 待申报 1 待出证 2 已拒绝 3 已通过 4 待同步 5 已结束 6 已出证 7
     */
    private int Status;
    /**
     *查询开始时间
     */
    private String BeginTime;
    /**
     * 查询结束时间
     */
    private String EndTime;

    /**
     * 申报状态 列表
     */
    private List<Integer> StatusList;

    /**
     *     是否加急
     */
    private int IsSpecial;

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

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int agencyID) {
        AgencyID = agencyID;
    }

    public String getDeclarationCode() {
        return DeclarationCode;
    }

    public void setDeclarationCode(String declarationCode) {
        DeclarationCode = declarationCode;
    }

    /**
     * Kept as a String here, unlike the int field of the same name in the work record rows.
     */
    public String getAnimalSecondType() {
        return AnimalSecondType;
    }

    public void setAnimalSecondType(String animalSecondType) {
        AnimalSecondType = animalSecondType;
    }

    public int getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(int certificateType) {
        CertificateType = certificateType;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * The time bounds are plain strings; nothing checks that BeginTime comes before EndTime.
     */
    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * Returned as stored, null on a new instance; this class does not reconcile it with the single
     * Status field, so a caller may set both.
     */
    public List<Integer> getStatusList() {
        return StatusList;
    }

    public void setStatusList(List<Integer> statusList) {
        StatusList = statusList;
    }

    /**
     * An int flag that starts at 0; the class defines no meaning for its values.
     */
    public int getIsSpecial() {
        return IsSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        IsSpecial = isSpecial;
    }
}
