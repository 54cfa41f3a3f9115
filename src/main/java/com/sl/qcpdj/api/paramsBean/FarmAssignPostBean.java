/*
 * Carries a farm id, package, earmarks string, account id and int earmark type; the constructor
 * takes aPackage because package is a Java keyword and cannot name a parameter.
 */
package com.sl.qcpdj.api.paramsBean;

public class FarmAssignPostBean {
    String FarmID;
    String Package;
    String Earmarks;
    String AccountID;
    int EarmarkType;

    public FarmAssignPostBean(String farmID, String aPackage, String earmarks, String accountID, int earmarkType) {
        FarmID = farmID;
        Package = aPackage;
        Earmarks = earmarks;
        AccountID = accountID;
        EarmarkType = earmarkType;
    }
}
