/*
 * Holds one record parsed from JSON. Gson fills each private field from the upper-case key named
 * in its @SerializedName annotation. Values come in through Gson reflection and go out through the
 * getters, and the setters let code build or change a record by hand. No field is checked or
 * derived, so each value is what the JSON held, or the type default when the key is missing.
 */
package com.sl.qcpdj.api.resultBean;

import com.google.gson.annotations.SerializedName;

public class AssignBoxUseShowList {

    /**
     * Gson matches keys case-sensitively and letter for letter, so the annotation, not the Java
     * field name, must follow the incoming spelling. Renaming a field is harmless, but editing an
     * annotation changes which key is read.
     */
    @SerializedName("STOCKID")
    private int sTOCKID;
    @SerializedName("PACKAGECODE")
    private String pACKAGECODE;
    @SerializedName("BOXCODE")
    private String bOXCODE;
    /**
     * A missing key or a JSON null leaves an int field at 0, so a real 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("EARMARKQTY")
    private int eARMARKQTY;
    @SerializedName("REMAINEARMARKQTY")
    private int rEMAINEARMARKQTY;
    /**
     * BEGINEARMARK and ENDEARMARK are the only long fields. If an int field gets a number above
     * 2147483647, Gson throws and the whole parse fails.
     */
    @SerializedName("BEGINEARMARK")
    private long bEGINEARMARK;
    @SerializedName("ENDEARMARK")
    private long eNDEARMARK;
    /**
     * Dates are kept as raw strings, and no format is parsed or checked.
     */
    @SerializedName("RECIEVEDATE")
    private String rECIEVEDATE;
    @SerializedName("RECIEVER")
    private int rECIEVER;
    @SerializedName("OUID")
    private int oUID;
    @SerializedName("CURRENTSTATUS")
    private int cURRENTSTATUS;
    @SerializedName("ANIMALTYPE")
    private int aNIMALTYPE;
    @SerializedName("EARMARK")
    private String eARMARK;
    @SerializedName("ASSIGNEDFLAG")
    private int aSSIGNEDFLAG;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives: null, a String, a Double for any
     * number, a map or a list.
     */
    @SerializedName("ASSIGNEDDATE")
    private Object aSSIGNEDDATE;
    @SerializedName("ASSIGNEDOUID")
    private Object aSSIGNEDOUID;
    @SerializedName("PRODUCEDATE")
    private String pRODUCEDATE;
    /**
     * This key and the two flag keys below are mixed case, unlike the rest, and must stay exactly
     * as written.
     */
    @SerializedName("Requestdate")
    private String requestdate;
    @SerializedName("PRODUCER")
    private int pRODUCER;
    @SerializedName("SendEarmarkGiveFlag")
    private int sendEarmarkGiveFlag;
    @SerializedName("SendEarmarkAssignFlag")
    private int sendEarmarkAssignFlag;
    @SerializedName("TENDER_YEAR")
    private int tENDER_YEAR;
    @SerializedName("BIG_FARM_ID")
    private Object bIG_FARM_ID;

    public int getSTOCKID() {
        return sTOCKID;
    }

    public void setSTOCKID(int sTOCKID) {
        this.sTOCKID = sTOCKID;
    }

    public String getPACKAGECODE() {
        return pACKAGECODE;
    }

    public void setPACKAGECODE(String pACKAGECODE) {
        this.pACKAGECODE = pACKAGECODE;
    }

    public String getBOXCODE() {
        return bOXCODE;
    }

    public void setBOXCODE(String bOXCODE) {
        this.bOXCODE = bOXCODE;
    }

    public int getEARMARKQTY() {
        return eARMARKQTY;
    }

    public void setEARMARKQTY(int eARMARKQTY) {
        this.eARMARKQTY = eARMARKQTY;
    }

    public int getREMAINEARMARKQTY() {
        return rEMAINEARMARKQTY;
    }

    public void setREMAINEARMARKQTY(int rEMAINEARMARKQTY) {
        this.rEMAINEARMARKQTY = rEMAINEARMARKQTY;
    }

    /**
     * Nothing here relates this value to ENDEARMARK or EARMARKQTY, so any consistency between them
     * depends on the sender.
     */
    public long getBEGINEARMARK() {
        return bEGINEARMARK;
    }

    public void setBEGINEARMARK(long bEGINEARMARK) {
        this.bEGINEARMARK = bEGINEARMARK;
    }

    public long getENDEARMARK() {
        return eNDEARMARK;
    }

    public void setENDEARMARK(long eNDEARMARK) {
        this.eNDEARMARK = eNDEARMARK;
    }

    public String getRECIEVEDATE() {
        return rECIEVEDATE;
    }

    public void setRECIEVEDATE(String rECIEVEDATE) {
        this.rECIEVEDATE = rECIEVEDATE;
    }

    public int getRECIEVER() {
        return rECIEVER;
    }

    public void setRECIEVER(int rECIEVER) {
        this.rECIEVER = rECIEVER;
    }

    public int getOUID() {
        return oUID;
    }

    public void setOUID(int oUID) {
        this.oUID = oUID;
    }

    public int getCURRENTSTATUS() {
        return cURRENTSTATUS;
    }

    public void setCURRENTSTATUS(int cURRENTSTATUS) {
        this.cURRENTSTATUS = cURRENTSTATUS;
    }

    public int getANIMALTYPE() {
        return aNIMALTYPE;
    }

    public void setANIMALTYPE(int aNIMALTYPE) {
        this.aNIMALTYPE = aNIMALTYPE;
    }

    public String getEARMARK() {
        return eARMARK;
    }

    public void setEARMARK(String eARMARK) {
        this.eARMARK = eARMARK;
    }

    public int getASSIGNEDFLAG() {
        return aSSIGNEDFLAG;
    }

    public void setASSIGNEDFLAG(int aSSIGNEDFLAG) {
        this.aSSIGNEDFLAG = aSSIGNEDFLAG;
    }

    /**
     * Returns the raw Gson value described at the field, so check it with instanceof before
     * casting.
     */
    public Object getASSIGNEDDATE() {
        return aSSIGNEDDATE;
    }

    public void setASSIGNEDDATE(Object aSSIGNEDDATE) {
        this.aSSIGNEDDATE = aSSIGNEDDATE;
    }

    public Object getASSIGNEDOUID() {
        return aSSIGNEDOUID;
    }

    public void setASSIGNEDOUID(Object aSSIGNEDOUID) {
        this.aSSIGNEDOUID = aSSIGNEDOUID;
    }

    public String getPRODUCEDATE() {
        return pRODUCEDATE;
    }

    public void setPRODUCEDATE(String pRODUCEDATE) {
        this.pRODUCEDATE = pRODUCEDATE;
    }

    public String getRequestdate() {
        return requestdate;
    }

    public void setRequestdate(String requestdate) {
        this.requestdate = requestdate;
    }

    public int getPRODUCER() {
        return pRODUCER;
    }

    public void setPRODUCER(int pRODUCER) {
        this.pRODUCER = pRODUCER;
    }

    public int getSendEarmarkGiveFlag() {
        return sendEarmarkGiveFlag;
    }

    public void setSendEarmarkGiveFlag(int sendEarmarkGiveFlag) {
        this.sendEarmarkGiveFlag = sendEarmarkGiveFlag;
    }

    public int getSendEarmarkAssignFlag() {
        return sendEarmarkAssignFlag;
    }

    public void setSendEarmarkAssignFlag(int sendEarmarkAssignFlag) {
        this.sendEarmarkAssignFlag = sendEarmarkAssignFlag;
    }

    public int getTENDER_YEAR() {
        return tENDER_YEAR;
    }

    public void setTENDER_YEAR(int tENDER_YEAR) {
        this.tENDER_YEAR = tENDER_YEAR;
    }

    /**
     * Typed as Object like ASSIGNEDDATE, so an id sent as the number 12 comes back as the Double
     * 12.0.
     */
    public Object getBIG_FARM_ID() {
        return bIG_FARM_ID;
    }

    public void setBIG_FARM_ID(Object bIG_FARM_ID) {
        this.bIG_FARM_ID = bIG_FARM_ID;
    }
}
