/*
 * Models a reply with an error flag, a message and one nested DataBean of ear mark details,
 * through plain getters and setters with no logic. Every DataBean field is a String, so statuses,
 * marks and dates are kept as text and never parsed here.
 */
package com.sl.qcpdj.bean;

public class ResultQueryEarMark {

    /**
     * Defaults to false, so an instance that is never set reports no error even when data is null.
     */
    private boolean isError;
    private String message;
    private DataBean data;

    /**
     * Named isIsError because the field is already isError and the boolean getter adds its own is
     * prefix.
     */
    public boolean isIsError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String Address;
        private String Earmark;
        private String Tel;
        private String InsuredCode;
        private String InsuredOU;
        private String Linkman;
        private String InsuredUser;

        /**
         * CancelDate, CancelMark and EarmarkStatus are plain strings too, so any status or date
         * arrives as text and must be interpreted by whoever reads it.
         */
        private String CancelDate;
        private String CancelMark;
        private String EarmarkStatus;

        public String getEarmark() {
            return Earmark;
        }

        /**
         * Each setter takes a lower-case parameter and assigns the capitalised field directly, so
         * no this. prefix is needed.
         */
        public void setEarmark(String earmark) {
            Earmark = earmark;
        }

        public String getEarmarkStatus() {
            return EarmarkStatus;
        }

        public void setEarmarkStatus(String earmarkStatus) {
            EarmarkStatus = earmarkStatus;
        }

        public String getCancelMark() {
            return CancelMark;
        }

        public void setCancelMark(String cancelMark) {
            CancelMark = cancelMark;
        }

        public String getCancelDate() {
            return CancelDate;
        }

        public void setCancelDate(String cancelDate) {
            CancelDate = cancelDate;
        }

        public String getInsuredOU() {
            return InsuredOU;
        }

        public void setInsuredOU(String insuredOU) {
            InsuredOU = insuredOU;
        }

        public String getInsuredCode() {
            return InsuredCode;
        }

        public void setInsuredCode(String insuredCode) {
            InsuredCode = insuredCode;
        }

        public String getInsuredUser() {
            return InsuredUser;
        }

        public void setInsuredUser(String insuredUser) {
            InsuredUser = insuredUser;
        }

        public String getLinkman() {
            return Linkman;
        }

        public void setLinkman(String linkman) {
            Linkman = linkman;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        public String getAddress() {
            return Address;
        }

        /**
         * Like every setter here, stores the given reference as is, including null.
         */
        public void setAddress(String address) {
            Address = address;
        }
    }
}
