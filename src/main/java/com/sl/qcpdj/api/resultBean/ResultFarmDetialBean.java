package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the ResultFarmDetialBean call: error flag, message and data, with the members the screens read.
 */
public class ResultFarmDetialBean {
    private boolean isError;
    private String message;
    private Object data;
}
