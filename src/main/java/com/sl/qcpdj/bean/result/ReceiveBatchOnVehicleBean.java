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
        private List<RowsBean> rows;
        private StaticsBean statics;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public StaticsBean getStatics() {
            return statics;
        }

        public void setStatics(StaticsBean statics) {
            this.statics = statics;
        }

        public static class StaticsBean {
            private int billCount;

            public int getBillCount() {
                return billCount;
            }

            public void setBillCount(int billCount) {
                this.billCount = billCount;
            }
        }

        public static class RowsBean {
            private String batchCode;
            private String collectionDate;
            private int otherQty;
            private int pigQty;
            private String plateNumber;

            public String getBatchCode() {
                return batchCode;
            }

            public void setBatchCode(String batchCode) {
                this.batchCode = batchCode;
            }

            public String getCollectionDate() {
                return collectionDate;
            }

            public void setCollectionDate(String collectionDate) {
                this.collectionDate = collectionDate;
            }

            public int getOtherQty() {
                return otherQty;
            }

            public void setOtherQty(int otherQty) {
                this.otherQty = otherQty;
            }

            public int getPigQty() {
                return pigQty;
            }

            public void setPigQty(int pigQty) {
                this.pigQty = pigQty;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }
        }
    }
}
