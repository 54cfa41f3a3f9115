package com.sl.qcpdj.bean;

/**
 * Reply envelope with an error flag and a message.
 */
public class ResultPublic {
    private boolean isError;
    private String message;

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
}
