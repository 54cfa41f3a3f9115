/*
 * Request body pairing a declaration ID with a certificate type, both set by the constructor.
 */
package com.sl.qcpdj.api.bean_net;

/**
 * 通过检疫申报单ID获取检疫电子证实体
 */
public class ByDeclarationToQciBean {

    /**
     * Public unlike DeclarationID, so it can be changed directly as well as through
     * setCertificateType.
     */
    public int CertificateType;
    private int DeclarationID;

    public ByDeclarationToQciBean(int declarationID, int certificateType) {
        this.DeclarationID = declarationID;
        this.CertificateType = certificateType;
    }

    public int getDeclarationID() {
        return DeclarationID;
    }

    public void setDeclarationID(int DeclarationID) {
        this.DeclarationID = DeclarationID;
    }

    public int getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(int CertificateType) {
        this.CertificateType = CertificateType;
    }
}
