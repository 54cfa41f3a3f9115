/*
 * Holds the result of a list request: an error flag, a message and a list of records, each with
 * its own getters and setters. The main extra behaviour is toString on both levels. The outer
 * toString prints the list, and the list prints each record through the record's own toString.
 * Neither class is Serializable, unlike the similar beans in this package.
 */
package com.sl.qcpdj.api.resultBean;

import java.util.List;

public class ResultEarmarkList {

    /**
     * A primitive flag defaults to false when never set.
     */
    private boolean isError;
    private String message;
    private List<DataBean> data;

    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference, which is null until setData is called, and never a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Message prints quoted and data is not. For example, false, "ok" and a one-record ArrayList
     * give ResultEarmarkList{isError=false, message='ok', data=[DataBean{...}]}, and a null list
     * prints data=null.
     */
    @Override
    public String toString() {
        return "ResultEarmarkList{" +
                "isError=" + isError +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Holds only primitives, Strings and one Object field, with no validation in any setter.
     */
    public static class DataBean {

        private String EarmarkNumber;
        private String BOXCode;
        private String PACKAGECode;
        /**
         * ApplyId is a long, so it holds values past the int range. It defaults to 0 when never
         * set.
         */
        private long ApplyId;
        private String FormDataId;
        private int CurrentStatus;
        private int AnimalType;
        /**
         * AnimalName is an Object and prints without quotes through String.valueOf, so a null
         * value shows as AnimalName=null.
         */
        private Object AnimalName;
        private int VarietyType;
        private String InsuredName;
        private String UseID;
        private String Province;
        private String City;
        private String County;

        public String getEarmarkNumber() {
            return EarmarkNumber;
        }

        public void setEarmarkNumber(String EarmarkNumber) {
            this.EarmarkNumber = EarmarkNumber;
        }

        public String getBOXCode() {
            return BOXCode;
        }

        public void setBOXCode(String BOXCode) {
            this.BOXCode = BOXCode;
        }

        public String getPACKAGECode() {
            return PACKAGECode;
        }

        public void setPACKAGECode(String PACKAGECode) {
            this.PACKAGECode = PACKAGECode;
        }

        public long getApplyId() {
            return ApplyId;
        }

        public void setApplyId(long ApplyId) {
            this.ApplyId = ApplyId;
        }

        public String getFormDataId() {
            return FormDataId;
        }

        public void setFormDataId(String FormDataId) {
            this.FormDataId = FormDataId;
        }

        public int getCurrentStatus() {
            return CurrentStatus;
        }

        public void setCurrentStatus(int CurrentStatus) {
            this.CurrentStatus = CurrentStatus;
        }

        public int getAnimalType() {
            return AnimalType;
        }

        public void setAnimalType(int AnimalType) {
            this.AnimalType = AnimalType;
        }

        public Object getAnimalName() {
            return AnimalName;
        }

        public void setAnimalName(Object AnimalName) {
            this.AnimalName = AnimalName;
        }

        public int getVarietyType() {
            return VarietyType;
        }

        public void setVarietyType(int VarietyType) {
            this.VarietyType = VarietyType;
        }

        public String getInsuredName() {
            return InsuredName;
        }

        public void setInsuredName(String InsuredName) {
            this.InsuredName = InsuredName;
        }

        public String getUseID() {
            return UseID;
        }

        public void setUseID(String UseID) {
            this.UseID = UseID;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getCounty() {
            return County;
        }

        public void setCounty(String County) {
            this.County = County;
        }

        /**
         * Each String field prints in single quotes, and the numeric fields and AnimalName print
         * bare. For example, EarmarkNumber "E1" with ApplyId 5 starts DataBean{EarmarkNumber='E1',
         * BOXCode='null', PACKAGECode='null', ApplyId=5 when the other fields were never set.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "EarmarkNumber='" + EarmarkNumber + '\'' +
                    ", BOXCode='" + BOXCode + '\'' +
                    ", PACKAGECode='" + PACKAGECode + '\'' +
                    ", ApplyId=" + ApplyId +
                    ", FormDataId='" + FormDataId + '\'' +
                    ", CurrentStatus=" + CurrentStatus +
                    ", AnimalType=" + AnimalType +
                    ", AnimalName=" + AnimalName +
                    ", VarietyType=" + VarietyType +
                    ", InsuredName='" + InsuredName + '\'' +
                    ", UseID='" + UseID + '\'' +
                    ", Province='" + Province + '\'' +
                    ", City='" + City + '\'' +
                    ", County='" + County + '\'' +
                    '}';
        }
    }
}
