/*
 * Holds a parsed response made of an error flag, a message of unspecified type and one DataBean of
 * report details. The outer and nested classes only store and return values through getters and
 * setters. Nothing is parsed or checked here, and a data field that was never set stays null.
 */
package com.sl.qcpdj.bean;

import java.io.Serializable;

public class ParseTextBean implements Serializable {

    private boolean isError;
    /**
     * Typed Object, so any value fits. Callers must check the runtime type before casting, and
     * Java serialization of this bean fails if the value is not itself serializable.
     */
    private Object message;
    private DataBean data;

    /**
     * Under JavaBeans naming, this boolean getter exposes a property called isError.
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
     * A static nested class, so it can be created and serialized without an outer ParseTextBean
     * instance.
     */
    public static class DataBean implements Serializable {

        private String ReportCode;
        /**
         * Stored as a String, not a number. Arithmetic needs parsing first, and parsing fails on
         * non-numeric text.
         */
        private String ReportQty;
        private String AnimalName;
        /**
         * The date fields are plain Strings with no format enforced, so comparing or ordering them
         * is up to callers.
         */
        private String ReportDate;
        private String LinkMan;
        private String LinkTel;
        private String RiskDate;

        public String getReportDate() {
            return ReportDate;
        }

        public void setReportDate(String reportDate) {
            ReportDate = reportDate;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String linkMan) {
            LinkMan = linkMan;
        }

        public String getLinkTel() {
            return LinkTel;
        }

        public void setLinkTel(String linkTel) {
            LinkTel = linkTel;
        }

        public String getAnimalName() {
            return AnimalName;
        }

        public void setAnimalName(String animalName) {
            AnimalName = animalName;
        }

        public String getReportQty() {
            return ReportQty;
        }

        public void setReportQty(String reportQty) {
            ReportQty = reportQty;
        }

        public String getRiskDate() {
            return RiskDate;
        }

        public void setRiskDate(String riskDate) {
            RiskDate = riskDate;
        }

        public String getReportCode() {
            return ReportCode;
        }

        public void setReportCode(String reportCode) {
            ReportCode = reportCode;
        }
    }
}
