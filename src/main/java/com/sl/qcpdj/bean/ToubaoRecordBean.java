/*
 * Models a response listing insurance records: an error flag, a message and a list of DataBean
 * entries. Each entry holds one policy's code, start and end dates, amount, status, ear marks,
 * animal type and related ids. The classes only store and return values. All policy details are
 * kept as strings, so any caller that needs dates, numbers or separate ear marks must parse them
 * itself and handle values that fail to parse.
 */
package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Same envelope shape as the other record responses here, except that the message is typed Object.
 */
public class ToubaoRecordBean {

    private boolean isError;
    /**
     * Typed Object rather than String, so callers must check its runtime type, or call toString,
     * before treating it as text. It is null until set.
     */
    private Object message;
    /**
     * This is null until setData runs, and an empty list is a separate case from null. getData
     * returns this same list, not a copy.
     */
    private List<DataBean> data;

    /**
     * Primitive flag, so it reads false when unset, the same as an explicit success.
     */
    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean IsError) {
        this.isError = IsError;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object Message) {
        this.message = Message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> Data) {
        this.data = Data;
    }

    /**
     * Holds twelve fields, all of them Strings. No field has a default other than null, and no
     * setter checks format or range.
     */
    public static class DataBean {

        private String InsuranceID;
        private String InsuranceCode;
        /**
         * Start and end dates are free text with no enforced format. Comparing them as strings
         * only orders them correctly if the producer used a fixed-width, year-first layout.
         */
        private String InsuranceStartDate;
        private String InsuranceEndDate;
        /**
         * The amount is text, so converting it needs parsing. For example new
         * java.math.BigDecimal("1200.50") gives 1200.50, while an empty string throws
         * NumberFormatException.
         */
        private String InsuranceAmount;
        private String InsuranceStatus;
        /**
         * All ear marks sit in one string. Any separator between marks is defined by whoever fills
         * it, not here.
         */
        private String InsuranceEarmarks;
        private String AnimalType;
        private String VerifyMark;
        /**
         * The count is also text and needs parsing before any arithmetic.
         */
        private String DrowQty;
        private String UnionUserID;
        private String InsuranceType;

        /**
         * Accessors for the last-declared field come first. Their order has no effect.
         */
        public String getInsuranceType() {
            return InsuranceType;
        }

        public void setInsuranceType(String InsuranceType) {
            this.InsuranceType = InsuranceType;
        }

        public String getInsuranceID() {
            return InsuranceID;
        }

        public void setInsuranceID(String InsuranceID) {
            this.InsuranceID = InsuranceID;
        }

        public String getInsuranceCode() {
            return InsuranceCode;
        }

        public void setInsuranceCode(String InsuranceCode) {
            this.InsuranceCode = InsuranceCode;
        }

        public String getInsuranceStartDate() {
            return InsuranceStartDate;
        }

        public void setInsuranceStartDate(String InsuranceStartDate) {
            this.InsuranceStartDate = InsuranceStartDate;
        }

        public String getInsuranceEndDate() {
            return InsuranceEndDate;
        }

        public void setInsuranceEndDate(String InsuranceEndDate) {
            this.InsuranceEndDate = InsuranceEndDate;
        }

        public String getInsuranceAmount() {
            return InsuranceAmount;
        }

        public void setInsuranceAmount(String InsuranceAmount) {
            this.InsuranceAmount = InsuranceAmount;
        }

        public String getInsuranceStatus() {
            return InsuranceStatus;
        }

        public void setInsuranceStatus(String InsuranceStatus) {
            this.InsuranceStatus = InsuranceStatus;
        }

        public String getInsuranceEarmarks() {
            return InsuranceEarmarks;
        }

        public void setInsuranceEarmarks(String InsuranceEarmarks) {
            this.InsuranceEarmarks = InsuranceEarmarks;
        }

        public String getAnimalType() {
            return AnimalType;
        }

        public void setAnimalType(String AnimalType) {
            this.AnimalType = AnimalType;
        }

        public String getVerifyMark() {
            return VerifyMark;
        }

        public void setVerifyMark(String VerifyMark) {
            this.VerifyMark = VerifyMark;
        }

        public String getDrowQty() {
            return DrowQty;
        }

        public void setDrowQty(String DrowQty) {
            this.DrowQty = DrowQty;
        }

        public String getUnionUserID() {
            return UnionUserID;
        }

        public void setUnionUserID(String UnionUserID) {
            this.UnionUserID = UnionUserID;
        }

    }
}
