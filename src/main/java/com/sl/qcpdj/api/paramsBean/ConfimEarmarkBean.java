/*
 * Pairs a code with a register id for one request; both are set once in the constructor and have
 * no accessors.
 */
package com.sl.qcpdj.api.paramsBean;

public class ConfimEarmarkBean {
    private String code;
    private String registerID;

    public ConfimEarmarkBean(String code, String registerID) {
        this.code = code;
        this.registerID = registerID;
    }
}
