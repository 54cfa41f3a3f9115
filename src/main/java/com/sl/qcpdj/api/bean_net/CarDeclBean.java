/*
 * Plain mutable holder for three int values: vehicle id, review status and verifying user id. Each
 * stays 0 until set, and there is no validation or logic.
 */
package com.sl.qcpdj.api.bean_net;

public class CarDeclBean {

    private int VehicleID;
    private int ReviewStatus;
    private int VerifyUserID;

    public int getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(int VehicleID) {
        this.VehicleID = VehicleID;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    public void setReviewStatus(int ReviewStatus) {
        this.ReviewStatus = ReviewStatus;
    }

    public int getVerifyUserID() {
        return VerifyUserID;
    }

    public void setVerifyUserID(int VerifyUserID) {
        this.VerifyUserID = VerifyUserID;
    }
}
