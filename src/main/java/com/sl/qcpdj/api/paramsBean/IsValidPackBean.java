/*
 * Holds a code, a pack string and an OUID for one pack check request, all set once by the
 * constructor with no validation.
 */
package com.sl.qcpdj.api.paramsBean;

public class IsValidPackBean {
    /**
     * Code : 1
     * Pack : dsf
     * OUID : ewtryuj
     */

    private String Code;
    private String Pack;
    private String OUID;

    public IsValidPackBean(String code, String pack, String OUID) {
        Code = code;
        Pack = pack;
        this.OUID = OUID;
    }
}
