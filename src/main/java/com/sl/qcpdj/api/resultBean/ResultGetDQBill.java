/*
 * Holds a second kind of bill lookup result: ResultGetDQBill wraps an error flag, a message of any
 * type and one flat DataBean, whose fields are read and written only through their own getters and
 * setters. No method checks or links values, so data stays null and numbers stay 0 until set. The
 * only derived output is DataBean's toString text.
 */
package com.sl.qcpdj.api.resultBean;

import java.io.Serializable;

public class ResultGetDQBill implements Serializable {

    private boolean isError;
    /**
     * Typed as Object, unlike the String message in ResultGetBill, so a caller must check its
     * runtime type before casting; an unset message is null.
     */
    private Object message;
    private DataBean data;

    /**
     * As in ResultGetBill, isIsError gives the bean property isError.
     */
    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This DataBean implements Serializable, so a ResultGetDQBill whose data is non-null can be
     * Java-serialized.
     */
    public static class DataBean implements Serializable {

        private String ID;
        private String surveyDate;
        /**
         * The numeric code and its text are separate fields, so setting one does not update the
         * other; the same holds for deadReason and deadReasonString.
         */
        private int animalType;
        private String animalTypeString;
        /**
         * A double here, whereas ResultGetBill keeps its dispose quantity as a String, so a value
         * of 3 is stored and printed as 3.0.
         */
        private double disposeQty;
        private int TownId;
        private String townName;
        private String ExtendInfo;
        /**
         * The three group counts default to 0 and are never added together or checked here.
         */
        private int group1;
        private int group2;
        private int group3;
        private int deadReason;
        private String deadReasonString;
        private String photos;
        private String fangyisign;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getSurveyDate() {
            return surveyDate;
        }

        public void setSurveyDate(String surveyDate) {
            this.surveyDate = surveyDate;
        }

        public int getAnimalType() {
            return animalType;
        }

        public void setAnimalType(int animalType) {
            this.animalType = animalType;
        }

        public String getAnimalTypeString() {
            return animalTypeString;
        }

        public void setAnimalTypeString(String animalTypeString) {
            this.animalTypeString = animalTypeString;
        }

        public int getTownId() {
            return TownId;
        }

        public void setTownId(int townId) {
            TownId = townId;
        }

        public String getTownName() {
            return townName;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public double getDisposeQty() {
            return disposeQty;
        }

        public void setDisposeQty(double disposeQty) {
            this.disposeQty = disposeQty;
        }

        public int getGroup1() {
            return group1;
        }

        public void setGroup1(int group1) {
            this.group1 = group1;
        }

        public int getGroup2() {
            return group2;
        }

        public void setGroup2(int group2) {
            this.group2 = group2;
        }

        public int getGroup3() {
            return group3;
        }

        public void setGroup3(int group3) {
            this.group3 = group3;
        }

        public int getDeadReason() {
            return deadReason;
        }

        public void setDeadReason(int deadReason) {
            this.deadReason = deadReason;
        }

        public String getDeadReasonString() {
            return deadReasonString;
        }

        public void setDeadReasonString(String deadReasonString) {
            this.deadReasonString = deadReasonString;
        }

        public String getExtendInfo() {
            return ExtendInfo;
        }

        public void setExtendInfo(String extendInfo) {
            ExtendInfo = extendInfo;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getFangyisign() {
            return fangyisign;
        }

        public void setFangyisign(String fangyisign) {
            this.fangyisign = fangyisign;
        }

        @Override
        public String toString() {
            // The text opens with the outer class name rather than DataBean, and it leaves out
            // TownId and townName. Quoted numbers print with their decimal form, so animalType 2
            // and disposeQty 3 give animalType='2' and disposeQty='3.0'.
            return "ResultGetDQBill{" +
                    "ID=" + ID +
                    ", surveyDate='" + surveyDate + '\'' +
                    ", animalType='" + animalType + '\'' +
                    ", animalTypeString='" + animalTypeString + '\'' +
                    ", disposeQty='" + disposeQty + '\'' +
                    ", ExtendInfo='" + ExtendInfo + '\'' +
                    ", Group1='" + group1 + '\'' +
                    ", Group2='" + group2 + '\'' +
                    ", Group3='" + group3 + '\'' +
                    ", deadReason=" + deadReason + '\'' +
                    ", deadReasonString=" + deadReasonString + '\'' +
                    ", photos=" + photos + '\'' +
                    ", fangyisign=" + fangyisign +
                    '}';
        }
    }
}
