/*
 * Holds two code-type integers and a phone number, fixed at construction, with no accessors.
 */
package com.sl.qcpdj.api.request;

public class VerificationCodeRequest {

    private int ObjType;
    private int SendCodeType;
    private String PhoneNum;

    public VerificationCodeRequest(int ObjType, int SendCodeType, String PhoneNum) {
        this.ObjType = ObjType;
        this.SendCodeType = SendCodeType;
        this.PhoneNum = PhoneNum;
    }

    /**
     * The short form sets ObjType to 0, so (1, phone) matches the full constructor called with (0,
     * 1, phone).
     */
    public VerificationCodeRequest(int SendCodeType, String PhoneNum) {
        this.ObjType = 0;
        this.SendCodeType = SendCodeType;
        this.PhoneNum = PhoneNum;
    }
}
