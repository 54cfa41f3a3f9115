/*
 * Request body for deleting a certificate, set entirely through the constructor, with no getters
 * or setters.
 */
package com.sl.qcpdj.api.bean_net;

/**
 * 删除证实体
 */
public class CertDeleteRequest {

    /**
     * 检疫证号
     */
    private String QCGuid;
    /**
     * 证章类型
     */
    private int CertificateType;
    /**
     * 是否删除驳回的单据
     */
    private int IsDeleteRejectDeclaration;
    /**
     * 作废原因
     */
    private String DeleteReason;

    /**
     * The reject-deletion choice is passed as an int, not a boolean, so the caller supplies the
     * numeric value itself.
     */
    public CertDeleteRequest(String qcGuid, int certificateType, int isDeleteRejectDeclaration, String deleteReason) {
        QCGuid = qcGuid;
        CertificateType = certificateType;
        IsDeleteRejectDeclaration = isDeleteRejectDeclaration;
        DeleteReason = deleteReason;
    }
}
