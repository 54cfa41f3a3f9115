/*
 * Holds the full detail of one immunity archive record and lets Android pass it between components
 * as a Parcelable. Plain getters and setters expose each field. writeToParcel flattens the fields
 * into a Parcel in one fixed order, and both readFromParcel and the protected Parcel constructor,
 * reached through CREATOR, read them back in that same order. The write order is the only contract
 * between the two sides. Adding, removing or reordering a field means changing writeToParcel,
 * readFromParcel and the Parcel constructor together, or later values land in the wrong fields.
 */
package com.sl.qcpdj.bean.immunity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 免疫档案详情
 */
public class ImmunityArchivesInfo implements Parcelable {

    /**
     * Declared first but written to the Parcel fifteenth, after imAmount; declaration order has no
     * effect on the Parcel layout.
     */
    private int imRegId;
    /**
     * Starts with a capital letter, so any serializer that keys on field names sees this exact
     * spelling rather than the imRegOuId of the accessors.
     */
    private int ImRegOuId;
    private String address;
    private String animalName;
    private int animalType;
    /**
     * Like provinceId, countyId and townId, this is a plain int, so an unset value reads as 0
     * rather than null.
     */
    private int cityId;
    private int countyId;
    private int createdBy;
    private int delFlag;
    private int earmarkAmount;
    private String farmId;
    private String farmUnifiedCode;//统一社会编号
    private String farmName;
    private String farmNoId;
    private String farmTelephone;
    private int imAmount;
    private int imRegType;// 1  农户  2 村
    private String linkMan;
    private int livestockAmount;
    private String phoneNumber;
    private int provinceId;
    private String rejectReason;
    private int reviewerSsoUserId;
    private int shouldImAmount;
    /**
     * A numeric status code; statusInfo carries text beside it, and this class never derives one
     * from the other.
     */
    private int status;
    private String statusInfo;
    private int supplementFlag;
    private String supplementInfo;
    private String supplementPhoto;
    /**
     * Timestamps are kept as strings and never parsed here, so their format is whatever was set or
     * read from the Parcel.
     */
    private String timeCreated;
    private String timeUpdated;
    private int townId;
    private int updatedBy;
    private String village;
    private int shouldImQuantity;
    private String townName;
    private String policyId;
    /**
     * The accessors below read or assign their field directly with no validation; a null String
     * passes through unchanged.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnimalName() {
        return animalName;
    }

    public void setAnimalName(String animalName) {
        this.animalName = animalName;
    }

    public int getAnimalType() {
        return animalType;
    }

    public void setAnimalType(int animalType) {
        this.animalType = animalType;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getEarmarkAmount() {
        return earmarkAmount;
    }

    public void setEarmarkAmount(int earmarkAmount) {
        this.earmarkAmount = earmarkAmount;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmUnifiedCode() {
        return farmUnifiedCode;
    }

    public void setFarmUnifiedCode(String farmUnifiedCode) {
        this.farmUnifiedCode = farmUnifiedCode;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getFarmNoId() {
        return farmNoId;
    }

    public void setFarmNoId(String farmNoId) {
        this.farmNoId = farmNoId;
    }

    public String getFarmTelephone() {
        return farmTelephone;
    }

    public void setFarmTelephone(String farmTelephone) {
        this.farmTelephone = farmTelephone;
    }

    public int getImAmount() {
        return imAmount;
    }

    public void setImAmount(int imAmount) {
        this.imAmount = imAmount;
    }

    public int getImRegId() {
        return imRegId;
    }

    public void setImRegId(int imRegId) {
        this.imRegId = imRegId;
    }

    public int getImRegType() {
        return imRegType;
    }

    public void setImRegType(int imRegType) {
        this.imRegType = imRegType;
    }

    public int getImRegOuId() {
        return ImRegOuId;
    }

    /**
     * The field name ImRegOuId differs in case from the parameter, so the plain assignment needs
     * no this. qualifier.
     */
    public void setImRegOuId(int imRegOuId) {
        ImRegOuId = imRegOuId;
    }


    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public int getLivestockAmount() {
        return livestockAmount;
    }

    public void setLivestockAmount(int livestockAmount) {
        this.livestockAmount = livestockAmount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public int getReviewerSsoUserId() {
        return reviewerSsoUserId;
    }

    public void setReviewerSsoUserId(int reviewerSsoUserId) {
        this.reviewerSsoUserId = reviewerSsoUserId;
    }

    public int getShouldImAmount() {
        return shouldImAmount;
    }

    public void setShouldImAmount(int shouldImAmount) {
        this.shouldImAmount = shouldImAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public int getSupplementFlag() {
        return supplementFlag;
    }

    public void setSupplementFlag(int supplementFlag) {
        this.supplementFlag = supplementFlag;
    }

    public String getSupplementInfo() {
        return supplementInfo;
    }

    public void setSupplementInfo(String supplementInfo) {
        this.supplementInfo = supplementInfo;
    }

    public String getSupplementPhoto() {
        return supplementPhoto;
    }

    public void setSupplementPhoto(String supplementPhoto) {
        this.supplementPhoto = supplementPhoto;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getTimeUpdated() {
        return timeUpdated;
    }

    public void setTimeUpdated(String timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public int getShouldImQuantity() {
        return shouldImQuantity;
    }

    public void setShouldImQuantity(int shouldImQuantity) {
        this.shouldImQuantity = shouldImQuantity;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }


    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }


    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }


    /**
     * Returns 0 because the Parcel holds only ints and Strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 37 fields, each int with writeInt and each String with writeString, which accepts
     * null and restores it as null; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Nth value written here is the Nth value read in
        // readFromParcel and the Parcel constructor: address comes first and policyId last.
        dest.writeString(this.address);
        dest.writeString(this.animalName);
        dest.writeInt(this.animalType);
        dest.writeInt(this.cityId);
        dest.writeInt(this.countyId);
        dest.writeInt(this.createdBy);
        dest.writeInt(this.delFlag);
        dest.writeInt(this.earmarkAmount);
        dest.writeString(this.farmId);
        dest.writeString(this.farmUnifiedCode);
        dest.writeString(this.farmName);
        dest.writeString(this.farmNoId);
        dest.writeString(this.farmTelephone);
        dest.writeInt(this.imAmount);
        // imRegId and ImRegOuId sit between imAmount and linkMan in the stream, even though both
        // are declared at the top of the class.
        dest.writeInt(this.imRegId);
        dest.writeInt(this.imRegType);
        dest.writeInt(this.ImRegOuId);
        dest.writeString(this.linkMan);
        dest.writeInt(this.livestockAmount);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.provinceId);
        dest.writeString(this.rejectReason);
        dest.writeInt(this.reviewerSsoUserId);
        dest.writeInt(this.shouldImAmount);
        dest.writeInt(this.status);
        dest.writeString(this.statusInfo);
        dest.writeInt(this.supplementFlag);
        dest.writeString(this.supplementInfo);
        dest.writeString(this.supplementPhoto);
        dest.writeString(this.timeCreated);
        dest.writeString(this.timeUpdated);
        dest.writeInt(this.townId);
        dest.writeInt(this.updatedBy);
        // shouldImQuantity comes before village here, the reverse of their declaration order, and
        // both readers follow this order.
        dest.writeInt(this.shouldImQuantity);
        dest.writeString(this.village);
        dest.writeString(this.townName);
        dest.writeString(this.policyId);
    }

    /**
     * Refills an existing instance from a Parcel positioned at data produced by writeToParcel,
     * overwriting every field. It mirrors the Parcel constructor line for line, so a layout change
     * must be made in both.
     */
    public void readFromParcel(Parcel source) {
        // Parcel records no types, so each read must use the same int or String call as the
        // matching write, starting with address.
        this.address = source.readString();
        this.animalName = source.readString();
        this.animalType = source.readInt();
        this.cityId = source.readInt();
        this.countyId = source.readInt();
        this.createdBy = source.readInt();
        this.delFlag = source.readInt();
        this.earmarkAmount = source.readInt();
        this.farmId = source.readString();
        this.farmUnifiedCode = source.readString();
        this.farmName = source.readString();
        this.farmNoId = source.readString();
        this.farmTelephone = source.readString();
        this.imAmount = source.readInt();
        this.imRegId = source.readInt();
        this.imRegType = source.readInt();
        this.ImRegOuId = source.readInt();
        this.linkMan = source.readString();
        this.livestockAmount = source.readInt();
        this.phoneNumber = source.readString();
        this.provinceId = source.readInt();
        this.rejectReason = source.readString();
        this.reviewerSsoUserId = source.readInt();
        this.shouldImAmount = source.readInt();
        this.status = source.readInt();
        this.statusInfo = source.readString();
        this.supplementFlag = source.readInt();
        this.supplementInfo = source.readString();
        this.supplementPhoto = source.readString();
        this.timeCreated = source.readString();
        this.timeUpdated = source.readString();
        this.townId = source.readInt();
        this.updatedBy = source.readInt();
        this.shouldImQuantity = source.readInt();
        this.village = source.readString();
        this.townName = source.readString();
        // Reading policyId last leaves the Parcel positioned just after this object's data, which
        // matters when it is nested inside a larger Parcel.
        this.policyId = source.readString();
    }

    /**
     * Leaves ints at 0 and Strings at null, for callers that fill the object through setters.
     */
    public ImmunityArchivesInfo() {
    }

    /**
     * Used by CREATOR to rebuild an instance. It reads the same sequence as readFromParcel and
     * must stay in step with writeToParcel.
     */
    protected ImmunityArchivesInfo(Parcel in) {
        this.address = in.readString();
        this.animalName = in.readString();
        this.animalType = in.readInt();
        this.cityId = in.readInt();
        this.countyId = in.readInt();
        this.createdBy = in.readInt();
        this.delFlag = in.readInt();
        this.earmarkAmount = in.readInt();
        this.farmId = in.readString();
        this.farmUnifiedCode = in.readString();
        this.farmName = in.readString();
        this.farmNoId = in.readString();
        this.farmTelephone = in.readString();
        this.imAmount = in.readInt();
        this.imRegId = in.readInt();
        this.imRegType = in.readInt();
        this.ImRegOuId = in.readInt();
        this.linkMan = in.readString();
        this.livestockAmount = in.readInt();
        this.phoneNumber = in.readString();
        this.provinceId = in.readInt();
        this.rejectReason = in.readString();
        this.reviewerSsoUserId = in.readInt();
        this.shouldImAmount = in.readInt();
        this.status = in.readInt();
        this.statusInfo = in.readString();
        this.supplementFlag = in.readInt();
        this.supplementInfo = in.readString();
        this.supplementPhoto = in.readString();
        this.timeCreated = in.readString();
        this.timeUpdated = in.readString();
        this.townId = in.readInt();
        this.updatedBy = in.readInt();
        this.shouldImQuantity = in.readInt();
        this.village = in.readString();
        this.townName = in.readString();
        this.policyId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel instances, including inside typed
     * lists and arrays.
     */
    public static final Parcelable.Creator<ImmunityArchivesInfo> CREATOR = new Parcelable.Creator<ImmunityArchivesInfo>() {
        @Override
        public ImmunityArchivesInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so this path shares that constructor's read
            // order.
            return new ImmunityArchivesInfo(source);
        }

        @Override
        public ImmunityArchivesInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new ImmunityArchivesInfo[size];
        }
    };
}
