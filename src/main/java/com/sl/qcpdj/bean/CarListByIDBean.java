/*
 * Holds a response envelope made of an error flag, a message and a list of vehicle rows, where
 * each row is a DataBean. Every accessor reads or writes exactly one field, with no checks or
 * conversion, so the bean carries whatever a caller or a deserializer stores in it. The rows live
 * in the nested static class, so they can be built without an outer instance.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class CarListByIDBean {

    /**
     * Defaults to false, so an envelope on which setIsError was never called reads as "no error",
     * even if message holds text; nothing links the flag to the message.
     */
    private boolean isError;
    private String message;
    /**
     * Stays null until setData runs, so callers must null-check before iterating; getData hands
     * back this same list reference, and changes made through it change the bean's list.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One vehicle row; the id-like values are split between int (ID, VState) and double (OuID,
     * ProvinceID, CityID, CountyID), so a comparison with an int id elsewhere goes through
     * widening, e.g. ProvinceID 3.0 == 3 is true, while a stored 3.5 would never match any int.
     */
    public static class DataBean {

        private int    ID;
        private double OuID;
        private String Brand;
        private String PlateNumber;
        private double ProvinceID;
        private double CityID;
        private double CountyID;
        private int    VState;
        /**
         * Kept as raw text; no date parsing or format check happens here, so ordering by these
         * strings only works if every value uses the same fixed-width layout.
         */
        private String InDate;
        private String EditDate;
        private String ResponsibleArea;
        /**
         * Typed Object, as are OuName and InDateStr, so a getter may return null or any runtime
         * type and callers must check with instanceof before casting.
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

        public double getOuID() {
            return OuID;
        }

        public void setOuID(double OuID) {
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

        public double getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(double ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public double getCityID() {
            return CityID;
        }

        public void setCityID(double CityID) {
            this.CityID = CityID;
        }

        public double getCountyID() {
            return CountyID;
        }

        public void setCountyID(double CountyID) {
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
