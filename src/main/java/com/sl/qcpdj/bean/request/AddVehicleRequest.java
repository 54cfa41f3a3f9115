/*
 * Collects a vehicle's identity, owner and credential, operating and driving licence numbers,
 * load, filing agency, region IDs, model, colour, brand, device and audit names for the
 * add-vehicle call, all filled in one constructor.
 */
package com.sl.qcpdj.bean.request;

/**
 * @Description: 添加车辆
 */
public class AddVehicleRequest {

    /**
     * EndTime and StartTime are not constructor parameters, so they keep their default null.
     */
    private String EndTime;
    private String StartTime;
    private int VehicleID;
    private String VehicleCode;
    private String VehicleNumber;
    private String OwnerName;
    private String OwnerTel;
    private int CredentialType;
    private String IDNumber;
    private String TransportationOperateNo;
    private String VehicleDrivingNO;
    private String VehicleOperateNo;
    /**
     * Load is kept as text, so no numeric parsing or unit check happens here.
     */
    private String MaxCarrying;//最大载重
    private String FilingAgencyName;
    /**
     * The three region IDs are separate ints with no consistency check between province, city and
     * county.
     */
    private int ProvinceRegionID;
    private int CityRegionID;
    private int CountyRegionID;
    private String VehicleModel;
    private String VehicleColor;
    private String VehicleBrand;
    private String DeviceCode;
    private String DeviceNo;
    private String CreatedBy;
    private String UpdateBy;
    private int VehicleNumberColor;

    /**
     * Parameters are positional and many share a type, e.g. six Strings in a row, so swapping two
     * compiles silently; keep the call order matched to this list.
     */
    public AddVehicleRequest(int vehicleID, String vehicleCode, String vehicleNumber, String ownerName, String ownerTel, int credentialType, String IDNumber, String transportationOperateNo, String vehicleDrivingNO, String vehicleOperateNo, String maxCarrying, String filingAgencyName, int provinceRegionID, int cityRegionID, int countyRegionID, String vehicleModel, String vehicleColor, String vehicleBrand, String deviceCode, String deviceNo, String createdBy, String updateBy, int vehicleNumberColor) {
        this.VehicleID = vehicleID;
        this.VehicleCode = vehicleCode;
        this.VehicleNumber = vehicleNumber;
        this.OwnerName = ownerName;
        this.OwnerTel = ownerTel;
        this.CredentialType = credentialType;
        // This parameter has exactly the field's name, so this. is required here; without it the
        // parameter would be assigned to itself and the field stays null.
        this.IDNumber = IDNumber;
        this.TransportationOperateNo = transportationOperateNo;
        this.VehicleDrivingNO = vehicleDrivingNO;
        this.VehicleOperateNo = vehicleOperateNo;
        this.MaxCarrying = maxCarrying;
        this.FilingAgencyName = filingAgencyName;
        this.ProvinceRegionID = provinceRegionID;
        this.CityRegionID = cityRegionID;
        this.CountyRegionID = countyRegionID;
        this.VehicleModel = vehicleModel;
        this.VehicleColor = vehicleColor;
        this.VehicleBrand = vehicleBrand;
        this.DeviceCode = deviceCode;
        this.DeviceNo = deviceNo;
        this.CreatedBy = createdBy;
        this.UpdateBy = updateBy;
        this.VehicleNumberColor = vehicleNumberColor;

    }
}
