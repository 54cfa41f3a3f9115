/*
 * Holds one image configuration record as a flat set of private fields, with a getter and setter
 * for each and no logic between them. Numeric fields are primitive ints, so an unset value reads
 * as 0 rather than null. Text fields, the two time values included, stay null until set and are
 * kept as raw strings.
 */
package com.sl.qcpdj.bean;

public class ImageConfig {
    private String ObjTypeFeederArray;
    /**
     * Reached only through the getEffectType and setEffectType pair, whose names drop the Array
     * suffix, so a search for EffectTypeArray accessors finds none.
     */
    private String EffectTypeArray;
    private int ImageConfigID;
    private int BusinessType;
    private int ImageType;
    private String AnimalSecondType;
    private String TopTitle;
    /**
     * A plain int with no bound check; setMaxCount stores zero or negative values unchanged.
     */
    private int MaxCount;
    /**
     * TopTitle : 检测报告
     * IsDeleted : 1
     * TimeUpdated : 0001-01-01T00:00:00
     * UpdatedBy : 0
     * TimeCreated : 0001-01-01T00:00:00
     * CreatedBy : 0
     */

    private String ErrorTips;
    private String PostApiUrl;
    /**
     * Held as an int rather than a boolean, so any integer, not only 0 or 1, can be stored and
     * read back.
     */
    private int IsDeleted;
    /**
     * Kept as text, and nothing here parses or checks its format, so ordering two records by time
     * needs the string parsed first.
     */
    private String TimeUpdated;
    private int UpdatedBy;
    private String TimeCreated;
    private int CreatedBy;

    public String getObjTypeFeederArray() {
        return ObjTypeFeederArray;
    }

    public void setObjTypeFeederArray(String objTypeFeederArray) {
        ObjTypeFeederArray = objTypeFeederArray;
    }

    public String getEffectType() {
        return EffectTypeArray;
    }

    public void setEffectType(String effectType) {
        EffectTypeArray = effectType;
    }

    public int getImageConfigID() {
        return ImageConfigID;
    }

    public void setImageConfigID(int imageConfigID) {
        ImageConfigID = imageConfigID;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int imageType) {
        ImageType = imageType;
    }

    public String getAnimalSecondType() {
        return AnimalSecondType;
    }

    public void setAnimalSecondType(String animalSecondType) {
        AnimalSecondType = animalSecondType;
    }

    public String getTopTitle() {
        return TopTitle;
    }

    public void setTopTitle(String topTitle) {
        TopTitle = topTitle;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public void setMaxCount(int maxCount) {
        MaxCount = maxCount;
    }

    public String getErrorTips() {
        return ErrorTips;
    }

    public void setErrorTips(String errorTips) {
        ErrorTips = errorTips;
    }

    public String getPostApiUrl() {
        return PostApiUrl;
    }

    public void setPostApiUrl(String postApiUrl) {
        PostApiUrl = postApiUrl;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        IsDeleted = isDeleted;
    }

    public String getTimeUpdated() {
        return TimeUpdated;
    }

    public void setTimeUpdated(String timeUpdated) {
        TimeUpdated = timeUpdated;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getTimeCreated() {
        return TimeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        TimeCreated = timeCreated;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int createdBy) {
        CreatedBy = createdBy;
    }
}
