package com.sl.qcpdj.api.resultBean;

/**
 * Reply envelope with typed data: error flag, message and data of type T.
 */
public class ZHResultPublic<T> {
    private boolean isError;
    private String message;
    private T data;

    public boolean isError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
