/*
 * Holds an audit payload that cannot change after construction: the constructor fills every field,
 * and no setters exist.
 */
package com.sl.qcpdj.api.request;

import com.google.gson.annotations.SerializedName;

public class RequestBreakageEarForAudit {

    private String lossid;

    @SerializedName("LOSS_STATUS")
    private int lOSS_STATUS;
    @SerializedName("AUDIT_USER_ID")
    private int aUDIT_USER_ID;
    @SerializedName("AUDIT_USER_NAME")
    private String aUDIT_USER_NAME;
    @SerializedName("AUDIT_OU_ID")
    private int aUDIT_OU_ID;
    @SerializedName("AUDIT_REJECT_REASON")
    private String aUDIT_REJECT_REASON;

    public RequestBreakageEarForAudit(String lossid,int lOSS_STATUS,int aUDIT_USER_ID,String aUDIT_USER_NAME,int aUDIT_OU_ID,String aUDIT_REJECT_REASON) {
        this.lossid = lossid;
        this.lOSS_STATUS = lOSS_STATUS;
        this.aUDIT_USER_ID = aUDIT_USER_ID;
        this.aUDIT_USER_NAME = aUDIT_USER_NAME;
        this.aUDIT_OU_ID = aUDIT_OU_ID;
        this.aUDIT_REJECT_REASON = aUDIT_REJECT_REASON;
    }
}
