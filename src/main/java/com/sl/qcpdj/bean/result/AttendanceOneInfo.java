/*
 * Holds a deserialised response with the same status envelope as the calendar result, but its
 * payload carries a single record instead of a list: a numeric status code, a status text and a
 * creation time. Gson binds the annotated fields by key and the rest by field name. Callers check
 * the envelope flags before reading getMyJsonModel().getMyModel(), which may be null.
 */
package com.sl.qcpdj.bean.result;

import com.google.gson.annotations.SerializedName;

public class AttendanceOneInfo {

    @SerializedName("ErrorBody")
    private String errorBody;
    @SerializedName("IsExpired")
    private boolean isExpired;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Message")
    private String message;
    /**
     * No annotation, so the JSON key is the field name as written; myModel and total below bind
     * the same way.
     */
    private MyJsonModelBean myJsonModel;

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    public static class MyJsonModelBean {

        /**
         * A single object here, so a response that sends an array under this key makes Gson throw
         * a syntax exception instead of filling this type.
         */
        private MyModelBean myModel;
        private int total;

        public MyModelBean getMyModel() {
            return myModel;
        }

        public void setMyModel(MyModelBean myModel) {
            this.myModel = myModel;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class MyModelBean {

            /**
             * Keys are matched exactly as spelled in the annotations, including the differing
             * AudiStatus and AudioStatusStr; the numeric code and its text arrive separately and
             * nothing here keeps them consistent.
             */
            @SerializedName("AudiStatus")
            private int audiStatus;
            @SerializedName("AudioStatusStr")
            private String audioStatusStr;
            /**
             * Stored as a long with no unit conversion; a missing key leaves 0.
             */
            @SerializedName("TimeCreated")
            private long timeCreated;

            public int getAudiStatus() {
                return audiStatus;
            }

            public void setAudiStatus(int audiStatus) {
                this.audiStatus = audiStatus;
            }

            public String getAudioStatusStr() {
                return audioStatusStr;
            }

            public void setAudioStatusStr(String audioStatusStr) {
                this.audioStatusStr = audioStatusStr;
            }

            public long getTimeCreated() {
                return timeCreated;
            }

            public void setTimeCreated(long timeCreated) {
                this.timeCreated = timeCreated;
            }
        }
    }
}
