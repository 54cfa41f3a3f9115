/*
 * Holds a deserialised response made of a status envelope (success and expiry flags, a message, an
 * error body) that wraps a payload with a total and a list of dated entries, each carrying Year,
 * Month and Day plus a status code and a report flag. Gson fills the fields directly, using the
 * @SerializedName keys where present, and the getters and setters only pass values through.
 * Callers read isIsSuccess or getMessage first, then walk getMyJsonModel().getMyModel(). Nothing
 * is validated, so absent keys leave null, zero or false.
 */
package com.sl.qcpdj.bean.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceCalendar {

    /**
     * Each annotation gives the exact JSON key Gson reads and writes for the field below it, so
     * the field can be renamed freely but the key text cannot.
     */
    @SerializedName("ErrorBody")
    private String errorBody;
    @SerializedName("IsExpired")
    private boolean isExpired;
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    @SerializedName("Message")
    private String message;
    /**
     * Unannotated, so under Gson's default naming the key is the field name itself; renaming this
     * field changes the JSON it binds to, and a missing key leaves it null.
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
         * Null if the response lacks the key, empty for an empty JSON array; total is a separate
         * value and is never checked against the list size.
         */
        private List<MyModelBean> myModel;
        private int total;

        public List<MyModelBean> getMyModel() {
            return myModel;
        }

        public void setMyModel(List<MyModelBean> myModel) {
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
             * One entry per date, identified by the Year, Month and Day triple; absent numeric
             * keys default to 0 and an absent IsReport to false.
             */
            @SerializedName("AudiStatus")
            private int audiStatus;
            @SerializedName("Day")
            private int day;
            @SerializedName("IsReport")
            private boolean isReport;
            @SerializedName("Month")
            private int month;
            @SerializedName("Year")
            private int year;

            public int getAudiStatus() {
                return audiStatus;
            }

            public void setAudiStatus(int audiStatus) {
                this.audiStatus = audiStatus;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public boolean isIsReport() {
                return isReport;
            }

            public void setIsReport(boolean isReport) {
                this.isReport = isReport;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }
    }
}
