/*
 * Mutable record of one list entry: a warning flag, owner and form ids, an insurance code and
 * name, animal and insurance types, quantities, start and end dates, a type and a period. It has
 * no constructor and no validation, so fields keep Java defaults (false, 0, 0.0, null) until they
 * are set.
 */
package com.sl.qcpdj.bean;

public class BaoDanListBean {

    /**
     * The getter is named isISWARN, which adds the boolean "is" prefix to the field name as
     * written.
     */
    private boolean ISWARN;
    private int OwnerSystemID;
    private String FormDataId;
    private String InsuranceCode;
    private int AnimalType;
    private String InsuranceName;
    /**
     * Qty is a whole number while the four quantities below are doubles, so arithmetic that mixes
     * them yields a double.
     */
    private int Qty;
    private double InsQty;
    private double FPQty;
    private double CLQty;
    private double WHHQty;
    /**
     * Both dates are typed Object, so their runtime type depends on whatever sets them; no date
     * type is enforced.
     */
    private Object StartDate;
    private Object EndDate;
    /**
     * InsurType is numeric while Type below is a String. They are separate fields, and nothing
     * here keeps them consistent with each other or with AnimalType.
     */
    private int InsurType;
    private String Type;
    /**
     * Period is free text; no format is checked.
     */
    private String Period;

    public boolean isISWARN() {
        return ISWARN;
    }

    public void setISWARN(boolean ISWARN) {
        this.ISWARN = ISWARN;
    }

    public int getOwnerSystemID() {
        return OwnerSystemID;
    }

    public void setOwnerSystemID(int OwnerSystemID) {
        this.OwnerSystemID = OwnerSystemID;
    }

    public String getFormDataId() {
        return FormDataId;
    }

    public void setFormDataId(String FormDataId) {
        this.FormDataId = FormDataId;
    }

    public String getInsuranceCode() {
        return InsuranceCode;
    }

    public void setInsuranceCode(String InsuranceCode) {
        this.InsuranceCode = InsuranceCode;
    }

    public int getAnimalType() {
        return AnimalType;
    }

    public void setAnimalType(int AnimalType) {
        this.AnimalType = AnimalType;
    }

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String InsuranceName) {
        this.InsuranceName = InsuranceName;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public double getInsQty() {
        return InsQty;
    }

    public void setInsQty(double InsQty) {
        this.InsQty = InsQty;
    }

    public double getFPQty() {
        return FPQty;
    }

    public void setFPQty(double FPQty) {
        this.FPQty = FPQty;
    }

    public double getCLQty() {
        return CLQty;
    }

    public void setCLQty(double CLQty) {
        this.CLQty = CLQty;
    }

    public double getWHHQty() {
        return WHHQty;
    }

    public void setWHHQty(double WHHQty) {
        this.WHHQty = WHHQty;
    }

    public Object getStartDate() {
        return StartDate;
    }

    public void setStartDate(Object StartDate) {
        this.StartDate = StartDate;
    }

    public Object getEndDate() {
        return EndDate;
    }

    public void setEndDate(Object EndDate) {
        this.EndDate = EndDate;
    }

    public int getInsurType() {
        return InsurType;
    }

    public void setInsurType(int InsurType) {
        this.InsurType = InsurType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getPeriod() {
        return Period;
    }

    /**
     * Setters store values as given, null included.
     */
    public void setPeriod(String Period) {
        this.Period = Period;
    }
}
