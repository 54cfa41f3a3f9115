package com.sl.qcpdj.api.resultBean;

/**
 * Reply of the farm detail call (Farm/FarmDetial): error flag, message and data; no screen reads its members.
 */
public class ResultFarmDetialBean {
    private boolean isError;
    private String message;
    private Object data;
}
