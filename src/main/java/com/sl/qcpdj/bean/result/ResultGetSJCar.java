/*
 * Models a vehicle-list reply shaped differently from the other results here, with an isError flag
 * and lowercase message and data keys instead of IsSuccess and myJsonModel. Each DataBean carries
 * ID, OuID, ProvinceID, CityID and CountyID, plate and brand, a state number, dates as raw
 * strings, and a separate isCheck flag.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

public class ResultGetSJCar {

    /**
     * Inverts the sense used elsewhere in this package: true signals failure, and a missing key
     * leaves it false, which reads as no error.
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
     * Returns the list held here, not a copy; null if the reply had no data key.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Uses a different accessor style from isIsError above: the field isCheck pairs with
         * isCheck() and setCheck(boolean). It stays false until set.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        private int ID;
        private int OuID;
        private String Brand;
        private String PlateNumber;
        private int ProvinceID;
        private int CityID;
        private int CountyID;
        /**
         * Held as a bare int; what each value means is not defined in this class.
         */
        private int VState;
        /**
         * Dates stay as the reply's strings and are not parsed here, so any formatting or
         * comparison is up to the caller.
         */
        private String InDate;
        private String EditDate;
        private String ResponsibleArea;
        /**
         * Typed Object so any JSON value, null included, binds without a type error; callers must
         * cast before use.
         */
        private Object RegionName;
        private Object OuName;
        private Object InDateStr;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getOuID() {
            return OuID;
        }

        public void setOuID(int OuID) {
            this.OuID = OuID;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getPlateNumber() {
            return PlateNumber;
        }

        public void setPlateNumber(String PlateNumber) {
            this.PlateNumber = PlateNumber;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(int ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public int getCountyID() {
            return CountyID;
        }

        public void setCountyID(int CountyID) {
            this.CountyID = CountyID;
        }

        public int getVState() {
            return VState;
        }

        public void setVState(int VState) {
            this.VState = VState;
        }

        public String getInDate() {
            return InDate;
        }

        public void setInDate(String InDate) {
            this.InDate = InDate;
        }

        public String getEditDate() {
            return EditDate;
        }

        public void setEditDate(String EditDate) {
            this.EditDate = EditDate;
        }

        public String getResponsibleArea() {
            return ResponsibleArea;
        }

        public void setResponsibleArea(String ResponsibleArea) {
            this.ResponsibleArea = ResponsibleArea;
        }

        public Object getRegionName() {
            return RegionName;
        }

        public void setRegionName(Object RegionName) {
            this.RegionName = RegionName;
        }

        public Object getOuName() {
            return OuName;
        }

        public void setOuName(Object OuName) {
            this.OuName = OuName;
        }

        public Object getInDateStr() {
            return InDateStr;
        }

        public void setInDateStr(Object InDateStr) {
            this.InDateStr = InDateStr;
        }
    }
}
