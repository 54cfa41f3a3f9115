package com.sl.qcpdj.api.resultBean;

/**
 * Reply envelope of the mobile API (CallManager): error flag, message and data.
 */
public class ResultPublic {
    private boolean isError;
    private String message;
    private Object data;

    public boolean isIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
