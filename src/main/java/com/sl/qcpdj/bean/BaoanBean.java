/*
 * Wraps a result with an error flag, a message and a list of DataBean rows. Both the outer class
 * and DataBean implement Serializable, so a whole instance, list included, can go through Java
 * serialization. Writing succeeds only while each Object-typed field holds a Serializable value at
 * runtime; otherwise it throws NotSerializableException. Neither class declares serialVersionUID,
 * so Java derives one from the class shape, and adding, removing or retyping a field stops older
 * serialized instances from being read back.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;
import java.util.List;

public class BaoanBean implements Serializable {

    /**
     * The accessors are isIsError and setIsError, which doubles the "is" prefix on the field name.
     */
    private boolean isError;
    /**
     * Typed Object, so it may hold any value, but serialization needs that value to be
     * Serializable.
     */
    private Object message;
    /**
     * Null until setData is called, so callers must check for null before iterating it.
     */
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable, because each element of the data list is written when an outer
     * instance is serialized.
     */
    public static class DataBean implements Serializable {

        private String ID;
        private String FARMID;
        private int ANIMALTYPE;
        /**
         * Stored as a float, which keeps only about seven significant digits; e.g. 1234567.8f is
         * stored as 1234567.75.
         */
        private float AMOUNT;
        /**
         * REMARKS, SERVICERECORDID, SERVICEUSERID, SERVICEDATE, CANCELREASON, ServiceMan and Score
         * are all typed Object, so their runtime type depends on whatever fills them.
         */
        private Object REMARKS;
        /**
         * The int fields default to 0 when never set, so an unset value cannot be told apart from
         * a real 0.
         */
        private int SERVICETYPE;
        private int SERVICEFLAG;
        /**
         * UPDATETIME, TIMESTAMPS and BILLDATE are plain Strings; no parsing or format check
         * happens in this class.
         */
        private String UPDATETIME;
        private String TIMESTAMPS;
        private Object SERVICERECORDID;
        /**
         * Held as an int, not a boolean, so any int value is accepted.
         */
        private int ISINS;
        private String INSCODE;
        private String FORMDATAID;
        private String BILLDATE;
        private Object SERVICEUSERID;
        private Object SERVICEDATE;
        /**
         * Held as one String; this class does not split or parse it.
         */
        private String APPLYPHOTOS;
        private Object CANCELREASON;
        /**
         * Field names mix upper case and camel case, and each getter follows the name as written,
         * e.g. getFarmName but getLINKMAN.
         */
        private String FarmName;
        private String LINKMAN;
        private String PHONE;
        private int INSURTYPE;
        private Object ServiceMan;
        private Object Score;
        private String Address;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFARMID() {
            return FARMID;
        }

        public void setFARMID(String FARMID) {
            this.FARMID = FARMID;
        }

        public int getANIMALTYPE() {
            return ANIMALTYPE;
        }

        public void setANIMALTYPE(int ANIMALTYPE) {
            this.ANIMALTYPE = ANIMALTYPE;
        }

        public float getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(float AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public Object getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(Object REMARKS) {
            this.REMARKS = REMARKS;
        }

        public int getSERVICETYPE() {
            return SERVICETYPE;
        }

        public void setSERVICETYPE(int SERVICETYPE) {
            this.SERVICETYPE = SERVICETYPE;
        }

        public int getSERVICEFLAG() {
            return SERVICEFLAG;
        }

        public void setSERVICEFLAG(int SERVICEFLAG) {
            this.SERVICEFLAG = SERVICEFLAG;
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

        public Object getSERVICERECORDID() {
            return SERVICERECORDID;
        }

        public void setSERVICERECORDID(Object SERVICERECORDID) {
            this.SERVICERECORDID = SERVICERECORDID;
        }

        public int getISINS() {
            return ISINS;
        }

        public void setISINS(int ISINS) {
            this.ISINS = ISINS;
        }

        public String getINSCODE() {
            return INSCODE;
        }

        public void setINSCODE(String INSCODE) {
            this.INSCODE = INSCODE;
        }

        public String getFORMDATAID() {
            return FORMDATAID;
        }

        public void setFORMDATAID(String FORMDATAID) {
            this.FORMDATAID = FORMDATAID;
        }

        public String getBILLDATE() {
            return BILLDATE;
        }

        public void setBILLDATE(String BILLDATE) {
            this.BILLDATE = BILLDATE;
        }

        public Object getSERVICEUSERID() {
            return SERVICEUSERID;
        }

        public void setSERVICEUSERID(Object SERVICEUSERID) {
            this.SERVICEUSERID = SERVICEUSERID;
        }

        public Object getSERVICEDATE() {
            return SERVICEDATE;
        }

        public void setSERVICEDATE(Object SERVICEDATE) {
            this.SERVICEDATE = SERVICEDATE;
        }

        public String getAPPLYPHOTOS() {
            return APPLYPHOTOS;
        }

        public void setAPPLYPHOTOS(String APPLYPHOTOS) {
            this.APPLYPHOTOS = APPLYPHOTOS;
        }

        public Object getCANCELREASON() {
            return CANCELREASON;
        }

        public void setCANCELREASON(Object CANCELREASON) {
            this.CANCELREASON = CANCELREASON;
        }

        public String getFarmName() {
            return FarmName;
        }

        public void setFarmName(String FarmName) {
            this.FarmName = FarmName;
        }

        public String getLINKMAN() {
            return LINKMAN;
        }

        public void setLINKMAN(String LINKMAN) {
            this.LINKMAN = LINKMAN;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public int getINSURTYPE() {
            return INSURTYPE;
        }

        public void setINSURTYPE(int INSURTYPE) {
            this.INSURTYPE = INSURTYPE;
        }

        public Object getServiceMan() {
            return ServiceMan;
        }

        public void setServiceMan(Object ServiceMan) {
            this.ServiceMan = ServiceMan;
        }

        public Object getScore() {
            return Score;
        }

        public void setScore(Object Score) {
            this.Score = Score;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * Like every setter here, it stores the value as given, with no validation.
         */
        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
