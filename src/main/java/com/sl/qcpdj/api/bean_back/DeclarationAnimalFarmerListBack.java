/*
 * Models the reply that lists the farmer entries checked under an animal declaration. A status
 * envelope wraps MyJsonModelBean, whose myModel list carries one MyModelBean per farmer entry.
 * Each entry holds its own DeclarationAndFarmerGuid plus the DeclarationGuid of its declaration;
 * the earmark records in DeclarationAnimalFarmerEarmarkListBack carry fields with these same
 * names. All three levels implement Serializable. The entries do not override equals, so
 * collections compare them by identity.
 */
package com.sl.qcpdj.api.bean_back;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端返回的   申报校验动物   养殖户
 */

public class DeclarationAnimalFarmerListBack  implements Serializable {

    /**
     * Flags that the reply omits stay false, so a missing IsSuccess reads as failure and a missing
     * IsExpired reads as not expired.
     */
    private boolean IsSuccess;
    private boolean IsExpired;
    private String Message;
    /**
     * These Object fields take whatever structure the parser builds. Java serialization of the
     * reply succeeds only if that content is serializable.
     */
    private Object CurrentRoleMenuList;
    private Object myErrorModelList;
    private String ErrorBody;
    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public boolean isIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(boolean isExpired) {
        IsExpired = isExpired;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Object getCurrentRoleMenuList() {
        return CurrentRoleMenuList;
    }

    public void setCurrentRoleMenuList(Object currentRoleMenuList) {
        CurrentRoleMenuList = currentRoleMenuList;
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

    public void setErrorBody(String errorBody) {
        ErrorBody = errorBody;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean implements Serializable {

        /**
         * total is kept apart from myModel and is never checked against its size.
         */
        private int total;
        private Object topMessage;
        /**
         * Null when the reply has no list, so guard before looping.
         */
        private List<MyModelBean> myModel;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getTopMessage() {
            return topMessage;
        }

        public void setTopMessage(Object topMessage) {
            this.topMessage = topMessage;
        }

        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<MyModelBean> myModel) {
            this.myModel = myModel;
        }

        /**
         * One farmer entry. It has no equals or hashCode override, so two entries with the same
         * DeclarationAndFarmerGuid are still distinct in a HashSet or in List.contains.
         */
        public static class MyModelBean implements Serializable {

            private int DeclarationAndFarmerID;
            private String DeclarationAndFarmerGuid;
            private String ObjName;
            private String Address;
            private String DeclarationGuid;
            /**
             * UnifiedCode and CountyCode are Object, so their runtime type follows what the parser
             * builds from the JSON value (for example a string, a number or null). Check the type
             * before casting.
             */
            private Object UnifiedCode;
            /**
             * RegionCode is a long, unlike the int IDs, so codes above Integer.MAX_VALUE
             * (2,147,483,647), such as any twelve-digit code, still fit.
             */
            private long RegionCode;
            private int ObjID;
            private int SSOUserID;
            private Object CountyCode;
            private int RegisteredCountyID;
            private int BindFarmObjID;
            /**
             * An int, not a boolean, so the value is stored exactly as sent. This class gives its
             * numbers no meaning.
             */
            private int IsBigFarm;

            public int getDeclarationAndFarmerID() {
                return DeclarationAndFarmerID;
            }

            public void setDeclarationAndFarmerID(int DeclarationAndFarmerID) {
                this.DeclarationAndFarmerID = DeclarationAndFarmerID;
            }

            public String getDeclarationAndFarmerGuid() {
                return DeclarationAndFarmerGuid;
            }

            public void setDeclarationAndFarmerGuid(String DeclarationAndFarmerGuid) {
                this.DeclarationAndFarmerGuid = DeclarationAndFarmerGuid;
            }

            public String getObjName() {
                return ObjName;
            }

            public void setObjName(String ObjName) {
                this.ObjName = ObjName;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getDeclarationGuid() {
                return DeclarationGuid;
            }

            public void setDeclarationGuid(String DeclarationGuid) {
                this.DeclarationGuid = DeclarationGuid;
            }

            public Object getUnifiedCode() {
                return UnifiedCode;
            }

            public void setUnifiedCode(Object UnifiedCode) {
                this.UnifiedCode = UnifiedCode;
            }

            public long getRegionCode() {
                return RegionCode;
            }

            public void setRegionCode(long RegionCode) {
                this.RegionCode = RegionCode;
            }

            public int getObjID() {
                return ObjID;
            }

            public void setObjID(int ObjID) {
                this.ObjID = ObjID;
            }

            public int getSSOUserID() {
                return SSOUserID;
            }

            public void setSSOUserID(int SSOUserID) {
                this.SSOUserID = SSOUserID;
            }

            public Object getCountyCode() {
                return CountyCode;
            }

            public void setCountyCode(Object CountyCode) {
                this.CountyCode = CountyCode;
            }

            public int getRegisteredCountyID() {
                return RegisteredCountyID;
            }

            public void setRegisteredCountyID(int RegisteredCountyID) {
                this.RegisteredCountyID = RegisteredCountyID;
            }

            public int getBindFarmObjID() {
                return BindFarmObjID;
            }

            public void setBindFarmObjID(int BindFarmObjID) {
                this.BindFarmObjID = BindFarmObjID;
            }

            public int getIsBigFarm() {
                return IsBigFarm;
            }

            public void setIsBigFarm(int IsBigFarm) {
                this.IsBigFarm = IsBigFarm;
            }
        }
    }
}
