/*
 * Mutable holder for the inputs of a paged vehicle-list query: page number and size, a vehicle
 * number string, three region ids and a review status. It has no logic, so every int stays 0 and
 * the string stays null until set.
 */
package com.sl.qcpdj.api.bean_net;

public class CarListBean {

    /**
     * No range check is made, so zero or negative page numbers and sizes are stored exactly as
     * given.
     */
    private int PageNumber;
    private int PageSize;
    /**
     * The only reference field, so it is the only one that can be null; the others fall back to 0.
     */
    private String VehicleNumber;
    private int ProvinceRegionID;
    private int CityRegionID;
    private int CountyRegionID;
    /**
     * An int, like the ReviewStatus on each record in CarListBack, so a value read from a record
     * can be assigned here directly.
     */
    private int ReviewStatus;

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int PageNumber) {
        this.PageNumber = PageNumber;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getVehicleNumber() {
        return VehicleNumber;
    }

    public void setVehicleNumber(String VehicleNumber) {
        this.VehicleNumber = VehicleNumber;
    }

    public int getProvinceRegionID() {
        return ProvinceRegionID;
    }

    public void setProvinceRegionID(int ProvinceRegionID) {
        this.ProvinceRegionID = ProvinceRegionID;
    }

    public int getCityRegionID() {
        return CityRegionID;
    }

    public void setCityRegionID(int CityRegionID) {
        this.CityRegionID = CityRegionID;
    }

    public int getCountyRegionID() {
        return CountyRegionID;
    }

    public void setCountyRegionID(int CountyRegionID) {
        this.CountyRegionID = CountyRegionID;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(int ReviewStatus) {
        this.ReviewStatus = ReviewStatus;
    }
}
