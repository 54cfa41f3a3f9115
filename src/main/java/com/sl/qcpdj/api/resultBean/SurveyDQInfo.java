package com.sl.qcpdj.api.resultBean;

/**
 * The registration of abandoned dead livestock for one bill, as posted by PickAnimal (v1/PickAnimal): counts in all
 * and per band, the death reason, remarks, the photos and the vet's signature (file names on the server).
 */
public class SurveyDQInfo {
    private String ID;
    private String billCode;
    private String userID;
    private double disposeQty;
    private int group1;
    private int group2;
    private int group3;
    private int deadReason;
    private String ExtendInfo;
    private String photos;
    private String fangyisign;

    public SurveyDQInfo(String ID, String billCode, String userID, double disposeQty, int group1, int group2, int group3,
                        int deadReason, String extendInfo, String photos, String fangyisign) {
        this.ID = ID;
        this.billCode = billCode;
        this.userID = userID;
        this.disposeQty = disposeQty;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.deadReason = deadReason;
        this.ExtendInfo = extendInfo;
        this.photos = photos;
        this.fangyisign = fangyisign;
    }
}
