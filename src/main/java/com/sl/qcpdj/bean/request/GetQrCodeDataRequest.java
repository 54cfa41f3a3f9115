/*
 * Bundles a scanned QR code value and bill ID with details of who scanned it: longitude, latitude,
 * user type, user ID, agency and vehicle ID.
 */
package com.sl.qcpdj.bean.request;

public class GetQrCodeDataRequest {

    String code;//二维码编码
    String biilId;//货单ID
    /**
     * Coordinates are kept as strings, so their format and precision are whatever the caller
     * passes.
     */
    String source_lng;//扫描人（用户）经度
    String source_lat;//扫描人（用户）纬度
    int source_type;//用户类型

    int source_userid;
    String source_user_agency;
    int source_vehicle_id;

    public GetQrCodeDataRequest(String code, String biilId, String source_lng, String source_lat, int source_type, int source_userid, String source_user_agency, int source_vehicle_id) {
        this.code = code;
        this.biilId = biilId;
        this.source_lng = source_lng;
        this.source_lat = source_lat;
        this.source_type = source_type;
        this.source_userid = source_userid;
        this.source_user_agency = source_user_agency;
        this.source_vehicle_id = source_vehicle_id;
    }

}
