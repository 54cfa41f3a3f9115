/*
 * Carries one registration bill and its ear tags: the outer error flag and message, then a data
 * object holding a single bill and a list of earmarks. The bill gives region, user, contact,
 * phone, date-time, quantity and bill id, and each earmark gives its number and a tc value. Every
 * nested level implements Serializable, so the whole object graph can go through Java
 * serialization.
 */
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

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * If any nested type lacked Serializable, serializing the outer object would throw
     * NotSerializableException once that member is non-null.
     */
    public static class DataBean implements Serializable {
        private BillBean bill;
        private List<EarmarksBean> earmarks;

        public BillBean getBill() {
            return bill;
        }

        public List<EarmarksBean> getEarmarks() {
            return earmarks;
        }

        public static class BillBean implements Serializable {
            private String regionid;
            private String username;
            private String linkman;
            private String phone;
            private String datetime;
            /**
             * qty is a double, and nothing here ties it to the size of the earmarks list.
             */
            private double qty;
            private String billid;

            public String getRegionid() {
                return regionid;
            }

            public String getUsername() {
                return username;
            }

            public String getLinkman() {
                return linkman;
            }

            public String getPhone() {
                return phone;
            }

            public String getDatetime() {
                return datetime;
            }

            public double getQty() {
                return qty;
            }

            public String getBillid() {
                return billid;
            }
        }

        public static class EarmarksBean implements Serializable {
            private String earmarkNumber;
            private String tc;

            public String getEarmarkNumber() {
                return earmarkNumber;
            }

            public String getTc() {
                return tc;
            }
        }
    }
}
