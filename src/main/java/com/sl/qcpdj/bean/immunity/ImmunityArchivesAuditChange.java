/*
 * Carries one audit decision that applies to every archive id in imRegId, along with the status,
 * reviewer id and reject reason, all fixed at construction.
 */
package com.sl.qcpdj.bean.immunity;

/**
 * 免疫档案审核
 */
public class ImmunityArchivesAuditChange {

    private int[] imRegId;
    private int status;
    private int reviewerSsoUserId;
    private String rejectReason;

    public ImmunityArchivesAuditChange(int[] imRegId, int status, int reviewerSsoUserId, String rejectReason) {
        this.imRegId = imRegId;
        this.status = status;
        this.reviewerSsoUserId = reviewerSsoUserId;
        this.rejectReason = rejectReason;
    }

}
