/*
 * Holds five String values for one give request, set by the constructor with no checks, and
 * exposes them only through toString.
 */
package com.sl.qcpdj.api.paramsBean;

public class GiveBean {

    /**
     * AccountUserID : 1
     * GiveType : 0
     * GiveContent : fwfef
     * GiveOUID : 1023785733
     */

    private String Code;
    private String AccountUserID;
    private String GiveType;
    private String GiveContent;
    private String GiveOUID;

    public GiveBean(String code, String accountUserID, String giveType, String giveContent, String giveOUID) {
        Code = code;
        AccountUserID = accountUserID;
        GiveType = giveType;
        GiveContent = giveContent;
        GiveOUID = giveOUID;
    }

    @Override
    public String toString() {
        // Joins all five fields as name='value' in declared order; string concatenation turns a
        // null field into the text null.
        return "GiveBean{" +
                "Code='" + Code + '\'' +
                ", AccountUserID='" + AccountUserID + '\'' +
                ", GiveType='" + GiveType + '\'' +
                ", GiveContent='" + GiveContent + '\'' +
                ", GiveOUID='" + GiveOUID + '\'' +
                '}';
    }
}
