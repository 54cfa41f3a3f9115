/*
 * Models a nested result in three levels: an outer object with an error flag, a message and one
 * DataBean; that DataBean holds an InsID string and a list of EarmarkBean items. Each level is a
 * plain holder with getters and setters. Its only behaviour is toString, which chains downward:
 * printing the outer object prints the DataBean, and its list prints each EarmarkBean in order.
 * setEarmark stores the list reference it is given, so the caller and this object share one list.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class ResultEarmarkBean {

    private boolean isError;
    private String message;
    private DataBean data;

    /**
     * The boolean getter is named isIsError, with the field name after the is prefix, so
     * bean-style tools that derive property names from getters see the property as isError.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Concatenation turns a null message into the text null, and it calls data.toString only when
     * data is non-null. An unfilled result therefore prints as ResultEarmarkBean{isError=false,
     * message='null', data=null} without throwing.
     */
    @Override
    public String toString() {
        return "ResultEarmarkBean{" +
                "isError=" + isError +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String InsID;
        /**
         * Earmark stays null until setEarmark is called, and getEarmark then returns null rather
         * than an empty list, so loops over it need a null check.
         */
        private List<EarmarkBean> Earmark;

        public String getInsID() {
            return InsID;
        }

        public void setInsID(String InsID) {
            this.InsID = InsID;
        }

        public List<EarmarkBean> getEarmark() {
            return Earmark;
        }

        public void setEarmark(List<EarmarkBean> Earmark) {
            this.Earmark = Earmark;
        }

        /**
         * The list is printed with its own toString, which calls each element's toString. An empty
         * list prints as Earmark=[], and two items print as Earmark=[EarmarkBean{...},
         * EarmarkBean{...}].
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "InsID='" + InsID + '\'' +
                    ", Earmark=" + Earmark +
                    '}';
        }

        public static class EarmarkBean {

            private String EarmarkNumber;
            private String BOXCode;
            private String PACKAGECode;
            /**
             * ApplyId is a long, so it holds whole numbers past the int range; for example,
             * 3000000000 fits here but not in an int field.
             */
            private long ApplyId;
            private String FormDataId;
            /**
             * CurrentStatus, AnimalType and VarietyType are plain ints with no allowed set
             * enforced. When unset they read 0, which cannot be told apart from an explicit 0.
             */
            private int CurrentStatus;
            private int AnimalType;
            /**
             * AnimalName is typed Object, so it can hold a value of any type. A caller must check
             * the runtime type before casting, and toString prints it through that value's own
             * toString.
             */
            private Object AnimalName;
            private int VarietyType;
            private String InsuredName;
            private String UseID;
            /**
             * Province, City and County are also typed Object, with the same need to check the
             * runtime type before any cast.
             */
            private Object Province;
            private Object City;
            private Object County;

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

            public Object getProvince() {
                return Province;
            }

            public void setProvince(Object Province) {
                this.Province = Province;
            }

            public Object getCity() {
                return City;
            }

            public void setCity(Object City) {
                this.City = City;
            }

            public Object getCounty() {
                return County;
            }

            public void setCounty(Object County) {
                this.County = County;
            }

            /**
             * String fields are wrapped in single quotes, while the number and Object fields are
             * not. So a null EarmarkNumber prints as EarmarkNumber='null', but a null City prints
             * as City=null.
             */
            @Override
            public String toString() {
                return "EarmarkBean{" +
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
                        ", Province=" + Province +
                        ", City=" + City +
                        ", County=" + County +
                        '}';
            }
        }
    }
}
