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

    public String getMessage() {
        return message;
    }
}
