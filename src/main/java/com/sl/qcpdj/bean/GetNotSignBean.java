/*
 * Holds totals and a list of harmless-disposal records: request and disposal quantities as
 * doubles, bill counts as ints, a data total and a list of HarmlessDataListBean rows, each with a
 * bill code, quantity, farm name, id and row number. Every value is stored and returned as given;
 * no total is computed from the list.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class GetNotSignBean {
    /**
     * Quantities are double so fractional amounts such as 2.5 fit, while the bill counts beside
     * them are int.
     */
    private double HarmlessRequestDisposeQty;
    private int HarmlessRequestBillQty;
    private double HarmlessDisposeQty;
    private int HarmlessBillQty;
    /**
     * Separate from HarmlessDataList.size(); nothing here keeps the two equal, and the list is
     * null until set.
     */
    private int HarmlessDataTotal;
    private List<HarmlessDataListBean> HarmlessDataList;

    public double getHarmlessRequestDisposeQty() {
        return HarmlessRequestDisposeQty;
    }

    public void setHarmlessRequestDisposeQty(double HarmlessRequestDisposeQty) {
        this.HarmlessRequestDisposeQty = HarmlessRequestDisposeQty;
    }

    public int getHarmlessRequestBillQty() {
        return HarmlessRequestBillQty;
    }

    public void setHarmlessRequestBillQty(int HarmlessRequestBillQty) {
        this.HarmlessRequestBillQty = HarmlessRequestBillQty;
    }

    public int getHarmlessBillQty() {
        return HarmlessBillQty;
    }

    public void setHarmlessBillQty(int HarmlessBillQty) {
        this.HarmlessBillQty = HarmlessBillQty;
    }

    public double getHarmlessDisposeQty() {
        return HarmlessDisposeQty;
    }

    public void setHarmlessDisposeQty(double HarmlessDisposeQty) {
        this.HarmlessDisposeQty = HarmlessDisposeQty;
    }

    public int getHarmlessDataTotal() {
        return HarmlessDataTotal;
    }

    public void setHarmlessDataTotal(int HarmlessDataTotal) {
        this.HarmlessDataTotal = HarmlessDataTotal;
    }

    public List<HarmlessDataListBean> getHarmlessDataList() {
        return HarmlessDataList;
    }

    public void setHarmlessDataList(List<HarmlessDataListBean> HarmlessDataList) {
        this.HarmlessDataList = HarmlessDataList;
    }

    public static class HarmlessDataListBean {
        private String BILLCODE;
        private double DISPOSEQTY;
        private String FARMNAME;
        private String ID;
        /**
         * RN is a double here, unlike the int RN in the farm beans, so using it as an index needs
         * a cast, e.g. (int) 3.0 gives 3.
         */
        private double RN;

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

        public double getDISPOSEQTY() {
            return DISPOSEQTY;
        }

        public void setDISPOSEQTY(double DISPOSEQTY) {
            this.DISPOSEQTY = DISPOSEQTY;
        }

        public String getFARMNAME() {
            return FARMNAME;
        }

        public void setFARMNAME(String FARMNAME) {
            this.FARMNAME = FARMNAME;
        }

        public double getRN() {
            return RN;
        }

        public void setRN(double RN) {
            this.RN = RN;
        }
    }
}
