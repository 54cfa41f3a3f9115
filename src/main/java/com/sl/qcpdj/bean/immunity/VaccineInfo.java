/*
 * Holds one vaccine record and moves it in two ways. Gson maps capitalized JSON keys such as
 * "Amount" onto the camel-case fields through @SerializedName, and Parcelable carries the record
 * between Android components. writeToParcel writes every field in one fixed order, including the
 * photo list as a typed list of VaccineScrapPicInfo. readFromParcel and the Parcel constructor
 * used by CREATOR read the fields back in that same order. Any field change must be made in all
 * three Parcel methods.
 */
package com.sl.qcpdj.bean.immunity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VaccineInfo implements Parcelable {

    /*疫苗使用登记 */
    //Amount	接种头份数

    @SerializedName("Amount")
    private int amount;
    //AmountBottle	接种瓶数
    @SerializedName("AmountBottle")
    private int amountBottle;
    // AmountUnit	单位（1头份，2瓶）
    @SerializedName("AmountUnit")
    private int amountUnit;
    //BatchNum 生产批号
    @SerializedName("BatchNum")
    private String batchNum;
    //BottleCapacity	瓶装容量 毫升
    @SerializedName("BottleCapacity")
    private int bottleCapacity;
    // FactoryName (生产厂家)
    @SerializedName("FactoryName")
    private String factoryName;
    // VaccineName (疫苗名称)
    @SerializedName("VaccineName")
    private String vaccineName;
    //UseTime","string","使用时间
    @SerializedName("UseTime")
    private String useTime;
    //VaccineFactoryID","integer","生产厂家ID
    @SerializedName("VaccineFactoryID")
    private int vaccineFactoryID;
    // VaccineFactoryName St"生产厂家","string","生产厂家名称
    @SerializedName("VaccineFactoryName")
    private String vaccineFactoryName;

    /**
     * 疫苗出库登记
     */
    //VaccineID","integer","疫苗ID
    @SerializedName("VaccineID")
    private int vaccineID;
    //VaccineInfoID","integer","疫苗批号表ID
    @SerializedName("VaccineInfoID")
    private int vaccineInfoID;
    //VaccineSendDetailID","integer","疫苗明细ID
    @SerializedName("VaccineSendDetailID")
    private int vaccineSendDetailID;
    //VaccineEndDate/"string","有效期
    @SerializedName("VaccineEndDate")
    private String vaccineEndDate;

    /*消毒情况*/
    //AgencyID","integer","防疫机构ID
    @SerializedName("AgencyID")
    private int agencyID;
    //CreatedUserName","string","用户名称
    @SerializedName("CreatedUserName")
    private String createdUserName;

    //TimeCreated","string($date-time)","登记入库时间
    @SerializedName("TimeCreated")
    private String timeCreated;

    // VaccineRepealID (报废审核ID）
    @SerializedName("VaccineRepealID")
    private int VaccineRepealID;
    //FilePath	照片路径，逗号分隔
    @SerializedName("FilePath")
    private String filePath;
    /**
     * Photos can also arrive as a structured list; this class keeps FilePath and FilePathList
     * independently and does not keep them in sync.
     */
    @SerializedName("FilePathList")
    private List<VaccineScrapPicInfo> filePathList;
    //Status 状态（1正常  2 删除）
    @SerializedName("Status")
    private int status;
    @SerializedName("Remarks")
    private String remarks;

    /**
     * These plain accessors assign or return fields with no range checks, so an amountUnit outside
     * the documented 1 and 2 is stored as given.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmountBottle() {
        return amountBottle;
    }

    public void setAmountBottle(int amountBottle) {
        this.amountBottle = amountBottle;
    }

    public int getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(int amountUnit) {
        this.amountUnit = amountUnit;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public int getBottleCapacity() {
        return bottleCapacity;
    }

    public void setBottleCapacity(int bottleCapacity) {
        this.bottleCapacity = bottleCapacity;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getVaccineFactoryID() {
        return vaccineFactoryID;
    }

    public void setVaccineFactoryID(int vaccineFactoryID) {
        this.vaccineFactoryID = vaccineFactoryID;
    }

    public String getVaccineFactoryName() {
        return vaccineFactoryName;
    }

    public void setVaccineFactoryName(String vaccineFactoryName) {
        this.vaccineFactoryName = vaccineFactoryName;
    }

    public int getVaccineID() {
        return vaccineID;
    }

    public void setVaccineID(int vaccineID) {
        this.vaccineID = vaccineID;
    }

    public int getVaccineInfoID() {
        return vaccineInfoID;
    }

    public void setVaccineInfoID(int vaccineInfoID) {
        this.vaccineInfoID = vaccineInfoID;
    }

    public int getVaccineSendDetailID() {
        return vaccineSendDetailID;
    }

    public void setVaccineSendDetailID(int vaccineSendDetailID) {
        this.vaccineSendDetailID = vaccineSendDetailID;
    }

    public String getVaccineEndDate() {
        return vaccineEndDate;
    }

    public void setVaccineEndDate(String vaccineEndDate) {
        this.vaccineEndDate = vaccineEndDate;
    }

    public int getAgencyID() {
        return agencyID;
    }

    public void setAgencyID(int agencyID) {
        this.agencyID = agencyID;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }


    public int getVaccineRepealID() {
        return VaccineRepealID;
    }

    /**
     * The field name is capitalized, so the setter assigns it without this.; JSON still uses the
     * VaccineRepealID key from the annotation.
     */
    public void setVaccineRepealID(int vaccineRepealID) {
        VaccineRepealID = vaccineRepealID;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the stored list itself, so the caller's changes affect this object. It is null if
     * the JSON lacked the key or the Parcel held a null list.
     */
    public List<VaccineScrapPicInfo> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(List<VaccineScrapPicInfo> filePathList) {
        this.filePathList = filePathList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    /**
     * Returns 0 because only ints, Strings and a typed list of Parcelables are written, with no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 22 fields in a fixed order that readFromParcel and the Parcel constructor repeat
     * exactly; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeInt(this.amountBottle);
        dest.writeInt(this.amountUnit);
        dest.writeString(this.batchNum);
        dest.writeInt(this.bottleCapacity);
        dest.writeString(this.factoryName);
        dest.writeString(this.vaccineName);
        dest.writeString(this.useTime);
        dest.writeInt(this.vaccineFactoryID);
        dest.writeString(this.vaccineFactoryName);
        dest.writeInt(this.vaccineID);
        dest.writeInt(this.vaccineInfoID);
        dest.writeInt(this.vaccineSendDetailID);
        dest.writeString(this.vaccineEndDate);
        dest.writeInt(this.agencyID);
        dest.writeString(this.createdUserName);
        // status is written after createdUserName and before timeCreated, not in its declared
        // position, and both readers follow this order.
        dest.writeInt(this.status);
        dest.writeString(this.timeCreated);
        dest.writeInt(this.VaccineRepealID);
        dest.writeString(this.filePath);
        // writeTypedList writes the element count and then each VaccineScrapPicInfo, or -1 for a
        // null list, which createTypedArrayList turns back into null. An empty list comes back as
        // an empty list.
        dest.writeTypedList(this.filePathList);
        dest.writeString(this.remarks);
    }

    /**
     * Overwrites every field of an existing instance from a Parcel built by writeToParcel. It
     * repeats the Parcel constructor step for step, so both must change together.
     */
    public void readFromParcel(Parcel source) {
        this.amount = source.readInt();
        this.amountBottle = source.readInt();
        this.amountUnit = source.readInt();
        this.batchNum = source.readString();
        this.bottleCapacity = source.readInt();
        this.factoryName = source.readString();
        this.vaccineName = source.readString();
        this.useTime = source.readString();
        this.vaccineFactoryID = source.readInt();
        this.vaccineFactoryName = source.readString();
        this.vaccineID = source.readInt();
        this.vaccineInfoID = source.readInt();
        this.vaccineSendDetailID = source.readInt();
        this.vaccineEndDate = source.readString();
        this.agencyID = source.readInt();
        this.createdUserName = source.readString();
        this.status = source.readInt();
        this.timeCreated = source.readString();
        this.VaccineRepealID = source.readInt();
        this.filePath = source.readString();
        // Needs VaccineScrapPicInfo.CREATOR to rebuild each photo item, and produces a new
        // ArrayList (or null) rather than reusing the old list.
        this.filePathList = source.createTypedArrayList(VaccineScrapPicInfo.CREATOR);
        // Reading remarks last leaves the Parcel positioned after this record, which matters when
        // several records are packed into one Parcel.
        this.remarks = source.readString();
    }

    /**
     * Leaves ints at 0 and Strings and the photo list at null, to be filled in by Gson or by
     * setters.
     */
    public VaccineInfo() {
    }

    /**
     * Called through CREATOR to rebuild an instance; it reads the same 22 values, in the same
     * order, as readFromParcel.
     */
    protected VaccineInfo(Parcel in) {
        this.amount = in.readInt();
        this.amountBottle = in.readInt();
        this.amountUnit = in.readInt();
        this.batchNum = in.readString();
        this.bottleCapacity = in.readInt();
        this.factoryName = in.readString();
        this.vaccineName = in.readString();
        this.useTime = in.readString();
        this.vaccineFactoryID = in.readInt();
        this.vaccineFactoryName = in.readString();
        this.vaccineID = in.readInt();
        this.vaccineInfoID = in.readInt();
        this.vaccineSendDetailID = in.readInt();
        this.vaccineEndDate = in.readString();
        this.agencyID = in.readInt();
        this.createdUserName = in.readString();
        this.status = in.readInt();
        this.timeCreated = in.readString();
        this.VaccineRepealID = in.readInt();
        this.filePath = in.readString();
        this.filePathList = in.createTypedArrayList(VaccineScrapPicInfo.CREATOR);
        this.remarks = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild VaccineInfo from a Parcel, including when it
     * sits inside another Parcelable's typed list.
     */
    public static final Parcelable.Creator<VaccineInfo> CREATOR = new Parcelable.Creator<VaccineInfo>() {
        @Override
        public VaccineInfo createFromParcel(Parcel source) {
            return new VaccineInfo(source);
        }

        @Override
        public VaccineInfo[] newArray(int size) {
            // Returns an array of nulls for the caller to fill when unparcelling arrays.
            return new VaccineInfo[size];
        }
    };
}
