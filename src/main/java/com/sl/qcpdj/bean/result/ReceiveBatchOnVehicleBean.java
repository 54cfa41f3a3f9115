/*
 * Carries the error flag and a data object holding a page of batch rows and a statics summary.
 * Each row describes one batch by batchCode, with the collection date, plate number and separate
 * pig and other counts. The summary's billCount is held apart from the rows, and nothing here ties
 * it to the number of rows.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the ReceiveBatchOnVehicleBean call: error flag, message and data, with the members the screens read.
 */
public class ReceiveBatchOnVehicleBean {
    private boolean isError;
    private String message;
    private DataBean data;

    public boolean isIsError() {
        return isError;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        /**
         * Starts as null, so getStatics() returns null if nothing set it, and reading billCount
         * then would throw.
         */
        private StaticsBean statics;

        public List<RowsBean> getRows() {
            return rows;
        }

        public StaticsBean getStatics() {
            return statics;
        }

        public static class StaticsBean {
            private int billCount;

            public int getBillCount() {
                return billCount;
            }
        }

        public static class RowsBean {
            private String batchCode;
            private String collectionDate;
            /**
             * These counts are ints, so unset values read 0 and fractions cannot appear.
             */
            private int otherQty;
            private int pigQty;
            private String plateNumber;

            public String getBatchCode() {
                return batchCode;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public int getOtherQty() {
                return otherQty;
            }

            public int getPigQty() {
                return pigQty;
            }

            public String getPlateNumber() {
                return plateNumber;
            }
        }
    }
}
