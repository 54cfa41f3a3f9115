/*
 * Holds the fields of one certificate upload request as a mutable object, with every field public
 * and also reachable through a getter and setter pair, so callers may fill it either way. No
 * method checks or transforms its input: each setter stores the argument as given and each getter
 * returns the stored value. Fields that are never set keep Java defaults, 0 for the int fields and
 * null for the String and Object fields, and those defaults are what the object carries onward.
 */
package com.sl.qcpdj.api.bean_net;

//生猪档案请求参数
public class UploadQCAnimalBean {

    /**
     * AgencyID : 9237
     * IsSplit : 1
     * ValidityPeriodType : 0
     * CertificateStatus : 1
     * CreaterSSOUserID : 1
     * BeginPlaceName : 测试调运起始地1
     * EndPlaceName : 测试调运目的地1
     * Remark : 这是测试数据1这是测试数据2这是测试数据3这是测试数据4这是测试数据5这是测试数据6这是测试数据7
     * IsSpecial : 1
     * TimeUpdated : 2000-01-02T00:00:00
     * UpdatedBy : 1
     * CertificateType : 1
     * DeclarationID : 1
     * CertificatesFactoryNo : 测试检疫单号1
     * CertificateQRCode : 测试二维码1
     */

    public String VeterinaryName;
    /**
     * An int field left unset reads as 0, here and in the other int fields below, so a 0 in the
     * request cannot be told apart from a value never assigned.
     */
    public int AgencyID;
    public int IsSplit;
    public int ValidityPeriodType;
    public int CertificateStatus;
    public int CreaterSSOUserID;
    public String BeginPlaceName;
    public String BeginAddress;
    public String EndPlaceName;
    public String EndAddress;
    public String OrganizationPhone;
    public String Remark;
    public int IsSpecial;
    /**
     * Kept as a String rather than a date type, so no parsing or formatting happens in this class;
     * whatever text the caller stores is what the getter returns.
     */
    public String TimeUpdated;
    public int UpdatedBy;
    public int CertificateType;
    public int DeclarationID;
    public String CertificatesFactoryNo;
    public String CertificateQRCode;
    /**
     * Initialized explicitly to 0, which is also the int default, so the value stays 0 until
     * setIsNoPaper or a direct write changes it.
     */
    public int IsNoPaper=0;

    /**
     * Typed as Object, so any value can be stored; the getter hands back that same reference and
     * the caller decides its runtime type.
     */
    public Object QCGuid;
    /**
     * A String whose contents this class never inspects; it is stored and returned unchanged.
     */
    public String ImageJson;
    public String VeterSign;

    public Object getQCGuid() {
        return QCGuid;
    }

    /**
     * No type or null check: a null argument simply sets the field to null.
     */
    public void setQCGuid(Object QCGuid) {
        this.QCGuid = QCGuid;
    }

    public int getCertificateType() {
        return CertificateType;
    }

    public void setCertificateType(int certificateType) {
        CertificateType = certificateType;
    }

    public int getDeclarationID() {
        return DeclarationID;
    }

    public void setDeclarationID(int declarationID) {
        DeclarationID = declarationID;
    }

    public String getCertificatesFactoryNo() {
        return CertificatesFactoryNo;
    }

    public void setCertificatesFactoryNo(String certificatesFactoryNo) {
        CertificatesFactoryNo = certificatesFactoryNo;
    }

    public String getCertificateQRCode() {
        return CertificateQRCode;
    }

    public void setCertificateQRCode(String certificateQRCode) {
        CertificateQRCode = certificateQRCode;
    }


    /**
     * The getters and setters from here down follow the same plain pattern; because the fields are
     * public as well, code that writes a field directly and code that calls the setter change the
     * same storage.
     */
    public String getVeterinaryName() {
        return VeterinaryName;
    }

    public void setVeterinaryName(String VeterinaryName) {
        this.VeterinaryName = VeterinaryName;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    public void setAgencyID(int AgencyID) {
        this.AgencyID = AgencyID;
    }

    public int getIsSplit() {
        return IsSplit;
    }

    public void setIsSplit(int IsSplit) {
        this.IsSplit = IsSplit;
    }

    public int getValidityPeriodType() {
        return ValidityPeriodType;
    }

    public void setValidityPeriodType(int ValidityPeriodType) {
        this.ValidityPeriodType = ValidityPeriodType;
    }

    public int getCertificateStatus() {
        return CertificateStatus;
    }

    public void setCertificateStatus(int CertificateStatus) {
        this.CertificateStatus = CertificateStatus;
    }

    public int getCreaterSSOUserID() {
        return CreaterSSOUserID;
    }

    public void setCreaterSSOUserID(int CreaterSSOUserID) {
        this.CreaterSSOUserID = CreaterSSOUserID;
    }

    public String getBeginPlaceName() {
        return BeginPlaceName;
    }

    public void setBeginPlaceName(String BeginPlaceName) {
        this.BeginPlaceName = BeginPlaceName;
    }

    public String getBeginAddress() {
        return BeginAddress;
    }

    public void setBeginAddress(String BeginAddress) {
        this.BeginAddress = BeginAddress;
    }

    public String getEndPlaceName() {
        return EndPlaceName;
    }

    public void setEndPlaceName(String EndPlaceName) {
        this.EndPlaceName = EndPlaceName;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String EndAddress) {
        this.EndAddress = EndAddress;
    }

    public String getOrganizationPhone() {
        return OrganizationPhone;
    }

    public void setOrganizationPhone(String OrganizationPhone) {
        this.OrganizationPhone = OrganizationPhone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getIsSpecial() {
        return IsSpecial;
    }

    public void setIsSpecial(int IsSpecial) {
        this.IsSpecial = IsSpecial;
    }

    public String getTimeUpdated() {
        return TimeUpdated;
    }

    public void setTimeUpdated(String TimeUpdated) {
        this.TimeUpdated = TimeUpdated;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(int UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public int getIsNoPaper() {
        return IsNoPaper;
    }

    public void setIsNoPaper(int isNoPaper) {
        IsNoPaper = isNoPaper;
    }

    public String getImageJson() {
        return ImageJson;
    }

    public void setImageJson(String imageJson) {
        ImageJson = imageJson;
    }

    public String getVeterSign() {
        return VeterSign;
    }

    public void setVeterSign(String veterSign) {
        VeterSign = veterSign;
    }
}
