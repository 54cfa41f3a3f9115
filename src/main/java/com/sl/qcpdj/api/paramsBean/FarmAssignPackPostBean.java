/*
 * Bundles a farm id, box code, stock id and account id with an int earmark type; the fields are
 * package-private and have no setters.
 */
package com.sl.qcpdj.api.paramsBean;

public class FarmAssignPackPostBean {
    String FarmID;
    String BoxCode;
    String StockID;
    String AccountID;
    int EarmarkType;

    public FarmAssignPackPostBean(String farmID, String boxCode, String stockID, String accountID, int earmarkType) {
        FarmID = farmID;
        BoxCode = boxCode;
        StockID = stockID;
        AccountID = accountID;
        EarmarkType = earmarkType;
    }
}
