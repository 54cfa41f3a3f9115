/*
 * Holds a deserialised list response made of an error flag, a message and a data block that holds
 * a boolean havemore and a list of row records. No serialization annotations are present, so any
 * name-based JSON mapping reads keys exactly as the fields are spelled, mixed upper case included.
 * Each RowsBean bundles farm and contact details, a bill code, an animal type, a quantity, a
 * village and a latitude/longitude pair. All accessors are plain pass-throughs with no checks or
 * derived values.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

public class DaiShouJiBean {

    /**
     * Because the field is named isError, its accessor is isIsError; this flag and data are
     * independent, and nothing here clears data when the flag is true or fills it when false.
     */
    private boolean isError;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Set independently of rows; this type does not tie the flag to the row count.
         */
        private boolean havemore;
        /**
         * Null when the key is absent, so callers must handle null before iterating.
         */
        private List<RowsBean> rows;

        public boolean isHavemore() {
            return havemore;
        }

        public void setHavemore(boolean havemore) {
            this.havemore = havemore;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Field names keep their source spelling (ID, FarmID, FARMNAME and so on) because a
             * name-based mapper matches them to keys character for character; renaming one, even
             * by a change of case, stops that value from being filled.
             */
            private String ID;
            private String FarmID;
            private String FARMNAME;
            /**
             * Kept as a raw int code; what each value means is decided by the code that reads it.
             */
            private int ISINS;
            private String EARMARKTYPE;
            private String LINKMAN;
            private String LINKTELEPHONE;
            /**
             * The date stays as raw text; no parsing or format check happens here.
             */
            private String CheckDate;
            private String BILLCODE;
            private int ANIMALTYPE;
            /**
             * A double, so fractional quantities survive; a missing key yields 0.0, which cannot
             * be told apart from a real zero.
             */
            private double DISPOSEQTY;
            private String VILLAGE;
            private String EARMARKTYPE2;
            /**
             * Coordinates as doubles; both default to 0.0 when absent, so 0,0 cannot be told apart
             * from a missing location.
             */
            private double LAT;
            private double LON;
            private int BillFlag;

            /**
             * These accessors for EARMARKTYPE2 sit ahead of the others but behave like every other
             * pair here: a direct read and write of the field.
             */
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

            public void setFarmID(String FarmID) {
                this.FarmID = FarmID;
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

            public String getCheckDate() {
                return CheckDate;
            }

            public void setCheckDate(String CheckDate) {
                this.CheckDate = CheckDate;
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

            public int getBillFlag() {
                return BillFlag;
            }

            public void setBillFlag(int BillFlag) {
                this.BillFlag = BillFlag;
            }
        }
    }
}
