/*
 * Holds a code, box, OUID and account id for one box submit request, set once by the constructor;
 * only OUID needs this. because its parameter shares the field name.
 */
package com.sl.qcpdj.api.paramsBean;

public class SubmitByBoxBean {
    /**
     * Code : 1
     * Box : dsf
     * OUID : ewtryuj
     * AccountID : rtyewrwer
     */

    private String Code;
    private String Box;
    private String OUID;
    private String AccountID;

    public SubmitByBoxBean(String code, String box, String OUID, String accountID) {
        Code = code;
        Box = box;
        this.OUID = OUID;
        AccountID = accountID;
    }
}
