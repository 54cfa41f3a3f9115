/*
 * Holds one named enumeration type: its name, its integer value and the list of text entries
 * belonging to it, each an EnumTextArrayBean.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class EnumMyModelBean {
    private String EnumTypeName;
    private int EnumTypeValue;
    /**
     * Null until setEnumTextArray is called; the getter hands back the same list object that was
     * passed in.
     */
    private List<EnumTextArrayBean> EnumTextArray;

    public String getEnumTypeName() {
        return EnumTypeName;
    }

    public void setEnumTypeName(String EnumTypeName) {
        this.EnumTypeName = EnumTypeName;
    }

    public int getEnumTypeValue() {
        return EnumTypeValue;
    }

    public void setEnumTypeValue(int EnumTypeValue) {
        this.EnumTypeValue = EnumTypeValue;
    }

    public List<EnumTextArrayBean> getEnumTextArray() {
        return EnumTextArray;
    }

    public void setEnumTextArray(List<EnumTextArrayBean> EnumTextArray) {
        this.EnumTextArray = EnumTextArray;
    }
}
