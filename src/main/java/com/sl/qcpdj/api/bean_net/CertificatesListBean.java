/*
 * Holds paging and filter values for the issued-certificate list query, filled through setters.
 * Every getter and setter is plain with no checks. Limits such as a positive page size, or a begin
 * time before the end time, are left to callers.
 */
package com.sl.qcpdj.api.bean_net;

/**
 * 开具证查询列表网络请求数据类
 */
public class CertificatesListBean {
    /**
     * 页码
     */
    private int PageNumber;
    /**
     * 页长
     */
    private int PageSize;
    /**
     * 开证动物检疫代理商主标识
     */
    private int AgencyID;
    /**
     * 证章号
     */
    private String CertificatesFactoryNo;
    /**
     * 证章类型
     */
    private int CertificateType;
    /**
     * 货主名称
     */
    private String OwnerName;
    /**
     * 兽医
     */
    private String Veterinary;
    /**
     * 开始
     */
    private String BeginTime;
    /**
     * 结束
     */
    private String EndTime;

    /**
     * Both page fields are ints that default to 0, so a request built without setting them carries
     * 0 for page number and page size.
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

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int agencyID) {
        AgencyID = agencyID;
    }

    public String getCertificatesFactoryNo() {
        return CertificatesFactoryNo;
    }

    public void setCertificatesFactoryNo(String certificatesFactoryNo) {
        CertificatesFactoryNo = certificatesFactoryNo;
    }

    /**
     * Defaults to 0 when never set, whereas the String filters default to null, so an unset text
     * filter is absent rather than empty.
     */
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

    public String getVeterinary() {
        return Veterinary;
    }

    public void setVeterinary(String veterinary) {
        Veterinary = veterinary;
    }

    /**
     * BeginTime and EndTime are plain Strings; no format or ordering between them is enforced
     * here.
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
}
