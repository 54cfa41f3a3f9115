/*
 * Packs the fields of one receive action into a single object through its constructor, with no
 * getters or setters.
 */
package com.sl.qcpdj.bean;

public class ReceiceBean {
   String BillIDs;     //运单id数组
    String  LoginID  ;  //用户id
    String  ReceiveMan ;  //接车人
    String  FactorySign  ;//申请人签名
    String  CLCOfficialMan ;//收车人
    String  CLCOfficialManSign ;//收车人签名
    String  lon ;
    String  lat  ;

    /**
     * Arguments go into fields by position, not by name: the fourth, applyMan, is stored in
     * FactorySign and the sixth, factorySign, in CLCOfficialManSign.
     */
    public ReceiceBean(String billIDs, String loginID, String receiveMan,
                       String applyMan, String clcOfficialMan, String factorySign,
                       String  lon, String lat) {
        BillIDs = billIDs;
        LoginID = loginID;
        ReceiveMan = receiveMan;
        FactorySign = applyMan;
        CLCOfficialMan = clcOfficialMan;
        CLCOfficialManSign = factorySign;
        this.lon = lon;
        this.lat = lat;
    }

}
