package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the GetEarmarkListResult call: error flag, message and data (members the screens read are added as they land).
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
    }
}
