/*
 * Gathers the twelve string values posted for one batch: user and ids, batch date, bill and animal
 * counts, dispose type, three signatures, photos and coordinates. Values go in only through the
 * constructor, since there are no getters or setters. toString renders every field for logging or
 * inspection.
 */
package com.sl.qcpdj.bean;

public class WhhPostBean {
    String userid;
    String ids;
    String batchDate;
    String billCount;
    String animalCount;
    String disposeType;
    String disposeMenSign;
    String FactoryHandManSign;
    String OfficialMan_whhSign;
    String Photos;
    String lat;
    String lon;


    /**
     * Every parameter is a String, so passing two arguments in swapped positions still compiles
     * and silently stores them under the wrong fields. Keep the call order aligned with this
     * signature.
     */
    public WhhPostBean(String userid, String ids, String batchDate, String billCount, String animalCount, String disposeType, String disposeMenSign, String factoryHandManSign, String officialMan_whhSign, String photos, String lat, String lon) {
        this.userid = userid;
        this.ids = ids;
        this.batchDate = batchDate;
        this.billCount = billCount;
        this.animalCount = animalCount;
        this.disposeType = disposeType;
        this.disposeMenSign = disposeMenSign;
        // These three fields start with capitals and so need no this. qualifier. The lower-case
        // parameters do not shadow them.
        FactoryHandManSign = factoryHandManSign;
        OfficialMan_whhSign = officialMan_whhSign;
        Photos = photos;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''. The two cases stay distinguishable in output.
        return "WhhPostBean{" +
                "userid='" + userid + '\'' +
                ", ids='" + ids + '\'' +
                ", batchDate='" + batchDate + '\'' +
                ", billCount='" + billCount + '\'' +
                ", animalCount='" + animalCount + '\'' +
                ", disposeType='" + disposeType + '\'' +
                ", disposeMenSign='" + disposeMenSign + '\'' +
                ", FactoryHandManSign='" + FactoryHandManSign + '\'' +
                ", OfficialMan_whhSign='" + OfficialMan_whhSign + '\'' +
                ", Photos='" + Photos + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                '}';
    }
}
