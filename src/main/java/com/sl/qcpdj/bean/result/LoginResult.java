/*
 * Models a login reply as nested layers. The top holds the success and expired flags, the message,
 * the current role's menu list and a model wrapper; the wrapper holds the user, the user holds a
 * profile, the profile holds a list of agencies, and each agency holds its region list. To reach
 * region data, a caller walks getMyJsonModel(), getMyModel(), getMySSOUserProfileModel(),
 * getMyProfileAgencyModelList() and getMyRegionList() in that order. Any object along that path is
 * null if nothing set it. All members are read-only through getters.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the login (and of the user-info call): success, message, the menus of the current role and
 * the user with his profile (person id, agencies and their regions).
 */
public class LoginResult {
    /**
     * IsSuccess and IsExpired are separate primitives, so both read false when unset.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    private String ErrorBody;
    /**
     * No import names MenusEntity and it is not declared in this class, so it resolves to a type
     * in the same package.
     */
    private List<MenusEntity> CurrentRoleMenuList;
    private MyJsonModelEntity myJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public String getMessage() {
        return Message;
    }

    public List<MenusEntity> getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public MyJsonModelEntity getMyJsonModel() {
        return myJsonModel;
    }

    public static class MyJsonModelEntity {
        private int total;
        private MyModelEntity myModel;

        public MyModelEntity getMyModel() {
            return myModel;
        }

        public static class MyModelEntity {
            private int SSOUserID;
            private String LoginName;
            private String UserName;
            private String PhoneNum;
            /**
             * Token is returned exactly as stored, and nothing here checks or refreshes it.
             */
            private String Token;
            private MySSOUserProfileModelEntity MySSOUserProfileModel;

            public int getSSOUserID() {
                return SSOUserID;
            }

            public String getLoginName() {
                return LoginName;
            }

            public String getUserName() {
                return UserName;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getToken() {
                return Token;
            }

            public MySSOUserProfileModelEntity getMySSOUserProfileModel() {
                return MySSOUserProfileModel;
            }

            public static class MySSOUserProfileModelEntity {
                private int PersonID;
                private String PersonName;
                /**
                 * A user can hold several agencies, and each entry carries its own ids, codes,
                 * names and region list. Code picking one agency must choose an index, and a null
                 * or empty list leaves no agency to read.
                 */
                private List<MyProfileAgencyModelListEntity> MyProfileAgencyModelList;

                public int getPersonID() {
                    return PersonID;
                }

                public List<MyProfileAgencyModelListEntity> getMyProfileAgencyModelList() {
                    return MyProfileAgencyModelList;
                }

                public static class MyProfileAgencyModelListEntity {
                    private int AgencyID;
                    private String AgencyName;
                    /**
                     * AgencyType and RegionType are ints with no meanings defined here, and an
                     * unset one reads 0, the same as a real 0.
                     */
                    private int AgencyType;
                    private int RegionType;
                    /**
                     * The ids are ints that read 0 when unset, while the codes and names are
                     * strings that read null when unset.
                     */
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
                    /**
                     * Each region pairs an int RegionID with its RegionName, and this list starts
                     * as null if nothing sets it.
                     */
                    private List<MyRegionListEntity> MyRegionList;

                    public int getAgencyID() {
                        return AgencyID;
                    }

                    public String getAgencyName() {
                        return AgencyName;
                    }

                    public int getAgencyType() {
                        return AgencyType;
                    }

                    public int getRegionType() {
                        return RegionType;
                    }

                    public int getProvinceID() {
                        return ProvinceID;
                    }

                    public int getCityID() {
                        return CityID;
                    }

                    public int getCountyID() {
                        return CountyID;
                    }

                    public int getTownID() {
                        return TownID;
                    }

                    public String getProvinceCode() {
                        return ProvinceCode;
                    }

                    public String getCityCode() {
                        return CityCode;
                    }

                    public String getCountyCode() {
                        return CountyCode;
                    }

                    public String getProvinceName() {
                        return ProvinceName;
                    }

                    public String getCityName() {
                        return CityName;
                    }

                    public String getCountyName() {
                        return CountyName;
                    }

                    public List<MyRegionListEntity> getMyRegionList() {
                        return MyRegionList;
                    }

                    public static class MyRegionListEntity {
                        private int RegionID;
                        private String RegionName;

                        public int getRegionID() {
                            return RegionID;
                        }

                        public String getRegionName() {
                            return RegionName;
                        }
                    }
                }
            }
        }
    }
}
