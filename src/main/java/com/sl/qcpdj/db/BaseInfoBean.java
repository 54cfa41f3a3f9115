/*
 * Holds one record of twenty-one values as a plain bean: a Long id, sixteen String fields and four
 * int fields. Values are set either all at once through the full constructor or one by one through
 * setters on a no-arg instance, and read back through matching getters. No method validates,
 * converts or copies anything; each getter returns exactly what was last stored.
 */
package com.sl.qcpdj.db;

/**
 * 基本信息添加
 */
public class BaseInfoBean {
    /**
     * A nullable Long, separate from the String field ID below; the two differ only in letter
     * case, so getId and getID return different values of different types.
     */
    private Long id;

    /**
     * Counts, ages and dates are kept here as text; for example "10" for INSUREDQTY is stored as
     * given and never parsed or range-checked.
     */
    private String INSUREDUSERTYPE;
    private String INSUREDNAME;
    private String NOID	;
    private String LINKMAN;
    private String TELEPHONE;
    private String ADDRESS;
    private String ANIMALTYPE;
    private String MONTHAGE;
    private String INSUREDQTY;
    private String INSUREDSTARTDATE	;
    private String INSUREDENDDATE	;
    private String TOWNID;
    private String FARMID;
    private String BREEDQTY;
    /**
     * The four int fields default to 0 on the no-arg constructor, so a 0 here cannot be told apart
     * from one that was never set.
     */
    private int VERIFYMARK;
    private int INSURANCECLAUSE;
    private String ID;
    private int INSTYPE;
    private String UNIONFORMID;
    private int NOIDTYPE;
    /**
     * Parameters follow the field order exactly; many neighbouring parameters are Strings, so
     * swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public BaseInfoBean(Long id, String INSUREDUSERTYPE, String INSUREDNAME,
            String NOID, String LINKMAN, String TELEPHONE, String ADDRESS,
            String ANIMALTYPE, String MONTHAGE, String INSUREDQTY,
            String INSUREDSTARTDATE, String INSUREDENDDATE, String TOWNID,
            String FARMID, String BREEDQTY, int VERIFYMARK, int INSURANCECLAUSE,
            String ID, int INSTYPE, String UNIONFORMID, int NOIDTYPE) {
        this.id = id;
        this.INSUREDUSERTYPE = INSUREDUSERTYPE;
        this.INSUREDNAME = INSUREDNAME;
        this.NOID = NOID;
        this.LINKMAN = LINKMAN;
        this.TELEPHONE = TELEPHONE;
        this.ADDRESS = ADDRESS;
        this.ANIMALTYPE = ANIMALTYPE;
        this.MONTHAGE = MONTHAGE;
        this.INSUREDQTY = INSUREDQTY;
        this.INSUREDSTARTDATE = INSUREDSTARTDATE;
        this.INSUREDENDDATE = INSUREDENDDATE;
        this.TOWNID = TOWNID;
        this.FARMID = FARMID;
        this.BREEDQTY = BREEDQTY;
        this.VERIFYMARK = VERIFYMARK;
        this.INSURANCECLAUSE = INSURANCECLAUSE;
        this.ID = ID;
        this.INSTYPE = INSTYPE;
        this.UNIONFORMID = UNIONFORMID;
        this.NOIDTYPE = NOIDTYPE;
    }
    /**
     * Leaves id and every String field null and every int field 0 until setters run.
     */
    public BaseInfoBean() {
    }
    /**
     * Returns the Long key, not the String ID returned by getID.
     */
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getINSUREDUSERTYPE() {
        return this.INSUREDUSERTYPE;
    }
    public void setINSUREDUSERTYPE(String INSUREDUSERTYPE) {
        this.INSUREDUSERTYPE = INSUREDUSERTYPE;
    }
    public String getINSUREDNAME() {
        return this.INSUREDNAME;
    }
    public void setINSUREDNAME(String INSUREDNAME) {
        this.INSUREDNAME = INSUREDNAME;
    }
    public String getNOID() {
        return this.NOID;
    }
    public void setNOID(String NOID) {
        this.NOID = NOID;
    }
    public String getLINKMAN() {
        return this.LINKMAN;
    }
    public void setLINKMAN(String LINKMAN) {
        this.LINKMAN = LINKMAN;
    }
    public String getTELEPHONE() {
        return this.TELEPHONE;
    }
    public void setTELEPHONE(String TELEPHONE) {
        this.TELEPHONE = TELEPHONE;
    }
    public String getADDRESS() {
        return this.ADDRESS;
    }
    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }
    public String getANIMALTYPE() {
        return this.ANIMALTYPE;
    }
    public void setANIMALTYPE(String ANIMALTYPE) {
        this.ANIMALTYPE = ANIMALTYPE;
    }
    public String getMONTHAGE() {
        return this.MONTHAGE;
    }
    public void setMONTHAGE(String MONTHAGE) {
        this.MONTHAGE = MONTHAGE;
    }
    public String getINSUREDQTY() {
        return this.INSUREDQTY;
    }
    public void setINSUREDQTY(String INSUREDQTY) {
        this.INSUREDQTY = INSUREDQTY;
    }
    public String getINSUREDSTARTDATE() {
        return this.INSUREDSTARTDATE;
    }
    public void setINSUREDSTARTDATE(String INSUREDSTARTDATE) {
        this.INSUREDSTARTDATE = INSUREDSTARTDATE;
    }
    public String getINSUREDENDDATE() {
        return this.INSUREDENDDATE;
    }
    public void setINSUREDENDDATE(String INSUREDENDDATE) {
        this.INSUREDENDDATE = INSUREDENDDATE;
    }
    public String getTOWNID() {
        return this.TOWNID;
    }
    public void setTOWNID(String TOWNID) {
        this.TOWNID = TOWNID;
    }
    public String getFARMID() {
        return this.FARMID;
    }
    public void setFARMID(String FARMID) {
        this.FARMID = FARMID;
    }
    public String getBREEDQTY() {
        return this.BREEDQTY;
    }
    public void setBREEDQTY(String BREEDQTY) {
        this.BREEDQTY = BREEDQTY;
    }
    public int getVERIFYMARK() {
        return this.VERIFYMARK;
    }
    public void setVERIFYMARK(int VERIFYMARK) {
        this.VERIFYMARK = VERIFYMARK;
    }
    public int getINSURANCECLAUSE() {
        return this.INSURANCECLAUSE;
    }
    public void setINSURANCECLAUSE(int INSURANCECLAUSE) {
        this.INSURANCECLAUSE = INSURANCECLAUSE;
    }
    /**
     * Returns the String field ID, which is independent of the Long id returned by getId.
     */
    public String getID() {
        return this.ID;
    }
    public void setID(String ID) {
        this.ID = ID;
    }
    public int getINSTYPE() {
        return this.INSTYPE;
    }
    public void setINSTYPE(int INSTYPE) {
        this.INSTYPE = INSTYPE;
    }
    public String getUNIONFORMID() {
        return this.UNIONFORMID;
    }
    public void setUNIONFORMID(String UNIONFORMID) {
        this.UNIONFORMID = UNIONFORMID;
    }
    public int getNOIDTYPE() {
        return this.NOIDTYPE;
    }
    /**
     * Like every setter here, this stores the value with no check or side effect.
     */
    public void setNOIDTYPE(int NOIDTYPE) {
        this.NOIDTYPE = NOIDTYPE;
    }

   



}
