/*
 * Models one page of disposal summaries: a flag telling whether more rows exist and the rows
 * themselves. Each RowsBean holds a batch date, a dispose type code, a bill count and separate pig
 * and other quantities. Values are only stored and returned.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class WuChuliRecordBean {

    /**
     * Primitive flag, so it reads false unless set. A reply that omits it looks like the last
     * page.
     */
    private boolean havemore;
    /**
     * This is null until set, so callers must check it before iterating.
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

    /**
     * The counts are ints, while the quantities are doubles, so quantities may hold fractions such
     * as 2.5.
     */
    public static class RowsBean {

        private String BATCHDATE;
        private int DISPOSETYPE;
        private int BILLCOUNT;
        /**
         * The pig and other quantities are kept separately. Nothing here adds them, so any total
         * is left to the reader, for example 3.0 + 1.5 = 4.5.
         */
        private double pigQTY;
        private double otherQTY;

        public String getBATCHDATE() {
            return BATCHDATE;
        }

        public void setBATCHDATE(String BATCHDATE) {
            this.BATCHDATE = BATCHDATE;
        }

        public int getDISPOSETYPE() {
            return DISPOSETYPE;
        }

        public void setDISPOSETYPE(int DISPOSETYPE) {
            this.DISPOSETYPE = DISPOSETYPE;
        }

        public int getBILLCOUNT() {
            return BILLCOUNT;
        }

        public void setBILLCOUNT(int BILLCOUNT) {
            this.BILLCOUNT = BILLCOUNT;
        }

        public double getPigQTY() {
            return pigQTY;
        }

        public void setPigQTY(double pigQTY) {
            this.pigQTY = pigQTY;
        }

        public double getOtherQTY() {
            return otherQTY;
        }

        public void setOtherQTY(double otherQTY) {
            this.otherQTY = otherQTY;
        }
    }
}
