/*
 * Holds one pending record: an id, an owner name, a contact, a phone, a source, a bill date and
 * bill code, an animal type and a quantity. It can be serialized with Java serialization; the
 * setters come first and the getters after, each touching one field.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM computes one from the class shape, so adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class DaiJieshouBean implements Serializable {

    /**
     * ID
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * 货主名称
     */
    public void setFarmName(String farmName) {
        FarmName = farmName;
    }

    /**
     * 联系人
     */
    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    /**
     * 电话
     */
    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * 来源
     */
    public void setComeFrom(String comeFrom) {
        ComeFrom = comeFrom;
    }

    /**
     * 订单日期
     */
    public void setBillDate(String billDate) {
        BillDate = billDate;
    }

    /**
     * （单号）
     */
    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    /**
     * 动物类型
     */
    public void setAnimalType(String animalType) {
        AnimalType = animalType;
    }

    /**
     * 数量
     */
    public void setQty(double qty) {
        // Qty is a double, so a whole count such as 10 prints as "10.0" unless it is formatted or
        // cast to int first.
        Qty = qty;
    }

    public String getID() {
        return ID;
    }

    public String getFarmName() {
        return FarmName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public String getPhone() {
        return Phone;
    }

    public String getComeFrom() {
        return ComeFrom;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getBillCode() {
        return BillCode;
    }

    public String getAnimalType() {
        return AnimalType;
    }

    public double getQty() {
        return Qty;
    }

    private String ID;
    private String FarmName;
    private String LinkMan;
    private String Phone;
    private String ComeFrom;
    private String BillDate;
    private String BillCode;
    /**
     * AnimalType is a String here, so comparisons use equals on the text, not numeric equality.
     */
    private String AnimalType;
    private double Qty;

}
