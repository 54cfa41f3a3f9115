/*
 * Plain data holder for a result envelope: two status flags, a message, an error body, two untyped
 * slots and a nested model with a total and a list of agency records. It has no logic beyond
 * getters and setters. Field names keep their exact capitalisation, so a field-name-based JSON
 * mapper such as Gson fills or writes them under those spellings, and renaming a field changes the
 * key it maps to.
 */
package com.sl.qcpdj.bean.request;

import java.util.List;

public class GetUserCertAgenciesRequest {

    /**
     * Primitive flags default to false, so an envelope that never has these set reads as not
     * successful and not expired.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * Typed as Object, so whatever value is set is held with no type checking, and callers must
     * cast it themselves.
     */
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    /**
     * Null until set; callers going through getMyJsonModel().getMyModel() have to allow for a
     * missing model.
     */
    private MyJsonModelBean myJsonModel;

    /**
     * The accessor name is the field name IsSuccess with the boolean "is" prefix in front, which
     * gives the doubled isIs form.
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

    public Object getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(Object CurrentRoleMenuList) {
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
     * Paged payload: total and myModel are set independently, so nothing here keeps total equal to
     * the list size.
     */
    public static class MyJsonModelBean {

        private int total;
        /**
         * Null until set, which is different from an empty list.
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
         * One agency record; its numeric IDs default to 0 when they are never set, so a 0 region,
         * province, city, county or town cannot be told apart from "not supplied".
         */
        public static class MyModelBean {

            private int AgencyID;
            private String AgencyName;
            private int AgencyType;
            private boolean IsAbattoirs;
            private String AgencyCode;
            private String AgencyLinkTel;
            private int RegionID;
            private int ProvinceID;
            private int CityID;
            private int CountyID;
            private int TownID;
            /**
             * Address is untyped like the envelope's Object fields and is returned exactly as it
             * was stored.
             */
            private Object Address;

            public int getAgencyID() {
                return AgencyID;
            }

            public void setAgencyID(int AgencyID) {
                this.AgencyID = AgencyID;
            }

            public String getAgencyName() {
                return AgencyName;
            }

            public void setAgencyName(String AgencyName) {
                this.AgencyName = AgencyName;
            }

            public int getAgencyType() {
                return AgencyType;
            }

            public void setAgencyType(int AgencyType) {
                this.AgencyType = AgencyType;
            }

            public boolean isIsAbattoirs() {
                return IsAbattoirs;
            }

            public void setIsAbattoirs(boolean IsAbattoirs) {
                this.IsAbattoirs = IsAbattoirs;
            }

            public String getAgencyCode() {
                return AgencyCode;
            }

            public void setAgencyCode(String AgencyCode) {
                this.AgencyCode = AgencyCode;
            }

            public String getAgencyLinkTel() {
                return AgencyLinkTel;
            }

            public void setAgencyLinkTel(String AgencyLinkTel) {
                this.AgencyLinkTel = AgencyLinkTel;
            }

            public int getRegionID() {
                return RegionID;
            }

            public void setRegionID(int RegionID) {
                this.RegionID = RegionID;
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

            public int getTownID() {
                return TownID;
            }

            public void setTownID(int TownID) {
                this.TownID = TownID;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }
        }
    }
}
