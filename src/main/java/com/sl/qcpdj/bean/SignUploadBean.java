/*
 * Bundles the seven values of one sign record. All are fixed by the constructor, and there are no
 * getters or setters, so only reflective access reads them back.
 */
package com.sl.qcpdj.bean;

public class SignUploadBean {

    private int UserId;
    private String BillId;
    private String SignAddress;
    private int SignType;
    private boolean IsWebPush;
    private String lat;
    private String lon;

    public SignUploadBean(int userId, String billId, String signAddress, int signType, boolean isWebPush, String lat, String lon) {
        UserId = userId;
        BillId = billId;
        SignAddress = signAddress;
        SignType = signType;
        IsWebPush = isWebPush;
        this.lat = lat;
        this.lon = lon;
    }
}
