package com.sl.qcpdj.base;

import com.sl.qcpdj.bean.result.ResultPublic;

/**
 * What a presenter hands its screen: the server's reply or a message.
 */
public interface BaseView {
    void showResult(ResultPublic result);

    void showMessage(String message);
}
