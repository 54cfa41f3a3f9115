/*
 * Carries the vehicle ID and an IsDeleted int value for the vehicle delete call.
 */
package com.sl.qcpdj.bean.request;

/**
 * @Description: 删除车辆
 */
public class DeleteVehicleRequest {
    int VehicleID;
    int IsDeleted;

    public DeleteVehicleRequest(int vehicleID, int isDeleted) {
        this.VehicleID = vehicleID;
        this.IsDeleted = isDeleted;
    }
}
