/*
 * Holds a code, account user id, sign type and sign content, all Strings set once by the
 * constructor with no checks.
 */
package com.sl.qcpdj.api.paramsBean;

public class SignBean {

    /**
     * AccountUserID : 1024991536
     * SignType : 0
     * SignContent : fwfef
     */

    private String Code;
    private String AccountUserID;
    private String SignType;
    private String SignContent;

    public SignBean(String code, String accountUserID, String signType, String signContent) {
        Code = code;
        AccountUserID = accountUserID;
        SignType = signType;
        SignContent = signContent;
    }

    @Override
    public String toString() {
        // Joins the four fields as name='value' pairs; a null field appears as the text null.
        return "SignBean{" +
                "Code='" + Code + '\'' +
                ", AccountUserID='" + AccountUserID + '\'' +
                ", SignType='" + SignType + '\'' +
                ", SingContent='" + SignContent + '\'' +
                '}';
    }
}
