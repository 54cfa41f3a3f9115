/*
 * Holds three int values, a receive id, an animal id and a certificate type, set once by the
 * constructor with no range checks.
 */
package com.sl.qcpdj.api.paramsBean;

public class ReceiveQcCertBean {

    /**
     * ReceiveID : 13232
     * QCAnimalID : 2000
     * CertificateType : 66
     */

    private int ReceiveID;
    private int QCAnimalID;
    private int CertificateType;

    public ReceiveQcCertBean(int receiveID, int QCAnimalID, int certificateType) {
        ReceiveID = receiveID;
        this.QCAnimalID = QCAnimalID;
        CertificateType = certificateType;
    }
}
