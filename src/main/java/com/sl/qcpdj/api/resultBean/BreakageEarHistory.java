/*
 * Holds one history row read from JSON through @SerializedName keys. It has getters only, so its
 * private fields are set by Gson reflection during parsing and callers can read but not change
 * them. Dates and times stay as raw strings, flags and codes stay as ints, and absent keys leave 0
 * or null.
 */
package com.sl.qcpdj.api.resultBean;

import com.google.gson.annotations.SerializedName;

//断耳历史信息
public class BreakageEarHistory {

    /**
     * Kept as the string the JSON sends; no date parsing or format check happens here.
     */
    @SerializedName("LossDate")
    private String lossDate;
    /**
     * LossQty and Quantity below are filled from different keys; nothing here ties one to the
     * other.
     */
    @SerializedName("LossQty")
    private int lossQty;
    /**
     * AnimalType arrives as an int alongside the AnimalTypeName string; the two are not checked
     * against each other.
     */
    @SerializedName("AnimalType")
    private int animalType;
    @SerializedName("AnimalTypeName")
    private String animalTypeName;
    @SerializedName("RowNumber")
    private int rowNumber;
    @SerializedName("DetailId")
    private String detailId;
    @SerializedName("LossId")
    private String lossId;
    @SerializedName("PackCode")
    private String packCode;
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("Segment")
    private String segment;
    /**
     * CanBeAudited and CanBeDeleted are ints, not booleans, so a JSON true or false for them makes
     * parsing fail; a missing key reads as 0.
     */
    @SerializedName("CanBeAudited")
    private int canBeAudited;
    @SerializedName("CanBeDeleted")
    private int canBeDeleted;
    /**
     * LossStatus is an int code and LossStatusName its accompanying string, both copied as sent.
     */
    @SerializedName("LossStatus")
    private int lossStatus;
    @SerializedName("LossStatusName")
    private String lossStatusName;
    @SerializedName("AuditRejectReason")
    private String auditRejectReason;
    @SerializedName("AuditTime")
    private String auditTime;
    @SerializedName("LossHandlerTime")
    private String lossHandlerTime;
    @SerializedName("AuditName")
    private String auditName;
    @SerializedName("FarmName")
    private String farmName;
    @SerializedName("FarmPhone")
    private String farmPhone;
    @SerializedName("LossReason")
    private String lossReason;
    @SerializedName("LossReasonDescription")
    private String lossReasonDescription;
    @SerializedName("CreatedName")
    private String createdName;
    /**
     * AssignOuId, LossRegType and LossRegOuId are plain ints; 0 means either a sent zero or an
     * absent key, which this class cannot tell apart.
     */
    @SerializedName("AssignOuId")
    private int assignOuId;
    @SerializedName("LossRegType")
    private int lossRegType;
    @SerializedName("LossRegOuId")
    private int lossRegOuId;


    /**
     * Getters return fields as parsed, with no defaults substituted for null strings.
     */
    public String getLossDate() {
        return lossDate;
    }

    public int getLossQty() {
        return lossQty;
    }

    public int getAnimalType() {
        return animalType;
    }

    public String getAnimalTypeName() {
        return animalTypeName;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getLossId() {
        return lossId;
    }

    public String getPackCode() {
        return packCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSegment() {
        return segment;
    }

    public int getCanBeAudited() {
        return canBeAudited;
    }

    public int getCanBeDeleted() {
        return canBeDeleted;
    }

    public int getLossStatus() {
        return lossStatus;
    }

    public String getLossStatusName() {
        return lossStatusName;
    }

    public String getAuditRejectReason() {
        return auditRejectReason;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getLossHandlerTime() {
        return lossHandlerTime;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getFarmPhone() {
        return farmPhone;
    }

    public String getLossReason() {
        return lossReason;
    }

    public String getCreatedName() {
        return createdName;
    }

    public String getLossReasonDescription() {
        return lossReasonDescription;
    }

    public int getAssignOuId() {
        return assignOuId;
    }

    public int getLossRegType() {
        return lossRegType;
    }

    public int getLossRegOuId() {
        return lossRegOuId;
    }
}
