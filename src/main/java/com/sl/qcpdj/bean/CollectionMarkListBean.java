package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Collection records of a collection point: a page of rows and whether more follow.
 */
public class CollectionMarkListBean {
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
        private boolean havemore;
        private List<RowsBean> rows;

        public boolean isHavemore() {
            return havemore;
        }

        public void setHavemore(boolean havemore) {
            this.havemore = havemore;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            private String username;
            private String linkeman;
            private String phone;
            private String datetime;
            private double qty;
            private String animal;
            private double pigQTY;
            private double otherQTY;
            private String billcode;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getLinkeman() {
                return linkeman;
            }

            public void setLinkeman(String linkeman) {
                this.linkeman = linkeman;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public double getQty() {
                return qty;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public String getAnimal() {
                return animal;
            }

            public void setAnimal(String animal) {
                this.animal = animal;
            }

            public double getPigQTY() {
                return pigQTY;
            }

            public void setPigQTY(double pigQTY) {
                this.pigQTY = pigQTY;
            }

            public double getOtherQTY() {
                return otherQTY;
            }

            public void setOtherQTY(double otherQTY) {
                this.otherQTY = otherQTY;
            }

            public String getBillcode() {
                return billcode;
            }

            public void setBillcode(String billcode) {
                this.billcode = billcode;
            }
        }
    }
}
