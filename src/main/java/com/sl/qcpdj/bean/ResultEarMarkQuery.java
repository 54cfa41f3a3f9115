/*
 * Models a success flag, an error text and one nested body of ear mark details, all reached
 * through plain getters and setters. Neither the outer class nor BodyBean checks or derives
 * anything. The fields carry capitalised names and no annotations, so a name-based JSON mapper
 * would look for keys spelled exactly like the fields.
 */
package com.sl.qcpdj.bean;

public class ResultEarMarkQuery {

    /**
     * Null until set. An unset instance also has IsSuccess false, so it reads as a failure with no
     * body.
     */
    private BodyBean Body;
    /**
     * The getter and setter repeat this exact spelling, so a rename must change the field and both
     * accessors together to keep any name-based mapping.
     */
    private String ErrorManssage;
    private boolean IsSuccess;

    public BodyBean getBody() {
        return Body;
    }

    public void setBody(BodyBean Body) {
        this.Body = Body;
    }

    public String getErrorManssage() {
        return ErrorManssage;
    }

    public void setErrorManssage(String ErrorManssage) {
        this.ErrorManssage = ErrorManssage;
    }

    /**
     * Named isIsSuccess because the field already starts with Is and the boolean getter convention
     * adds another is.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * A static nested class, so a BodyBean can be created without an outer ResultEarMarkQuery.
     */
    public static class BodyBean {

        private String BoxCode;
        private String PackageNumber;
        /**
         * EarmarkNumber is a long while RegionCode, RequestnoteId and ApplyId are int, so a value
         * beyond the int range fits only in EarmarkNumber.
         */
        private long EarmarkNumber;
        private String AnimalName;
        private String RequestOrg;
        /**
         * ApproveDate, ProduceDate and RequestDate are held as unparsed strings.
         */
        private String ApproveDate;
        private String ProducerName;
        private String ProduceDate;
        private int RegionCode;
        private String RegionName;
        private int RequestnoteId;
        private int ApplyId;
        private String RequestDate;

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

        public long getEarmarkNumber() {
            return EarmarkNumber;
        }

        public void setEarmarkNumber(long EarmarkNumber) {
            this.EarmarkNumber = EarmarkNumber;
        }

        public String getAnimalName() {
            return AnimalName;
        }

        public void setAnimalName(String AnimalName) {
            this.AnimalName = AnimalName;
        }

        public String getRequestOrg() {
            return RequestOrg;
        }

        public void setRequestOrg(String RequestOrg) {
            this.RequestOrg = RequestOrg;
        }

        public String getApproveDate() {
            return ApproveDate;
        }

        public void setApproveDate(String ApproveDate) {
            this.ApproveDate = ApproveDate;
        }

        public String getProducerName() {
            return ProducerName;
        }

        public void setProducerName(String ProducerName) {
            this.ProducerName = ProducerName;
        }

        public String getProduceDate() {
            return ProduceDate;
        }

        public void setProduceDate(String ProduceDate) {
            this.ProduceDate = ProduceDate;
        }

        public int getRegionCode() {
            return RegionCode;
        }

        public void setRegionCode(int RegionCode) {
            this.RegionCode = RegionCode;
        }

        public String getRegionName() {
            return RegionName;
        }

        public void setRegionName(String RegionName) {
            this.RegionName = RegionName;
        }

        public int getRequestnoteId() {
            return RequestnoteId;
        }

        public void setRequestnoteId(int RequestnoteId) {
            this.RequestnoteId = RequestnoteId;
        }

        public int getApplyId() {
            return ApplyId;
        }

        public void setApplyId(int ApplyId) {
            this.ApplyId = ApplyId;
        }

        public String getRequestDate() {
            return RequestDate;
        }

        public void setRequestDate(String RequestDate) {
            this.RequestDate = RequestDate;
        }
    }
}
