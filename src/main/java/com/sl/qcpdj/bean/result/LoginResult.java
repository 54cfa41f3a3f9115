package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the login (and of the user-info call): success, message, the menus of the current role and
 * the user with his profile (person id, agencies and their regions).
 */
public class LoginResult {
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    private List<MenusEntity> CurrentRoleMenuList;
    private MyJsonModelEntity myJsonModel;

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

    public String getErrorBody() {
        return ErrorBody;
    }

    public void setErrorBody(String ErrorBody) {
        this.ErrorBody = ErrorBody;
    }

    public List<MenusEntity> getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(List<MenusEntity> CurrentRoleMenuList) {
        this.CurrentRoleMenuList = CurrentRoleMenuList;
    }

    public MyJsonModelEntity getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelEntity myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelEntity {
        private int total;
        private MyModelEntity myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public MyModelEntity getMyModel() {
            return myModel;
        }

        public void setMyModel(MyModelEntity myModel) {
            this.myModel = myModel;
        }

        public static class MyModelEntity {
            private int SSOUserID;
            private String LoginName;
            private String UserName;
            private String PhoneNum;
            private String Token;
            private MySSOUserProfileModelEntity MySSOUserProfileModel;

            public int getSSOUserID() {
                return SSOUserID;
            }

            public void setSSOUserID(int SSOUserID) {
                this.SSOUserID = SSOUserID;
            }

            public String getLoginName() {
                return LoginName;
            }

            public void setLoginName(String LoginName) {
                this.LoginName = LoginName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public void setPhoneNum(String PhoneNum) {
                this.PhoneNum = PhoneNum;
            }

            public String getToken() {
                return Token;
            }

            public void setToken(String Token) {
                this.Token = Token;
            }

            public MySSOUserProfileModelEntity getMySSOUserProfileModel() {
                return MySSOUserProfileModel;
            }

            public void setMySSOUserProfileModel(MySSOUserProfileModelEntity MySSOUserProfileModel) {
                this.MySSOUserProfileModel = MySSOUserProfileModel;
            }

            public static class MySSOUserProfileModelEntity {
                private int PersonID;
                private String PersonName;
                private List<MyProfileAgencyModelListEntity> MyProfileAgencyModelList;

                public int getPersonID() {
                    return PersonID;
                }

                public void setPersonID(int PersonID) {
                    this.PersonID = PersonID;
                }

                public String getPersonName() {
                    return PersonName;
                }

                public void setPersonName(String PersonName) {
                    this.PersonName = PersonName;
                }

                public List<MyProfileAgencyModelListEntity> getMyProfileAgencyModelList() {
                    return MyProfileAgencyModelList;
                }

                public void setMyProfileAgencyModelList(List<MyProfileAgencyModelListEntity> MyProfileAgencyModelList) {
                    this.MyProfileAgencyModelList = MyProfileAgencyModelList;
                }

                public static class MyProfileAgencyModelListEntity {
                    private int AgencyID;
                    private String AgencyName;
                    private int AgencyType;
                    private int RegionType;
                    private int ProvinceID;
                    private int CityID;
                    private int CountyID;
                    private int TownID;
                    private String ProvinceCode;
                    private String CityCode;
                    private String CountyCode;
                    private String ProvinceName;
                    private String CityName;
                    private String CountyName;
                    private List<MyRegionListEntity> MyRegionList;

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

                    public int getRegionType() {
                        return RegionType;
                    }

                    public void setRegionType(int RegionType) {
                        this.RegionType = RegionType;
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

                    public String getProvinceCode() {
                        return ProvinceCode;
                    }

                    public void setProvinceCode(String ProvinceCode) {
                        this.ProvinceCode = ProvinceCode;
                    }

                    public String getCityCode() {
                        return CityCode;
                    }

                    public void setCityCode(String CityCode) {
                        this.CityCode = CityCode;
                    }

                    public String getCountyCode() {
                        return CountyCode;
                    }

                    public void setCountyCode(String CountyCode) {
                        this.CountyCode = CountyCode;
                    }

                    public String getProvinceName() {
                        return ProvinceName;
                    }

                    public void setProvinceName(String ProvinceName) {
                        this.ProvinceName = ProvinceName;
                    }

                    public String getCityName() {
                        return CityName;
                    }

                    public void setCityName(String CityName) {
                        this.CityName = CityName;
                    }

                    public String getCountyName() {
                        return CountyName;
                    }

                    public void setCountyName(String CountyName) {
                        this.CountyName = CountyName;
                    }

                    public List<MyRegionListEntity> getMyRegionList() {
                        return MyRegionList;
                    }

                    public void setMyRegionList(List<MyRegionListEntity> MyRegionList) {
                        this.MyRegionList = MyRegionList;
                    }

                    public static class MyRegionListEntity {
                        private int RegionID;
                        private String RegionName;

                        public int getRegionID() {
                            return RegionID;
                        }

                        public void setRegionID(int RegionID) {
                            this.RegionID = RegionID;
                        }

                        public String getRegionName() {
                            return RegionName;
                        }

                        public void setRegionName(String RegionName) {
                            this.RegionName = RegionName;
                        }
                    }
                }
            }
        }
    }
}
