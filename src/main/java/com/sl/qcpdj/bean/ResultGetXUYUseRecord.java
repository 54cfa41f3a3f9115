/*
 * Carries the error flag, message and a data object whose rows each record one use. Each row has
 * its UseId, an int EarmarkQty, and the RealBeginearmark and RealEndearmark values as strings.
 */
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
            private String UseId;
            /**
             * Nothing here derives EarmarkQty from the begin and end values or checks it against
             * them.
             */
            private int EarmarkQty;
            /**
             * Kept as strings, so leading zeros survive. Comparing or subtracting these values
             * needs parsing first.
             */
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
