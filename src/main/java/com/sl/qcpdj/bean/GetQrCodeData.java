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

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
