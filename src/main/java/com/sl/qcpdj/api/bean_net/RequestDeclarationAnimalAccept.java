/*
 * Holds the values sent when acting on a single declaration, identified by one int ID, together
 * with status codes, a rejection reason and expected arrival details. The accessors only store and
 * return them.
 */
package com.sl.qcpdj.api.bean_net;

/**
 * Unlike DeclarationWorkRecord, which holds a list of declaration IDs, this class holds one int
 * ID, so each instance concerns one declaration.
 */
public class RequestDeclarationAnimalAccept {

    /**
     * 申报主表ID
     */
    private int DeclarationID;
    /**
     * 是否为加急
     */
    private int IsSpecial;
    /**
     * 拒绝理由
     */
    private String RejectionReason;

    /**
     * ⾏程状态： ⾏进中：1，停止：2，等待：3
     */
    private int TrackerStatus;
    /**
     * 路线状态： 待提交 0 已提交 1 已拒绝 2  已完成 3
     */
    private int RouteStatus;
    /**
     * 证书类型
     */
    private int CertificateType;

    /**
     * 易地出证 到达检疫地的预计时间
     */
    private String PreQuarantineTime;
    /**
     * 到达检疫地的预计地址
     */
    private String PreQuarantineAddress;

    public int getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(int certificateType) {
        CertificateType = certificateType;
    }

    public int getDeclarationID() {
        return DeclarationID;
    }

    public void setDeclarationID(int declarationID) {
        DeclarationID = declarationID;
    }

    public int getIsSpecial() {
        return IsSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        IsSpecial = isSpecial;
    }

    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        RejectionReason = rejectionReason;
    }

    public int getTrackerStatus() {
        return TrackerStatus;
    }

    public void setTrackerStatus(int trackerStatus) {
        TrackerStatus = trackerStatus;
    }

    /**
     * Reads 0 on a new instance, which is a documented code, so an unset request is
     * indistinguishable from one set to 0.
     */
    public int getRouteStatus() {
        return RouteStatus;
    }

    public void setRouteStatus(int routeStatus) {
        RouteStatus = routeStatus;
    }

    /**
     * Both expected-arrival values are strings that stay null unless set, and the time is never
     * parsed.
     */
    public String getPreQuarantineTime() {
        return PreQuarantineTime;
    }

    public void setPreQuarantineTime(String preQuarantineTime) {
        PreQuarantineTime = preQuarantineTime;
    }

    public String getPreQuarantineAddress() {
        return PreQuarantineAddress;
    }

    public void setPreQuarantineAddress(String preQuarantineAddress) {
        PreQuarantineAddress = preQuarantineAddress;
    }
}
