/*
 * Carries a code, an id, a type, a position and an address. All fields are set once by the
 * constructor, and there are no getters.
 */
package com.sl.qcpdj.api.resultBean;

public class PostFarmLngLatBean {
    String code;
    String farmid;//圈舍ID
    int type;
    double lng;//经纬度
    double lat;
    String address;//地址名称

    public PostFarmLngLatBean(String code, String farmid, int type, double lng, double lat, String address) {
        this.code = code;
        this.farmid = farmid;
        this.type = type;
        this.lng = lng;
        this.lat = lat;
        this.address = address;
    }

    /**
     * Strings print in single quotes. For example, code "A" prints as code='A', and a null address
     * prints as address='null'.
     */
    @Override
    public String toString() {
        return "PostFarmLngLatBean{" +
                "code='" + code + '\'' +
                ", farmid='" + farmid + '\'' +
                ", type=" + type +
                ", lng=" + lng +
                ", lat=" + lat +
                ", address='" + address + '\'' +
                '}';
    }
}
