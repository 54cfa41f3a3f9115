/*
 * Filters for a paged vehicle search: owner name, vehicle number, an IsDeleted value, a begin and
 * end time, page number and size, and province, city and county region IDs.
 */
package com.sl.qcpdj.bean.request;

/**
 * @Description:查询车辆
 */
public class SearchVehicleRequest {

    private String OwnerName;
    private String VehicleNumber;
    private int IsDeleted;
    /**
     * Times are strings, so their format is set by the caller and not checked here.
     */
    private String BeginTime;
    private String EndTime;
    private int PageNumber;
    private int PageSize;
    private int ProvinceRegionID;
    private int CityRegionID;
    private int CountyRegionID;

    /**
     * Ten positional parameters with repeated types, e.g. three trailing region ints, so keep the
     * argument order exactly as listed.
     */
    public SearchVehicleRequest(String ownerName, String vehicleNumber, int isDeleted, String beginTime, String endTime, int pageNumber, int pageSize, int provinceRegionID, int cityRegionID, int countyRegionID) {

        OwnerName = ownerName;
        VehicleNumber = vehicleNumber;
        IsDeleted = isDeleted;
        BeginTime = beginTime;
        EndTime = endTime;
        PageNumber = pageNumber;
        PageSize = pageSize;
        ProvinceRegionID = provinceRegionID;
        CityRegionID = cityRegionID;
        CountyRegionID = countyRegionID;
    }
}
