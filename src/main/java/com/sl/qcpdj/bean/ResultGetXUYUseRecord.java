package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the ResultGetXUYUseRecord call: error flag, message and data, with the members the screens read.
 */
public class ResultGetXUYUseRecord {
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
            private String earmarkQty;
            private String realBeginearmark;
            private String realEndearmark;
            private String useId;

            public String getEarmarkQty() {
                return earmarkQty;
            }

            public void setEarmarkQty(String earmarkQty) {
                this.earmarkQty = earmarkQty;
            }

            public String getRealBeginearmark() {
                return realBeginearmark;
            }

            public void setRealBeginearmark(String realBeginearmark) {
                this.realBeginearmark = realBeginearmark;
            }

            public String getRealEndearmark() {
                return realEndearmark;
            }

            public void setRealEndearmark(String realEndearmark) {
                this.realEndearmark = realEndearmark;
            }

            public String getUseId() {
                return useId;
            }

            public void setUseId(String useId) {
                this.useId = useId;
            }
        }
    }
}
