package com.sl.qcpdj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A registration bill read from its QR code: the bill and its ear tags.
 */
public class ReceiveMarkBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private BillBean bill;
        private List<EarmarksBean> earmarks;

        public BillBean getBill() {
            return bill;
        }

        public void setBill(BillBean bill) {
            this.bill = bill;
        }

        public List<EarmarksBean> getEarmarks() {
            return earmarks;
        }

        public void setEarmarks(List<EarmarksBean> earmarks) {
            this.earmarks = earmarks;
        }

        public static class BillBean implements Serializable {
            private String regionid;
            private String username;
            private String linkman;
            private String phone;
            private String datetime;
            private double qty;
            private String billid;

            public String getRegionid() {
                return regionid;
            }

            public void setRegionid(String regionid) {
                this.regionid = regionid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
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

            public String getBillid() {
                return billid;
            }

            public void setBillid(String billid) {
                this.billid = billid;
            }
        }

        public static class EarmarksBean implements Serializable {
            private String earmarkNumber;
            private String tc;

            public String getEarmarkNumber() {
                return earmarkNumber;
            }

            public void setEarmarkNumber(String earmarkNumber) {
                this.earmarkNumber = earmarkNumber;
            }

            public String getTc() {
                return tc;
            }

            public void setTc(String tc) {
                this.tc = tc;
            }
        }
    }
}
