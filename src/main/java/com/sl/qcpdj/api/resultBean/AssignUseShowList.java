/*
 * Holds one Gson-mapped usage row: a use id, pack and box codes, an earmark range, a quantity and
 * a creation time string.
 */
package com.sl.qcpdj.api.resultBean;

import com.google.gson.annotations.SerializedName;

public class AssignUseShowList {

    @SerializedName("UseId")
    private String useId;
    @SerializedName("PackCode")
    private String packCode;
    @SerializedName("BoxCode")
    private String boxCode;
    /**
     * The earmark bounds are long, so numbers above the int limit of 2147483647 deserialize
     * without overflow.
     */
    @SerializedName("BeginEarmark")
    private long beginEarmark;
    @SerializedName("EndEarmark")
    private long endEarmark;
    /**
     * The quantity comes from its own key and is not derived from the range here: a begin of 1001,
     * an end of 1100 and a quantity of 100 are stored independently.
     */
    @SerializedName("EarmarkQty")
    private int earmarkQty;
    @SerializedName("CreateTime")
    private String createTime;

    public String getUseId() {
        return useId;
    }

    public void setUseId(String UseId) {
        this.useId = UseId;
    }

    public String getPackCode() {
        return packCode;
    }

    public void setPackCode(String PackCode) {
        this.packCode = PackCode;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String BoxCode) {
        this.boxCode = BoxCode;
    }

    public long getBeginEarmark() {
        return beginEarmark;
    }

    public void setBeginEarmark(long BeginEarmark) {
        this.beginEarmark = BeginEarmark;
    }

    public long getEndEarmark() {
        return endEarmark;
    }

    public void setEndEarmark(long EndEarmark) {
        this.endEarmark = EndEarmark;
    }

    public int getEarmarkQty() {
        return earmarkQty;
    }

    public void setEarmarkQty(int EarmarkQty) {
        this.earmarkQty = EarmarkQty;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }
}
