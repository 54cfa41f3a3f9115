/*
 * Holds a response made of a message, an error flag and a DataBean with a total count and a list
 * of row records. Callers reach the rows through getData().getRows() and read each RowsBean
 * through its getters; every field starts at 0 or null until set.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class FarmAssignBean {
    private DataBean data;
    private String message;
    /**
     * Exposed as isIsError and setIsError, so JavaBeans-style introspection names the property
     * isError rather than error.
     */
    private boolean isError;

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

    /**
     * total is stored independently of rows, so it need not equal rows.size(); rows is null until
     * set.
     */
    public static class DataBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Counts and quantities are ints defaulting to 0, while LINKMAN1, TELEPHONE1 and
         * BREEDLIVESTOCKAMOUNT are Object and can hold whatever value type was stored.
         */
        public static class RowsBean {
            /**
             * RN is only stored; nothing here derives it from the row's position in rows.
             */
            private int RN;
            private String FARMID;
            private String FARMNAME;
            private String LINKMAN;
            private String TELEPHONE;
            /**
             * Declared as Object, so callers must check the runtime type before casting; null
             * means nothing was stored.
             */
            private Object LINKMAN1;
            private Object TELEPHONE1;
            private int LIVESTOCKAMOUNT;
            private int GROWNAMOUNT;
            /**
             * Unlike LIVESTOCKAMOUNT and GROWNAMOUNT, which are int, this is Object, so it may be
             * null or a non-integer type and needs a type check before arithmetic.
             */
            private Object BREEDLIVESTOCKAMOUNT;
            private int ASSIGNQUANTITY;
            private String VILLAGE;
            private String TOWNNAME;
            /**
             * An int holds at most 2,147,483,647; larger quantities do not fit this field.
             */
            private int EARMARKQTY;
            /**
             * Kept as a String; no date parsing happens here.
             */
            private String LASTTIME;

            /**
             * Getters and setters are not in field order; each one reads or writes only its own
             * field.
             */
            public String getFARMID() {
                return FARMID;
            }

            public void setFARMID(String FARMID) {
                this.FARMID = FARMID;
            }

            public int getEARMARKQTY() {
                return EARMARKQTY;
            }

            public void setEARMARKQTY(int EARMARKQTY) {
                this.EARMARKQTY = EARMARKQTY;
            }

            public String getLASTTIME() {
                return LASTTIME;
            }

            public void setLASTTIME(String LASTTIME) {
                this.LASTTIME = LASTTIME;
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

            public String getTELEPHONE() {
                return TELEPHONE;
            }

            public void setTELEPHONE(String TELEPHONE) {
                this.TELEPHONE = TELEPHONE;
            }

            public Object getLINKMAN1() {
                return LINKMAN1;
            }

            public void setLINKMAN1(Object LINKMAN1) {
                this.LINKMAN1 = LINKMAN1;
            }

            public Object getTELEPHONE1() {
                return TELEPHONE1;
            }

            public void setTELEPHONE1(Object TELEPHONE1) {
                this.TELEPHONE1 = TELEPHONE1;
            }

            public int getLIVESTOCKAMOUNT() {
                return LIVESTOCKAMOUNT;
            }

            public void setLIVESTOCKAMOUNT(int LIVESTOCKAMOUNT) {
                this.LIVESTOCKAMOUNT = LIVESTOCKAMOUNT;
            }

            public int getGROWNAMOUNT() {
                return GROWNAMOUNT;
            }

            public void setGROWNAMOUNT(int GROWNAMOUNT) {
                this.GROWNAMOUNT = GROWNAMOUNT;
            }

            public Object getBREEDLIVESTOCKAMOUNT() {
                return BREEDLIVESTOCKAMOUNT;
            }

            public void setBREEDLIVESTOCKAMOUNT(Object BREEDLIVESTOCKAMOUNT) {
                this.BREEDLIVESTOCKAMOUNT = BREEDLIVESTOCKAMOUNT;
            }

            public int getASSIGNQUANTITY() {
                return ASSIGNQUANTITY;
            }

            public void setASSIGNQUANTITY(int ASSIGNQUANTITY) {
                this.ASSIGNQUANTITY = ASSIGNQUANTITY;
            }

            public String getVILLAGE() {
                return VILLAGE;
            }

            public void setVILLAGE(String VILLAGE) {
                this.VILLAGE = VILLAGE;
            }

            public String getTOWNNAME() {
                return TOWNNAME;
            }

            public void setTOWNNAME(String TOWNNAME) {
                this.TOWNNAME = TOWNNAME;
            }

            public int getRN() {
                return RN;
            }

            public void setRN(int RN) {
                this.RN = RN;
            }
        }
    }
}
