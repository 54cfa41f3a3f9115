package com.sl.qcpdj.bean;

/**
 * A registration bill as the disposal plant reads it: only its region is looked at.
 */
public class TreatPlantBean {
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

    public static class DataBean {
        private BillBean bill;

        public BillBean getBill() {
            return bill;
        }

        public static class BillBean {
            private String regionid;

            public String getRegionid() {
                return regionid;
            }
        }
    }
}
