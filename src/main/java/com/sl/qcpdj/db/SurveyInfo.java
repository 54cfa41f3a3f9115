/*
 * Holds one survey work order as a mutable, serializable record: identifiers, scene photo and
 * signature paths, counts, location, farm and insurance details, and several codes and dates,
 * nearly all kept as text. Identity rests on the bill code alone, because equals and hashCode use
 * only billCode. Two records with the same code therefore count as one entry in sets and maps,
 * whatever their other fields hold. Besides plain accessors, the three extra layer-path getters
 * turn null into an empty string, and toString renders most fields as text.
 */
package com.sl.qcpdj.db;

import java.io.Serializable;

public class SurveyInfo implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    static final long serialVersionUID = 42L;
    /**
     * When o is a SurveyInfo, the result is billCode.equals on this object's code. So
     * this.billCode must be non-null or the call throws NullPointerException, while the other
     * record's code may be null and then compares unequal. Any other argument, null included,
     * falls to Object.equals, which holds only for the same reference and so is false here.
     * Example: records with ids 1 and 2 that both have billCode "B7" are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SurveyInfo) {
            SurveyInfo surveyInfo = (SurveyInfo) o;
            return this.billCode.equals(surveyInfo.billCode);
        } else {
            return super.equals(o);
        }
    }

    /**
     * Matches equals by hashing only billCode, and a null code falls back to the identity hash.
     * Because billCode has a setter, changing it while the object sits in a HashSet or serves as a
     * HashMap key moves it to another bucket, and lookups for it then miss.
     */
    @Override
    public int hashCode() {
        return billCode == null ? super.hashCode() : billCode.hashCode();
    }

    /**
     * Stays null under the no-argument constructor until set, and plays no part in equality.
     */
    private Long id;
    //任务（工单）id
    private String billId;//BillID
    //工单号
    private String billCode;//BillCode
    //现场资料 图片地址集
    private String scenePhotos;
    //养殖户签名
    private String pathYZH;
    //保险标的签名
    private String pathBX;
    //查勘员签名
    private String pathFY;
    //第三方签名
    private String pathSJ;
    //附加图层，其他5，其他6，其他7
    private String pathQM5;
    private String pathQM6;
    private String pathQM7;
    //现场死亡数量
    private String deathNumber;//DeathNumber
    //常规拍照 经度
    private String longitude;
    //常规拍照 纬度
    private String latitude;
    //畜禽存栏数
    private String haveNumber;
    //死因
    private String whyDeath;
    //无公害病死猪数量
    private String adminEarmark;
    //工单类型
    private String billType;
    //保险类型
    private String animalType;
    //养殖户名称
    private String farmName;
    //联系人
    private String linkMan;
    //联系电话
    private String phone;
    //上级投保标志
    private String isIns;
    //上级投保项目代码
    private String insuranceCode;
    //上级申报号
    private String declareNumber;
    //上级申报日期
    private String declareDate;
    //养殖户身份证
    private String idNumber;
    //出险号
    private String claimsNumber;
    private String insurType;
    //用户ID（操作人）
    private String userId;
    //耳标类型
    private Integer EARMARKTYPE;
    //耳标类型
    private Integer EARMARKTYPE2;
    //养殖户档案ID
    private String farmId;
    //类型 1 提交拍照。
    private Integer type;
    //条款说明
    private String insuranceClause;
    //无害化数量
    private String handling;

    //工单代码
    private String payObjectCode;
    //查验日期
    private String checkDate;
    /**
     * Boxed Integer like EARMARKTYPE, EARMARKTYPE2 and type, so it is null until assigned, and a
     * caller unboxing it must check first.
     */
    private Integer IsFlash;
    private String ExtendInfo;
    private String SURVEYDATE;


    /**
     * Leaves every field null, billCode included, so equals called on such an instance with
     * another SurveyInfo throws until setBillCode runs; hashCode still works through the identity
     * fallback.
     */
    public SurveyInfo() {

    }

    /**
     * Assigns all forty-one fields, but the argument order differs from the field declarations.
     * Latitude comes before longitude, farmId before the two ear-mark types, and IsFlash before
     * payObjectCode, so positional callers must follow this signature, not the field list.
     */
    public SurveyInfo(Long id, String billId, String billCode, String scenePhotos, String pathYZH,
                      String pathBX, String pathFY, String pathSJ, String pathQM5, String pathQM6,
                      String pathQM7, String deathNumber, String latitude, String longitude,
                      String haveNumber, String whyDeath, String adminEarmark, String billType,
                      String animalType, String farmName, String linkMan, String phone, String isIns,
                      String insuranceCode, String declareNumber, String declareDate, String idNumber,
                      String claimsNumber, String insurType, String userId, String farmId,
                      Integer EARMARKTYPE, Integer EARMARKTYPE2, Integer IsFlash,
                      String payObjectCode, Integer type, String insuranceClause, String handling,
                      String checkDate, String ExtendInfo, String SURVEYDATE) {
        this.id = id;
        this.billId = billId;
        this.billCode = billCode;
        this.scenePhotos = scenePhotos;
        this.pathYZH = pathYZH;
        this.pathBX = pathBX;
        this.pathFY = pathFY;
        this.pathSJ = pathSJ;
        this.pathQM5 = pathQM5;
        this.pathQM6 = pathQM6;
        this.pathQM7 = pathQM7;
        this.deathNumber = deathNumber;
        this.latitude = latitude;
        this.longitude = longitude;
        this.haveNumber = haveNumber;
        this.whyDeath = whyDeath;
        this.adminEarmark = adminEarmark;
        this.billType = billType;
        this.animalType = animalType;
        this.farmName = farmName;
        this.linkMan = linkMan;
        this.phone = phone;
        this.isIns = isIns;
        this.insuranceCode = insuranceCode;
        this.declareNumber = declareNumber;
        this.declareDate = declareDate;
        this.idNumber = idNumber;
        this.claimsNumber = claimsNumber;
        this.insurType = insurType;
        this.userId = userId;
        this.farmId = farmId;
        this.EARMARKTYPE = EARMARKTYPE;
        this.EARMARKTYPE2 = EARMARKTYPE2;
        this.IsFlash = IsFlash;
        this.payObjectCode = payObjectCode;
        this.type = type;
        this.insuranceClause = insuranceClause;
        this.handling = handling;
        this.checkDate = checkDate;
        this.ExtendInfo = ExtendInfo;
        this.SURVEYDATE = SURVEYDATE;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillId() {
        return this.billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillCode() {
        return this.billCode;
    }

    /**
     * Changes the record's identity for equals and hashCode. A null here switches it to identity
     * hashing and makes equals on it throw when given another SurveyInfo.
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getScenePhotos() {
        return this.scenePhotos;
    }

    public void setScenePhotos(String scenePhotos) {
        this.scenePhotos = scenePhotos;
    }

    public String getPathYZH() {
        return this.pathYZH;
    }

    public void setPathYZH(String pathYZH) {
        this.pathYZH = pathYZH;
    }

    public String getPathBX() {
        return this.pathBX;
    }

    public void setPathBX(String pathBX) {
        this.pathBX = pathBX;
    }

    public String getPathFY() {
        return this.pathFY;
    }

    public void setPathFY(String pathFY) {
        this.pathFY = pathFY;
    }

    public String getPathSJ() {
        return this.pathSJ;
    }

    public void setPathSJ(String pathSJ) {
        this.pathSJ = pathSJ;
    }

    public String getDeathNumber() {
        return this.deathNumber;
    }

    public void setDeathNumber(String deathNumber) {
        this.deathNumber = deathNumber;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHaveNumber() {
        return this.haveNumber;
    }

    public void setHaveNumber(String haveNumber) {
        this.haveNumber = haveNumber;
    }

    public String getWhyDeath() {
        return this.whyDeath;
    }

    public void setWhyDeath(String whyDeath) {
        this.whyDeath = whyDeath;
    }

    public String getAdminEarmark() {
        return this.adminEarmark;
    }

    public void setAdminEarmark(String adminEarmark) {
        this.adminEarmark = adminEarmark;
    }

    public String getBillType() {
        return this.billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getAnimalType() {
        return this.animalType;
    }

    public void setAnimalType(String animalType) {
        this.animalType = animalType;
    }

    public String getFarmName() {
        return this.farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getLinkMan() {
        return this.linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsIns() {
        return this.isIns;
    }

    public void setIsIns(String isIns) {
        this.isIns = isIns;
    }

    public String getInsuranceCode() {
        return this.insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getDeclareNumber() {
        return this.declareNumber;
    }

    public void setDeclareNumber(String declareNumber) {
        this.declareNumber = declareNumber;
    }

    public String getDeclareDate() {
        return this.declareDate;
    }

    public void setDeclareDate(String declareDate) {
        this.declareDate = declareDate;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getClaimsNumber() {
        return this.claimsNumber;
    }

    public void setClaimsNumber(String claimsNumber) {
        this.claimsNumber = claimsNumber;
    }

    public String getInsurType() {
        return this.insurType;
    }

    public void setInsurType(String insurType) {
        this.insurType = insurType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getEARMARKTYPE() {
        return this.EARMARKTYPE;
    }

    public void setEARMARKTYPE(Integer EARMARKTYPE) {
        this.EARMARKTYPE = EARMARKTYPE;
    }

    public Integer getEARMARKTYPE2() {
        return this.EARMARKTYPE2;
    }

    public void setEARMARKTYPE2(Integer EARMARKTYPE2) {
        this.EARMARKTYPE2 = EARMARKTYPE2;
    }

    /**
     * Lists id through handling with string values quoted, so a null string prints as 'null' in
     * quotes while null numbers print bare. payObjectCode, checkDate, IsFlash, ExtendInfo and
     * SURVEYDATE are not included.
     */
    @Override
    public String toString() {
        return "SurveyInfo{" +
                "id=" + id +
                ", billId='" + billId + '\'' +
                ", billCode='" + billCode + '\'' +
                ", scenePhotos='" + scenePhotos + '\'' +
                ", pathYZH='" + pathYZH + '\'' +
                ", pathBX='" + pathBX + '\'' +
                ", pathFY='" + pathFY + '\'' +
                ", pathSJ='" + pathSJ + '\'' +
                ", pathQM5='" + pathQM5 + '\'' +
                ", pathQM6='" + pathQM6 + '\'' +
                ", pathQM7='" + pathQM7 + '\'' +
                ", deathNumber='" + deathNumber + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", haveNumber='" + haveNumber + '\'' +
                ", whyDeath='" + whyDeath + '\'' +
                ", adminEarmark='" + adminEarmark + '\'' +
                ", billType='" + billType + '\'' +
                ", animalType='" + animalType + '\'' +
                ", farmName='" + farmName + '\'' +
                ", linkMan='" + linkMan + '\'' +
                ", phone='" + phone + '\'' +
                ", isIns='" + isIns + '\'' +
                ", insuranceCode='" + insuranceCode + '\'' +
                ", declareNumber='" + declareNumber + '\'' +
                ", declareDate='" + declareDate + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", claimsNumber='" + claimsNumber + '\'' +
                ", insurType='" + insurType + '\'' +
                ", userId='" + userId + '\'' +
                ", farmId='" + farmId + '\'' +
                ", EARMARKTYPE=" + EARMARKTYPE +
                ", EARMARKTYPE2=" + EARMARKTYPE2 +
                ", type=" + type +
                ", insuranceClause='" + insuranceClause + '\'' +
                ", handling='" + handling + '\'' +
                '}';
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getInsuranceClause() {
        return insuranceClause;
    }

    public void setInsuranceClause(String insuranceClause) {
        this.insuranceClause = insuranceClause;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Unlike the other getters, returns an empty string when the field is null, so callers cannot
     * tell an unset path from an empty one; the stored value is left unchanged. getPathQM6 and
     * getPathQM7 follow the same rule.
     */
    public String getPathQM5() {
        return pathQM5 == null ? "" : pathQM5;
    }

    public String getPathQM6() {
        return pathQM6 == null ? "" : pathQM6;
    }

    public String getPathQM7() {
        return pathQM7 == null ? "" : pathQM7;
    }

    /**
     * Stores the argument as given, null included; only the getter substitutes the empty string.
     */
    public void setPathQM5(String pathQM5) {
        this.pathQM5 = pathQM5;
    }

    public void setPathQM6(String pathQM6) {
        this.pathQM6 = pathQM6;
    }

    public void setPathQM7(String pathQM7) {
        this.pathQM7 = pathQM7;
    }

    public String getHandling() {
        return handling;
    }

    public void setHandling(String handling) {
        this.handling = handling;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public Integer getIsFlash() {
        return IsFlash;
    }

    /**
     * The parameter differs from the field only in case, so the unqualified name on the left is
     * the field IsFlash.
     */
    public void setIsFlash(Integer isFlash) {
        IsFlash = isFlash;
    }

    public String getPayObjectCode() {
        return payObjectCode;
    }

    public void setPayObjectCode(String payObjectCode) {
        this.payObjectCode = payObjectCode;
    }

    public String getExtendInfo() {
        return this.ExtendInfo;
    }

    public void setExtendInfo(String ExtendInfo) {
        this.ExtendInfo = ExtendInfo;
    }

    /**
     * Kept as plain text like checkDate and declareDate; no date format is parsed or checked here.
     */
    public String getSURVEYDATE() {
        return this.SURVEYDATE;
    }

    public void setSURVEYDATE(String SURVEYDATE) {
        this.SURVEYDATE = SURVEYDATE;
    }
}
