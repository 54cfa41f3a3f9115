/*
 * Holds a reply in three layers: the outer error flag and message, a data object, and inside it a
 * list of rows. Each row carries PAYFORQTY, PAYMONEY and SURVEYDATE, all as strings. Every member
 * is read through a getter only, and nothing here sets or changes a value.
 */
package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the ClaimsRecordBean call: error flag, message and data, with the members the screens read.
 */
public class ClaimsRecordBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * These are kept as strings, so a caller must parse them before any arithmetic or date
             * comparison.
             */
            private String PAYFORQTY;
            private String PAYMONEY;
            private String SURVEYDATE;

            public String getPAYFORQTY() {
                return PAYFORQTY;
            }

            public String getPAYMONEY() {
                return PAYMONEY;
            }

            public String getSURVEYDATE() {
                return SURVEYDATE;
            }
        }
    }
}
