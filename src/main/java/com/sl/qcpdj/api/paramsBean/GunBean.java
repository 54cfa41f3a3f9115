/*
 * Holds a code with one key and value pair; the constructor uses this. for key and value because
 * those parameters share the field names.
 */
package com.sl.qcpdj.api.paramsBean;

public class GunBean {


    /**
     * Code : 1
     * key : dwff
     * value : dccdc
     */

    private String Code;
    private String key;
    private String value;

    public GunBean(String code, String key, String value) {
        Code = code;
        this.key = key;
        this.value = value;
    }
}
