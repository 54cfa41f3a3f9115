/*
 * Carries one page of collection records: the outer error flag and message, then a data object
 * with the havemore flag and the rows of that page. Each row describes one bill by its billcode,
 * with the contact fields, a date-time string and the quantities. Values are only read through
 * getters, and the class has no setters or logic.
 */
package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Collection records of a collection point: a page of rows and whether more follow.
 */
public class CollectionMarkListBean {
    private boolean isError;
    private String message;
    private DataBean data;

    public boolean isIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive boolean, so it reads false unless something sets it.
         */
        private boolean havemore;
        private List<RowsBean> rows;

        public boolean isHavemore() {
            return havemore;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String username;
            private String linkeman;
            private String phone;
            /**
             * datetime is a raw string, and no format is checked here.
             */
            private String datetime;
            /**
             * qty, pigQTY and otherQTY are doubles, so they read 0.0 when unset and may hold
             * fractions. Showing them as whole counts needs rounding or formatting.
             */
            private double qty;
            private String animal;
            private double pigQTY;
            private double otherQTY;
            private String billcode;

            public String getUsername() {
                return username;
            }

            public String getLinkeman() {
                return linkeman;
            }

            public String getPhone() {
                return phone;
            }

            public String getDatetime() {
                return datetime;
            }

            public double getQty() {
                return qty;
            }

            public String getAnimal() {
                return animal;
            }

            public double getPigQTY() {
                return pigQTY;
            }

            public double getOtherQTY() {
                return otherQTY;
            }

            public String getBillcode() {
                return billcode;
            }
        }
    }
}
