package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the GetEarmarkListResult call: error flag, message and data, with the members the screens read.
 */
public class GetEarmarkListResult {
    private boolean isError;
    private String message;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class DataEntity {
        private int earmark;
        private String status;

        public int getEarmark() {
            return earmark;
        }

        public void setEarmark(int earmark) {
            this.earmark = earmark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
