/*
 * Holds the same four String fields as SignBean but defines no toString, so printing it shows only
 * the default class name and hash code.
 */
package com.sl.qcpdj.api.paramsBean;

public class SignVerifyBean {

    /**
     * AccountUserID : 0
     * SignType : 0
     * SignContent : fwfef
     */

    private String Code;
    private String AccountUserID;
    private String SignType;
    private String SignContent;

    public SignVerifyBean(String code, String accountUserID, String signType, String signContent) {
        Code = code;
        AccountUserID = accountUserID;
        SignType = signType;
        SignContent = signContent;
    }
}
