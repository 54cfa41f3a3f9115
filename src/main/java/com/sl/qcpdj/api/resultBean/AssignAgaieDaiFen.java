package com.sl.qcpdj.api.resultBean;

import java.util.List;

/**
 * Reply of the AssignAgaieDaiFen call: error flag, message and data, with the members the screens read.
 */
public class AssignAgaieDaiFen {
    private String boxCode;
    private String checkEarNum;
    private String earmark;
    private String earmarksAll;
    private String earmarksCheck;
    private String packCode;
    private String quantity;

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getCheckEarNum() {
        return checkEarNum;
    }

    public void setCheckEarNum(String checkEarNum) {
        this.checkEarNum = checkEarNum;
    }

    public String getEarmark() {
        return earmark;
    }

    public void setEarmark(String earmark) {
        this.earmark = earmark;
    }

    public String getEarmarksAll() {
        return earmarksAll;
    }

    public void setEarmarksAll(String earmarksAll) {
        this.earmarksAll = earmarksAll;
    }

    public String getEarmarksCheck() {
        return earmarksCheck;
    }

    public void setEarmarksCheck(String earmarksCheck) {
        this.earmarksCheck = earmarksCheck;
    }

    public String getPackCode() {
        return packCode;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
