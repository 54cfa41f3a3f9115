/*
 * Captures eleven String values for one assignment request, all passed to the constructor and
 * stored without checks, with no way to change them afterward. The only other behavior is
 * toString, which joins each field as name='value' in the order they are declared.
 */
package com.sl.qcpdj.api.paramsBean;

public class AssignPostBean {

    /**
     * Code : xxx
     * InsID : 6760870
     * Package : 22
     * Earmarks :
     * RoleId : 1
     * RrgionType : 1
     * RegionCode : 65
     * ParentId : 0
     * AccountID : 27222
     * OuId : 1066961337
     */

    private String Code;
    private String InsID;
    private String Package;
    private String Earmarks;
    private String RoleId;
    private String RrgionType;
    private String RegionCode;
    private String ParentId;
    private String AccountID;
    private String OuId;
    private String UnionUserID;

    /**
     * Arguments map to fields one for one in parameter order; the parameter pack fills the field
     * Package, and a null argument is kept as null.
     */
    public AssignPostBean(String code, String insId, String pack, String earmarks, String roleId, String rrgionType, String regionCode, String parentId, String accountId, String ouId, String unionUserId) {
        Code = code;
        InsID = insId;
        Package = pack;
        Earmarks = earmarks;
        RoleId = roleId;
        RrgionType = rrgionType;
        RegionCode = regionCode;
        ParentId = parentId;
        AccountID = accountId;
        OuId = ouId;
        UnionUserID = unionUserId;
    }


    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, for example Earmarks='null',
        // because string concatenation converts null that way.
        return "FarmAssignPostBean{" +
                "Code='" + Code + '\'' +
                ", InsID='" + InsID + '\'' +
                ", Package='" + Package + '\'' +
                ", Earmarks='" + Earmarks + '\'' +
                ", RoleId='" + RoleId + '\'' +
                ", RrgionType='" + RrgionType + '\'' +
                ", RegionCode='" + RegionCode + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", AccountID='" + AccountID + '\'' +
                ", OuId='" + OuId + '\'' +
                ", UnionUserID='" + UnionUserID + '\'' +
                '}';
    }
}
