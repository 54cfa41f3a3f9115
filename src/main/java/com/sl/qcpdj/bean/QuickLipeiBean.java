/*
 * Holds one message record in plain fields with a getter and setter per field and no constructor,
 * so new objects start with null references and 0 ints. Several fields are typed Object, so they
 * accept any value and callers must check and cast what they read back.
 */
package com.sl.qcpdj.bean;

/**
 * Not Serializable, unlike ProductBean, so it cannot be written with Java serialization as it
 * stands.
 */
public class QuickLipeiBean {

    private String SENDERID;
    private int RECEIVERTYPE;
    /**
     * Typed Object, so a number, a string or null can be stored here and getRECEIVERFARMID returns
     * it without conversion.
     */
    private Object RECEIVERFARMID;
    private int RECEIVERVETID;
    private String RECEIVERCODE;
    private String RECEIVERNAME;
    private String MESSAGE;
    private Object DETAILURL;
    private String SENDTIME;
    private Object REPLYTIME;
    private Object SIGNPHOTO;
    private int SIGNSTATUS;
    private String TIMESTAMPS;
    private int SENDTYPE;
    private String BILLID;
    /**
     * LONGITUDE and LATITUDE are Object rather than double, so a missing value stays null instead
     * of becoming 0.0, and readers must cast to the type the producer stored.
     */
    private Object LONGITUDE;
    private Object LATITUDE;
    private int OPERATORID;
    /**
     * Also Object, so its stored value can be of any type and is returned exactly as set.
     */
    private Object INSSignStatus;

    public String getSENDERID() {
        return SENDERID;
    }

    /**
     * Every setter here uses this because each parameter has the same name as its field; removing
     * it would make the assignment a no-op.
     */
    public void setSENDERID(String SENDERID) {
        this.SENDERID = SENDERID;
    }

    public int getRECEIVERTYPE() {
        return RECEIVERTYPE;
    }

    public void setRECEIVERTYPE(int RECEIVERTYPE) {
        this.RECEIVERTYPE = RECEIVERTYPE;
    }

    public Object getRECEIVERFARMID() {
        return RECEIVERFARMID;
    }

    public void setRECEIVERFARMID(Object RECEIVERFARMID) {
        this.RECEIVERFARMID = RECEIVERFARMID;
    }

    public int getRECEIVERVETID() {
        return RECEIVERVETID;
    }

    public void setRECEIVERVETID(int RECEIVERVETID) {
        this.RECEIVERVETID = RECEIVERVETID;
    }

    public String getRECEIVERCODE() {
        return RECEIVERCODE;
    }

    public void setRECEIVERCODE(String RECEIVERCODE) {
        this.RECEIVERCODE = RECEIVERCODE;
    }

    public String getRECEIVERNAME() {
        return RECEIVERNAME;
    }

    public void setRECEIVERNAME(String RECEIVERNAME) {
        this.RECEIVERNAME = RECEIVERNAME;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public Object getDETAILURL() {
        return DETAILURL;
    }

    public void setDETAILURL(Object DETAILURL) {
        this.DETAILURL = DETAILURL;
    }

    public String getSENDTIME() {
        return SENDTIME;
    }

    public void setSENDTIME(String SENDTIME) {
        this.SENDTIME = SENDTIME;
    }

    public Object getREPLYTIME() {
        return REPLYTIME;
    }

    public void setREPLYTIME(Object REPLYTIME) {
        this.REPLYTIME = REPLYTIME;
    }

    public Object getSIGNPHOTO() {
        return SIGNPHOTO;
    }

    public void setSIGNPHOTO(Object SIGNPHOTO) {
        this.SIGNPHOTO = SIGNPHOTO;
    }

    public int getSIGNSTATUS() {
        return SIGNSTATUS;
    }

    public void setSIGNSTATUS(int SIGNSTATUS) {
        this.SIGNSTATUS = SIGNSTATUS;
    }

    public String getTIMESTAMPS() {
        return TIMESTAMPS;
    }

    public void setTIMESTAMPS(String TIMESTAMPS) {
        this.TIMESTAMPS = TIMESTAMPS;
    }

    public int getSENDTYPE() {
        return SENDTYPE;
    }

    public void setSENDTYPE(int SENDTYPE) {
        this.SENDTYPE = SENDTYPE;
    }

    public String getBILLID() {
        return BILLID;
    }

    public void setBILLID(String BILLID) {
        this.BILLID = BILLID;
    }

    public Object getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(Object LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public Object getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(Object LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public int getOPERATORID() {
        return OPERATORID;
    }

    public void setOPERATORID(int OPERATORID) {
        this.OPERATORID = OPERATORID;
    }

    public Object getINSSignStatus() {
        return INSSignStatus;
    }

    public void setINSSignStatus(Object INSSignStatus) {
        this.INSSignStatus = INSSignStatus;
    }
}
