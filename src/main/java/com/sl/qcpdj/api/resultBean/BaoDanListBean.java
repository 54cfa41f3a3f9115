/*
 * Holds one listing entry: ids, an animal type, one integer and four decimal quantities, start and
 * end dates of loose type, type and period labels, and a warning flag. There are no
 * @SerializedName annotations, so a Gson-style mapper matches each key by the field name exactly
 * as spelled, capitals included. Renaming a field changes which key it reads.
 */
package com.sl.qcpdj.api.resultBean;

public class BaoDanListBean {

    private int OwnerSystemID;
    private String FormDataId;
    private String InsuranceCode;
    private int AnimalType;
    private String InsuranceName;
    private int Qty;
    /**
     * Qty is an int while the other four quantities are doubles. With Gson, a fractional value
     * such as 12.5 under Qty fails to parse, while the double fields accept it.
     */
    private double InsQty;
    private double FPQty;
    private double CLQty;
    private double WHHQty;
    /**
     * The dates are typed Object, so Gson fills them with whatever JSON type arrives: a String for
     * text, a Double for a number, a map for an object, or null. Callers check the runtime type
     * before casting.
     */
    private Object StartDate;
    private Object EndDate;
    private int InsurType;
    private String Type;
    private String Period;
    /**
     * The getter is isISWARN, formed by putting "is" before the field name. A missing key leaves
     * the flag false.
     */
    private boolean ISWARN;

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

    public void setPeriod(String Period) {
        this.Period = Period;
    }
}
