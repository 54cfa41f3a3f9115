package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultLogin call: error flag, message and data, with the members the screens read.
 */
public class ResultLogin {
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
}
