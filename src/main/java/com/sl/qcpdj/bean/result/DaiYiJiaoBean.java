/*
 * Carries the error flag and a data object with a list of rows. Each row describes one bill by
 * billcode, with its animal, date-time, contact, phone, user name and quantities. Only isIsError()
 * and getData() are exposed at the outer level.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the DaiYiJiaoBean call: error flag, message and data, with the members the screens read.
 */
public class DaiYiJiaoBean {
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

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private double pigQTY;

            private String animal;
            private String billcode;
            /**
             * datetime is a plain string, returned unparsed.
             */
            private String datetime;
            private String linkeman;
            /**
             * The quantities are doubles, so unset values read 0.0 and fractional values are kept
             * as they are.
             */
            private double otherQTY;
            private String phone;
            private double qty;
            private String username;

            public String getAnimal() {
                return animal;
            }

            public String getBillcode() {
                return billcode;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getLinkeman() {
                return linkeman;
            }

            public double getOtherQTY() {
                return otherQTY;
            }

            public String getPhone() {
                return phone;
            }

            public double getQty() {
                return qty;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
