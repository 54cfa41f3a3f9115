package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the ResultGetXUYUseRecord call: error flag, message and data (members the screens read are added as they land).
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
            private String UseId;
            private int EarmarkQty;
            private String RealBeginearmark;
            private String RealEndearmark;

            public String getUseId() {
                return UseId;
            }

            public int getEarmarkQty() {
                return EarmarkQty;
            }

            public String getRealBeginearmark() {
                return RealBeginearmark;
            }

            public String getRealEndearmark() {
                return RealEndearmark;
            }
        }
    }
}
