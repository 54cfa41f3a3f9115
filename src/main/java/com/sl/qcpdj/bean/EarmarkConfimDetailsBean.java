/*
 * Holds a response envelope with an error flag, a message of any type and a data object. The data
 * object pairs one RegisterBean record with a list of EarmarkListBean entries, each of which
 * carries a single earmark string. All accessors only read or write one field, so consumers must
 * null-check each level, e.g. getData().getRegister(), before using it.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class EarmarkConfimDetailsBean {

    private boolean isError;
    /**
     * Typed Object, so the message may be a String, null or another type, and callers must check
     * it with instanceof before casting or calling String methods.
     */
    private Object message;
    private DataBean data;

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

    public static class DataBean {

        private RegisterBean register;
        /**
         * Null until set and returned by reference; nothing ties its size to DISPOSEQTY in the
         * register record.
         */
        private List<EarmarkListBean> earmarkList;

        public RegisterBean getRegister() {
            return register;
        }

        public void setRegister(RegisterBean register) {
            this.register = register;
        }

        public List<EarmarkListBean> getEarmarkList() {
            return earmarkList;
        }

        public void setEarmarkList(List<EarmarkListBean> earmarkList) {
            this.earmarkList = earmarkList;
        }

        public static class RegisterBean {

            private String ID;
            /**
             * ID and BILLCODE are Strings, so comparisons use equals, and leading zeros in codes
             * are kept.
             */
            private String BILLCODE;
            private String FARMNAME;
            /**
             * FARMNAME and FarmName2 are separate fields with separate accessors, and nothing
             * copies one into the other or keeps them consistent.
             */
            private String FarmName2;
            /**
             * A double, so comparing it with the earmark list size needs care, e.g. 3.0 ==
             * list.size() is true for 3 entries but 2.5 never matches any count.
             */
            private double DISPOSEQTY;
            /**
             * An int here, while DaiJieshouBean stores its AnimalType as a String, so passing a
             * value between the two needs an explicit conversion.
             */
            private int ANIMALTYPE;
            private String LINKTELEPHONE;
            /**
             * An int flag defaulting to 0; no allowed range is enforced, and the name is kept as
             * spelled because the getter and setter derive from it.
             */
            private int IsConfirmEarkark;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getBILLCODE() {
                return BILLCODE;
            }

            public void setBILLCODE(String BILLCODE) {
                this.BILLCODE = BILLCODE;
            }

            public String getFARMNAME() {
                return FARMNAME;
            }

            public void setFARMNAME(String FARMNAME) {
                this.FARMNAME = FARMNAME;
            }

            public String getFarmName2() {
                return FarmName2;
            }

            public void setFarmName2(String farmName2) {
                FarmName2 = farmName2;
            }

            public double getDISPOSEQTY() {
                return DISPOSEQTY;
            }

            public void setDISPOSEQTY(double DISPOSEQTY) {
                this.DISPOSEQTY = DISPOSEQTY;
            }

            public int getANIMALTYPE() {
                return ANIMALTYPE;
            }

            public void setANIMALTYPE(int ANIMALTYPE) {
                this.ANIMALTYPE = ANIMALTYPE;
            }

            public String getLINKTELEPHONE() {
                return LINKTELEPHONE;
            }

            public void setLINKTELEPHONE(String LINKTELEPHONE) {
                this.LINKTELEPHONE = LINKTELEPHONE;
            }

            public int getIsConfirmEarkark() {
                return IsConfirmEarkark;
            }

            public void setIsConfirmEarkark(int isConfirmEarkark) {
                IsConfirmEarkark = isConfirmEarkark;
            }
        }

        public static class EarmarkListBean {

            /**
             * Each entry wraps exactly one String, so a list of earmark texts is built by calling
             * getEARMARKNUMBER on each element, which may be null.
             */
            private String EARMARKNUMBER;

            public String getEARMARKNUMBER() {
                return EARMARKNUMBER;
            }

            public void setEARMARKNUMBER(String EARMARKNUMBER) {
                this.EARMARKNUMBER = EARMARKNUMBER;
            }
        }
    }
}
