/*
 * Holds the login reply: an error flag, a message and a DataBean of user and unit fields. Callers
 * check isIsError before reading getData, since data may be absent on error.
 */
package com.sl.qcpdj.api.resultBean;

/**
 * Reply of the mobile platform's login (Account/LoginPlatform): error flag, message and the platform's user.
 */
public class ResultLogin {
    private boolean isError;
    private String message;
    /**
     * This field is null when the reply omits data, so getData needs a null check.
     */
    private DataBean data;

    public boolean isIsError() {
        return isError;
    }

    public DataBean getData() {
        return data;
    }

    /** The platform's user and his unit, as the screens read them from the prefs. */
    public static class DataBean {
        /**
         * Every field is a String, including identifiers such as ID, OuId, CountyId and RegionId.
         * Callers needing numbers parse them and handle text that is not a number.
         */
        private String ID;
        private String Name;
        private String Mobile;
        private String OuId;
        private String OuName;
        private String OuType;
        private String CountyId;
        private String RegionType;
        private String RegionId;
        private String RegionCode;
        private String OuResponsibleArea;
        private String WhhFactoryOuID;
        private String CollectionArea;
        /**
         * No field has an initializer, so any key the reply leaves out reads as null.
         */
        private String Controllers;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getOuId() {
            return OuId;
        }

        public String getOuName() {
            return OuName;
        }

        public String getOuType() {
            return OuType;
        }

        public String getCountyId() {
            return CountyId;
        }

        public String getRegionType() {
            return RegionType;
        }

        public String getRegionId() {
            return RegionId;
        }

        public String getRegionCode() {
            return RegionCode;
        }

        public String getOuResponsibleArea() {
            return OuResponsibleArea;
        }

        public String getWhhFactoryOuID() {
            return WhhFactoryOuID;
        }

        public String getCollectionArea() {
            return CollectionArea;
        }

        /**
         * Like each getter here, this returns the raw field with no default or trimming.
         */
        public String getControllers() {
            return Controllers;
        }
    }
}
