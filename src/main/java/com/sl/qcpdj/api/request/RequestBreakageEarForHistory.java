/*
 * Builds a query body for a paged history search, serialized by Gson under the capitalized key in
 * each annotation. One constructor builds a filtered search by county, status, registration unit
 * and requester; the other looks up a single loss id. Both fix the page size at 20 and copy
 * animalType into earmarkType. Optional filters such as town ids, farm name, phone and date range
 * are added afterward through setters, before the object is sent.
 */
package com.sl.qcpdj.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestBreakageEarForHistory {

    @SerializedName("CountyId")
    private int countyId;
    @SerializedName("TownIds")
    private List<Integer> townIds;
    @SerializedName("AnimalType")
    private int animalType;
    @SerializedName("EarmarkType")
    private int earmarkType;
    @SerializedName("FarmName")
    private String farmName;
    @SerializedName("Telephone")
    private String telephone;

    @SerializedName("LossId")
    private String lossId;
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    /**
     * lossRegType and lossRegOuId are boxed so they can stay null. The loss-id constructor leaves
     * them null, and Gson's default settings then omit those keys instead of sending 0. The int
     * fields, by contrast, are always written, as 0 when unset.
     */
    @SerializedName("LossRegType")
    private Integer lossRegType;
    @SerializedName("ReqOuType")
    private int reqOuType;
    @SerializedName("ReqOuId")
    private int reqOuId;
    @SerializedName("CreatedId")
    private String createdId;
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("PageIndex")
    private int pageIndex;
    @SerializedName("LossStatus")
    private int lossStatus;
    @SerializedName("LossType")
    private String lossType;
    @SerializedName("LossRegOuId")
    private Integer lossRegOuId;
    @SerializedName("FarmId")
    private String farmId;


    public RequestBreakageEarForHistory(int countyId, int animalType, int lossStatus, int lossRegType, int lossRegOuId, int reqOuType, int reqOuId, int pageIndex) {

        this.countyId = countyId;
        this.animalType = animalType;
        // EarmarkType copies AnimalType at construction, so for animalType 2 both keys are sent as
        // 2.
        this.earmarkType = animalType;
        this.lossStatus = lossStatus;
        this.lossRegType = lossRegType;
        this.lossRegOuId = lossRegOuId;
        this.reqOuType = reqOuType;
        this.reqOuId = reqOuId;
        // The page size is fixed at 20 and has no setter; only pageIndex moves through the
        // results.
        this.pageSize = 20;
        this.pageIndex = pageIndex;
    }

    public RequestBreakageEarForHistory(int countyId, int animalType, String lossId, int pageIndex) {
        this.countyId = countyId;
        this.animalType = animalType;
        this.earmarkType = animalType;
        this.lossId = lossId;
        this.pageSize = 20;
        this.pageIndex = pageIndex;
    }

    /**
     * This changes only animalType; earmarkType keeps its earlier copy unless setEarmarkType is
     * also called.
     */
    public void setAnimalType(int animalType) {
        this.animalType = animalType;
    }

    public void setEarmarkType(int earmarkType) {
        this.earmarkType = earmarkType;
    }

    public void setTownIds(List<Integer> townIds) {
        this.townIds = townIds;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public void setLossStatus(int lossStatus) {
        this.lossStatus = lossStatus;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getAnimalType() {
        return animalType;
    }
}
