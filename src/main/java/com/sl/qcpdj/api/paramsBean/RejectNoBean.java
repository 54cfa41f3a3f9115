/*
 * Holds five Strings, an ID, message, code, user id and ou id, for one reject request; every
 * constructor parameter shares its field name, so each assignment uses this.
 */
package com.sl.qcpdj.api.paramsBean;

public class RejectNoBean {
    /**
     * ID : 412321
     * message :
     * code : 53211
     * userID : dewdedq
     * ouID : ddedq
     */

    private String ID;
    private String message;
    private String code;
    private String userID;
    private String ouID;

    public RejectNoBean(String ID, String message, String code, String userID, String ouID) {
        this.ID = ID;
        this.message = message;
        this.code = code;
        this.userID = userID;
        this.ouID = ouID;
    }


}
