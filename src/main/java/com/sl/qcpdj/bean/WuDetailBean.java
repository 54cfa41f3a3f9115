/*
 * Holds the details of one disposal bill: id, bill code, farm and contact, animal type, operation
 * date and three quantity values. It is Serializable, and every field is a String or a double, so
 * whole objects can go through Java serialization. All methods only store and return values.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

public class WuDetailBean implements Serializable {

    private String ID;
    private String BillCode;
    private String FarmName;
    private String LinkMan;
    private String Phone;
    private String AnimalType;
    private String OperDate;
    /**
     * The quantity fields are independent doubles that default to 0.0. Qty is not derived from
     * pigQTY and otherQTY, so all three must be set separately.
     */
    private double otherQTY;
    private double pigQTY;


    public double getPigQTY() {
        return pigQTY;
    }

    public void setPigQTY(double pigQTY) {
        this.pigQTY = pigQTY;
    }

    public double getOtherQTY() {
        return otherQTY;
    }

    public void setOtherQTY(double otherQTY) {
        this.otherQTY = otherQTY;
    }

    /**
     * Declared below some accessors, which does not change its behaviour. It defaults to 0.0 like
     * the other quantities.
     */
    private double Qty;

    public String getID() {
        return ID;
    }

    /**
     * The lower-case parameter is assigned through this., so it works the same way as the other
     * setters.
     */
    public void setID(String id) {
        this.ID = id;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String BillCode) {
        this.BillCode = BillCode;
    }

    public String getFarmName() {
        return FarmName;
    }

    public void setFarmName(String FarmName) {
        this.FarmName = FarmName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String LinkMan) {
        this.LinkMan = LinkMan;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAnimalType() {
        return AnimalType;
    }

    public void setAnimalType(String animalType) {
        this.AnimalType = animalType;
    }

    public double getQty() {
        return Qty;
    }

    public void setQty(double Qty) {
        this.Qty = Qty;
    }

    public String getOperDate() {
        return OperDate;
    }

    public void setOperDate(String OperDate) {
        this.OperDate = OperDate;
    }
}
