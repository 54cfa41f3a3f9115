/*
 * Holds a response listing regions: a message, an error flag and a list of DataBean records, each
 * describing one region by id, full and short name, parent id, code and type. Unlike the farm
 * beans, data is the list itself rather than a wrapper with a total.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class FarmRegionBean {
    private String message;
    /**
     * Read through isIsError, so introspection sees the property as isError.
     */
    private boolean isError;

    /**
     * Null until setData is called; getData returns the same list object, not a copy.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

   

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * ID is an int while PARENTID, REGIONCODE and REGIONTYPE are doubles, so comparing PARENTID
	 * with another row's ID compares a double with a widened int, e.g. 12.0 == 12 is true.
	 */
	public static class DataBean {
        private int ID;
        private String FULLNAME;
        private String SHORTNAME;
        private double PARENTID;
        /**
         * A double stores whole numbers exactly only up to 2^53, so very long codes can lose their
         * last digits.
         */
        private double REGIONCODE;
        private double REGIONTYPE;
        /**
         * Object-typed fields hold whatever value was stored; check the runtime type before
         * casting.
         */
        private Object BIGREGION;
        private Object BUILDERCODE;
        private Object CREATETIME;
        /**
         * An int here, while FarmUseBean's RowsBean keeps its ISDELETE as a String.
         */
        private int ISDELETE;
        private Object GUID;
        private Object GUIDPATH;
        private Object PERCEPTIONFIELD;
        /**
         * Kept as a String; no parsing of the timestamp happens in this class.
         */
        private String TIMESTAMPS;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getFULLNAME() {
            return FULLNAME;
        }

        public void setFULLNAME(String FULLNAME) {
            this.FULLNAME = FULLNAME;
        }

        public String getSHORTNAME() {
            return SHORTNAME;
        }

        public void setSHORTNAME(String SHORTNAME) {
            this.SHORTNAME = SHORTNAME;
        }

        public double getPARENTID() {
            return PARENTID;
        }

        public void setPARENTID(double PARENTID) {
            this.PARENTID = PARENTID;
        }

        public double getREGIONCODE() {
            return REGIONCODE;
        }

        public void setREGIONCODE(double REGIONCODE) {
            this.REGIONCODE = REGIONCODE;
        }

        public double getREGIONTYPE() {
            return REGIONTYPE;
        }

        public void setREGIONTYPE(double REGIONTYPE) {
            this.REGIONTYPE = REGIONTYPE;
        }

        public Object getBIGREGION() {
            return BIGREGION;
        }

        public void setBIGREGION(Object BIGREGION) {
            this.BIGREGION = BIGREGION;
        }

        public Object getBUILDERCODE() {
            return BUILDERCODE;
        }

        public void setBUILDERCODE(Object BUILDERCODE) {
            this.BUILDERCODE = BUILDERCODE;
        }

        public Object getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(Object CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public int getISDELETE() {
            return ISDELETE;
        }

        public void setISDELETE(int ISDELETE) {
            this.ISDELETE = ISDELETE;
        }

        public Object getGUID() {
            return GUID;
        }

        public void setGUID(Object GUID) {
            this.GUID = GUID;
        }

        public Object getGUIDPATH() {
            return GUIDPATH;
        }

        public void setGUIDPATH(Object GUIDPATH) {
            this.GUIDPATH = GUIDPATH;
        }

        public Object getPERCEPTIONFIELD() {
            return PERCEPTIONFIELD;
        }

        public void setPERCEPTIONFIELD(Object PERCEPTIONFIELD) {
            this.PERCEPTIONFIELD = PERCEPTIONFIELD;
        }

        public String getTIMESTAMPS() {
            return TIMESTAMPS;
        }

        public void setTIMESTAMPS(String TIMESTAMPS) {
            this.TIMESTAMPS = TIMESTAMPS;
        }
    }
}
