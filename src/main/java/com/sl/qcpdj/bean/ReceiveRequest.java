/*
 * Carries one receive submission as seven strings set once by the constructor, with toString as
 * the only way to see them from outside the package.
 */
package com.sl.qcpdj.bean;

public class ReceiveRequest {
    String loginID;
    String BillID;
    String Location;
    String CollectCar;
    String Sign;
    String sitePhoths;
    String receiveAddress;

    /**
     * Copies the seven arguments unchanged; null arguments are kept as null.
     */
    public ReceiveRequest(String loginID, String billID, String location, String collectCar,
                          String  sign, String sitePhoths, String receiveAddress) {
        this.loginID = loginID;
        BillID = billID;
        Location = location;
        CollectCar = collectCar;
        Sign = sign;
        this.sitePhoths = sitePhoths;
        this.receiveAddress = receiveAddress;
    }

    /**
     * Quotes each value in single quotes, so a null field prints as 'null', and BillID "15"
     * appears as BillID='15'.
     */
    @Override
    public String toString() {
        return "ReceiveRequest{" +
                "loginID='" + loginID + '\'' +
                ", BillID='" + BillID + '\'' +
                ", Location='" + Location + '\'' +
                ", CollectCar='" + CollectCar + '\'' +
                ", Sign='" + Sign + '\'' +
                ", sitePhoths='" + sitePhoths + '\'' +
                ", receiveAddress='" + receiveAddress + '\'' +
                '}';
    }
}
