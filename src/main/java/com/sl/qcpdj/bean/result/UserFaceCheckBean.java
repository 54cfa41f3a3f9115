/*
 * Models a JSON result document. The top level holds a success flag, an expired flag, a message
 * and an error body, and wraps a MyJsonModelBean that holds a count, a top message and one
 * MyModelBean of identity, image-path, review and audit fields. The @SerializedName annotations
 * map each capitalized JSON key onto its camelCase field for Gson, while fields without an
 * annotation bind to keys spelled exactly like the field. Every type is a plain mutable holder
 * with one getter and one setter per field and no logic. To read a nested value, call
 * getMyJsonModel() and then getMyModel(), and either of them may return null.
 */
package com.sl.qcpdj.bean.result;

import com.google.gson.annotations.SerializedName;

/**
 * Gson leaves any field whose key is absent at its Java default: false for the two flags and null
 * for the rest.
 */
public class UserFaceCheckBean {
    /**
     * Gson reads and writes fields directly, so the accessor name isIsSuccess has no bearing on
     * the JSON key; only this annotation sets it.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("IsExpired")
    private boolean isExpired;
    @SerializedName("Message")
    private String message;
    /**
     * Kept as raw text; nothing here parses it further.
     */
    @SerializedName("ErrorBody")
    private String errorBody;
    /**
     * With no annotation, the JSON key must be exactly myErrorModelList. Because it is declared as
     * Object, Gson fills it with its generic form of whatever arrives: a map for an object, a list
     * for an array, a Double for a number, a String, a Boolean, or null.
     */
    private Object myErrorModelList;
    /**
     * Bound to the key myJsonModel. It is null when that key is missing or holds JSON null, so
     * check it before descending into it.
     */
    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public Object getMyErrorModelList() {
        return myErrorModelList;
    }

    public void setMyErrorModelList(Object myErrorModelList) {
        this.myErrorModelList = myErrorModelList;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public void setMyJsonModel(MyJsonModelBean myJsonModel) {
        this.myJsonModel = myJsonModel;
    }

    /**
     * Static nested, so it can be built without an enclosing UserFaceCheckBean. Its three fields
     * have no annotations and bind to the keys total, topMessage and myModel exactly as spelled.
     */
    public static class MyJsonModelBean {
        /**
         * As an int it is 0 when the key is missing. A JSON number with a fractional part, or one
         * beyond the int range, makes Gson's parse fail.
         */
        private int total;
        /**
         * Like myErrorModelList, this Object receives Gson's generic form: map, list, Double,
         * String, Boolean or null.
         */
        private Object topMessage;
        private MyModelBean myModel;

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

        public MyModelBean getMyModel() {
            return myModel;
        }

        public void setMyModel(MyModelBean myModel) {
            this.myModel = myModel;
        }

        /**
         * Flat record of one entry: identity fields, image paths, review notes and audit stamps,
         * each bound to the capitalized key named in its annotation.
         */
        public static class MyModelBean {
            /**
             * The numeric fields (this one, UpdatedBy, CreatedBy, FaceID and Status) stay 0 when
             * their key is absent, so a 0 cannot be told apart from a missing value.
             */
            @SerializedName("SSOUserID")
            private int sSOUserID;
            @SerializedName("UserName")
            private String userName;
            /**
             * StartTime, EndTime, TimeUpdated, TimeCreated and this field stay as the strings
             * received; no format is checked or parsed.
             */
            @SerializedName("DateBirth")
            private String dateBirth;
            @SerializedName("Gender")
            private String gender;
            @SerializedName("Nation")
            private String nation;
            @SerializedName("Address")
            private String address;
            @SerializedName("IDNumber")
            private String iDNumber;
            @SerializedName("IssuingAuthority")
            private String issuingAuthority;
            @SerializedName("StartTime")
            private String startTime;
            @SerializedName("EndTime")
            private String endTime;
            @SerializedName("FrontPath")
            private String frontPath;
            @SerializedName("ReversePath")
            private String reversePath;
            /**
             * Typed as String, so it accepts a JSON string or null, while a JSON array or object
             * at this key makes Gson's parse fail. ImageCheckPathArray follows the same rule.
             */
            @SerializedName("FacePathArray")
            private String facePathArray;
            @SerializedName("ImageCheckPathArray")
            private String imageCheckPathArray;
            @SerializedName("Remark")
            private String remark;
            /**
             * RejectedReason and RejectMessage are separate keys with separate fields, and nothing
             * here copies one into the other.
             */
            @SerializedName("RejectedReason")
            private String rejectedReason;
            @SerializedName("RejectMessage")
            private String rejectMessage;
            @SerializedName("TimeUpdated")
            private String timeUpdated;
            @SerializedName("UpdatedBy")
            private int updatedBy;
            @SerializedName("TimeCreated")
            private String timeCreated;
            @SerializedName("CreatedBy")
            private int createdBy;
            @SerializedName("FacePath1")
            private String facePath1;
            @SerializedName("FacePath2")
            private String facePath2;
            @SerializedName("FaceID")
            private int faceID;
            @SerializedName("Status")
            private int status;

            /**
             * These accessors come before the others rather than in field order, which has no
             * effect on Gson because Gson works on the fields.
             */
            public int getFaceID() {
                return faceID;
            }

            public void setFaceID(int faceID) {
                this.faceID = faceID;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSSOUserID() {
                return sSOUserID;
            }

            public void setSSOUserID(int sSOUserID) {
                this.sSOUserID = sSOUserID;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getDateBirth() {
                return dateBirth;
            }

            public void setDateBirth(String dateBirth) {
                this.dateBirth = dateBirth;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIDNumber() {
                return iDNumber;
            }

            public void setIDNumber(String iDNumber) {
                this.iDNumber = iDNumber;
            }

            public String getIssuingAuthority() {
                return issuingAuthority;
            }

            public void setIssuingAuthority(String issuingAuthority) {
                this.issuingAuthority = issuingAuthority;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFrontPath() {
                return frontPath;
            }

            public void setFrontPath(String frontPath) {
                this.frontPath = frontPath;
            }

            public String getReversePath() {
                return reversePath;
            }

            public void setReversePath(String reversePath) {
                this.reversePath = reversePath;
            }

            public String getFacePathArray() {
                return facePathArray;
            }

            public void setFacePathArray(String facePathArray) {
                this.facePathArray = facePathArray;
            }

            public String getImageCheckPathArray() {
                return imageCheckPathArray;
            }

            public void setImageCheckPathArray(String imageCheckPathArray) {
                this.imageCheckPathArray = imageCheckPathArray;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRejectedReason() {
                return rejectedReason;
            }

            public void setRejectedReason(String rejectedReason) {
                this.rejectedReason = rejectedReason;
            }

            public String getRejectMessage() {
                return rejectMessage;
            }

            public void setRejectMessage(String rejectMessage) {
                this.rejectMessage = rejectMessage;
            }

            public String getTimeUpdated() {
                return timeUpdated;
            }

            public void setTimeUpdated(String timeUpdated) {
                this.timeUpdated = timeUpdated;
            }

            public int getUpdatedBy() {
                return updatedBy;
            }

            public void setUpdatedBy(int updatedBy) {
                this.updatedBy = updatedBy;
            }

            public String getTimeCreated() {
                return timeCreated;
            }

            public void setTimeCreated(String timeCreated) {
                this.timeCreated = timeCreated;
            }

            public int getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(int createdBy) {
                this.createdBy = createdBy;
            }

            public String getFacePath1() {
                return facePath1;
            }

            public void setFacePath1(String facePath1) {
                this.facePath1 = facePath1;
            }

            public String getFacePath2() {
                return facePath2;
            }

            public void setFacePath2(String facePath2) {
                this.facePath2 = facePath2;
            }
        }
    }
}
