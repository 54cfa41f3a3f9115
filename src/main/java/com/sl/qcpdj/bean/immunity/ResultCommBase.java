/*
 * A generic result wrapper that holds both capitalized and lower-case variants of the success
 * flag, message and error body, and prefers the lower-case value when reading.
 */
package com.sl.qcpdj.bean.immunity;

import android.text.TextUtils;

/**
 * 通用结果 基类
 *
 * @param <T>
 */
public class ResultCommBase<T> {
    private T myJsonModel;

    private Boolean IsSuccess;
    private Boolean isSuccess;
    private String Message;
    private String message;
    private boolean isExpired;
    private String ErrorBody;

    private String errorBody;

    /**
     * If both Booleans are null, unboxing throws NullPointerException.
     */
    public boolean isIsSuccess() {
        return isSuccess == null ? IsSuccess : isSuccess;
    }

    public String getMessage() {
        return TextUtils.isEmpty(message) ? Message : message;
    }

    public T getMyJsonModel() {
        return myJsonModel;
    }
}
