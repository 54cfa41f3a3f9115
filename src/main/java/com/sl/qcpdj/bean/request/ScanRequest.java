/*
 * Records one scan of a certificate: certificate and vehicle numbers, vehicle ID, operation type
 * and time, an X/Y position and the operating user's ID.
 */
package com.sl.qcpdj.bean.request;

public class ScanRequest {
    private String CertificateNo;
    private String VehicleNumber;
    /**
     * VehicleID is a String here, unlike the int vehicle IDs in the vehicle requests.
     */
    private String VehicleID;
    private int OperationType;
    private String OperationTime;
    /**
     * Position is taken as two raw doubles; nothing here checks range.
     */
    private double OperationX;
    private double OperationY;
    private int OperationUserID;

    public ScanRequest(String certificateNo, String vehicleNumber, String vehicleID, int operationType, String operationTime, double operationX, double operationY, int operationUserID) {
        CertificateNo = certificateNo;
        VehicleNumber = vehicleNumber;
        VehicleID = vehicleID;
        OperationType = operationType;
        OperationTime = operationTime;
        OperationX = operationX;
        OperationY = operationY;
        OperationUserID = operationUserID;
    }
}
