/*
 * Holds a supervision query reply: two status flags, a message, an error body, an error list of
 * unfixed type, and a nested page object. The page's list holds one record per supervised object,
 * with contact, region, coordinate, animal, inventory and review fields. The class only stores and
 * returns values, and nothing here parses, checks or links the fields. So a reader must test
 * IsSuccess and null-check myJsonModel and its list itself. Only the two nested classes are
 * Serializable, so a page or a record can go through Java serialization while the outer reply
 * cannot.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * 监管返回实体
 */
public class SupervisionBack {

    private boolean IsSuccess;
    /**
     * Primitive flags default to false when a reply omits them, so a missing IsExpired reads the
     * same as an explicit false.
     */
    private boolean IsExpired;
    private String Message;
    /**
     * Typed as String here but as Object in SupervivionResultBack, so the two replies accept
     * different JSON shapes for this key.
     */
    private String CurrentRoleMenuList;
    /**
     * Declared as Object, so it holds whatever structure the mapper builds for the key, and
     * callers must inspect or cast it before use.
     */
    private Object myErrorModelList;
    private String ErrorBody;
    /**
     * Stays null when the reply has no page object, so callers must check it before reading total
     * or the record list.
     */
    private MyJsonModelBean myJsonModel;

    /**
     * Named isIsSuccess because the boolean field itself is IsSuccess; it only returns the stored
     * flag.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(boolean IsExpired) {
        this.IsExpired = IsExpired;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(String CurrentRoleMenuList) {
        this.CurrentRoleMenuList = CurrentRoleMenuList;
    }

    public Object getMyErrorModelList() {
        return myErrorModelList;
    }

    public void setMyErrorModelList(Object myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Implements Serializable while SupervisionBack does not, so a page can be Java-serialized on
     * its own. The list instance and every MyModelBean it holds must also stay Serializable, or
     * serialization fails with NotSerializableException.
     */
    public static class MyJsonModelBean implements Serializable {

        /**
         * total is kept apart from myModel and is never compared with its size here, so it can
         * differ from the number of records actually held.
         */
        private int total;
        /**
         * Null rather than an empty list when the reply has no records, so iterate only after a
         * null check.
         */
        private List<MyModelBean> myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<MyModelBean> myModel) {
            this.myModel = myModel;
        }

        /**
         * Static nested, so a record needs no enclosing page instance and can be serialized by
         * itself.
         */
        public static class MyModelBean implements Serializable{

            /**
             * Numeric IDs default to 0 when missing, which cannot be told apart from a real ID of
             * 0.
             */
            private int ObjID;
            private int ObjType;
            private String ObjName;
            private String LinkMan;
            private String PhoneNum;
            private String IDCardNum;
            /**
             * Each region level keeps a numeric ID and a display name side by side. Nothing keeps
             * them in step, so setting RegisteredProvinceID leaves ProvinceName unchanged.
             */
            private int RegisteredProvinceID;
            private String ProvinceName;
            private int RegisteredCityID;
            private String CityName;
            private int RegisteredCountyID;
            private String CountyName;
            private int RegisteredTownID;
            private String TownName;
            private String RegisteredAddress;
            /**
             * A missing coordinate becomes 0.0, so a record at 0.0, 0.0 may simply have no
             * position.
             */
            private double ObjectX;
            private double ObjectY;
            private String AnimalType;
            private String AnimalTypeName;
            private int ActualInventory;
            /**
             * The numeric status and its name are set separately, and nothing here maps one to the
             * other.
             */
            private int ReviewStatus;
            private String ReviewStatusName;
            /**
             * Held as one String; the class neither splits nor validates it.
             */
            private String LivePhotos;

            public int getObjID() {
                return ObjID;
            }

            public void setObjID(int ObjID) {
                this.ObjID = ObjID;
            }

            public int getObjType() {
                return ObjType;
            }

            public void setObjType(int ObjType) {
                this.ObjType = ObjType;
            }

            public String getObjName() {
                return ObjName;
            }

            public void setObjName(String ObjName) {
                this.ObjName = ObjName;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public void setLinkMan(String LinkMan) {
                this.LinkMan = LinkMan;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String PhoneNum) {
                this.PhoneNum = PhoneNum;
            }

            public String getIDCardNum() {
                return IDCardNum;
            }

            public void setIDCardNum(String IDCardNum) {
                this.IDCardNum = IDCardNum;
            }

            public int getRegisteredProvinceID() {
                return RegisteredProvinceID;
            }

            public void setRegisteredProvinceID(int RegisteredProvinceID) {
                this.RegisteredProvinceID = RegisteredProvinceID;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String ProvinceName) {
                this.ProvinceName = ProvinceName;
            }

            public int getRegisteredCityID() {
                return RegisteredCityID;
            }

            public void setRegisteredCityID(int RegisteredCityID) {
                this.RegisteredCityID = RegisteredCityID;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public int getRegisteredCountyID() {
                return RegisteredCountyID;
            }

            public void setRegisteredCountyID(int RegisteredCountyID) {
                this.RegisteredCountyID = RegisteredCountyID;
            }

            public String getCountyName() {
                return CountyName;
            }

            public void setCountyName(String CountyName) {
                this.CountyName = CountyName;
            }

            public int getRegisteredTownID() {
                return RegisteredTownID;
            }

            public void setRegisteredTownID(int RegisteredTownID) {
                this.RegisteredTownID = RegisteredTownID;
            }

            public String getTownName() {
                return TownName;
            }

            public void setTownName(String TownName) {
                this.TownName = TownName;
            }

            public String getRegisteredAddress() {
                return RegisteredAddress;
            }

            public void setRegisteredAddress(String RegisteredAddress) {
                this.RegisteredAddress = RegisteredAddress;
            }

            public double getObjectX() {
                return ObjectX;
            }

            public void setObjectX(double ObjectX) {
                this.ObjectX = ObjectX;
            }

            public double getObjectY() {
                return ObjectY;
            }

            public void setObjectY(double ObjectY) {
                this.ObjectY = ObjectY;
            }

            public String getAnimalType() {
                return AnimalType;
            }

            public void setAnimalType(String AnimalType) {
                this.AnimalType = AnimalType;
            }

            public String getAnimalTypeName() {
                return AnimalTypeName;
            }

            public void setAnimalTypeName(String AnimalTypeName) {
                this.AnimalTypeName = AnimalTypeName;
            }

            public int getActualInventory() {
                return ActualInventory;
            }

            public void setActualInventory(int ActualInventory) {
                this.ActualInventory = ActualInventory;
            }

            public int getReviewStatus() {
                return ReviewStatus;
            }

            public void setReviewStatus(int ReviewStatus) {
                this.ReviewStatus = ReviewStatus;
            }

            public String getReviewStatusName() {
                return ReviewStatusName;
            }

            public void setReviewStatusName(String ReviewStatusName) {
                this.ReviewStatusName = ReviewStatusName;
            }

            public String getLivePhotos() {
                return LivePhotos;
            }

            public void setLivePhotos(String LivePhotos) {
                this.LivePhotos = LivePhotos;
            }
        }
    }
}
