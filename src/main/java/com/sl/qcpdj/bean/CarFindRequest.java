/*
 * Request holding a vehicle number, page number and page size, set only through the constructor.
 */
package com.sl.qcpdj.bean;

public class CarFindRequest{
    String VehicleNumber;
    int PageNumber;
    int PageSize;

    public CarFindRequest(String vehicleNumber, int pageNumber, int pageSize) {
        VehicleNumber = vehicleNumber;
        PageNumber = pageNumber;
        PageSize = pageSize;
    }
}
