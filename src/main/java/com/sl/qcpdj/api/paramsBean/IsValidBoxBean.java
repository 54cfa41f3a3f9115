/*
 * Holds a code, a box string and an OUID for one box check request, all set once by the
 * constructor with no validation.
 */
package com.sl.qcpdj.api.paramsBean;

public class IsValidBoxBean {
    /**
     * Code : 1
     * Box : dsf
     * OUID : ewtryuj
     */

    private String Code;
    private String Box;
    private String OUID;

    public IsValidBoxBean(String code, String box, String OUID) {
        Code = code;
        Box = box;
        this.OUID = OUID;
    }
}
