/*
 * Bundles seven values into one object: the constructor sets them all at once. The class has no
 * getters or setters, so after construction toString is the only way shown to read the values
 * back.
 */
package com.sl.qcpdj.bean;

public class NewJydjBean {
    /**
     * Code : SSR271320031
     * QuarantineId : AD684748-3725-4452-BAEB-4665B7C6FC7A
     * InsId : 706291B2-1B61-4CC8-93A1-083294622463
     * EarmarkNumbers : 14503261743517800001,14503261743517800002,14503261743517800003,14503261743517800004,14503261743517800005,14503261743517800006,14503261743517800007,14503261743517800008,14503261743517800009,14503261743517800010
     * CertificatesTypeID : 0
     * ChangeFlag : 2
     * ServiceUserID : 123456
     */

    private String Code;
    private String QuarantineId;
    private String InsId;
    /**
     * Several numbers go into this one String joined by commas, so their count is not stored
     * separately.
     */
    private String EarmarkNumbers;
    private int CertificatesTypeID;
    private int ChangeFlag;
    private String ServiceUserID;

    public NewJydjBean(String code, String quarantineId, String insId, String earmarkNumbers, int certificatesTypeID, int changeFlag, String serviceUserID) {
        Code = code;
        QuarantineId = quarantineId;
        InsId = insId;
        EarmarkNumbers = earmarkNumbers;
        CertificatesTypeID = certificatesTypeID;
        ChangeFlag = changeFlag;
        ServiceUserID = serviceUserID;
    }

    /**
     * Example: a ChangeFlag of 2 appears as ChangeFlag=2, while Strings appear quoted, as in
     * Code='x'. A null String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "NewJydjBean{" +
                "Code='" + Code + '\'' +
                ", QuarantineId='" + QuarantineId + '\'' +
                ", InsId='" + InsId + '\'' +
                ", EarmarkNumbers='" + EarmarkNumbers + '\'' +
                ", CertificatesTypeID=" + CertificatesTypeID +
                ", ChangeFlag=" + ChangeFlag +
                ", ServiceUserID='" + ServiceUserID + '\'' +
                '}';
    }
}
