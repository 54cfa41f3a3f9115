/*
 * Pairs a code string with a selection flag; the fields are public and also reachable through
 * accessors.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

public class OneCodeBean implements Serializable {
    public String CodeInfo;

    /**
     * Starts false, but the constructor or setSelect can store null, and unboxing that throws
     * NullPointerException.
     */
    public Boolean isSelect=false;

    public OneCodeBean() {
    }

    public OneCodeBean(String codeInfo, Boolean isSelect) {
        CodeInfo = codeInfo;
        this.isSelect = isSelect;
    }

    public String getCodeInfo() {
        return CodeInfo;
    }

    public void setCodeInfo(String codeInfo) {
        CodeInfo = codeInfo;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }
}
