/*
 * Holds one Gson-mapped request row: identifiers, an animal type, several integer amounts, farm
 * contact details, a creator, a timestamp, and status and source codes that each come with display
 * text. Each field maps to the capitalized JSON key in its annotation, while the getters and
 * setters use lowercase Java names. Renaming a field therefore leaves the JSON key unchanged, but
 * editing an annotation string changes which key is read. Nothing is computed; every value is
 * whatever the response carried.
 */
package com.sl.qcpdj.api.resultBean;

import com.google.gson.annotations.SerializedName;

public class AssignRequestList {

    @SerializedName("RequestId")
    private String requestId;
    @SerializedName("AnimalType")
    private int animalType;
    @SerializedName("AnimalName")
    private String animalName;
    /**
     * The amount fields (request, assign, reuse, policy, loss and supplement) are independent ints
     * read straight from the response. None is derived from another here, and a missing key leaves
     * 0.
     */
    @SerializedName("RequestAmount")
    private int requestAmount;
    @SerializedName("AssignAmount")
    private int assignAmount;
    @SerializedName("PolicyId")
    private String policyId;
    @SerializedName("ReuseAmount")
    private int reuseAmount;
    @SerializedName("PolicyAmount")
    private int policyAmount;
    @SerializedName("LossAmount")
    private int lossAmount;
    @SerializedName("SupplementAmount")
    private int supplementAmount;
    /**
     * The farm id and farm number id are strings, so leading zeros and non-numeric ids are kept as
     * sent. An absent key leaves null.
     */
    @SerializedName("FarmId")
    private String farmId;
    @SerializedName("FarmNoId")
    private String farmNoId;
    @SerializedName("FarmTelephone")
    private String farmTelephone;
    @SerializedName("FarmName")
    private String farmName;
    @SerializedName("LinkMan")
    private String linkMan;
    @SerializedName("Village")
    private String village;
    @SerializedName("TownName")
    private String townName;
    @SerializedName("CreatedName")
    private String createdName;
    /**
     * The creation time stays the raw string from the response and is not parsed here, so its
     * format is whatever the server produced.
     */
    @SerializedName("CreateTime")
    private String createTime;
    /**
     * Each numeric code travels with a text label under a separate key (AssignStatus with
     * AssignStatusName, DataSource with DataSourceDesc). The two are set independently, so
     * changing one through its setter does not update the other.
     */
    @SerializedName("AssignStatus")
    private int assignStatus;
    @SerializedName("AssignStatusName")
    private String assignStatusName;
    @SerializedName("DataSource")
    private int dataSource;
    @SerializedName("DataSourceDesc")
    private String dataSourceDesc;
    /**
     * The description is free text and is null when its key is absent.
     */
    @SerializedName("RequestDesc")
    private String requestDesc;

    public String getRequestId() {
        return requestId;
    }

    /**
     * The setters take capitalized parameter names that mirror the JSON keys but assign the
     * lowercase fields. Gson fills fields directly by reflection, so these setters run only when
     * code calls them.
     */
    public void setRequestId(String RequestId) {
        this.requestId = RequestId;
    }

    public int getAnimalType() {
        return animalType;
    }

    public void setAnimalType(int AnimalType) {
        this.animalType = AnimalType;
    }

    public String getAnimalName() {
        return animalName;
    }

    public void setAnimalName(String AnimalName) {
        this.animalName = AnimalName;
    }

    public int getRequestAmount() {
        return requestAmount;
    }

    public void setRequestAmount(int RequestAmount) {
        this.requestAmount = RequestAmount;
    }

    public int getAssignAmount() {
        return assignAmount;
    }

    public void setAssignAmount(int AssignAmount) {
        this.assignAmount = AssignAmount;
    }

    public int getReuseAmount() {
        return reuseAmount;
    }

    public void setReuseAmount(int ReuseAmount) {
        this.reuseAmount = ReuseAmount;
    }

    public int getPolicyAmount() {
        return policyAmount;
    }

    public void setPolicyAmount(int PolicyAmount) {
        this.policyAmount = PolicyAmount;
    }

    public int getLossAmount() {
        return lossAmount;
    }

    public void setLossAmount(int LossAmount) {
        this.lossAmount = LossAmount;
    }

    public int getSupplementAmount() {
        return supplementAmount;
    }

    public void setSupplementAmount(int SupplementAmount) {
        this.supplementAmount = SupplementAmount;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String FarmId) {
        this.farmId = FarmId;
    }

    public String getFarmNoId() {
        return farmNoId;
    }

    public void setFarmNoId(String FarmNoId) {
        this.farmNoId = FarmNoId;
    }

    public String getFarmTelephone() {
        return farmTelephone;
    }

    public void setFarmTelephone(String FarmTelephone) {
        this.farmTelephone = FarmTelephone;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String FarmName) {
        this.farmName = FarmName;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String LinkMan) {
        this.linkMan = LinkMan;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String TownName) {
        this.townName = TownName;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String CreatedName) {
        this.createdName = CreatedName;
    }

    public int getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(int assignStatus) {
        this.assignStatus = assignStatus;
    }

    public String getAssignStatusName() {
        return assignStatusName;
    }

    public void setAssignStatusName(String assignStatusName) {
        this.assignStatusName = assignStatusName;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataSourceDesc() {
        return dataSourceDesc;
    }

    public void setDataSourceDesc(String dataSourceDesc) {
        this.dataSourceDesc = dataSourceDesc;
    }

    public String getRequestDesc() {
        return requestDesc;
    }

    public void setRequestDesc(String requestDesc) {
        this.requestDesc = requestDesc;
    }
}
