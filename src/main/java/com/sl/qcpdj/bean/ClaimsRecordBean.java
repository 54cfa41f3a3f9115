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

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String PAYFORQTY;
            private String PAYMONEY;
            private String SURVEYDATE;

            public String getPAYFORQTY() {
                return PAYFORQTY;
            }

            public void setPAYFORQTY(String PAYFORQTY) {
                this.PAYFORQTY = PAYFORQTY;
            }

            public String getPAYMONEY() {
                return PAYMONEY;
            }

            public void setPAYMONEY(String PAYMONEY) {
                this.PAYMONEY = PAYMONEY;
            }

            public String getSURVEYDATE() {
                return SURVEYDATE;
            }

            public void setSURVEYDATE(String SURVEYDATE) {
                this.SURVEYDATE = SURVEYDATE;
            }
        }
    }
}
