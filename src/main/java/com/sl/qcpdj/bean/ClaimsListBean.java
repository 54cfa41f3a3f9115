/*
 * Holds a response envelope with an error flag, a message and a data object that wraps a list of
 * rows. Each RowsBean row carries insurance fields: ids, an insured name, two quantities, two
 * dates, two money amounts and two rates. Reaching a row takes getData().getRows().get(i), and any
 * level of that chain can be null because no field is initialized. Accessors only read or write
 * one field each.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class ClaimsListBean {

    /**
     * Defaults to false; the flag and message are set independently, so a true flag may come with
     * a null message.
     */
    private boolean isError;
    private String message;
    /**
     * Null until setData is called, so getData().getRows() throws NullPointerException on an
     * envelope that never got a data object.
     */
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
         * Returned by reference and never copied, so edits through getRows change this list; it
         * may be null as well as empty.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Ids and codes are Strings, so leading zeros are kept and equality must use equals
             * rather than ==.
             */
            private String INSURANCEID;
            private String INSURANCECODE;
            private String INSUREDNAME;
            /**
             * The two counts, INSUREDQTY and PAYFORQTY, are ints defaulting to 0, so a row with no
             * count set cannot be told apart from one that has a real zero.
             */
            private int INSUREDQTY;
            /**
             * The dates are raw text; no parsing or check that the end date follows the start date
             * happens here.
             */
            private String INSUREDSTARTDATE;
            private String INSUREDENDDATE;
            /**
             * Money amounts and the two rates are Strings, so any arithmetic needs parsing first,
             * e.g. new BigDecimal("120.50"), and text that is not a number throws
             * NumberFormatException at that point.
             */
            private String INSURANCEMONEY;
            private String PAYMONEY;
            private int PAYFORQTY;
            private String PAYRATE;
            private String DEATHRATE;

            public String getINSURANCEID() {
                return INSURANCEID;
            }

            public void setINSURANCEID(String INSURANCEID) {
                this.INSURANCEID = INSURANCEID;
            }

            public String getINSURANCECODE() {
                return INSURANCECODE;
            }

            public void setINSURANCECODE(String INSURANCECODE) {
                this.INSURANCECODE = INSURANCECODE;
            }

            public String getINSUREDNAME() {
                return INSUREDNAME;
            }

            public void setINSUREDNAME(String INSUREDNAME) {
                this.INSUREDNAME = INSUREDNAME;
            }

            public int getINSUREDQTY() {
                return INSUREDQTY;
            }

            public void setINSUREDQTY(int INSUREDQTY) {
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

            public String getINSURANCEMONEY() {
                return INSURANCEMONEY;
            }

            public void setINSURANCEMONEY(String INSURANCEMONEY) {
                this.INSURANCEMONEY = INSURANCEMONEY;
            }

            public String getPAYMONEY() {
                return PAYMONEY;
            }

            public void setPAYMONEY(String PAYMONEY) {
                this.PAYMONEY = PAYMONEY;
            }

            public int getPAYFORQTY() {
                return PAYFORQTY;
            }

            public void setPAYFORQTY(int PAYFORQTY) {
                this.PAYFORQTY = PAYFORQTY;
            }

            public String getPAYRATE() {
                return PAYRATE;
            }

            public void setPAYRATE(String PAYRATE) {
                this.PAYRATE = PAYRATE;
            }

            public String getDEATHRATE() {
                return DEATHRATE;
            }

            public void setDEATHRATE(String DEATHRATE) {
                this.DEATHRATE = DEATHRATE;
            }
        }
    }
}
