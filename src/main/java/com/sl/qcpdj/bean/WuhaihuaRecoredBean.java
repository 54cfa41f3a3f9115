/*
 * Models a response listing disposal records: an error flag, a message and a list of DataBean
 * entries. Each entry holds a record id, a name, animal type, dispose and apply quantities, a
 * score, a sign date, a farm id, two int flags and insurance fields. The classes only store and
 * return values. Quantities and scores are strings, so callers must parse them before comparing or
 * adding.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class WuhaihuaRecoredBean {

    /**
     * Reads false until set, the same as an explicit success.
     */
    private boolean isError;
    private String message;
    /**
     * This is null until setData runs. getData hands back this same list, so changes through it
     * affect the response.
     */
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean IsError) {
        this.isError = IsError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String Message) {
        this.message = Message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> Data) {
        this.data = Data;
    }

    /**
     * Holds ten String fields and two int flags. The strings default to null and the ints to 0.
     */
    public static class DataBean {

        private String ID;
        private String Name;
        private String AnimalTypeName;
        /**
         * Both quantities are text. Comparing them needs parsing first; for example,
         * Integer.parseInt("5") minus Integer.parseInt("3") gives 2, and a blank value throws
         * NumberFormatException.
         */
        private String DisposeQty;
        private String ApplyQty;
        /**
         * The score is text as well. Compared as strings, "10" sorts before "9", so parse it
         * before ordering.
         */
        private String ServiceScore;
        private String SignDate;
        private String FarmID;
        /**
         * Both flags are ints, and an unset flag reads 0, which cannot be told apart from an
         * explicit 0.
         */
        private int BILLFLAG;
        private int IsIns;
        /**
         * The type and the code are stored independently, and no check ties either one to the
         * IsIns flag.
         */
        private String InsurType;
        private String InsuranceCode;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAnimalTypeName() {
            return AnimalTypeName;
        }

        public void setAnimalTypeName(String AnimalTypeName) {
            this.AnimalTypeName = AnimalTypeName;
        }

        public String getDisposeQty() {
            return DisposeQty;
        }

        public void setDisposeQty(String DisposeQty) {
            this.DisposeQty = DisposeQty;
        }

        public String getApplyQty() {
            return ApplyQty;
        }

        public void setApplyQty(String ApplyQty) {
            this.ApplyQty = ApplyQty;
        }

        public String getServiceScore() {
            return ServiceScore;
        }

        public void setServiceScore(String ServiceScore) {
            this.ServiceScore = ServiceScore;
        }

        public String getSignDate() {
            return SignDate;
        }

        public void setSignDate(String SignDate) {
            this.SignDate = SignDate;
        }

        public String getFarmID() {
            return FarmID;
        }

        public void setFarmID(String FarmID) {
            this.FarmID = FarmID;
        }

        public int getBILLFLAG() {
            return BILLFLAG;
        }

        public void setBILLFLAG(int BILLFLAG) {
            this.BILLFLAG = BILLFLAG;
        }

        public int getIsIns() {
            return IsIns;
        }

        public void setIsIns(int IsIns) {
            this.IsIns = IsIns;
        }

        public String getInsurType() {
            return InsurType;
        }

        public void setInsurType(String InsurType) {
            this.InsurType = InsurType;
        }

        public String getInsuranceCode() {
            return InsuranceCode;
        }

        public void setInsuranceCode(String InsuranceCode) {
            this.InsuranceCode = InsuranceCode;
        }
    }
}
