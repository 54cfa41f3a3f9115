/*
 * Holds a list response: an error flag, a message and a list of DataBean records, each holding one
 * row's values. Only storage and toString live here. The outer toString concatenates the list,
 * which calls each DataBean.toString, so printing one bean prints every row.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class NewCollectionBean {

    private boolean isError;
    private String message;
    /**
     * Null until setData is called. toString then prints data=null rather than failing, because
     * string concatenation turns a null reference into the text null.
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
     * Example: with isError false, message ok and an empty list, it returns
     * NewCollectionBean{isError=false, message='ok', data=[]}. The message is wrapped in single
     * quotes; the flag and the list are not.
     */
    @Override
    public String toString() {
        return "NewCollectionBean{" +
                "isError=" + isError +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * BillFlag is a double, not an int or boolean, so a value of 1 prints as 1.0 in toString,
         * and equality tests on it compare floating-point values.
         */
        private double BillFlag;
        private String CollectionPoint;
        private String CollectionPointType;
        private String ID;
        private String FarmID;
        /**
         * Upper-case field names such as FARMNAME are kept as they stand, and their getters and
         * setters repeat them, for example getFARMNAME.
         */
        private String FARMNAME;
        /**
         * ISINS and ANIMALTYPE are ints that read 0 when unset, so 0 and missing look the same.
         */
        private int ISINS;
        private String EARMARKTYPE;
        private String EARMARKTYPE2;
        private String LINKMAN;
        private String LINKTELEPHONE;
        private String BILLCODE;
        private int ANIMALTYPE;
        private String CheckDate;
        /**
         * DISPOSEQTY, LAT and LON are doubles. toString prints them in Java's default double
         * format, so 12 shows as 12.0.
         */
        private double DISPOSEQTY;
        private String VILLAGE;
        private double LAT;
        private double LON;


        public String getEARMARKTYPE2() {
            return EARMARKTYPE2;
        }

        public void setEARMARKTYPE2(String EARMARKTYPE2) {
            this.EARMARKTYPE2 = EARMARKTYPE2;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getFarmID() {
            return FarmID;
        }

        public void setFarmID(String farmID) {
            FarmID = farmID;
        }

        public String getFARMNAME() {
            return FARMNAME;
        }

        public void setFARMNAME(String FARMNAME) {
            this.FARMNAME = FARMNAME;
        }

        public int getISINS() {
            return ISINS;
        }

        public void setISINS(int ISINS) {
            this.ISINS = ISINS;
        }

        public String getEARMARKTYPE() {
            return EARMARKTYPE;
        }

        public void setEARMARKTYPE(String EARMARKTYPE) {
            this.EARMARKTYPE = EARMARKTYPE;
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

        public String getBILLCODE() {
            return BILLCODE;
        }

        public void setBILLCODE(String BILLCODE) {
            this.BILLCODE = BILLCODE;
        }

        public int getANIMALTYPE() {
            return ANIMALTYPE;
        }

        public void setANIMALTYPE(int ANIMALTYPE) {
            this.ANIMALTYPE = ANIMALTYPE;
        }

        public String getCheckDate() {
            return CheckDate;
        }

        public void setCheckDate(String checkDate) {
            CheckDate = checkDate;
        }

        public double getDISPOSEQTY() {
            return DISPOSEQTY;
        }

        public void setDISPOSEQTY(double DISPOSEQTY) {
            this.DISPOSEQTY = DISPOSEQTY;
        }

        public String getVILLAGE() {
            return VILLAGE;
        }

        public void setVILLAGE(String VILLAGE) {
            this.VILLAGE = VILLAGE;
        }

        public double getLAT() {
            return LAT;
        }

        public void setLAT(double LAT) {
            this.LAT = LAT;
        }

        public double getLON() {
            return LON;
        }

        public void setLON(double LON) {
            this.LON = LON;
        }

        public double getBillFlag() {
            return BillFlag;
        }

        public void setBillFlag(double billFlag) {
            BillFlag = billFlag;
        }

        /**
         * Declared to return Object although the field is a String, so a caller wanting text must
         * cast or call toString, while the setter still only accepts a String. The same holds for
         * getCollectionPointType.
         */
        public Object getCollectionPoint() {
            return CollectionPoint;
        }

        public void setCollectionPoint(String collectionPoint) {
            CollectionPoint = collectionPoint;
        }

        public Object getCollectionPointType() {
            return CollectionPointType;
        }

        public void setCollectionPointType(String collectionPointType) {
            CollectionPointType = collectionPointType;
        }

        /**
         * Prints every field, with String values in single quotes and numbers bare. The order
         * differs from the declarations: BillFlag, CollectionPoint and CollectionPointType are
         * printed last though they are declared first.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "ID='" + ID + '\'' +
                    ", FarmID='" + FarmID + '\'' +
                    ", FARMNAME='" + FARMNAME + '\'' +
                    ", ISINS=" + ISINS +
                    ", EARMARKTYPE='" + EARMARKTYPE + '\'' +
                    ", EARMARKTYPE2='" + EARMARKTYPE2 + '\'' +
                    ", LINKMAN='" + LINKMAN + '\'' +
                    ", LINKTELEPHONE='" + LINKTELEPHONE + '\'' +
                    ", BILLCODE='" + BILLCODE + '\'' +
                    ", ANIMALTYPE=" + ANIMALTYPE +
                    ", CheckDate='" + CheckDate + '\'' +
                    ", DISPOSEQTY=" + DISPOSEQTY +
                    ", VILLAGE='" + VILLAGE + '\'' +
                    ", LAT=" + LAT +
                    ", LON=" + LON +
                    ", BillFlag=" + BillFlag +
                    ", CollectionPoint='" + CollectionPoint + '\'' +
                    ", CollectionPointType='" + CollectionPointType + '\'' +
                    '}';
        }
    }
}
