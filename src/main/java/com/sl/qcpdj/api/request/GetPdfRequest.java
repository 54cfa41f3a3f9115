/*
 * Holds an id, a certificate type and two page margins as a request body.
 */
package com.sl.qcpdj.api.request;

public class GetPdfRequest {

    private int QcID;
    private double MarginTop;
    private double MarginLeft;
    private int CertificateType;

    /**
     * The parameters put left before top, the reverse of the field order, so (7, 1, 10.0, 20.0)
     * sets MarginLeft to 10.0 and MarginTop to 20.0. CertificateType can be set only here.
     */
    public GetPdfRequest(int qcID, int certificateType, double marginLeft, double marginTop) {
        QcID = qcID;
        CertificateType = certificateType;
        MarginTop = marginTop;
        MarginLeft = marginLeft;
    }

    public int getQcID() {
        return QcID;
    }

    public void setQcID(int QcID) {
        this.QcID = QcID;
    }

    public double getMarginTop() {
        return MarginTop;
    }

    public void setMarginTop(double MarginTop) {
        this.MarginTop = MarginTop;
    }

    public double getMarginLeft() {
        return MarginLeft;
    }

    public void setMarginLeft(double MarginLeft) {
        this.MarginLeft = MarginLeft;
    }
}
