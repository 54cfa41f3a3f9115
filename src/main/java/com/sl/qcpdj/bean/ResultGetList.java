/*
 * Models a list result: an error flag, a message and a list of DataBean rows. Each row is a flat
 * holder of many values with a getter and setter per field. No method computes anything: each
 * getter returns its field and each setter overwrites it, so a row reads back exactly as last
 * stored. Numeric-looking values come as double, int or String, and the type chosen for each field
 * decides how a caller must read it. There is no toString here, so printing a row gives Object's
 * default class-and-hash form.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class ResultGetList {

    /**
     * isError defaults to false, so an object that was never filled reads the same as one holding
     * an explicit false. Its getter is isIsError.
     */
    private boolean isError;
    private String message;
    /**
     * data stays null until setData is called, and getData then returns null rather than an empty
     * list. Callers that iterate must check for null first.
     */
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the list result. Fields are declared in one order and their accessors follow
     * another, but order within the class has no effect on behaviour.
     */
    public static class DataBean {

        /**
         * ID is a String, while APPLYID, REGIONID, TOWNID, CREATERID and the code fields below are
         * doubles. Comparing an id across these two kinds needs an explicit conversion.
         */
        private String ID;
        /**
         * A whole number stored in a double prints with a fraction: 12345 becomes 12345.0 in
         * string concatenation. A (long) cast gives 12345. Doubles hold integers exactly only up
         * to 2^53.
         */
        private double APPLYID;
        private double REGIONID;
        private double INSUREDUSERTYPE;
        private String INSUREDNAME;
        private String NOID;
        private String LINKMAN;
        private String TELEPHONE;
        private String ADDRESS;
        private double ANIMALTYPE;
        private String MONTHAGE;
        /**
         * The quantity fields here and below, such as INSUREDQTY, LOSSQTY and CANCELQTY, are
         * doubles. A count of 10 is therefore read as 10.0, and summing them gives a double.
         */
        private double INSUREDQTY;
        /**
         * The start and end dates are stored as text with no parsing or format check. Comparing
         * two of them compares strings, not dates.
         */
        private String INSUREDSTARTDATE;
        private String INSUREDENDDATE;
        private double TOWNID;
        private String VETERINARYID;
        private double DROWQTY;
        private double REUSE_AMOUNT;
        private double CERTIFICATEQTY;
        private double LOSSQTY;
        private double HARMLESSTREATMENTQTY;
        private double CANCELQTY;
        /**
         * ISDELETE is an int, unlike the double quantities around it. Its default of 0 is the same
         * as an explicit 0.
         */
        private int ISDELETE;
        private double PROVINCECODE;
        private double CITYCODE;
        private double COUNTYCODE;
        private double CREATERID;
        private String UPDATETIME;
        private String TIMESTAMPS;
        private String INSURANCECODE;
        /**
         * UNIONUSERQTY, like MONTHAGE and FARMID, is a String. Arithmetic on it needs parsing, and
         * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
         */
        private String UNIONUSERQTY;
        private String FARMID;
        /**
         * DeclareCount is an int with a mixed-case name among all-caps fields. Its accessors are
         * getDeclareCount and setDeclareCount.
         */
        private int DeclareCount;
        private double SUPPLEMENTQTY;
        /**
         * SERVICEUSERID is an int, while CREATERID is a double. Treating both as one type needs a
         * cast, and (int) 7.9 truncates toward zero to 7.
         */
        private int SERVICEUSERID;
        private String BANKNAME;
        private String BANKCODE;
        private int SETTLEMENT;
        private String SETTLEMENTDATE;
        private String CREATEROUNAME;
        private int INSURANCECLAUSE;
        private int INSOUTYPE;
        private int VERIFYMARK;
        private String FARMNAME;
        /**
         * IsCanAssign and IsBindUnifiedCode are ints, not booleans, and no set of allowed values
         * is enforced. Any int is stored as given.
         */
        private int IsCanAssign;
        private int IsBindUnifiedCode;
        /**
         * Status is a String rather than a number, and it stays null when never set.
         */
        private String Status;
        /**
         * VILLAGE has two accessor pairs, getVILLAGE/setVILLAGE and getVillage/setVillage, and
         * both act on this one field. A value set through either pair is read back through both.
         */
        private String VILLAGE;
        /**
         * TOWNNAME and TOWNID are set independently, and nothing in this class links one to the
         * other.
         */
        private String TOWNNAME;
        private String UNIONFORMID;
        private int INSTYPE;

        public String getTOWNNAME() {
            return TOWNNAME;
        }

        public void setTOWNNAME(String TOWNNAME) {
            this.TOWNNAME = TOWNNAME;
        }

        public String getVILLAGE() {
            return VILLAGE;
        }

        public void setVILLAGE(String VILLAGE) {
            this.VILLAGE = VILLAGE;
        }

        /**
         * Returns the same VILLAGE field as getVILLAGE, so the two getters always agree.
         */
        public String getVillage() {
            return VILLAGE;
        }

        /**
         * Overwrites the same VILLAGE field as setVILLAGE, so whichever setter runs last wins.
         */
        public void setVillage(String VILLAGE) {
            this.VILLAGE = VILLAGE;
        }

        public void setINSTYPE(int INSTYPE) {
            this.INSTYPE = INSTYPE;
        }

        public void setUNIONFORMID(String UNIONFORMID) {
            this.UNIONFORMID = UNIONFORMID;
        }

        public int getINSTYPE() {
            return INSTYPE;
        }

        public String getUNIONFORMID() {
            return UNIONFORMID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Returns the raw double. A (long) cast truncates, so 12.9 becomes 12.
         */
        public double getAPPLYID() {
            return APPLYID;
        }

        public void setAPPLYID(double APPLYID) {
            this.APPLYID = APPLYID;
        }

        public double getREGIONID() {
            return REGIONID;
        }

        public void setREGIONID(double REGIONID) {
            this.REGIONID = REGIONID;
        }

        public double getINSUREDUSERTYPE() {
            return INSUREDUSERTYPE;
        }

        public void setINSUREDUSERTYPE(double INSUREDUSERTYPE) {
            this.INSUREDUSERTYPE = INSUREDUSERTYPE;
        }

        public String getINSUREDNAME() {
            return INSUREDNAME;
        }

        public void setINSUREDNAME(String INSUREDNAME) {
            this.INSUREDNAME = INSUREDNAME;
        }

        public String getNOID() {
            return NOID;
        }

        public void setNOID(String NOID) {
            this.NOID = NOID;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public void setLINKMAN(String LINKMAN) {
            this.LINKMAN = LINKMAN;
        }

        public String getTELEPHONE() {
            return TELEPHONE;
        }

        public void setTELEPHONE(String TELEPHONE) {
            this.TELEPHONE = TELEPHONE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public double getANIMALTYPE() {
            return ANIMALTYPE;
        }

        public void setANIMALTYPE(double ANIMALTYPE) {
            this.ANIMALTYPE = ANIMALTYPE;
        }

        public String getMONTHAGE() {
            return MONTHAGE;
        }

        public void setMONTHAGE(String MONTHAGE) {
            this.MONTHAGE = MONTHAGE;
        }

        public double getINSUREDQTY() {
            return INSUREDQTY;
        }

        public void setINSUREDQTY(double INSUREDQTY) {
            this.INSUREDQTY = INSUREDQTY;
        }

        public String getINSUREDSTARTDATE() {
            return INSUREDSTARTDATE;
        }

        public void setINSUREDSTARTDATE(String INSUREDSTARTDATE) {
            this.INSUREDSTARTDATE = INSUREDSTARTDATE;
        }

        public String getINSUREDENDDATE() {
            return INSUREDENDDATE;
        }

        public void setINSUREDENDDATE(String INSUREDENDDATE) {
            this.INSUREDENDDATE = INSUREDENDDATE;
        }

        public double getTOWNID() {
            return TOWNID;
        }

        public void setTOWNID(double TOWNID) {
            this.TOWNID = TOWNID;
        }

        public String getVETERINARYID() {
            return VETERINARYID;
        }

        public void setVETERINARYID(String VETERINARYID) {
            this.VETERINARYID = VETERINARYID;
        }

        public double getDROWQTY() {
            return DROWQTY;
        }

        public void setDROWQTY(double DROWQTY) {
            this.DROWQTY = DROWQTY;
        }

        public double getREUSE_AMOUNT() {
            return REUSE_AMOUNT;
        }

        public void setREUSE_AMOUNT(double REUSE_AMOUNT) {
            this.REUSE_AMOUNT = REUSE_AMOUNT;
        }

        public double getCERTIFICATEQTY() {
            return CERTIFICATEQTY;
        }

        public void setCERTIFICATEQTY(double CERTIFICATEQTY) {
            this.CERTIFICATEQTY = CERTIFICATEQTY;
        }

        public double getLOSSQTY() {
            return LOSSQTY;
        }

        public void setLOSSQTY(double LOSSQTY) {
            this.LOSSQTY = LOSSQTY;
        }

        public double getHARMLESSTREATMENTQTY() {
            return HARMLESSTREATMENTQTY;
        }

        public void setHARMLESSTREATMENTQTY(double HARMLESSTREATMENTQTY) {
            this.HARMLESSTREATMENTQTY = HARMLESSTREATMENTQTY;
        }

        public double getCANCELQTY() {
            return CANCELQTY;
        }

        public void setCANCELQTY(double CANCELQTY) {
            this.CANCELQTY = CANCELQTY;
        }

        public int getISDELETE() {
            return ISDELETE;
        }

        public void setISDELETE(int ISDELETE) {
            this.ISDELETE = ISDELETE;
        }

        /**
         * The province, city and county codes are doubles, so 110000 reads as 110000.0. Code that
         * needs the digits as text must cast to long before converting.
         */
        public double getPROVINCECODE() {
            return PROVINCECODE;
        }

        public void setPROVINCECODE(double PROVINCECODE) {
            this.PROVINCECODE = PROVINCECODE;
        }

        public double getCITYCODE() {
            return CITYCODE;
        }

        public void setCITYCODE(double CITYCODE) {
            this.CITYCODE = CITYCODE;
        }

        public double getCOUNTYCODE() {
            return COUNTYCODE;
        }

        public void setCOUNTYCODE(double COUNTYCODE) {
            this.COUNTYCODE = COUNTYCODE;
        }

        public double getCREATERID() {
            return CREATERID;
        }

        public void setCREATERID(double CREATERID) {
            this.CREATERID = CREATERID;
        }

        public String getUPDATETIME() {
            return UPDATETIME;
        }

        public void setUPDATETIME(String UPDATETIME) {
            this.UPDATETIME = UPDATETIME;
        }

        public String getTIMESTAMPS() {
            return TIMESTAMPS;
        }

        public void setTIMESTAMPS(String TIMESTAMPS) {
            this.TIMESTAMPS = TIMESTAMPS;
        }

        public String getINSURANCECODE() {
            return INSURANCECODE;
        }

        public void setINSURANCECODE(String INSURANCECODE) {
            this.INSURANCECODE = INSURANCECODE;
        }

        public String getUNIONUSERQTY() {
            return UNIONUSERQTY;
        }

        public void setUNIONUSERQTY(String UNIONUSERQTY) {
            this.UNIONUSERQTY = UNIONUSERQTY;
        }

        public String getFARMID() {
            return FARMID;
        }

        public void setFARMID(String FARMID) {
            this.FARMID = FARMID;
        }

        /**
         * Returns the int as stored, with no rounding involved, unlike the double getters.
         */
        public int getDeclareCount() {
            return DeclareCount;
        }

        public void setDeclareCount(int DeclareCount) {
            this.DeclareCount = DeclareCount;
        }

        public double getSUPPLEMENTQTY() {
            return SUPPLEMENTQTY;
        }

        public void setSUPPLEMENTQTY(double SUPPLEMENTQTY) {
            this.SUPPLEMENTQTY = SUPPLEMENTQTY;
        }

        public int getSERVICEUSERID() {
            return SERVICEUSERID;
        }

        public void setSERVICEUSERID(int SERVICEUSERID) {
            this.SERVICEUSERID = SERVICEUSERID;
        }

        public String getBANKNAME() {
            return BANKNAME;
        }

        public void setBANKNAME(String BANKNAME) {
            this.BANKNAME = BANKNAME;
        }

        public String getBANKCODE() {
            return BANKCODE;
        }

        public void setBANKCODE(String BANKCODE) {
            this.BANKCODE = BANKCODE;
        }

        /**
         * SETTLEMENT is an int, while SETTLEMENTDATE beside it is unparsed text. The two are set
         * separately.
         */
        public int getSETTLEMENT() {
            return SETTLEMENT;
        }

        public void setSETTLEMENT(int SETTLEMENT) {
            this.SETTLEMENT = SETTLEMENT;
        }

        public String getSETTLEMENTDATE() {
            return SETTLEMENTDATE;
        }

        public void setSETTLEMENTDATE(String SETTLEMENTDATE) {
            this.SETTLEMENTDATE = SETTLEMENTDATE;
        }

        public String getCREATEROUNAME() {
            return CREATEROUNAME;
        }

        public void setCREATEROUNAME(String CREATEROUNAME) {
            this.CREATEROUNAME = CREATEROUNAME;
        }

        public int getINSURANCECLAUSE() {
            return INSURANCECLAUSE;
        }

        public void setINSURANCECLAUSE(int INSURANCECLAUSE) {
            this.INSURANCECLAUSE = INSURANCECLAUSE;
        }

        public int getINSOUTYPE() {
            return INSOUTYPE;
        }

        public void setINSOUTYPE(int INSOUTYPE) {
            this.INSOUTYPE = INSOUTYPE;
        }

        public int getVERIFYMARK() {
            return VERIFYMARK;
        }

        public void setVERIFYMARK(int VERIFYMARK) {
            this.VERIFYMARK = VERIFYMARK;
        }

        public String getFARMNAME() {
            return FARMNAME;
        }

        public void setFARMNAME(String FARMNAME) {
            this.FARMNAME = FARMNAME;
        }

        public int getIsCanAssign() {
            return IsCanAssign;
        }

        public void setIsCanAssign(int IsCanAssign) {
            this.IsCanAssign = IsCanAssign;
        }

        public int getIsBindUnifiedCode() {
            return IsBindUnifiedCode;
        }

        public void setIsBindUnifiedCode(int IsBindUnifiedCode) {
            this.IsBindUnifiedCode = IsBindUnifiedCode;
        }

        /**
         * Returns the stored String, or null if setStatus was never called.
         */
        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
