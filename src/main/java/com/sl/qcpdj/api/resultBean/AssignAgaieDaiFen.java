package com.sl.qcpdj.api.resultBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One pack offered for a request-based allotment (AssignRequest/GetAssignPackList): pack and box
 * code, its ear tags as one comma-joined string and their count. The screens keep the parsed tags
 * (earmarksAll) and the ones the user checked (earmarksCheck, checkEarNum); the pending list
 * (Constant.assignedDaiFen) holds one entry per pack, so two entries are equal when their pack
 * codes are.
 */
public class AssignAgaieDaiFen {
    @SerializedName("PackCode")
    private String packCode;
    @SerializedName("BoxCode")
    private String boxCode;
    @SerializedName("Earmark")
    private String earmark;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("CheckEarNum")
    private int checkEarNum;
    private transient List<Long> earmarksAll = new ArrayList<>();
    @SerializedName("EarmarksCheck")
    private List<Long> earmarksCheck = new ArrayList<>();

    public String getPackCode() {
        return packCode;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public String getEarmark() {
        return earmark;
    }

    public void setEarmark(String earmark) {
        this.earmark = earmark;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCheckEarNum() {
        return checkEarNum;
    }

    public void setCheckEarNum(int checkEarNum) {
        this.checkEarNum = checkEarNum;
    }

    public List<Long> getEarmarksAll() {
        return earmarksAll;
    }

    public void setEarmarksAll(List<Long> earmarksAll) {
        this.earmarksAll = earmarksAll;
    }

    public List<Long> getEarmarksCheck() {
        return earmarksCheck;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AssignAgaieDaiFen)) return false;
        String other = ((AssignAgaieDaiFen) o).packCode;
        return packCode == null ? other == null : packCode.equals(other);
    }

    @Override
    public int hashCode() {
        return packCode == null ? 0 : packCode.hashCode();
    }
}
