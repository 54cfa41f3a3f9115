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
        private ClaimGroupBean claimGroup;

        public ClaimGroupBean getClaimGroup() {
            return claimGroup;
        }

        public void setClaimGroup(ClaimGroupBean claimGroup) {
            this.claimGroup = claimGroup;
        }

        public static class ClaimGroupBean {
        }
    }
}
