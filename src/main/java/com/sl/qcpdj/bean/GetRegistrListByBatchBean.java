/*
 * Holds a paged list response as three nested plain objects. The outer bean carries an error flag,
 * a message and a DataBean, and the DataBean carries a hasMore flag and a list of RowsBean, each
 * holding one row's values. Nothing is computed or checked here: every accessor only reads or
 * writes its own field, so callers get back whatever was stored, including null for any reference
 * never set.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class GetRegistrListByBatchBean {
    /**
     * isError：false
     * message：
     * data：{"hasMore":false,"rows":[]}
     */

    private boolean isError;
    private String message;
    private DataBean data;

    /**
     * The getter keeps the doubled Is in isIsError, and the setter takes its value through a
     * parameter named error; both touch only the isError field.
     */
    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean error) {
        isError = error;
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
         * hasMore：false
         * rows：[]
         */

        private boolean hasMore;
        /**
         * Stays null until setRows is called, so callers reading getRows must handle both a null
         * list and an empty list, which are different states.
         */
        private List<RowsBean> rows;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }
        /**
         * One row: text fields, the two date strings included, are stored exactly as set with no
         * parsing. The two quantities are doubles, so fractional values are kept and unset ones
         * read as 0.0.
         */
        public static class RowsBean {
            private String ID;
            private String farmName;
            private String animalType;
            private double disposeQty;
            private double convertToPig;
            private String billDate;
            private String checkDate;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getFarmName() {
                return farmName;
            }

            public void setFarmName(String farmName) {
                this.farmName = farmName;
            }

            public String getAnimalType() {
                return animalType;
            }

            public void setAnimalType(String animalType) {
                this.animalType = animalType;
            }

            public double getDisposeQty() {
                return disposeQty;
            }

            public void setDisposeQty(double disposeQty) {
                this.disposeQty = disposeQty;
            }

            public double getConvertToPig() {
                return convertToPig;
            }

            public void setConvertToPig(double convertToPig) {
                this.convertToPig = convertToPig;
            }

            public String getBillDate() {
                return billDate;
            }

            public void setBillDate(String billDate) {
                this.billDate = billDate;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }
        }
    }
}
