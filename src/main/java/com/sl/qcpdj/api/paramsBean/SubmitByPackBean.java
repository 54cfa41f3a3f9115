/*
 * Holds a code, pack, OUID and account id for one pack submit request, set once by the
 * constructor; only OUID needs this. because its parameter shares the field name.
 */
package com.sl.qcpdj.api.paramsBean;

public class SubmitByPackBean {

    /**
     * Code : 1
     * Pack : dsf
     * OUID : ewtryuj
     * AccountID : rtyewrwer
     */

    private String Code;
    private String Pack;
    private String OUID;
    private String AccountID;

    public SubmitByPackBean(String code, String pack, String OUID, String accountID) {
        Code = code;
        Pack = pack;
        this.OUID = OUID;
        AccountID = accountID;
    }
}
