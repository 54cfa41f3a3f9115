package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the DaiYiJiaoBean call: error flag, message and data, with the members the screens read.
 */
public class DaiYiJiaoBean {
    private boolean isError;
    private String message;
    private DataBean data;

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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private double pigQTY;

            public double getPigQTY() {
                return pigQTY;
            }

            public void setPigQTY(double pigQTY) {
                this.pigQTY = pigQTY;
            }

            private String animal;
            private String billcode;
            private String datetime;
            private String linkeman;
            private double otherQTY;
            private String phone;
            private double qty;
            private String username;

            public String getAnimal() {
                return animal;
            }

            public void setAnimal(String animal) {
                this.animal = animal;
            }

            public String getBillcode() {
                return billcode;
            }

            public void setBillcode(String billcode) {
                this.billcode = billcode;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getLinkeman() {
                return linkeman;
            }

            public void setLinkeman(String linkeman) {
                this.linkeman = linkeman;
            }

            public double getOtherQTY() {
                return otherQTY;
            }

            public void setOtherQTY(double otherQTY) {
                this.otherQTY = otherQTY;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
