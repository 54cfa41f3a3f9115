/*
 * Data holder for one batch of declaration work: status codes, a device string, the declaration
 * IDs, the certificate type, the verifier and a rejection reason, plus two lists of detail rows.
 * DeclarationProductwork rows carry per-declaration counts and certificate numbers, and
 * DeclarationAnimalwork rows carry the quarantine form fields of an animal declaration. The outer
 * class reaches its rows only through two list getters, which create an empty list on first read,
 * so callers can add rows without calling a setter first. Apart from that lazy creation, the
 * getters return stored values and the setters overwrite them without any checks or conversion.
 */
package com.sl.qcpdj.api.bean_net;

import java.util.ArrayList;
import java.util.List;

/**
 * Every scalar field is a primitive int or a String, so an unset int reads as 0 and an unset
 * String as null. On a new instance RouteStatus 0 therefore matches its first documented code,
 * while TrackerStatus 0 and CertificateType 0 match none of theirs.
 */
public class DeclarationWorkRecord {


    /**
     * ⾏程状态： ⾏进中：1，停止：2，等待：3
     */
    private int TrackerStatus;
    /**
     *  完成状态 待提交 0  已提交 1  已拒绝 2
     */
    private int RouteStatus;
    /**
     * 设备id
     */
    private String DeviceIDOrMAC;
    /**
     * 申报主表ID集合
     */
    private List<Integer> DeclarationID;

    /**
     * 申报类型 1动物 2产品
     */
    private int CertificateType;
    /**
     * 核验⼈ID
     */
    private int VerifyUserID;
    /**
     * 拒绝理由
     */
    private String RejectionReason;
    /**
     * 产品申报表
     */
    private  List<DeclarationProductwork> declarationProductwork;
    /**
     * 动物申报单位信息
     */
    private  List<DeclarationAnimalwork> declarationAnimalwork;

    /**
     * Returns the raw code; nothing here limits it to the documented values, so any int set
     * earlier comes back unchanged.
     */
    public int getTrackerStatus() {
        return TrackerStatus;
    }

    /**
     * Accepts any int, including 0 or negatives; keeping the value within the documented codes is
     * left to the caller.
     */
    public void setTrackerStatus(int trackerStatus) {
        TrackerStatus = trackerStatus;
    }

    /**
     * A fresh instance returns 0 here, which the field's own codes read as a real state, so a
     * record that was never set cannot be told apart from one set to 0.
     */
    public int getRouteStatus() {
        return RouteStatus;
    }

    public void setRouteStatus(int routeStatus) {
        RouteStatus = routeStatus;
    }

    /**
     * Returns null until the setter runs; the one string carries whichever identifier the caller
     * put in, with no format check.
     */
    public String getDeviceIDOrMAC() {
        return DeviceIDOrMAC;
    }

    public void setDeviceIDOrMAC(String deviceIDOrMAC) {
        DeviceIDOrMAC = deviceIDOrMAC;
    }

    /**
     * Unlike the two row-list getters below, this one has no lazy creation, so it returns null on
     * a new instance and callers must check before iterating or adding.
     */
    public List<Integer> getDeclarationID() {
        return DeclarationID;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter, and passing null restores the unset state.
     */
    public void setDeclarationID(List<Integer> declarationID) {
        DeclarationID = declarationID;
    }

    /**
     * Returns 0 until set, a value outside the documented codes 1 and 2, so a branch that tests
     * only for 1 or 2 matches neither on a new instance.
     */
    public int getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(int certificateType) {
        CertificateType = certificateType;
    }

    /**
     * Returns 0 when no verifier was set; the int alone cannot tell that apart from a real user ID
     * of 0.
     */
    public int getVerifyUserID() {
        return VerifyUserID;
    }

    public void setVerifyUserID(int verifyUserID) {
        VerifyUserID = verifyUserID;
    }

    /**
     * Null until set; the class does not tie it to RouteStatus, so a reason can be present
     * whatever the status code is.
     */
    public String getRejectionReason() {
        return RejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        RejectionReason = rejectionReason;
    }

    /**
     * Never returns null: a missing list is created, stored and then returned, so rows added
     * through the result stay in this record.
     */
    public List<DeclarationProductwork> getDeclarationProductwork() {
        // Null here means either a new instance or an earlier setter call with null; both cases
        // end in a fresh empty list.
        if (declarationProductwork==null){
            // Writing the new list back to the field is what keeps added rows; returning a
            // temporary list instead would lose everything the caller adds to it.
            declarationProductwork=new ArrayList<>();
        }
        return declarationProductwork;
    }

    /**
     * Stores the given reference as is; a null is accepted and only replaced by an empty list at
     * the next read through the getter.
     */
    public void setDeclarationProductwork(List<DeclarationProductwork> declarationProductwork) {
        this.declarationProductwork = declarationProductwork;
    }

    /**
     * Same lazy creation as the product list getter: on a new record,
     * getDeclarationAnimalwork().add(row) leaves one row stored, because the created list is kept
     * in the field.
     */
    public List<DeclarationAnimalwork> getDeclarationAnimalwork() {
        if (declarationAnimalwork == null) {
            declarationAnimalwork = new ArrayList<>();
        }
        return declarationAnimalwork;
    }

    /**
     * Replaces the whole list; rows held only in the previous list are no longer reachable from
     * this record.
     */
    public void setDeclarationAnimalwork(List<DeclarationAnimalwork> declarationAnimalwork) {
        this.declarationAnimalwork = declarationAnimalwork;
    }

    /**
     * Its fields are public as well as wrapped by getters and setters, so code can touch them
     * either way; both routes reach the same storage, since the accessors add no logic.
     */
    public static class DeclarationProductwork {
        /**
         * 申报主表ID
         */
        public int DeclarationID;
        /**
         * 申报⻚主表ID/报检单编号
         */
        public String RecordNumber;
        /**
         * 报检机构ID
         */
        public int AgencyID;
        /**
         * 报检机构名称
         */
        public String AgencyName;
        /**
         * 品种Id
         */
        public int ObjID;
        /**
         品种名称
         */
        public String ObjName;

        /**
         * 动物二级分类
         */
        public int AnimalSecondType;
        /**
         * 动物二级分类名称
         */
        public String AnimalSecondTypeName;
        /**
         * 数量
         */
        public int Amount;
        /**
         * 临床状况是否合格 健康：0 异常: 1
         */
        public int ClinicalSituation;
        /**
         * 是否有耳标 1有耳标 0没耳标
         */
        public int HasEarmark;
        /**
         * 是否整⽬耳标 0否 1是
         */
        public int IsFullEarmark;
        /**
         * 是否上报群体健康监测
         */
        public int IsGroupHealth;
        /**
         * 原动物检疫合格证表id
         */
        public int ReceiveQCAnimalID;
        /**
         * 原动物检疫合格证号
         */
        public long ReceiveQCFactoryNo;
        /**
         *     证书类型 动物1 产品2
         */
        public int ReceiveCertificateType;
        /**
         * 以前该⻚的合格数量
         */
        public int BeforeQualifiedNum;
        /**
         * 以前不合格数量
         */
        public int BeforeFailedNum;
        /**
         * 本次同步合格数量
         */
        public int SyncQualifiedNum;
        /**
         * 本次同步合格证编号
         */
        public long SyncQCFactoryNo;
        /**
         * 本次同步不合格数量
         */
        public int SyncFailedNum;

        /**
         * 修改时间
         */
        public String TimeUpdated;
        /**
         * 修改⼈员ID
         */
        public int UpdatedBy;
        /**
         * 创建时间
         */
        public String TimeCreated;
        /**
         * 创建⼈员ID
         */
        public int CreatedBy;

        /**
         * A single int ID per row, whereas the outer record keeps a List<Integer> under the same
         * name; this class does not link the two.
         */
        public int getDeclarationID() {
            return DeclarationID;
        }

        public void setDeclarationID(int declarationID) {
            DeclarationID = declarationID;
        }

        /**
         * Kept as a String, so leading zeros or letters in the number survive, unlike the numeric
         * ID fields.
         */
        public String getRecordNumber() {
            return RecordNumber;
        }

        public void setRecordNumber(String recordNumber) {
            RecordNumber = recordNumber;
        }

        /**
         * AgencyID and AgencyName are set separately and nothing keeps them consistent; updating
         * one leaves the other as it was.
         */
        public int getAgencyID() {
            return AgencyID;
        }

        public void setAgencyID(int agencyID) {
            AgencyID = agencyID;
        }

        public String getAgencyName() {
            return AgencyName;
        }

        public void setAgencyName(String agencyName) {
            AgencyName = agencyName;
        }

        /**
         * ObjID and ObjName form the same kind of unlinked pair as the agency fields: changing the
         * ID does not refresh the name.
         */
        public int getObjID() {
            return ObjID;
        }

        public void setObjID(int objID) {
            ObjID = objID;
        }

        public String getObjName() {
            return ObjName;
        }

        public void setObjName(String objName) {
            ObjName = objName;
        }

        /**
         * Stored as an int here, while DeclareListBean in the same package keeps a field of this
         * name as a String, so moving a value between them needs a conversion.
         */
        public int getAnimalSecondType() {
            return AnimalSecondType;
        }

        public void setAnimalSecondType(int animalSecondType) {
            AnimalSecondType = animalSecondType;
        }

        public String getAnimalSecondTypeName() {
            return AnimalSecondTypeName;
        }

        public void setAnimalSecondTypeName(String animalSecondTypeName) {
            AnimalSecondTypeName = animalSecondTypeName;
        }

        /**
         * Plain int with no lower bound; a negative count is stored as given.
         */
        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        /**
         * A new row reads 0, which under the field's own codes is the healthy value, so an unset
         * row and a checked healthy row look the same.
         */
        public int getClinicalSituation() {
            return ClinicalSituation;
        }

        public void setClinicalSituation(int clinicalSituation) {
            ClinicalSituation = clinicalSituation;
        }

        /**
         * Defaults to 0, the no-earmark value, and IsFullEarmark also defaults to 0; nothing
         * enforces that IsFullEarmark stays 0 while HasEarmark is 0.
         */
        public int getHasEarmark() {
            return HasEarmark;
        }

        public void setHasEarmark(int hasEarmark) {
            HasEarmark = hasEarmark;
        }

        public int getIsFullEarmark() {
            return IsFullEarmark;
        }

        public void setIsFullEarmark(int isFullEarmark) {
            IsFullEarmark = isFullEarmark;
        }

        public int getIsGroupHealth() {
            return IsGroupHealth;
        }

        public void setIsGroupHealth(int isGroupHealth) {
            IsGroupHealth = isGroupHealth;
        }

        /**
         * The int table ID and the long certificate number below are separate values; setting one
         * does not fill in the other.
         */
        public int getReceiveQCAnimalID() {
            return ReceiveQCAnimalID;
        }

        public void setReceiveQCAnimalID(int receiveQCAnimalID) {
            ReceiveQCAnimalID = receiveQCAnimalID;
        }

        /**
         * Certificate numbers use long rather than int, so a value above 2147483647, the int
         * maximum, is kept intact here; narrowing it to int elsewhere would corrupt it.
         */
        public long getReceiveQCFactoryNo() {
            return ReceiveQCFactoryNo;
        }

        public void setReceiveQCFactoryNo(long receiveQCFactoryNo) {
            ReceiveQCFactoryNo = receiveQCFactoryNo;
        }

        /**
         * Uses the same 1 and 2 coding as the outer CertificateType but is set per row, so rows in
         * one record may carry a different type from the record itself.
         */
        public int getReceiveCertificateType() {
            return ReceiveCertificateType;
        }

        public void setReceiveCertificateType(int receiveCertificateType) {
            ReceiveCertificateType = receiveCertificateType;
        }

        /**
         * The before and sync counts are four separate ints with no arithmetic between them in
         * this class; a total such as 3 qualified earlier plus 2 now giving 5 has to be computed
         * by the caller.
         */
        public int getBeforeQualifiedNum() {
            return BeforeQualifiedNum;
        }

        public void setBeforeQualifiedNum(int beforeQualifiedNum) {
            BeforeQualifiedNum = beforeQualifiedNum;
        }

        public int getBeforeFailedNum() {
            return BeforeFailedNum;
        }

        public void setBeforeFailedNum(int beforeFailedNum) {
            BeforeFailedNum = beforeFailedNum;
        }

        public int getSyncQualifiedNum() {
            return SyncQualifiedNum;
        }

        public void setSyncQualifiedNum(int syncQualifiedNum) {
            SyncQualifiedNum = syncQualifiedNum;
        }

        /**
         * Long like ReceiveQCFactoryNo; a row that was never given a sync certificate number reads
         * 0.
         */
        public long getSyncQCFactoryNo() {
            return SyncQCFactoryNo;
        }

        public void setSyncQCFactoryNo(long syncQCFactoryNo) {
            SyncQCFactoryNo = syncQCFactoryNo;
        }

        /**
         * Zero by default, so an unset row and a sync with no failed items look the same.
         */
        public int getSyncFailedNum() {
            return SyncFailedNum;
        }

        public void setSyncFailedNum(int syncFailedNum) {
            SyncFailedNum = syncFailedNum;
        }

        /**
         * Timestamps are plain Strings that this class never parses, so their format is whatever
         * the producer filled in.
         */
        public String getTimeUpdated() {
            return TimeUpdated;
        }

        public void setTimeUpdated(String timeUpdated) {
            TimeUpdated = timeUpdated;
        }

        /**
         * The audit user IDs are ints that read 0 while unset.
         */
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
    /**
     * All fields are private and each has one getter and one setter, declared in an order that
     * does not follow the fields; without such a pair no other class can reach a private field.
     */
    public static class DeclarationAnimalwork{
        /** 申报主表ID */
        private int DeclarationID;
        /** 单位编号 */
        private int AgencyID;
        /** 报检检疫证编号（主键ID） */
        private int QCAnimalID;
        /** 申报单编号 */
        private String RecordNumber;
        /** 报检单位 */
        private String Agencie;
        /** 检疫点名称 */
        private String QuarantinePoint;
        /** 报检检疫时间 */
        private String InspectionTime;
        /** 检疫时间 */
        private String QuarantineTime;
        /** 货主（姓/名） */
        private String CargoOwner;
        /** 联系方式 */
        private String Tel;
        /** 身份证号码 */
        private String IDCardNo;
        /** 养殖许可证或狩猎证 */
        private String AquacultureLicense;
        /** 省市县镇村地址 */
        private String ProducingArea;
        /** 检疫地 */
        private String QuarantineArea;
        /** 检疫数量 */
        private int QuarantineAmount;
        /** 动物品种 */
        private int Animal;
        /** 动物检疫合格证编号 */
        private String QualifiedNumber;
        /** 动物用途 */
        private int Purposes;
        /** 检疫对象 */
        private int QuarantineObject;
        /** 动物来源 */
        private String AnimalSoure;
        /** 狩猎证 */
        private String HuntingLicenses;
        /** 合格数量 */
        private int QualifiedAmount;
        /** 启运地（住所） */
        private String StartingPlaceName;
        /** 目的地（住所）如省市县镇村 */
        private String DestinationName;
        /** 是否整车检疫 */
        private int IsShotgunQuarantine;
        /** 是否随附合格证明 */
        private int IsFileComplies;
        /** 是否非疫病区 */
        private int IsFlagComplies;
        /** 是否在疫情通报区域 */
        private int IsEpidemicSituation;
        /** 当前是否发生疫情 */
        private int IsEpidemic;
        /** 临床检查结果 */
        private int ClinicalExaminationResutl;
        /** 实验室检测 */
        private int LaboratoryTest;
        /** 其他检疫方法 */
        private String OtherCheck;
        /** 检查结果 */
        private int CheckResult;
        /** 是否合格 */
        private int IsQualified;
        /** 是否其他 */
        private int IsOther;
        /** 其他数量 */
        private int OtherAmount;
        /** 常规处理数量 */
        private int CommonlyDeal;
        /** 无害处理数量 */
        private int InnocentTreatment;
        /** 除害处理数量 */
        private int DealAmount;
        /** 除害处理编号 */
        private String QuarantineTreatmentNumber;
        /** 出证兽医 */
        private int VeterinaryId;
        /** 是否已上报 */
        private int Reported;
        /** 检疫状态 */
        private int Status;
        /** 检疫结束时间 */
        private String VeterinarySignTime;
        /** 货主签名时间 */
        private String CargoOwnerSignTime;
        /** 货主签名 */
        private String CargoOwnerSignName;
        /** 车牌号码 */
        private String VehicleNumber;
        /** 创建时间 */
        private String TimeCreated;
        /** 创建人员ID */
        private int CreatedBy;
        /** 更新时间 */
        private String TimeUpdated;
        /** 修改人员ID */
        private int UpdatedBy;
        /** 检疫单位 */
        private int Unit;

        /** 申报单编号 */
        public String getRecordNumber() {
            // The declaration number is a String here, as in the product row, so no numeric limits
            // apply.
            return RecordNumber;
        }
        /** 申报单编号 */
        public void setRecordNumber(String recordNumber) {
            RecordNumber = recordNumber;
        }
        /** 报检单位 */
        public String getAgencie() {
            // Holds the agency as text next to the numeric AgencyID; the two are set independently
            // and never checked against each other.
            return Agencie;
        }
        /** 报检单位 */
        public void setAgencie(String agencie) {
            Agencie = agencie;
        }
        /** 检疫点名称 */
        public String getQuarantinePoint() {
            return QuarantinePoint;
        }
        /** 检疫点名称 */
        public void setQuarantinePoint(String quarantinePoint) {
            QuarantinePoint = quarantinePoint;
        }
        /**
         * The unit is an int code with no documented values; it reads 0 until set.
         */
        public int getUnit() {
            return Unit;
        }

        public void setUnit(int unit) {
            Unit = unit;
        }

        /** 报检检疫时间 */
        public String getInspectionTime() {
            // Both quarantine times are free-form strings; the class does not check that one comes
            // after the other.
            return InspectionTime;
        }

        /** 报检检疫时间 */
        public void setInspectionTime(String inspectionTime) {
            InspectionTime = inspectionTime;
        }

        /** 检疫时间 */
        public String getQuarantineTime() {
            return QuarantineTime;
        }

        /** 检疫时间 */
        public void setQuarantineTime(String quarantineTime) {
            QuarantineTime = quarantineTime;
        }
        /** 货主（姓/名） */
        public String getCargoOwner() {
            // Owner name, phone and ID card number are independent strings with no format or
            // length checks, each null until set.
            return CargoOwner;
        }
        /** 货主（姓/名） */
        public void setCargoOwner(String cargoOwner) {
            CargoOwner = cargoOwner;
        }
        /** 联系方式 */
        public String getTel() {
            return Tel;
        }
        /** 联系方式 */
        public void setTel(String tel) {
            Tel = tel;
        }
        /** 身份证号码 */
        public String getIDCardNo() {
            return IDCardNo;
        }
        /** 身份证号码 */
        public void setIDCardNo(String iDCardNo) {
            IDCardNo = iDCardNo;
        }
        /** 省市县镇村 */
        public String getProducingArea() {
            // One string holds the whole multi-level address; it is not split into its levels
            // here.
            return ProducingArea;
        }
        /** 省市县镇村 */
        public void setProducingArea(String producingArea) {
            ProducingArea = producingArea;
        }
        /** 检疫地 */
        public String getQuarantineArea() {
            return QuarantineArea;
        }
        /** 检疫地 */
        public void setQuarantineArea(String quarantineArea) {
            QuarantineArea = quarantineArea;
        }
        /** 动物品种 */
        public int getAnimal() {
            // The species is an int code here, whereas the product row keeps both an ObjID and an
            // ObjName.
            return Animal;
        }
        /** 动物品种 */
        public void setAnimal(int animal) {
            Animal = animal;
        }
        /** 动物用途 */
        public int getPurposes() {
            return Purposes;
        }
        /** 动物用途 */
        public void setPurposes(int purposes) {
            Purposes = purposes;
        }
        /** 动物来源 */
        public String getAnimalSoure() {
            return AnimalSoure;
        }
        /** 动物来源 */
        public void setAnimalSoure(String animalSoure) {
            AnimalSoure = animalSoure;
        }
        /** 狩猎证 */
        public String getHuntingLicenses() {
            return HuntingLicenses;
        }
        /** 狩猎证 */
        public void setHuntingLicenses(String huntingLicenses) {
            HuntingLicenses = huntingLicenses;
        }
        /** 合格数量 */
        public int getQualifiedAmount() {
            // QualifiedAmount, QuarantineAmount and the treatment counts are separate ints;
            // nothing here checks that, say, 8 qualified plus 2 treated add up to a
            // QuarantineAmount of 10.
            return QualifiedAmount;
        }
        /** 合格数量 */
        public void setQualifiedAmount(int qualifiedAmount) {
            QualifiedAmount = qualifiedAmount;
        }
        /** 启运地（住所） */
        public String getStartingPlaceName() {
            return StartingPlaceName;
        }
        /** 启运地（住所） */
        public void setStartingPlaceName(String startingPlaceName) {
            StartingPlaceName = startingPlaceName;
        }
        /** 目的地（住所） */
        public String getDestinationName() {
            return DestinationName;
        }
        /** 目的地（住所） */
        public void setDestinationName(String destinationName) {
            DestinationName = destinationName;
        }
        /** 车牌号码 */
        public String getVehicleNumber() {
            return VehicleNumber;
        }
        /** 车牌号码 */
        public void setVehicleNumber(String vehicleNumber) {
            VehicleNumber = vehicleNumber;
        }
        /** 其他检疫方法 */
        public String getOtherCheck() {
            return OtherCheck;
        }
        /** 其他检疫方法 */
        public void setOtherCheck(String otherCheck) {
            OtherCheck = otherCheck;
        }
        /** 是否整车检疫 */
        public int getIsShotgunQuarantine() {
            // The Is-prefixed flags are ints, so a new object reports 0 for every one of them;
            // this class defines no meaning for 0 or 1.
            return IsShotgunQuarantine;
        }
        /** 是否整车检疫 */
        public void setIsShotgunQuarantine(int isShotgunQuarantine) {
            IsShotgunQuarantine = isShotgunQuarantine;
        }
        /** 是否随附合格证明 */
        public int getIsFileComplies() {
            return IsFileComplies;
        }
        /** 是否随附合格证明 */
        public void setIsFileComplies(int isFileComplies) {
            IsFileComplies = isFileComplies;
        }
        /** 是否非疫病区  */
        public int getIsFlagComplies() {
            return IsFlagComplies;
        }
        /** 是否非疫病区  */
        public void setIsFlagComplies(int isFlagComplies) {
            IsFlagComplies = isFlagComplies;
        }
        /** 是否在疫情通报区 */
        public int getIsEpidemicSituation() {
            return IsEpidemicSituation;
        }
        /** 是否在疫情通报区 */
        public void setIsEpidemicSituation(int isEpidemicSituation) {
            IsEpidemicSituation = isEpidemicSituation;
        }
        /** 当前是否发生疫情 */
        public int getIsEpidemic() {
            return IsEpidemic;
        }
        /** 当前是否发生疫情 */
        public void setIsEpidemic(int isEpidemic) {
            IsEpidemic = isEpidemic;
        }
        /** 临床检查结果 */
        public int getClinicalExaminationResutl() {
            // An int code set independently of CheckResult and IsQualified; none of the three is
            // derived from another.
            return ClinicalExaminationResutl;
        }
        /** 临床检查结果 */
        public void setClinicalExaminationResutl(int clinicalExaminationResutl) {
            ClinicalExaminationResutl = clinicalExaminationResutl;
        }
        /** 实验室检测 */
        public int getLaboratoryTest() {
            return LaboratoryTest;
        }
        /** 实验室检测 */
        public void setLaboratoryTest(int laboratoryTest) {
            LaboratoryTest = laboratoryTest;
        }
        /** 检查结果 */
        public int getCheckResult() {
            return CheckResult;
        }
        /** 检查结果 */
        public void setCheckResult(int checkResult) {
            CheckResult = checkResult;
        }
        /** 是否合格 */
        public int getIsQualified() {
            return IsQualified;
        }
        /** 是否合格 */
        public void setIsQualified(int isQualified) {
            IsQualified = isQualified;
        }
        /** 申报主表ID */
        public int getDeclarationID() {
            // Links this form to a declaration by int ID; nothing here checks it against the outer
            // record's list of IDs.
            return DeclarationID;
        }
        /** 申报主表ID */
        public void setDeclarationID(int declarationID) {
            DeclarationID = declarationID;
        }
        /** 单位编号 */
        public int getAgencyID() {
            return AgencyID;
        }
        /** 单位编号 */
        public void setAgencyID(int agencyID) {
            AgencyID = agencyID;
        }
        /** 养殖许可证或狩猎证 */
        public String getAquacultureLicense() {
            return AquacultureLicense;
        }
        /** 养殖许可证或狩猎证 */
        public void setAquacultureLicense(String aquacultureLicense) {
            AquacultureLicense = aquacultureLicense;
        }
        /** 检疫数量 */
        public int getQuarantineAmount() {
            return QuarantineAmount;
        }
        /** 检疫数量 */
        public void setQuarantineAmount(int quarantineAmount) {
            QuarantineAmount = quarantineAmount;
        }
        /** 动物检疫合格证编号 */
        public String getQualifiedNumber() {
            return QualifiedNumber;
        }
        /** 动物检疫合格证编号 */
        public void setQualifiedNumber(String qualifiedNumber) {
            QualifiedNumber = qualifiedNumber;
        }
        /** 检疫对象 */
        public int getQuarantineObject() {
            return QuarantineObject;
        }
        /** 检疫对象 */
        public void setQuarantineObject(int quarantineObject) {
            QuarantineObject = quarantineObject;
        }
        /** 是否其它检疫结果 */
        public int getIsOther() {
            // IsOther and OtherAmount are independent: setting OtherAmount to 5 leaves IsOther at
            // whatever it was, 0 by default.
            return IsOther;
        }
        /** 是否其它检疫结果 */
        public void setIsOther(int isOther) {
            IsOther = isOther;
        }
        /** 其它检疫结果 */
        public int getOtherAmount() {
            return OtherAmount;
        }
        /** 其它检疫结果 */
        public void setOtherAmount(int otherAmount) {
            OtherAmount = otherAmount;
        }
        /** 常规处理数量 */
        public int getCommonlyDeal() {
            return CommonlyDeal;
        }
        /** 常规处理数量 */
        public void setCommonlyDeal(int commonlyDeal) {
            CommonlyDeal = commonlyDeal;
        }
        /** 无害处理数量 */
        public int getInnocentTreatment() {
            return InnocentTreatment;
        }
        /** 无害处理数量 */
        public void setInnocentTreatment(int innocentTreatment) {
            InnocentTreatment = innocentTreatment;
        }
        /** 除害处理数量 */
        public int getDealAmount() {
            // The count is an int while the matching treatment number below is a String, so the
            // number may hold non-digit characters.
            return DealAmount;
        }
        /** 除害处理数量 */
        public void setDealAmount(int dealAmount) {
            DealAmount = dealAmount;
        }
        /** 除害处理编号 */
        public String getQuarantineTreatmentNumber() {
            return QuarantineTreatmentNumber;
        }
        /** 除害处理编号 */
        public void setQuarantineTreatmentNumber(String quarantineTreatmentNumber) {
            QuarantineTreatmentNumber = quarantineTreatmentNumber;
        }
        /** 出证兽医 */
        public int getVeterinaryId() {
            // The veterinarian is identified only by an int ID, 0 while unset.
            return VeterinaryId;
        }
        /** 出证兽医 */
        public void setVeterinaryId(int veterinaryId) {
            VeterinaryId = veterinaryId;
        }
        /** 是否已上报 */
        public int getReported() {
            return Reported;
        }
        /** 是否已上报 */
        public void setReported(int reported) {
            Reported = reported;
        }
        /** 检疫状态 */
        public int getStatus() {
            // An int whose codes this class does not define; it starts at 0.
            return Status;
        }
        /** 检疫状态 */
        public void setStatus(int status) {
            Status = status;
        }
        /** 检疫结束时间 */
        public String getVeterinarySignTime() {
            return VeterinarySignTime;
        }
        /** 检疫结束时间 */
        public void setVeterinarySignTime(String veterinarySignTime) {
            VeterinarySignTime = veterinarySignTime;
        }
        /** 货主签名时间 */
        public String getCargoOwnerSignTime() {
            return CargoOwnerSignTime;
        }
        /** 货主签名时间 */
        public void setCargoOwnerSignTime(String cargoOwnerSignTime) {
            CargoOwnerSignTime = cargoOwnerSignTime;
        }
        /** 货主签名 */
        public String getCargoOwnerSignName() {
            // Stored as a plain string with no link to the sign time below or above it.
            return CargoOwnerSignName;
        }
        /** 货主签名 */
        public void setCargoOwnerSignName(String cargoOwnerSignName) {
            CargoOwnerSignName = cargoOwnerSignName;
        }
        /** 创建时间 */
        public String getTimeCreated() {
            return TimeCreated;
        }
        /** 创建时间 */
        public void setTimeCreated(String timeCreated) {
            TimeCreated = timeCreated;
        }
        /** 创建人员ID */
        public int getCreatedBy() {
            return CreatedBy;
        }
        /** 创建人员ID */
        public void setCreatedBy(int createdBy) {
            CreatedBy = createdBy;
        }
        /** 更新时间 */
        public String getTimeUpdated() {
            return TimeUpdated;
        }
        /** 更新时间 */
        public void setTimeUpdated(String timeUpdated) {
            TimeUpdated = timeUpdated;
        }
        /** 修改人员ID */
        public int getUpdatedBy() {
            return UpdatedBy;
        }
        /** 修改人员ID */
        public void setUpdatedBy(int updatedBy) {
            UpdatedBy = updatedBy;
        }

        /** 报检检疫证编号（主键ID） */
        public int getQCAnimalID() {
            return QCAnimalID;
        }
        /** 报检检疫证编号（主键ID） */
        public void setQCAnimalID(int qCAnimalID) {
            QCAnimalID = qCAnimalID;
        }
    }

}
