/*
 * Holds a detail response as nested plain objects. The outer bean carries an error flag, a message
 * and one DataBean. The DataBean groups six members: five sub-objects and a ReUseFlag boolean.
 * Each sub-object is a static nested class that implements Serializable and has one getter and
 * setter per field and no other logic, so it can be handed on by itself even though DataBean and
 * the outer class do not implement Serializable. Any sub-object left unset reads back as null, so
 * callers must check each one before reading its fields.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

public class InquireEarMarkDetailsBean {

    /**
     * Defaults to false, so a bean whose error flag was never set reads as no error.
     */
    private boolean IsError;
    /**
     * Message and Data stay null until set. Nothing here ties them to each other or to IsError, so
     * any mix of set and unset values can occur.
     */
    private String Message;
    private DataBean Data;

    /**
     * Named isIsError because the field is itself IsError. It returns the stored flag with no link
     * to whether Data was set, so an error state and a null Data must be checked separately.
     */
    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Container for the parts of one detail record. Unlike each of its nested classes it does not
     * implement Serializable, so only the parts, not this container, meet a Serializable type
     * bound.
     */
    public static class DataBean {

        /**
         * Each part reference below is null until its setter runs. The parts are independent, so a
         * record can carry, for example, a Certificate with no Loss.
         */
        private GeneralInformationBean GeneralInformation;
        private HarmlessTreatmentRegisterBean HarmlessTreatmentRegister;
        private CertificateBean Certificate;
        private LossBean Loss;
        /**
         * A primitive boolean, so a record whose flag was never set reads as false, the same as an
         * explicit false.
         */
        private boolean ReUseFlag;
        private VirtualEarInfoBean VirtualEarInfo;

        public GeneralInformationBean getGeneralInformation() {
            return GeneralInformation;
        }

        public void setGeneralInformation(GeneralInformationBean GeneralInformation) {
            this.GeneralInformation = GeneralInformation;
        }

        public HarmlessTreatmentRegisterBean getHarmlessTreatmentRegister() {
            return HarmlessTreatmentRegister;
        }

        public void setHarmlessTreatmentRegister(HarmlessTreatmentRegisterBean HarmlessTreatmentRegister) {
            this.HarmlessTreatmentRegister = HarmlessTreatmentRegister;
        }

        public CertificateBean getCertificate() {
            return Certificate;
        }

        public void setCertificate(CertificateBean Certificate) {
            this.Certificate = Certificate;
        }

        public LossBean getLoss() {
            return Loss;
        }

        public void setLoss(LossBean Loss) {
            this.Loss = Loss;
        }

        public void setReUseFlag(boolean reUseFlag) {
            ReUseFlag = reUseFlag;
        }

        public boolean isReUseFlag() {
            return ReUseFlag;
        }

        public VirtualEarInfoBean getVirtualEarInfo() {
            return VirtualEarInfo;
        }

        public void setVirtualEarInfo(VirtualEarInfoBean VirtualEarInfo) {
            this.VirtualEarInfo = VirtualEarInfo;
        }

        /**
         * All twenty fields are Strings, dates included, so no parsing or formatting happens here
         * and every unset field reads as null. The getter and setter pairs are not in field order:
         * the first three pairs cover ProducerName, AnimalName and RegionName, which are declared
         * near the end.
         */
        public static class GeneralInformationBean implements Serializable {

            private String ApplyId;
            private String BoxCode;
            private String PackageNumber;
            /**
             * The spelling Reciever is used in the field, getter and setter names alike, so any
             * rename has to change all three, together with the Agency and Date variants.
             */
            private String Reciever;
            private String RecieverAgency;
            private String RecieverDate;
            private String AssignedDate;
            private String AssignedAgency;
            private String UsedUser;
            private String UsedAgency;
            private String UsedDate;
            private String FarmName;
            private String ProduceDate;
            private String ThirdFarmName;
            private String ProducerName;
            /**
             * Despite the Is prefix this is a String, not a boolean, so callers compare its text
             * rather than test it. Its getter is getIsHasInsuredAttribute, not an is-prefixed
             * boolean form.
             */
            private String IsHasInsuredAttribute;
            private String InsuredCode;
            private String InsuredName;
            private String RegionName;
            private String AnimalName;

            /**
             * The setters in these first three pairs assign without this because their parameters
             * start in lowercase and so do not shadow the capitalised fields.
             */
            public String getProducerName() {
                return ProducerName;
            }

            public void setProducerName(String producerName) {
                ProducerName = producerName;
            }

            public String getAnimalName() {
                return AnimalName;
            }

            public void setAnimalName(String animalName) {
                AnimalName = animalName;
            }

            public String getRegionName() {
                return RegionName;
            }

            public void setRegionName(String regionName) {
                RegionName = regionName;
            }

            public String getApplyId() {
                return ApplyId;
            }

            /**
             * From here on each setter parameter repeats the capitalised field name exactly, so
             * the this qualifier is what makes the assignment reach the field instead of the
             * parameter.
             */
            public void setApplyId(String ApplyId) {
                this.ApplyId = ApplyId;
            }

            public String getBoxCode() {
                return BoxCode;
            }

            public void setBoxCode(String BoxCode) {
                this.BoxCode = BoxCode;
            }

            public String getPackageNumber() {
                return PackageNumber;
            }

            public void setPackageNumber(String PackageNumber) {
                this.PackageNumber = PackageNumber;
            }

            public String getReciever() {
                return Reciever;
            }

            public void setReciever(String Reciever) {
                this.Reciever = Reciever;
            }

            public String getRecieverAgency() {
                return RecieverAgency;
            }

            public void setRecieverAgency(String RecieverAgency) {
                this.RecieverAgency = RecieverAgency;
            }

            public String getRecieverDate() {
                return RecieverDate;
            }

            public void setRecieverDate(String RecieverDate) {
                this.RecieverDate = RecieverDate;
            }

            public String getAssignedDate() {
                return AssignedDate;
            }

            public void setAssignedDate(String AssignedDate) {
                this.AssignedDate = AssignedDate;
            }

            public String getAssignedAgency() {
                return AssignedAgency;
            }

            public void setAssignedAgency(String AssignedAgency) {
                this.AssignedAgency = AssignedAgency;
            }

            public String getUsedUser() {
                return UsedUser;
            }

            public void setUsedUser(String UsedUser) {
                this.UsedUser = UsedUser;
            }

            public String getUsedAgency() {
                return UsedAgency;
            }

            public void setUsedAgency(String UsedAgency) {
                this.UsedAgency = UsedAgency;
            }

            public String getUsedDate() {
                return UsedDate;
            }

            public void setUsedDate(String UsedDate) {
                this.UsedDate = UsedDate;
            }

            public String getFarmName() {
                return FarmName;
            }

            public void setFarmName(String FarmName) {
                this.FarmName = FarmName;
            }

            public String getProduceDate() {
                return ProduceDate;
            }

            public void setProduceDate(String ProduceDate) {
                this.ProduceDate = ProduceDate;
            }

            public String getThirdFarmName() {
                return ThirdFarmName;
            }

            public void setThirdFarmName(String ThirdFarmName) {
                this.ThirdFarmName = ThirdFarmName;
            }

            public String getIsHasInsuredAttribute() {
                return IsHasInsuredAttribute;
            }

            public void setIsHasInsuredAttribute(String IsHasInsuredAttribute) {
                this.IsHasInsuredAttribute = IsHasInsuredAttribute;
            }

            public String getInsuredCode() {
                return InsuredCode;
            }

            public void setInsuredCode(String InsuredCode) {
                this.InsuredCode = InsuredCode;
            }

            public String getInsuredName() {
                return InsuredName;
            }

            public void setInsuredName(String InsuredName) {
                this.InsuredName = InsuredName;
            }

        }

        /**
         * Eight String fields only, with the same plain get and set pairs; date and time values
         * are stored as text exactly as set.
         */
        public static class HarmlessTreatmentRegisterBean implements Serializable {

            private String DeclarationFarm;
            /**
             * Shares its name with CertificateBean.DeclarationTime, but the two are separate
             * fields on different objects and nothing here copies one into the other.
             */
            private String DeclarationTime;
            private String CheckName;
            private String CheckDate;
            private String HarmlessReceiveOperatorOuName;
            private String HarmlessReceiveDate;
            private String HarmlessDisposeDate;
            private String HarmlessDisposeOperatorName;

            public String getDeclarationFarm() {
                return DeclarationFarm;
            }

            public void setDeclarationFarm(String DeclarationFarm) {
                this.DeclarationFarm = DeclarationFarm;
            }

            public String getDeclarationTime() {
                return DeclarationTime;
            }

            public void setDeclarationTime(String DeclarationTime) {
                this.DeclarationTime = DeclarationTime;
            }

            public String getCheckName() {
                return CheckName;
            }

            public void setCheckName(String CheckName) {
                this.CheckName = CheckName;
            }

            public String getCheckDate() {
                return CheckDate;
            }

            public void setCheckDate(String CheckDate) {
                this.CheckDate = CheckDate;
            }

            public String getHarmlessReceiveOperatorOuName() {
                return HarmlessReceiveOperatorOuName;
            }

            public void setHarmlessReceiveOperatorOuName(String HarmlessReceiveOperatorOuName) {
                this.HarmlessReceiveOperatorOuName = HarmlessReceiveOperatorOuName;
            }

            public String getHarmlessReceiveDate() {
                return HarmlessReceiveDate;
            }

            public void setHarmlessReceiveDate(String HarmlessReceiveDate) {
                this.HarmlessReceiveDate = HarmlessReceiveDate;
            }

            public String getHarmlessDisposeDate() {
                return HarmlessDisposeDate;
            }

            public void setHarmlessDisposeDate(String HarmlessDisposeDate) {
                this.HarmlessDisposeDate = HarmlessDisposeDate;
            }

            public String getHarmlessDisposeOperatorName() {
                return HarmlessDisposeOperatorName;
            }

            public void setHarmlessDisposeOperatorName(String HarmlessDisposeOperatorName) {
                this.HarmlessDisposeOperatorName = HarmlessDisposeOperatorName;
            }

        }

        /**
         * Mixes Strings and ints. The three int fields default to 0 when unset, so a 0 amount
         * cannot be told apart from a missing one, while the String fields read as null.
         */
        public static class CertificateBean implements Serializable {

            private String OwnerName;
            private String DeclarationTime;
            /**
             * Both counts are plain ints stored side by side. Nothing here checks one against the
             * other, so values such as 10 and 12 are kept exactly as given.
             */
            private int DeclarationAmount;
            private int CertificateAmount;
            private String CertificateTypeStr;
            private String AnimalTypeName;
            /**
             * Held as an int, so a value beyond the int range cannot be stored, and any leading
             * zeros in a numeric text are lost.
             */
            private int CertificatesFactoryNo;
            private String AgencyName;
            private String VeterinaryName;
            private String DateOfIssue;
            private String ObjName;
            /**
             * Start and end addresses are each kept as one full string; nothing here splits them
             * into parts.
             */
            private String StartFullAddress;
            private String EndFullAddress;

            public String getOwnerName() {
                return OwnerName;
            }

            public void setOwnerName(String OwnerName) {
                this.OwnerName = OwnerName;
            }

            public String getDeclarationTime() {
                return DeclarationTime;
            }

            public void setDeclarationTime(String DeclarationTime) {
                this.DeclarationTime = DeclarationTime;
            }

            public int getDeclarationAmount() {
                return DeclarationAmount;
            }

            public void setDeclarationAmount(int DeclarationAmount) {
                this.DeclarationAmount = DeclarationAmount;
            }

            public int getCertificateAmount() {
                return CertificateAmount;
            }

            public void setCertificateAmount(int CertificateAmount) {
                this.CertificateAmount = CertificateAmount;
            }

            public String getCertificateTypeStr() {
                return CertificateTypeStr;
            }

            public void setCertificateTypeStr(String CertificateTypeStr) {
                this.CertificateTypeStr = CertificateTypeStr;
            }

            public String getAnimalTypeName() {
                return AnimalTypeName;
            }

            public void setAnimalTypeName(String AnimalTypeName) {
                this.AnimalTypeName = AnimalTypeName;
            }

            public int getCertificatesFactoryNo() {
                return CertificatesFactoryNo;
            }

            public void setCertificatesFactoryNo(int CertificatesFactoryNo) {
                this.CertificatesFactoryNo = CertificatesFactoryNo;
            }

            public String getAgencyName() {
                return AgencyName;
            }

            public void setAgencyName(String AgencyName) {
                this.AgencyName = AgencyName;
            }

            public String getVeterinaryName() {
                return VeterinaryName;
            }

            public void setVeterinaryName(String VeterinaryName) {
                this.VeterinaryName = VeterinaryName;
            }

            public String getDateOfIssue() {
                return DateOfIssue;
            }

            public void setDateOfIssue(String DateOfIssue) {
                this.DateOfIssue = DateOfIssue;
            }

            public String getObjName() {
                return ObjName;
            }

            public void setObjName(String ObjName) {
                this.ObjName = ObjName;
            }

            public String getStartFullAddress() {
                return StartFullAddress;
            }

            public void setStartFullAddress(String StartFullAddress) {
                this.StartFullAddress = StartFullAddress;
            }

            public String getEndFullAddress() {
                return EndFullAddress;
            }

            public void setEndFullAddress(String EndFullAddress) {
                this.EndFullAddress = EndFullAddress;
            }
        }

        /**
         * Five String fields. The two operator fields are declared midway and the three loss
         * fields at the end, each after its accessors. Java allows a member to be used before its
         * declaration within a class, so this layout changes nothing.
         */
        public static class LossBean implements Serializable {
            public String getOpUserName() {
                return OpUserName;
            }

            public void setOpUserName(String opUserName) {
                OpUserName = opUserName;
            }

            public String getOpOuName() {
                return OpOuName;
            }

            public void setOpOuName(String opOuName) {
                OpOuName = opOuName;
            }

            private String OpUserName;
            private String OpOuName;

            public String getLossDate() {
                return LossDate;
            }

            public void setLossDate(String lossDate) {
                LossDate = lossDate;
            }

            public String getLossReason() {
                return LossReason;
            }

            public void setLossReason(String lossReason) {
                LossReason = lossReason;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }

            private String LossDate;
            /**
             * LossReason and Remarks are free text with no length or content check.
             */
            private String LossReason;
            private String Remarks;


        }
        /**
         * The only part that uses boxed Longs. Virtual_Earmark and Real_Earmark read as null when
         * unset, unlike the primitive int Status, which reads as 0. Unboxing either Long into a
         * long without a null check therefore throws NullPointerException.
         */
        public static class VirtualEarInfoBean implements Serializable{
            public String getVirtual_Id() {
                return Virtual_Id;
            }

            public void setVirtual_Id(String virtual_Id) {
                Virtual_Id = virtual_Id;
            }

            public Long getVirtual_Earmark() {
                return Virtual_Earmark;
            }

            public void setVirtual_Earmark(Long virtual_Earmark) {
                Virtual_Earmark = virtual_Earmark;
            }

            /**
             * Real_Earmark and Virtual_Earmark are independent; setting one never fills the other.
             */
            public Long getReal_Earmark() {
                return Real_Earmark;
            }

            public void setReal_Earmark(Long real_Earmark) {
                Real_Earmark = real_Earmark;
            }

            public String getCurrent_Policy_Id() {
                return Current_Policy_Id;
            }

            public void setCurrent_Policy_Id(String current_Policy_Id) {
                Current_Policy_Id = current_Policy_Id;
            }

            public String getSource_Policy_Id() {
                return Source_Policy_Id;
            }

            public void setSource_Policy_Id(String source_Policy_Id) {
                Source_Policy_Id = source_Policy_Id;
            }

            public String getUse_Id() {
                return Use_Id;
            }

            public void setUse_Id(String use_Id) {
                Use_Id = use_Id;
            }

            /**
             * Returns 0 when Status was never set, which is indistinguishable from a stored 0.
             */
            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public String getTimestamps() {
                return Timestamps;
            }

            public void setTimestamps(String timestamps) {
                Timestamps = timestamps;
            }

            /**
             * Underscored names are kept as they stand in the field, getter and setter, for
             * example getVirtual_Id for Virtual_Id.
             */
            private String  Virtual_Id;
            /**
             * A Long cannot hold values above Long.MAX_VALUE (9223372036854775807), so a larger
             * mark number cannot be stored here.
             */
            private Long Virtual_Earmark;
            private Long Real_Earmark;
            private String Current_Policy_Id;
            private String Source_Policy_Id;
            private String Use_Id;
            private int Status;
            /**
             * Kept as a String; no conversion to a time type is done here.
             */
            private String Timestamps;
        }
    }
}
