/*
 * Plain data holder with a Long id and eleven String fields, each with a getter and setter. Four
 * of the fields are named as photos and six as bank details. The class has no annotations,
 * serialization or logic, so every value is exactly what callers set.
 */
package com.sl.qcpdj.db;

public class PhotoInfoBean {
    /**
     * Distinct from ID below: this is the nullable Long reached through getId and setId, while ID
     * is a String reached through getID and setID. The two names differ only in case, so choose
     * the accessor carefully.
     */
    private Long id;
    private String ID;
    private String ZJ_PHOTO;
    private String XC_PHOTO;
    private String YYZZ_PHOTO;
    private String YHK_PHOTO;
    /**
     * The bank fields are stored as given; this class checks neither their length nor their
     * format.
     */
    private String BANKCODE;
    private String BANKACCOUNT;
    private String BANKNAME;
    private String BANKADDRESS;
    private String BANKPROVINCE;
    private String BANKCITY;

    /**
     * The arguments are positional and almost all are Strings, so swapping two of them still
     * compiles. The order is id, ID, the four photo fields, then the six bank fields.
     */
    public PhotoInfoBean(Long id, String ID, String ZJ_PHOTO, String XC_PHOTO, String YYZZ_PHOTO, String YHK_PHOTO, String BANKCODE, String BANKACCOUNT, String BANKNAME, String BANKADDRESS, String BANKPROVINCE, String BANKCITY) {
        this.id = id;
        this.ID = ID;
        this.ZJ_PHOTO = ZJ_PHOTO;
        this.XC_PHOTO = XC_PHOTO;
        this.YYZZ_PHOTO = YYZZ_PHOTO;
        this.YHK_PHOTO = YHK_PHOTO;
        this.BANKCODE = BANKCODE;
        this.BANKACCOUNT = BANKACCOUNT;
        this.BANKNAME = BANKNAME;
        this.BANKADDRESS = BANKADDRESS;
        this.BANKPROVINCE = BANKPROVINCE;
        this.BANKCITY = BANKCITY;
    }

    /**
     * Leaves every field null, including id.
     */
    public PhotoInfoBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getZJ_PHOTO() {
        return ZJ_PHOTO;
    }

    public void setZJ_PHOTO(String ZJ_PHOTO) {
        this.ZJ_PHOTO = ZJ_PHOTO;
    }

    public String getXC_PHOTO() {
        return XC_PHOTO;
    }

    public void setXC_PHOTO(String XC_PHOTO) {
        this.XC_PHOTO = XC_PHOTO;
    }

    public String getYYZZ_PHOTO() {
        return YYZZ_PHOTO;
    }

    public void setYYZZ_PHOTO(String YYZZ_PHOTO) {
        this.YYZZ_PHOTO = YYZZ_PHOTO;
    }

    public String getYHK_PHOTO() {
        return YHK_PHOTO;
    }

    public void setYHK_PHOTO(String YHK_PHOTO) {
        this.YHK_PHOTO = YHK_PHOTO;
    }

    public String getBANKCODE() {
        return BANKCODE;
    }

    public void setBANKCODE(String BANKCODE) {
        this.BANKCODE = BANKCODE;
    }

    public String getBANKACCOUNT() {
        return BANKACCOUNT;
    }

    public void setBANKACCOUNT(String BANKACCOUNT) {
        this.BANKACCOUNT = BANKACCOUNT;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    public String getBANKADDRESS() {
        return BANKADDRESS;
    }

    public void setBANKADDRESS(String BANKADDRESS) {
        this.BANKADDRESS = BANKADDRESS;
    }

    public String getBANKPROVINCE() {
        return BANKPROVINCE;
    }

    public void setBANKPROVINCE(String BANKPROVINCE) {
        this.BANKPROVINCE = BANKPROVINCE;
    }

    public String getBANKCITY() {
        return BANKCITY;
    }

    public void setBANKCITY(String BANKCITY) {
        this.BANKCITY = BANKCITY;
    }
}
