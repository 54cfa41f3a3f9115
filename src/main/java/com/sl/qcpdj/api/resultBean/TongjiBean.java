package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the TongjiBean call: error flag, message and data (members the screens read are added as they land).
 */
public class TongjiBean {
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
        private java.util.List<ClaimGroupBean> claimGroup;
        private int totalClaimQuantity;
        private double totalClaimAmount;

        public java.util.List<ClaimGroupBean> getClaimGroup() {
            return claimGroup;
        }

        public int getTotalClaimQuantity() {
            return totalClaimQuantity;
        }

        public double getTotalClaimAmount() {
            return totalClaimAmount;
        }

        public static class ClaimGroupBean {
            private String claimRange;
            private int claimQuantity;
            private double claimAmount;

            public String getClaimRange() {
                return claimRange;
            }

            public int getClaimQuantity() {
                return claimQuantity;
            }

            public double getClaimAmount() {
                return claimAmount;
            }
        }
    }
}
