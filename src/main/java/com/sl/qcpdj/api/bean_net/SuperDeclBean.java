/*
 * Holds a subject's type, ID, agency, verification flag and verifier ID as ints, with accessors
 * that store and return them unchanged.
 */
package com.sl.qcpdj.api.bean_net;

public class SuperDeclBean {

    /**
     *  动/产/饲
     */
    private int ObjType;
    /**
     *  Obj_ID
     */
    private int ObjID;
    /**
     *  单位编号
     */
    private int AgencyID;
    /**
     *  是否核验 未核验 0 已核验 1
     */
    private int IsVerify;
    /**
     *  核验⼈ID
     */
    private int VerifyUserID;

    public int getObjType() {
        return ObjType;
    }

    public void setObjType(int objType) {
        ObjType = objType;
    }

    public int getObjID() {
        return ObjID;
    }

    public void setObjID(int objID) {
        ObjID = objID;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int agencyID) {
        AgencyID = agencyID;
    }

    public int getIsVerify() {
        return IsVerify;
    }

    public void setIsVerify(int isVerify) {
        IsVerify = isVerify;
    }

    /**
     * Reads 0 when unset, like IsVerify, whose 0 is the not-verified code, so a new bean reads as
     * unverified with no verifier.
     */
    public int getVerifyUserID() {
        return VerifyUserID;
    }

    public void setVerifyUserID(int verifyUserID) {
        VerifyUserID = verifyUserID;
    }
}
