package com.sl.qcpdj.base;

import com.sl.qcpdj.bean.result.ResultPublic;

/**
 * How a model reports a reply (onSuccess) or an error message (onFailure).
 */
public interface BaseOnLoadListener {
    void onSuccess(ResultPublic result);

    void onFailure(String message);
}
