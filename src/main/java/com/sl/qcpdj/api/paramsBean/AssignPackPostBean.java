/*
 * Bundles nine String values for one request in a single constructor call; the fields are private,
 * have no getters and have no setters, so outside this class only reflection can read them.
 */
package com.sl.qcpdj.api.paramsBean;

public class AssignPackPostBean {
    private String Code;
    private String StockID;
    private String InsID;
    private String BoxCode;
    private String RrgionType;
    private String RegionCode;
    private String ParentId;
    private String AccountID;
    private String OuId;

    public AssignPackPostBean(String code, String stockId, String insId,String BoxCode, String rrgionType, String regionCode, String parentId, String accountId, String ouId) {
        Code = code;
        StockID = stockId;
        InsID = insId;
        this.BoxCode = BoxCode;
        RrgionType = rrgionType;
        RegionCode = regionCode;
        ParentId = parentId;
        AccountID = accountId;
        OuId = ouId;
    }
}
