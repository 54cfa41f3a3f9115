/*
 * Carries the values of one verify request in private fields, reachable only through the getter
 * and setter pairs below. Each setter stores its argument unchanged and each getter returns it,
 * with no validation. Two fields start at -1 while every other int starts at 0 and every String at
 * null, so a caller reading the bean can tell those two apart when their setters were never
 * called.
 */
package com.sl.qcpdj.api.bean_net;

public class VerifyBean {

    /**
     * IsVerify : 1
     * VerifyUserID : 1
     * RejectionReason : 无
     * ReceiveID : 1
     * TrackerStatus : 0
     * RouteStatus : 0
     * DeviceIDOrMAC : 无
     * IsHaveEarmarks : 1
     * IsSpecialWay : 1
     * ReceiveDeadAmount : 2
     * SlaughterWaitingQueueCode : 1
     * HarmlessType : 1
     * Treatment1 : 无害化死猪处理方式
     * ObjName : 大猪
     * AnimalAmountUnit : 头
     * ReceiveAgencyID : 3
     */

    private int IsVerify;
    private int VerifyUserID;
    private String RejectionReason;
    private int ReceiveID;
    private int TrackerStatus;
    private int RouteStatus;
    private String DeviceIDOrMAC;
    /**
     * Starts at -1 rather than the int default 0, so an object built with new VerifyBean() and
     * never given a value reports -1 here, not 0.
     */
    private int IsHaveEarmarks=-1;
    /**
     * Same -1 starting value as IsHaveEarmarks; setIsSpecialWay overwrites it with whatever int it
     * is given.
     */
    private int IsSpecialWay=-1;
    /**
     * No range check: a negative count passed to setReceiveDeadAmount is stored as is.
     */
    private int ReceiveDeadAmount;
    /**
     * A String, unlike the numeric fields around it, so leading zeros or non-digit characters
     * survive unchanged.
     */
    private String SlaughterWaitingQueueCode;
    private int HarmlessType;
    private String Treatment1;
    private String ObjName;
    private String AnimalAmountUnit;
    private int ReceiveAgencyID;

    public int getIsVerify() {
        return IsVerify;
    }

    public void setIsVerify(int IsVerify) {
        this.IsVerify = IsVerify;
    }

    public int getVerifyUserID() {
        return VerifyUserID;
    }

    public void setVerifyUserID(int VerifyUserID) {
        this.VerifyUserID = VerifyUserID;
    }

    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String RejectionReason) {
        this.RejectionReason = RejectionReason;
    }

    public int getReceiveID() {
        return ReceiveID;
    }

    public void setReceiveID(int ReceiveID) {
        this.ReceiveID = ReceiveID;
    }

    public int getTrackerStatus() {
        return TrackerStatus;
    }

    public void setTrackerStatus(int TrackerStatus) {
        this.TrackerStatus = TrackerStatus;
    }

    public int getRouteStatus() {
        return RouteStatus;
    }

    public void setRouteStatus(int RouteStatus) {
        this.RouteStatus = RouteStatus;
    }

    public String getDeviceIDOrMAC() {
        return DeviceIDOrMAC;
    }

    public void setDeviceIDOrMAC(String DeviceIDOrMAC) {
        this.DeviceIDOrMAC = DeviceIDOrMAC;
    }

    public int getIsHaveEarmarks() {
        return IsHaveEarmarks;
    }

    public void setIsHaveEarmarks(int IsHaveEarmarks) {
        this.IsHaveEarmarks = IsHaveEarmarks;
    }

    public int getIsSpecialWay() {
        return IsSpecialWay;
    }

    public void setIsSpecialWay(int IsSpecialWay) {
        this.IsSpecialWay = IsSpecialWay;
    }

    public int getReceiveDeadAmount() {
        return ReceiveDeadAmount;
    }

    public void setReceiveDeadAmount(int ReceiveDeadAmount) {
        this.ReceiveDeadAmount = ReceiveDeadAmount;
    }

    public String getSlaughterWaitingQueueCode() {
        return SlaughterWaitingQueueCode;
    }

    public void setSlaughterWaitingQueueCode(String SlaughterWaitingQueueCode) {
        this.SlaughterWaitingQueueCode = SlaughterWaitingQueueCode;
    }

    public int getHarmlessType() {
        return HarmlessType;
    }

    public void setHarmlessType(int HarmlessType) {
        this.HarmlessType = HarmlessType;
    }

    public String getTreatment1() {
        return Treatment1;
    }

    public void setTreatment1(String Treatment1) {
        this.Treatment1 = Treatment1;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String ObjName) {
        this.ObjName = ObjName;
    }

    public String getAnimalAmountUnit() {
        return AnimalAmountUnit;
    }

    public void setAnimalAmountUnit(String AnimalAmountUnit) {
        this.AnimalAmountUnit = AnimalAmountUnit;
    }

    public int getReceiveAgencyID() {
        return ReceiveAgencyID;
    }

    public void setReceiveAgencyID(int ReceiveAgencyID) {
        this.ReceiveAgencyID = ReceiveAgencyID;
    }
}
