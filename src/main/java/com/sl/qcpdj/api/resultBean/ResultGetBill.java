/*
 * Holds the result of a bill lookup as three nested serializable beans. ResultGetBill carries an
 * error flag and a message around a DataBean; DataBean pairs one BillBean with two text fields;
 * BillBean holds the bill's record as plain fields, each with its own getter and setter. Apart
 * from DataBean's toString, each method only reads or writes its own field. Nothing here checks a
 * value, keeps fields consistent with each other, or needs calls in any order, so whatever code
 * fills these objects decides what they hold. Because no serialVersionUID is declared, Java
 * derives one from each class's shape, so adding, removing or retyping a field stops older
 * serialized copies from deserializing.
 */
package com.sl.qcpdj.api.resultBean;

import java.io.Serializable;

/**
 * Nothing ties the error flag to the payload: data stays null until setData is called, whatever
 * isError says, so a reader has to null-check data on its own.
 */
public class ResultGetBill implements Serializable {

    /**
     * A new result starts at false, so it reports no error until setIsError(true) is called.
     */
    private boolean isError;
    /**
     * Stays null until set; there is no default text.
     */
    private String message;
    private DataBean data;

    /**
     * Under JavaBeans naming, a boolean getter isX exposes property X, decapitalised, so isIsError
     * names the property isError and pairs with setIsError below. Renaming either method changes
     * or breaks the property that bean introspection sees.
     */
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

    /**
     * Returns the same DataBean instance that was stored, or null if setData was never called, so
     * a change made through the returned object is visible through this result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing ResultGetBill. Its two text fields
     * sit beside the bill rather than inside it, so a BillBean handed on by itself carries neither
     * of them.
     */
    public static class DataBean implements Serializable {

        private BillBean bill;
        /**
         * Introspection leaves a name whose first two letters are capitals unchanged, so
         * getINSURANCECLAUSE gives the property INSURANCECLAUSE, the same as the field name.
         */
        private String INSURANCECLAUSE;
        /**
         * The field starts with a capital, but getInsuranceCompanyType gives the property
         * insuranceCompanyType, so code that matches by field name and code that matches by getter
         * see names that differ in case.
         */
        private String InsuranceCompanyType;

        public String getInsuranceCompanyType() {
            return InsuranceCompanyType;
        }

        /**
         * The parameter differs from the field only in case, which is why the assignment needs no
         * this. prefix. If the parameter were given the field's exact spelling, this bare
         * assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setInsuranceCompanyType(String insuranceCompanyType) {
            InsuranceCompanyType = insuranceCompanyType;
        }

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public String getINSURANCECLAUSE() {
            return INSURANCECLAUSE;
        }

        public void setINSURANCECLAUSE(String INSURANCECLAUSE) {
            this.INSURANCECLAUSE = INSURANCECLAUSE;
        }

        @Override
        public String toString() {
            // The concatenation calls bill's toString. BillBean does not override it, so a set
            // bill prints as Object's default: the binary class name, an @ and a hex hash code.
            // Null references print as null; for example, bill null, INSURANCECLAUSE "A" and
            // InsuranceCompanyType null give DataBean{bill=null, INSURANCECLAUSE='A',
            // InsuranceCompanyType='null'}.
            return "DataBean{" +
                    "bill=" + bill +
                    ", INSURANCECLAUSE='" + INSURANCECLAUSE + '\'' +
                    ", InsuranceCompanyType='" + InsuranceCompanyType + '\'' +
                    '}';
        }

        /**
         * BillBean implements Serializable, so a DataBean or ResultGetBill can be Java-serialized
         * whether or not its bill is set.
         */
        public static class BillBean implements Serializable {

            /**
             * Each field changes only through its setter. Int and double fields start at 0 and
             * 0.0, the boolean at false and every String at null, so an unset number cannot be
             * told apart from a real zero.
             */
            private String PLATENUMBER;
            private String SETTLENUMBER;
            /**
             * The price is held as text, so any arithmetic on it needs a parse first. Text that is
             * not a number fails only at that parse, for example with NumberFormatException from
             * Double.parseDouble, not when it is set here.
             */
            private String SETTLEPRICE;
            private String SETTLEFLAG;
            private String BILLDATE;
            /**
             * Unlike IsFlash and ISINS, which are int, this field is boolean, so it holds only two
             * values and its getter is isIsPayForSign rather than a get method.
             */
            private boolean IsPayForSign;
            /**
             * Held as a double while DISPOSEQTY and APPLYQTY are Strings, so comparing them needs
             * a parse. A whole value such as 5 prints as 5.0 when turned into text.
             */
            private double CONVERTTOPIGQTY;
            /**
             * The identifier is a String, while OUID, OUREGIONID and the region IDs below are int;
             * an unset ID is null, while an unset int ID is 0.
             */
            private String ID;
            /**
             * The class attaches no meaning to this int code, so the 0 carried by an unset bean is
             * only the language default.
             */
            private int BILLTYPE;
            private int OUID;
            private String OUNAME;
            private int OUREGIONID;
            private String FARMID;
            private String FARMNAME;
            private String HARMLESSRECEIVEOPERATORID;
            private String HARMLESSRECEIVEDATE;
            private String HARMLESSDISPOSEOPERATORID;
            private String HARMLESSDISPOSEDATE;
            private String DISPOSEMAN;
            private String FACTORYRECEIVEMAN;
            private String FACTORYHANDMAN;
            private String FACTORYDISPOSEMAN;
            private String OFFICIALMAN_CK;
            private String SELFDISPOSEDATE;
            private String LINKMAN;
            private String LINKTELEPHONE;
            private String NOID;
            private int ANIMALTYPE;
            /**
             * Quantities and weight here are Strings, although CONVERTTOPIGQTY, STOCKQTY and
             * PAYFORQTY are numeric. A value such as "12" must be parsed before it can be added to
             * one of those, and a null (unset) value must be handled before parsing.
             */
            private String DISPOSEQTY;
            private String APPLYQTY;
            private String DISPOSEWGT;
            private String DISPOSETYPE;
            /**
             * An int with no range check, so any value, including a negative one, is stored as
             * given.
             */
            private int ISINS;
            private String FORMDATAID;
            private String INSURANCECODE;
            private String SENDERMAN;
            private String INSURANCEMAN;
            private String PREVENTIONMAN;
            private String COLLECTIONMAN;
            private String DISPOSEMANSIGN;
            private String FACTORYHANDMANSIGN;
            private String OFFICIALMAN_WHHSIGN;
            private int BILLFLAG;
            private String TIMESTAMPS;
            /**
             * The name begins with a capital, and its setter takes isFlash; the case difference is
             * what lets the bare assignment in setIsFlash reach this field.
             */
            private int IsFlash;
            private String COLLECTIONDATE;
            private String COLLECTIONOPERATORID;
            private String CLCOFFICIALMANSIGN;
            /**
             * The region levels are int IDs, while TOWNNAME and VILLAGE are text. Nothing here
             * checks that a town ID lies inside the city or county set beside it, or that TOWNNAME
             * matches TOWNID.
             */
            private int PROVINCEID;
            private int CITYID;
            private int COUNTYID;
            private int TOWNID;
            private String TOWNNAME;
            private String VILLAGE;
            private String HARMLESSRECEIVEOPERATOROUID;
            /**
             * Held as a double, while each other operator-ID field in this bean is a String, so an
             * ID of 7 set here reads back as 7.0 when printed and needs a conversion before it can
             * be compared with those fields.
             */
            private double SURVEYOPERATORID;
            private String COLLECTIONOPERATOROUID;
            private String BILLCODE;
            private int ISPUTONEARMARK;
            private String APPLYID;
            private String INSURANCESIGN;
            /**
             * Code that looks this field up by field or property name must use FACTORYSING exactly
             * as spelled, because no other accessor in the class reaches it.
             */
            private String FACTORYSING;
            private String DEADREASON;
            private String CLCOFFICIALMAN;
            private String REPORTCODE;
            /**
             * Each photo field is a single String rather than a list, so splitting it into several
             * entries, if it holds more than one, is left to whoever reads it.
             */
            private String PHOTOS;
            private String APPLYPHOTOS;
            private int INSURTYPE;
            private String SENDERMANSIGN;
            private String FANGYISIGN;
            private String COLLECTIONSIGN;
            private String OFFICIALMAN_WHH;
            /**
             * These field names begin with a capital, but getCheckDate and getCheckName give the
             * bean properties checkDate and checkName, the same case split as
             * InsuranceCompanyType.
             */
            private String CheckDate;
            private String CheckName;
            private String BATCHID;
            private String BATCHPHOTOS;
            private String SURVEYDATE;
            /**
             * These ints hold values up to 2147483647 and take negatives without complaint, since
             * the setters store exactly what they are given.
             */
            private int STOCKQTY;
            private int PAYFORQTY;
            private String REPORTDATE;
            private String INSURANCEDATE;
            /**
             * EXTENDINFO and ExtendInfo are two separate fields whose names differ only in case.
             * One is reached through getEXTENDINFO and setEXTENDINFO, the other through
             * getExtendInfo and setExtendInfo, and writing one leaves the other unchanged, so a
             * caller must use the pair that matches whatever filled the bean.
             */
            private String EXTENDINFO;
            /**
             * The coordinates are text, so reading them as numbers needs a parse, and an unset
             * coordinate is null rather than 0.
             */
            private String LON;
            private String LAT;
            /**
             * The one field in BillBean whose name starts in lowercase, so for this field the
             * field name and the bean property name from getPayObjectCode are the same.
             */
            private String payObjectCode;
            private int EarmarkQty;
            /**
             * EARMARKTYPE2 is independent of EARMARKTYPE: setting one leaves the other at its
             * earlier value, or at 0 if never set.
             */
            private int EARMARKTYPE2;
            private int EARMARKTYPE;
            private String ExtendInfo;

            /**
             * Returns the mixed-case ExtendInfo field, not EXTENDINFO; a value stored with
             * setEXTENDINFO does not appear here.
             */
            public String getExtendInfo() {
                return ExtendInfo;
            }

            public void setExtendInfo(String extendInfo) {
                ExtendInfo = extendInfo;
            }

            public String getPayObjectCode() {
                return payObjectCode;
            }

            public void setPayObjectCode(String payObjectCode) {
                this.payObjectCode = payObjectCode;
            }

            /**
             * Returns an int, not a boolean, and introspection lowers the leading capital, so the
             * property is isFlash.
             */
            public int getIsFlash() {
                return IsFlash;
            }

            public void setIsFlash(int isFlash) {
                IsFlash = isFlash;
            }

            /**
             * An unset ID is returned as null, not as an empty string.
             */
            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public int getBILLTYPE() {
                return BILLTYPE;
            }

            public void setBILLTYPE(int BILLTYPE) {
                this.BILLTYPE = BILLTYPE;
            }

            public int getOUID() {
                return OUID;
            }

            public void setOUID(int OUID) {
                this.OUID = OUID;
            }

            public String getOUNAME() {
                return OUNAME;
            }

            public void setOUNAME(String OUNAME) {
                this.OUNAME = OUNAME;
            }

            public int getOUREGIONID() {
                return OUREGIONID;
            }

            public void setOUREGIONID(int OUREGIONID) {
                this.OUREGIONID = OUREGIONID;
            }

            public String getFARMID() {
                return FARMID;
            }

            public void setFARMID(String FARMID) {
                this.FARMID = FARMID;
            }

            public String getFARMNAME() {
                return FARMNAME;
            }

            public void setFARMNAME(String FARMNAME) {
                this.FARMNAME = FARMNAME;
            }

            public String getLINKMAN() {
                return LINKMAN;
            }

            public void setLINKMAN(String LINKMAN) {
                this.LINKMAN = LINKMAN;
            }

            public String getLINKTELEPHONE() {
                return LINKTELEPHONE;
            }

            public void setLINKTELEPHONE(String LINKTELEPHONE) {
                this.LINKTELEPHONE = LINKTELEPHONE;
            }

            public String getNOID() {
                return NOID;
            }

            public void setNOID(String NOID) {
                this.NOID = NOID;
            }

            public int getANIMALTYPE() {
                return ANIMALTYPE;
            }

            public void setANIMALTYPE(int ANIMALTYPE) {
                this.ANIMALTYPE = ANIMALTYPE;
            }

            public String getDISPOSEQTY() {
                return DISPOSEQTY;
            }

            public void setDISPOSEQTY(String DISPOSEQTY) {
                this.DISPOSEQTY = DISPOSEQTY;
            }

            /**
             * A whole number set here comes back as a double, for example 5 becomes 5.0.
             */
            public double getCONVERTTOPIGQTY() {
                return CONVERTTOPIGQTY;
            }

            public void setCONVERTTOPIGQTY(double CONVERTTOPIGQTY) {
                this.CONVERTTOPIGQTY = CONVERTTOPIGQTY;
            }

            public String getAPPLYQTY() {
                return APPLYQTY;
            }

            public void setAPPLYQTY(String APPLYQTY) {
                this.APPLYQTY = APPLYQTY;
            }

            public String getDISPOSEWGT() {
                return DISPOSEWGT;
            }

            public void setDISPOSEWGT(String DISPOSEWGT) {
                this.DISPOSEWGT = DISPOSEWGT;
            }

            public String getDISPOSETYPE() {
                return DISPOSETYPE;
            }

            public void setDISPOSETYPE(String DISPOSETYPE) {
                this.DISPOSETYPE = DISPOSETYPE;
            }

            public int getISINS() {
                return ISINS;
            }

            public void setISINS(int ISINS) {
                this.ISINS = ISINS;
            }

            public String getFORMDATAID() {
                return FORMDATAID;
            }

            public void setFORMDATAID(String FORMDATAID) {
                this.FORMDATAID = FORMDATAID;
            }

            public String getINSURANCECODE() {
                return INSURANCECODE;
            }

            public void setINSURANCECODE(String INSURANCECODE) {
                this.INSURANCECODE = INSURANCECODE;
            }

            public String getSENDERMAN() {
                return SENDERMAN;
            }

            public void setSENDERMAN(String SENDERMAN) {
                this.SENDERMAN = SENDERMAN;
            }

            public String getINSURANCEMAN() {
                return INSURANCEMAN;
            }

            public void setINSURANCEMAN(String INSURANCEMAN) {
                this.INSURANCEMAN = INSURANCEMAN;
            }

            public String getPREVENTIONMAN() {
                return PREVENTIONMAN;
            }

            public void setPREVENTIONMAN(String PREVENTIONMAN) {
                this.PREVENTIONMAN = PREVENTIONMAN;
            }

            public String getCOLLECTIONMAN() {
                return COLLECTIONMAN;
            }

            public void setCOLLECTIONMAN(String COLLECTIONMAN) {
                this.COLLECTIONMAN = COLLECTIONMAN;
            }

            public String getDISPOSEMAN() {
                return DISPOSEMAN;
            }

            public void setDISPOSEMAN(String DISPOSEMAN) {
                this.DISPOSEMAN = DISPOSEMAN;
            }

            public String getFACTORYRECEIVEMAN() {
                return FACTORYRECEIVEMAN;
            }

            public void setFACTORYRECEIVEMAN(String FACTORYRECEIVEMAN) {
                this.FACTORYRECEIVEMAN = FACTORYRECEIVEMAN;
            }

            public String getFACTORYHANDMAN() {
                return FACTORYHANDMAN;
            }

            public void setFACTORYHANDMAN(String FACTORYHANDMAN) {
                this.FACTORYHANDMAN = FACTORYHANDMAN;
            }

            public String getFACTORYDISPOSEMAN() {
                return FACTORYDISPOSEMAN;
            }

            public void setFACTORYDISPOSEMAN(String FACTORYDISPOSEMAN) {
                this.FACTORYDISPOSEMAN = FACTORYDISPOSEMAN;
            }

            public String getOFFICIALMAN_CK() {
                return OFFICIALMAN_CK;
            }

            public void setOFFICIALMAN_CK(String OFFICIALMAN_CK) {
                this.OFFICIALMAN_CK = OFFICIALMAN_CK;
            }

            public String getSELFDISPOSEDATE() {
                return SELFDISPOSEDATE;
            }

            public void setSELFDISPOSEDATE(String SELFDISPOSEDATE) {
                this.SELFDISPOSEDATE = SELFDISPOSEDATE;
            }

            public String getTIMESTAMPS() {
                return TIMESTAMPS;
            }

            public void setTIMESTAMPS(String TIMESTAMPS) {
                this.TIMESTAMPS = TIMESTAMPS;
            }

            public int getBILLFLAG() {
                return BILLFLAG;
            }

            public void setBILLFLAG(int BILLFLAG) {
                this.BILLFLAG = BILLFLAG;
            }

            public String getCOLLECTIONDATE() {
                return COLLECTIONDATE;
            }

            public void setCOLLECTIONDATE(String COLLECTIONDATE) {
                this.COLLECTIONDATE = COLLECTIONDATE;
            }

            public String getCOLLECTIONOPERATORID() {
                return COLLECTIONOPERATORID;
            }

            public void setCOLLECTIONOPERATORID(String COLLECTIONOPERATORID) {
                this.COLLECTIONOPERATORID = COLLECTIONOPERATORID;
            }

            public String getHARMLESSRECEIVEDATE() {
                return HARMLESSRECEIVEDATE;
            }

            public void setHARMLESSRECEIVEDATE(String HARMLESSRECEIVEDATE) {
                this.HARMLESSRECEIVEDATE = HARMLESSRECEIVEDATE;
            }

            public String getHARMLESSRECEIVEOPERATORID() {
                return HARMLESSRECEIVEOPERATORID;
            }

            public void setHARMLESSRECEIVEOPERATORID(String HARMLESSRECEIVEOPERATORID) {
                this.HARMLESSRECEIVEOPERATORID = HARMLESSRECEIVEOPERATORID;
            }

            public String getHARMLESSDISPOSEDATE() {
                return HARMLESSDISPOSEDATE;
            }

            public void setHARMLESSDISPOSEDATE(String HARMLESSDISPOSEDATE) {
                this.HARMLESSDISPOSEDATE = HARMLESSDISPOSEDATE;
            }

            public String getHARMLESSDISPOSEOPERATORID() {
                return HARMLESSDISPOSEOPERATORID;
            }

            public void setHARMLESSDISPOSEOPERATORID(String HARMLESSDISPOSEOPERATORID) {
                this.HARMLESSDISPOSEOPERATORID = HARMLESSDISPOSEOPERATORID;
            }

            public int getPROVINCEID() {
                return PROVINCEID;
            }

            public void setPROVINCEID(int PROVINCEID) {
                this.PROVINCEID = PROVINCEID;
            }

            public int getCITYID() {
                return CITYID;
            }

            public void setCITYID(int CITYID) {
                this.CITYID = CITYID;
            }

            public int getCOUNTYID() {
                return COUNTYID;
            }

            public void setCOUNTYID(int COUNTYID) {
                this.COUNTYID = COUNTYID;
            }

            public int getTOWNID() {
                return TOWNID;
            }

            public void setTOWNID(int TOWNID) {
                this.TOWNID = TOWNID;
            }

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

            public String getBILLCODE() {
                return BILLCODE;
            }

            public void setBILLCODE(String BILLCODE) {
                this.BILLCODE = BILLCODE;
            }

            public String getPLATENUMBER() {
                return PLATENUMBER;
            }

            public void setPLATENUMBER(String PLATENUMBER) {
                this.PLATENUMBER = PLATENUMBER;
            }

            public String getSETTLENUMBER() {
                return SETTLENUMBER;
            }

            public void setSETTLENUMBER(String SETTLENUMBER) {
                this.SETTLENUMBER = SETTLENUMBER;
            }

            public String getSETTLEPRICE() {
                return SETTLEPRICE;
            }

            public void setSETTLEPRICE(String SETTLEPRICE) {
                this.SETTLEPRICE = SETTLEPRICE;
            }

            public String getSETTLEFLAG() {
                return SETTLEFLAG;
            }

            public void setSETTLEFLAG(String SETTLEFLAG) {
                this.SETTLEFLAG = SETTLEFLAG;
            }

            public String getOFFICIALMAN_WHH() {
                return OFFICIALMAN_WHH;
            }

            public void setOFFICIALMAN_WHH(String OFFICIALMAN_WHH) {
                this.OFFICIALMAN_WHH = OFFICIALMAN_WHH;
            }

            public String getBILLDATE() {
                return BILLDATE;
            }

            public void setBILLDATE(String BILLDATE) {
                this.BILLDATE = BILLDATE;
            }

            /**
             * The int is stored as set; the class gives no meaning to 0, which is also what an
             * unset bean returns.
             */
            public int getISPUTONEARMARK() {
                return ISPUTONEARMARK;
            }

            public void setISPUTONEARMARK(int ISPUTONEARMARK) {
                this.ISPUTONEARMARK = ISPUTONEARMARK;
            }

            public String getAPPLYID() {
                return APPLYID;
            }

            public void setAPPLYID(String APPLYID) {
                this.APPLYID = APPLYID;
            }

            public String getPHOTOS() {
                return PHOTOS;
            }

            public void setPHOTOS(String PHOTOS) {
                this.PHOTOS = PHOTOS;
            }

            public String getAPPLYPHOTOS() {
                return APPLYPHOTOS;
            }

            public void setAPPLYPHOTOS(String APPLYPHOTOS) {
                this.APPLYPHOTOS = APPLYPHOTOS;
            }

            public int getINSURTYPE() {
                return INSURTYPE;
            }

            public void setINSURTYPE(int INSURTYPE) {
                this.INSURTYPE = INSURTYPE;
            }

            public String getREPORTCODE() {
                return REPORTCODE;
            }

            public void setREPORTCODE(String REPORTCODE) {
                this.REPORTCODE = REPORTCODE;
            }

            public String getSENDERMANSIGN() {
                return SENDERMANSIGN;
            }

            public void setSENDERMANSIGN(String SENDERMANSIGN) {
                this.SENDERMANSIGN = SENDERMANSIGN;
            }

            public String getFANGYISIGN() {
                return FANGYISIGN;
            }

            public void setFANGYISIGN(String FANGYISIGN) {
                this.FANGYISIGN = FANGYISIGN;
            }

            public String getINSURANCESIGN() {
                return INSURANCESIGN;
            }

            public void setINSURANCESIGN(String INSURANCESIGN) {
                this.INSURANCESIGN = INSURANCESIGN;
            }

            public String getCOLLECTIONSIGN() {
                return COLLECTIONSIGN;
            }

            public void setCOLLECTIONSIGN(String COLLECTIONSIGN) {
                this.COLLECTIONSIGN = COLLECTIONSIGN;
            }

            public String getFACTORYSING() {
                return FACTORYSING;
            }

            public void setFACTORYSING(String FACTORYSING) {
                this.FACTORYSING = FACTORYSING;
            }

            /**
             * Returns 0 both when the value was set to 0 and when it was never set.
             */
            public int getSTOCKQTY() {
                return STOCKQTY;
            }

            public void setSTOCKQTY(int STOCKQTY) {
                this.STOCKQTY = STOCKQTY;
            }

            public String getDEADREASON() {
                return DEADREASON;
            }

            public void setDEADREASON(String DEADREASON) {
                this.DEADREASON = DEADREASON;
            }

            public int getPAYFORQTY() {
                return PAYFORQTY;
            }

            public void setPAYFORQTY(int PAYFORQTY) {
                this.PAYFORQTY = PAYFORQTY;
            }

            public String getDISPOSEMANSIGN() {
                return DISPOSEMANSIGN;
            }

            public void setDISPOSEMANSIGN(String DISPOSEMANSIGN) {
                this.DISPOSEMANSIGN = DISPOSEMANSIGN;
            }

            public String getFACTORYHANDMANSIGN() {
                return FACTORYHANDMANSIGN;
            }

            public void setFACTORYHANDMANSIGN(String FACTORYHANDMANSIGN) {
                this.FACTORYHANDMANSIGN = FACTORYHANDMANSIGN;
            }

            public String getOFFICIALMAN_WHHSIGN() {
                return OFFICIALMAN_WHHSIGN;
            }

            public void setOFFICIALMAN_WHHSIGN(String OFFICIALMAN_WHHSIGN) {
                this.OFFICIALMAN_WHHSIGN = OFFICIALMAN_WHHSIGN;
            }

            public String getBATCHPHOTOS() {
                return BATCHPHOTOS;
            }

            public void setBATCHPHOTOS(String BATCHPHOTOS) {
                this.BATCHPHOTOS = BATCHPHOTOS;
            }

            public String getBATCHID() {
                return BATCHID;
            }

            public void setBATCHID(String BATCHID) {
                this.BATCHID = BATCHID;
            }

            public String getCLCOFFICIALMAN() {
                return CLCOFFICIALMAN;
            }

            public void setCLCOFFICIALMAN(String CLCOFFICIALMAN) {
                this.CLCOFFICIALMAN = CLCOFFICIALMAN;
            }

            public String getCLCOFFICIALMANSIGN() {
                return CLCOFFICIALMANSIGN;
            }

            public void setCLCOFFICIALMANSIGN(String CLCOFFICIALMANSIGN) {
                this.CLCOFFICIALMANSIGN = CLCOFFICIALMANSIGN;
            }

            public String getCOLLECTIONOPERATOROUID() {
                return COLLECTIONOPERATOROUID;
            }

            public void setCOLLECTIONOPERATOROUID(String COLLECTIONOPERATOROUID) {
                this.COLLECTIONOPERATOROUID = COLLECTIONOPERATOROUID;
            }

            public String getHARMLESSRECEIVEOPERATOROUID() {
                return HARMLESSRECEIVEOPERATOROUID;
            }

            public void setHARMLESSRECEIVEOPERATOROUID(String HARMLESSRECEIVEOPERATOROUID) {
                this.HARMLESSRECEIVEOPERATOROUID = HARMLESSRECEIVEOPERATOROUID;
            }

            public String getREPORTDATE() {
                return REPORTDATE;
            }

            public void setREPORTDATE(String REPORTDATE) {
                this.REPORTDATE = REPORTDATE;
            }

            public String getINSURANCEDATE() {
                return INSURANCEDATE;
            }

            public void setINSURANCEDATE(String INSURANCEDATE) {
                this.INSURANCEDATE = INSURANCEDATE;
            }

            /**
             * Reads the all-capital EXTENDINFO field, which is separate from ExtendInfo; the two
             * can hold different text at the same time.
             */
            public String getEXTENDINFO() {
                return EXTENDINFO;
            }

            public void setEXTENDINFO(String EXTENDINFO) {
                this.EXTENDINFO = EXTENDINFO;
            }

            public String getCheckDate() {
                return CheckDate;
            }

            public void setCheckDate(String checkDate) {
                CheckDate = checkDate;
            }

            public String getCheckName() {
                return CheckName;
            }

            public void setCheckName(String checkName) {
                CheckName = checkName;
            }

            /**
             * The is prefix is stripped and the rest is decapitalised, so introspection names this
             * property isPayForSign.
             */
            public boolean isIsPayForSign() {
                return IsPayForSign;
            }

            public void setIsPayForSign(boolean isPayForSign) {
                IsPayForSign = isPayForSign;
            }

            public String getLON() {
                return LON;
            }

            public void setLON(String LON) {
                this.LON = LON;
            }

            public String getLAT() {
                return LAT;
            }

            public void setLAT(String LAT) {
                this.LAT = LAT;
            }

            public int getEARMARKTYPE() {
                return EARMARKTYPE;
            }

            public void setEARMARKTYPE(int EARMARKTYPE) {
                this.EARMARKTYPE = EARMARKTYPE;
            }

            public int getEARMARKTYPE2() {
                return EARMARKTYPE2;
            }

            public void setEARMARKTYPE2(int EARMARKTYPE2) {
                this.EARMARKTYPE2 = EARMARKTYPE2;
            }

            /**
             * The field starts with a capital, but the getter gives the property earmarkQty.
             */
            public int getEarmarkQty() {
                return EarmarkQty;
            }

            public void setEarmarkQty(int earmarkQty) {
                EarmarkQty = earmarkQty;
            }

            public String getSURVEYDATE() {
                return SURVEYDATE;
            }

            public void setSURVEYDATE(String SURVEYDATE) {
                this.SURVEYDATE = SURVEYDATE;
            }

            /**
             * Returns a double, so it gives 0.0 when the value was never set, and a whole-number
             * ID such as 7 comes back as 7.0.
             */
            public double getSURVEYOPERATORID() {
                return SURVEYOPERATORID;
            }

            public void setSURVEYOPERATORID(double SURVEYOPERATORID) {
                this.SURVEYOPERATORID = SURVEYOPERATORID;
            }
        }
    }
}
