/*
 * Holds a statistics reply with an error flag, a message and a DataBean. The DataBean carries
 * total claim amount and quantity plus a list of ClaimGroupBean rows. Each row pairs a claimRange
 * label with its own amount and quantity.
 */
package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the TongjiBean call: error flag, message and data, with the members the screens read.
 */
public class TongjiBean {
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
         * This list is null when the reply omits it; it is not an empty list.
         */
        private List<ClaimGroupBean> claimGroup;
        /**
         * Totals come as text, not numbers, so callers parse them before doing any arithmetic.
         */
        private String totalClaimAmount;
        private String totalClaimQuantity;

        public List<ClaimGroupBean> getClaimGroup() {
            return claimGroup;
        }

        public String getTotalClaimAmount() {
            return totalClaimAmount;
        }

        public String getTotalClaimQuantity() {
            return totalClaimQuantity;
        }

        /**
         * Amount and quantity are strings here too, and one row is kept per claimRange label the
         * server sends.
         */
        public static class ClaimGroupBean {
            private String claimAmount;
            private String claimQuantity;
            private String claimRange;

            public String getClaimAmount() {
                return claimAmount;
            }

            public String getClaimQuantity() {
                return claimQuantity;
            }

            public String getClaimRange() {
                return claimRange;
            }
        }
    }
}
