package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the GetQrCodeData call: error flag, message and data, with the members the screens read.
 */
public class GetQrCodeData {
    private boolean isError;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
