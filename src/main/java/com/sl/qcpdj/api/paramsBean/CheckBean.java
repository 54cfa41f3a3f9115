/*
 * Collects the twenty-two String values of one check submission through a single constructor, with
 * toString as its only other method. Every field, coordinates and quantities included, is a
 * String, so no numeric parsing or range check happens here.
 */
package com.sl.qcpdj.api.paramsBean;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM computes one from the
 * class shape and adding or changing members can make earlier serialized copies unreadable.
 */
public class CheckBean implements Serializable{

    /**
     * Code : xddd3ddsf
     * BillId : 个人信息1
     * DisposeType : 0
     * Photos : witervzsxdcfgvbhjnkmlbgrifcew
     * Lat : 23.3336636
     * Lon : 23.3336636
     * SendermanSign : Rfwenklwenfwef
     * FangyiSign : ewfddfv
     * InsuranceSign : dcfv
     * CollectionSign : ferf
     * Qty : 3
     * StockQTY:100
     * DeadReason:无
     * PayforQty:90
     */

    private String Code;
    private String LoginID;
    private String BillId;
    private String DisposeType;
    private String Photos;
    /**
     * Lat and Lon stay Strings, so a value such as 23.3336636 is passed on exactly as typed, with
     * no floating-point rounding.
     */
    private String Lat;
    private String Lon;
    private String SendermanSign;
    private String FangyiSign;
    private String InsuranceSign;
    private String CollectionSign;
    /**
     * Qty, StockQTY and PayforQty are Strings too, so nothing here checks that they are numbers or
     * compares one with another.
     */
    private String Qty;
    private String StockQTY;
    private String DeadReason;
    private String PayforQty;
    private String BillType;//死因类型(1=死亡，0=强扑)
    private String DISPOSEMANSIGN;//无公害操作人员
    private String FACTORYHANDMANSIGN;//生产厂家代表
    private String OFFICIALMAN_WHHSIGN;//无公害技术人员
    private String IsFlash;//是否冷链处理
    private String payObjectCode;
    private String ExtendInfo;

    /**
     * Parameters follow field declaration order; swapping two adjacent arguments at a call site
     * compiles silently, since every parameter is a String.
     */
    public CheckBean(String code, String loginID, String billId, String disposeType, String photos, String lat, String lon, String sendermanSign, String fangyiSign, String insuranceSign, String collectionSign, String qty, String stockQTY, String deadReason, String payforQty, String billType, String DISPOSEMANSIGN,String FACTORYHANDMANSIGN,String OFFICIALMAN_WHHSIGN,String IsFlash, String payObjectCode, String extendInfo) {
        Code = code;
        LoginID = loginID;
        BillId = billId;
        DisposeType = disposeType;
        Photos = photos;
        Lat = lat;
        Lon = lon;
        SendermanSign = sendermanSign;
        FangyiSign = fangyiSign;
        InsuranceSign = insuranceSign;
        CollectionSign = collectionSign;
        Qty = qty;
        StockQTY = stockQTY;
        DeadReason = deadReason;
        PayforQty = payforQty;
        BillType=billType;
        // These five parameters share their field names, so the assignments need this. to reach
        // the field; without it the parameter would be assigned to itself.
        this.DISPOSEMANSIGN=DISPOSEMANSIGN;
        this.FACTORYHANDMANSIGN=FACTORYHANDMANSIGN;
        this.OFFICIALMAN_WHHSIGN=OFFICIALMAN_WHHSIGN;
        this.IsFlash=IsFlash;
        this.payObjectCode = payObjectCode;
        ExtendInfo = extendInfo;
    }

    @Override
    public String toString() {
        // Built by concatenation, so a null field shows as 'null' in quotes.
        return "CheckBean{" +
                "Code='" + Code + '\'' +
                ", LoginID='" + LoginID + '\'' +
                ", BillId='" + BillId + '\'' +
                ", DisposeType='" + DisposeType + '\'' +
                ", Photos='" + Photos + '\'' +
                ", Lat='" + Lat + '\'' +
                ", Lon='" + Lon + '\'' +
                ", SendermanSign='" + SendermanSign + '\'' +
                ", FangyiSign='" + FangyiSign + '\'' +
                ", InsuranceSign='" + InsuranceSign + '\'' +
                ", CollectionSign='" + CollectionSign + '\'' +
                ", Qty='" + Qty + '\'' +
                ", StockQTY='" + StockQTY + '\'' +
                ", DeadReason='" + DeadReason + '\'' +
                ", PayforQty='" + PayforQty + '\'' +
                ", BillType='" + BillType + '\'' +
                ", IsFlash='" + IsFlash + '\'' +
                ", DISPOSEMANSIGN='" + DISPOSEMANSIGN + '\'' +
                ", FACTORYHANDMANSIGN='" + FACTORYHANDMANSIGN + '\'' +
                ", OFFICIALMAN_WHHSIGN='" + OFFICIALMAN_WHHSIGN + '\'' +
                ", ExtendInfo='" + ExtendInfo + '\'' +
                '}';
    }
}
