/*
 * Carries the cryptQRCode string and a certificate type int for an animal QR code lookup.
 */
package com.sl.qcpdj.bean.request;

public class SearchAnimalQRCodeModel {
    private String cryptQRCode;
    private int myCertificateType;

    public SearchAnimalQRCodeModel(String cryptQRCode, int myCertificateType) {
        this.cryptQRCode = cryptQRCode;
        this.myCertificateType = myCertificateType;
    }
}
