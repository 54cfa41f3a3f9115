package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the ResultSignVerify call: error flag, message and data (members the screens read are added as they land).
 */
public class ResultSignVerify {
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String SignContent;
        private String VerifyInfo;

        public String getSignContent() {
            return SignContent;
        }

        public String getVerifyInfo() {
            return VerifyInfo;
        }
    }
}
