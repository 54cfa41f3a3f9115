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
        private List<ClaimGroupBean> claimGroup;
        private String totalClaimAmount;
        private String totalClaimQuantity;

        public List<ClaimGroupBean> getClaimGroup() {
            return claimGroup;
        }

        public void setClaimGroup(List<ClaimGroupBean> claimGroup) {
            this.claimGroup = claimGroup;
        }

        public String getTotalClaimAmount() {
            return totalClaimAmount;
        }

        public void setTotalClaimAmount(String totalClaimAmount) {
            this.totalClaimAmount = totalClaimAmount;
        }

        public String getTotalClaimQuantity() {
            return totalClaimQuantity;
        }

        public void setTotalClaimQuantity(String totalClaimQuantity) {
            this.totalClaimQuantity = totalClaimQuantity;
        }

        public static class ClaimGroupBean {
            private String claimAmount;
            private String claimQuantity;
            private String claimRange;

            public String getClaimAmount() {
                return claimAmount;
            }

            public void setClaimAmount(String claimAmount) {
                this.claimAmount = claimAmount;
            }

            public String getClaimQuantity() {
                return claimQuantity;
            }

            public void setClaimQuantity(String claimQuantity) {
                this.claimQuantity = claimQuantity;
            }

            public String getClaimRange() {
                return claimRange;
            }

            public void setClaimRange(String claimRange) {
                this.claimRange = claimRange;
            }
        }
    }
}
