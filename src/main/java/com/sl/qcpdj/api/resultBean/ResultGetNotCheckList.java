/*
 * Plain data holder for a result made of an error flag, a message and a list of DataBean records,
 * each record being a flat set of String, int and boolean fields. No method here validates, parses
 * or converts anything: each setter stores its argument as given and each getter returns the
 * stored field. Until a setter runs, fields keep Java defaults: null for String and List, 0 for
 * int, false for boolean. The outer toString renders the data list, whose own toString in the
 * standard collections renders each DataBean through DataBean.toString. No call order is required,
 * and the object holds no state beyond its fields.
 */
package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Top-level holder whose three fields are declared below toString; declaration order in the class
 * body does not affect their use inside toString.
 */
public class ResultGetNotCheckList {
    /**
     * Builds a one-line debug text by string concatenation, so a null message prints as
     * message='null' and a null list prints as data=null without throwing. Example for a new,
     * untouched instance: ResultGetNotCheckList{isError=false, message='null', data=null}. With a
     * list set, the data part is whatever the list's own toString yields, for example
     * data=[DataBean{...}, DataBean{...}] for an ArrayList holding two records.
     */
    @Override
    public String toString() {
        return "ResultGetNotCheckList{" +
                "isError=" + isError +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Primitive boolean, so it can never be null; a result that never had setIsError called reads
     * as false, the same as an explicit false.
     */
    private boolean isError;
    /**
     * Free text with no format imposed here; it may be null, and toString wraps it in single
     * quotes either way.
     */
    private String message;
    /**
     * Starts as null rather than an empty list, so callers iterating getData() must handle null
     * themselves; nothing in this class creates a list.
     */
    private List<DataBean> data;

    /**
     * Under JavaBeans naming the is-prefix is stripped, so the pair isIsError / setIsError
     * describes a property called isError, matching the field name.
     */
    public boolean isIsError() {
        return isError;
    }

    /**
     * Plain assignment; this.isError is needed because the parameter has the same name and would
     * otherwise shadow the field, turning the line into a self-assignment.
     */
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
     * Returns the stored reference itself, so adding or removing elements through the returned
     * list changes what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference with no copy made here; later changes the caller makes to
     * that list show up through getData and toString.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an enclosing ResultGetNotCheckList.
     * Each instance is one record in the data list and only stores values, with no checks between
     * related fields.
     */
    public static class DataBean {

        /**
         * String identifier with no format check; setID and getID pass it through unchanged, and a
         * missing value stays null.
         */
        private String ID;
        /**
         * Int fields such as this one default to 0 and cannot hold null, so a record where the
         * value was never set cannot be told apart from one where it was set to 0.
         */
        private int BILLTYPE;
        private int OUID;
        private String OUNAME;
        private int OUREGIONID;
        private String FARMID;
        private String FARMNAME;
        private String LINKMAN;
        private String LINKTELEPHONE;
        private String NOID;
        private int ANIMALTYPE;
        /**
         * Counts and weights in this group are kept as String rather than numbers, so any
         * arithmetic needs parsing by the caller, and a non-numeric or empty value is stored
         * without complaint.
         */
        private String DISPOSEQTY;
        private String APPLYQTY;
        private String DISPOSEWGT;
        private String DISPOSETYPE;
        private int ISINS;
        private String FORMDATAID;
        private String INSURANCECODE;
        private String SENDERMAN;
        private String INSURANCEMAN;
        private String PREVENTIONMAN;
        private String COLLECTIONMAN;
        private String DISPOSEMAN;
        private String FACTORYRECEIVEMAN;
        private String FACTORYHANDMAN;
        private String FACTORYDISPOSEMAN;
        private String OFFICIALMAN_CK;
        /**
         * Date-like values here are plain Strings; this class enforces no date format and does no
         * comparison or conversion, so ordering or parsing is left to callers.
         */
        private String SELFDISPOSEDATE;
        private String TIMESTAMPS;
        private int BILLFLAG;
        private String COLLECTIONDATE;
        private String COLLECTIONOPERATORID;
        private String HARMLESSRECEIVEDATE;
        private String HARMLESSRECEIVEOPERATORID;
        private String HARMLESSDISPOSEDATE;
        private String HARMLESSDISPOSEOPERATORID;
        /**
         * The four area identifiers are ints defaulting to 0; none is checked against the others,
         * so any combination can be stored.
         */
        private int PROVINCEID;
        private int CITYID;
        private int COUNTYID;
        private int TOWNID;
        private String TOWNNAME;
        private String VILLAGE;
        private String BILLCODE;
        private String PLATENUMBER;
        private String SETTLENUMBER;
        private String SETTLEPRICE;
        private String SETTLEFLAG;
        private String OFFICIALMAN_WHH;
        private String BILLDATE;
        private int ISPUTONEARMARK;
        private String APPLYID;
        private String PHOTOS;
        private String APPLYPHOTOS;
        private int INSURTYPE;
        private String REPORTCODE;
        private String SENDERMANSIGN;
        private String FANGYISIGN;
        private String INSURANCESIGN;
        private String COLLECTIONSIGN;
        private String FACTORYSING;
        /**
         * Unlike the String quantity fields above, this one is an int, so it defaults to 0 and
         * needs no parsing, but it cannot hold a fractional or absent value.
         */
        private int STOCKQTY;
        private String DEADREASON;
        private String PAYFORQTY;
        private String DISPOSEMANSIGN;
        private String FACTORYHANDMANSIGN;
        private String OFFICIALMAN_WHHSIGN;
        private String BATCHPHOTOS;
        private String BATCHID;
        private String CLCOFFICIALMAN;
        private String CLCOFFICIALMANSIGN;
        private String COLLECTIONOPERATOROUID;
        private String HARMLESSRECEIVEOPERATOROUID;
        private String REPORTDATE;
        private String INSURANCEDATE;
        private String EXTENDINFO;
        /**
         * These mixed-case field names differ in case from their setter parameters, which is why
         * setCheckDate and setCheckName assign without this.
         */
        private String CheckDate;
        private String CheckName;
        /**
         * Backing field for two separate accessor pairs, isPayForSign/setPayForSign and
         * isIsPayForSign/setIsPayForSign; a write through either pair is seen by both getters.
         */
        private boolean IsPayForSign;
        private String SURVEYDATE;
        private String LON;
        private String LAT;
        private int EARMARKTYPE;
        private int EARMARKTYPE2;
        /**
         * Int with default 0; declared last in the main field block but placed first among the
         * accessors.
         */
        private int OwnerSystemID;

        public int getOwnerSystemID() {
            return OwnerSystemID;
        }

        /**
         * Assigns without this because the parameter ownerSystemID starts lowercase and so does
         * not shadow the field OwnerSystemID.
         */
        public void setOwnerSystemID(int ownerSystemID) {
            OwnerSystemID = ownerSystemID;
        }

        /**
         * Concatenates the fields into one debug line: String fields are wrapped in single quotes,
         * ints and booleans are not. Example for a new record: it starts DataBean{ID='null',
         * BILLTYPE=0, OUID=0, OUNAME='null', and ends EARMARKTYPE2=0, OwnerSystemID=0,
         * ExtendInfo=null}. ExtendInfo is printed without quotes although it is a String. Adding a
         * field to the class does not add it to this text; it has to be listed here by hand.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", BILLTYPE=" + BILLTYPE +
                    ", OUID=" + OUID +
                    ", OUNAME='" + OUNAME + '\'' +
                    ", OUREGIONID=" + OUREGIONID +
                    ", FARMID='" + FARMID + '\'' +
                    ", FARMNAME='" + FARMNAME + '\'' +
                    ", LINKMAN='" + LINKMAN + '\'' +
                    ", LINKTELEPHONE='" + LINKTELEPHONE + '\'' +
                    ", NOID='" + NOID + '\'' +
                    ", ANIMALTYPE=" + ANIMALTYPE +
                    ", DISPOSEQTY='" + DISPOSEQTY + '\'' +
                    ", APPLYQTY='" + APPLYQTY + '\'' +
                    ", DISPOSEWGT='" + DISPOSEWGT + '\'' +
                    ", DISPOSETYPE='" + DISPOSETYPE + '\'' +
                    ", ISINS=" + ISINS +
                    ", FORMDATAID='" + FORMDATAID + '\'' +
                    ", INSURANCECODE='" + INSURANCECODE + '\'' +
                    ", SENDERMAN='" + SENDERMAN + '\'' +
                    ", INSURANCEMAN='" + INSURANCEMAN + '\'' +
                    ", PREVENTIONMAN='" + PREVENTIONMAN + '\'' +
                    ", COLLECTIONMAN='" + COLLECTIONMAN + '\'' +
                    ", DISPOSEMAN='" + DISPOSEMAN + '\'' +
                    ", FACTORYRECEIVEMAN='" + FACTORYRECEIVEMAN + '\'' +
                    ", FACTORYHANDMAN='" + FACTORYHANDMAN + '\'' +
                    ", FACTORYDISPOSEMAN='" + FACTORYDISPOSEMAN + '\'' +
                    ", OFFICIALMAN_CK='" + OFFICIALMAN_CK + '\'' +
                    ", SELFDISPOSEDATE='" + SELFDISPOSEDATE + '\'' +
                    ", TIMESTAMPS='" + TIMESTAMPS + '\'' +
                    ", BILLFLAG=" + BILLFLAG +
                    ", COLLECTIONDATE='" + COLLECTIONDATE + '\'' +
                    ", COLLECTIONOPERATORID='" + COLLECTIONOPERATORID + '\'' +
                    ", HARMLESSRECEIVEDATE='" + HARMLESSRECEIVEDATE + '\'' +
                    ", HARMLESSRECEIVEOPERATORID='" + HARMLESSRECEIVEOPERATORID + '\'' +
                    ", HARMLESSDISPOSEDATE='" + HARMLESSDISPOSEDATE + '\'' +
                    ", HARMLESSDISPOSEOPERATORID='" + HARMLESSDISPOSEOPERATORID + '\'' +
                    ", PROVINCEID=" + PROVINCEID +
                    ", CITYID=" + CITYID +
                    ", COUNTYID=" + COUNTYID +
                    ", TOWNID=" + TOWNID +
                    ", TOWNNAME='" + TOWNNAME + '\'' +
                    ", VILLAGE='" + VILLAGE + '\'' +
                    ", BILLCODE='" + BILLCODE + '\'' +
                    ", PLATENUMBER='" + PLATENUMBER + '\'' +
                    ", SETTLENUMBER='" + SETTLENUMBER + '\'' +
                    ", SETTLEPRICE='" + SETTLEPRICE + '\'' +
                    ", SETTLEFLAG='" + SETTLEFLAG + '\'' +
                    ", OFFICIALMAN_WHH='" + OFFICIALMAN_WHH + '\'' +
                    ", BILLDATE='" + BILLDATE + '\'' +
                    ", ISPUTONEARMARK=" + ISPUTONEARMARK +
                    ", APPLYID='" + APPLYID + '\'' +
                    ", PHOTOS='" + PHOTOS + '\'' +
                    ", APPLYPHOTOS='" + APPLYPHOTOS + '\'' +
                    ", INSURTYPE=" + INSURTYPE +
                    ", REPORTCODE='" + REPORTCODE + '\'' +
                    ", SENDERMANSIGN='" + SENDERMANSIGN + '\'' +
                    ", FANGYISIGN='" + FANGYISIGN + '\'' +
                    ", INSURANCESIGN='" + INSURANCESIGN + '\'' +
                    ", COLLECTIONSIGN='" + COLLECTIONSIGN + '\'' +
                    ", FACTORYSING='" + FACTORYSING + '\'' +
                    ", STOCKQTY=" + STOCKQTY +
                    ", DEADREASON='" + DEADREASON + '\'' +
                    ", PAYFORQTY='" + PAYFORQTY + '\'' +
                    ", DISPOSEMANSIGN='" + DISPOSEMANSIGN + '\'' +
                    ", FACTORYHANDMANSIGN='" + FACTORYHANDMANSIGN + '\'' +
                    ", OFFICIALMAN_WHHSIGN='" + OFFICIALMAN_WHHSIGN + '\'' +
                    ", BATCHPHOTOS='" + BATCHPHOTOS + '\'' +
                    ", BATCHID='" + BATCHID + '\'' +
                    ", CLCOFFICIALMAN='" + CLCOFFICIALMAN + '\'' +
                    ", CLCOFFICIALMANSIGN='" + CLCOFFICIALMANSIGN + '\'' +
                    ", COLLECTIONOPERATOROUID='" + COLLECTIONOPERATOROUID + '\'' +
                    ", HARMLESSRECEIVEOPERATOROUID='" + HARMLESSRECEIVEOPERATOROUID + '\'' +
                    ", REPORTDATE='" + REPORTDATE + '\'' +
                    ", INSURANCEDATE='" + INSURANCEDATE + '\'' +
                    ", EXTENDINFO='" + EXTENDINFO + '\'' +
                    ", CheckDate='" + CheckDate + '\'' +
                    ", CheckName='" + CheckName + '\'' +
                    ", IsPayForSign=" + IsPayForSign +
                    ", LON='" + LON + '\'' +
                    ", LAT='" + LAT + '\'' +
                    ", EARMARKTYPE=" + EARMARKTYPE +
                    ", EARMARKTYPE2=" + EARMARKTYPE2 +
                    ", OwnerSystemID=" + OwnerSystemID +
                    ", ExtendInfo=" + ExtendInfo +
                    '}';
        }

        /**
         * Plain pass-through pair for SURVEYDATE; as with the other date fields, the String is
         * stored exactly as given.
         */
        public String getSURVEYDATE() {
            return SURVEYDATE;
        }

        public void setSURVEYDATE(String SURVEYDATE) {
            this.SURVEYDATE = SURVEYDATE;
        }

        /**
         * Returns the raw ID, which may be null on a record where setID was never called.
         */
        public String getID() {
            return ID;
        }

        /**
         * Reads the same IsPayForSign field as isIsPayForSign; under JavaBeans naming this pair
         * exposes a property called payForSign.
         */
        public boolean isPayForSign() {
            return IsPayForSign;
        }

        /**
         * Writes IsPayForSign without this because the lowercase parameter name payForSign does
         * not shadow it.
         */
        public void setPayForSign(boolean payForSign) {
            IsPayForSign = payForSign;
        }


        /**
         * Reads ExtendInfo, a separate field from EXTENDINFO; Java names are case-sensitive, so
         * the two values are stored and changed independently.
         */
        public String getExtendInfo() {
            return ExtendInfo;
        }

        /**
         * Changes only ExtendInfo; a value set here is not visible through getEXTENDINFO, and the
         * reverse holds as well.
         */
        public void setExtendInfo(String extendInfo) {
            ExtendInfo = extendInfo;
        }

        /**
         * Declared after the methods that use it, which Java allows; like the other Strings it
         * starts as null.
         */
        private String ExtendInfo;

        /**
         * this.ID is required because the parameter is also named ID; without it the assignment
         * would only touch the parameter and the field would stay null.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Int read straight from the field, so 0 is returned when it was never set.
         */
        public int getBILLTYPE() {
            return BILLTYPE;
        }

        public void setBILLTYPE(int BILLTYPE) {
            this.BILLTYPE = BILLTYPE;
        }

        /**
         * Int read directly; contrast FARMID below, which holds its identifier as a String.
         */
        public int getOUID() {
            return OUID;
        }

        /**
         * Stores the int as given, with no range check, so negative values are accepted.
         */
        public void setOUID(int OUID) {
            this.OUID = OUID;
        }

        public String getOUNAME() {
            return OUNAME;
        }

        public void setOUNAME(String OUNAME) {
            this.OUNAME = OUNAME;
        }

        /**
         * Int pass-through with the same default-0 behaviour as the other int fields.
         */
        public int getOUREGIONID() {
            return OUREGIONID;
        }

        public void setOUREGIONID(int OUREGIONID) {
            this.OUREGIONID = OUREGIONID;
        }

        /**
         * String identifier; nothing relates it to the int identifiers above, so callers have to
         * keep any link between them consistent.
         */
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

        /**
         * Int code stored as given; this class defines no allowed set of values.
         */
        public int getANIMALTYPE() {
            return ANIMALTYPE;
        }

        public void setANIMALTYPE(int ANIMALTYPE) {
            this.ANIMALTYPE = ANIMALTYPE;
        }

        /**
         * Returned as the raw String; callers doing sums must parse it and handle null or
         * non-numeric text.
         */
        public String getDISPOSEQTY() {
            return DISPOSEQTY;
        }

        public void setDISPOSEQTY(String DISPOSEQTY) {
            this.DISPOSEQTY = DISPOSEQTY;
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

        /**
         * Int flag-like value; nothing restricts it to 0 or 1.
         */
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

        /**
         * Kept as an opaque String; no parsing or ordering is done here.
         */
        public String getTIMESTAMPS() {
            return TIMESTAMPS;
        }

        public void setTIMESTAMPS(String TIMESTAMPS) {
            this.TIMESTAMPS = TIMESTAMPS;
        }

        /**
         * Int stored and returned unchanged; this class attaches no meaning to its values.
         */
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

        /**
         * First of four int area accessors that follow the same plain get/set pattern.
         */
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

        /**
         * String code returned as stored, with no uniqueness or format enforced here.
         */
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

        /**
         * Price held as a String, so no rounding or currency handling happens in this class.
         */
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
         * Int whose allowed values are not checked here; any int is stored.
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

        /**
         * A single String per record; if it carries several entries, splitting them is left to
         * callers.
         */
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

        /**
         * Int stored as given; no relation to ISINS is kept by this class.
         */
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

        /**
         * The getter name repeats the field's spelling FACTORYSING exactly, so the property name
         * follows that spelling rather than the other ...SIGN fields.
         */
        public String getFACTORYSING() {
            return FACTORYSING;
        }

        public void setFACTORYSING(String FACTORYSING) {
            this.FACTORYSING = FACTORYSING;
        }

        /**
         * Returns the int directly; a never-set value reads as 0.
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

        /**
         * Another quantity stored as text; parse before comparing it with STOCKQTY, which is an
         * int.
         */
        public String getPAYFORQTY() {
            return PAYFORQTY;
        }

        public void setPAYFORQTY(String PAYFORQTY) {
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
         * Reads the all-caps EXTENDINFO field, independent of ExtendInfo; under JavaBeans naming
         * this getter exposes a property named EXTENDINFO, because names whose first two letters
         * are capitals keep their case.
         */
        public String getEXTENDINFO() {
            return EXTENDINFO;
        }

        public void setEXTENDINFO(String EXTENDINFO) {
            this.EXTENDINFO = EXTENDINFO;
        }

        /**
         * Returns the mixed-case CheckDate field as stored, which may be null.
         */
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
         * Second reader of IsPayForSign, returning exactly what isPayForSign returns; under
         * JavaBeans naming it exposes a property named isPayForSign.
         */
        public boolean isIsPayForSign() {
            return IsPayForSign;
        }

        /**
         * Uses this because the parameter has the same name as the field; this writes the same
         * field that setPayForSign writes.
         */
        public void setIsPayForSign(boolean IsPayForSign) {
            this.IsPayForSign = IsPayForSign;
        }


        /**
         * Coordinate stored as text; no numeric range or format check is applied to LON or LAT.
         */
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

        /**
         * Int with default 0, kept separately from EARMARKTYPE2; the class links the two values in
         * no way.
         */
        public int getEARMARKTYPE() {
            return EARMARKTYPE;
        }

        public void setEARMARKTYPE(int EARMARKTYPE) {
            this.EARMARKTYPE = EARMARKTYPE;
        }

        /**
         * Last accessor pair; like the others, it returns the stored int without change.
         */
        public int getEARMARKTYPE2() {
            return EARMARKTYPE2;
        }

        public void setEARMARKTYPE2(int EARMARKTYPE2) {
            this.EARMARKTYPE2 = EARMARKTYPE2;
        }


    }
}
