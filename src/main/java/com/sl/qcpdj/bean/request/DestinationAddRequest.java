/*
 * Collects a destination's ID, province, city and county IDs, type, name, address and remarks,
 * plus an ObjID and ObjType pair, all set once in the constructor.
 */
package com.sl.qcpdj.bean.request;

public class DestinationAddRequest {
    int Id;
    int DestinationProvinceID;
    int DestinationCityID;
    int DestinationCountyID;
    /**
     * DestinationType, ObjType and the region IDs are plain ints with no checks, so whatever the
     * caller passes is kept as is.
     */
    int DestinationType;
    String DestinationName;
    String DestinationAddress;
    String Remarks;
    int ObjID;
    int ObjType;

    public DestinationAddRequest(int id, int destinationProvinceID, int destinationCityID, int destinationCountyID, int destinationType, String destinationName, String destinationAddress, String remarks, int objID, int objType) {
        this.Id = id;
        this.DestinationProvinceID = destinationProvinceID;
        this.DestinationCityID = destinationCityID;
        this.DestinationCountyID = destinationCountyID;
        this.DestinationType = destinationType;
        this.DestinationName = destinationName;
        this.DestinationAddress = destinationAddress;
        this.Remarks = remarks;
        this.ObjID = objID;
        this.ObjType = objType;
    }

}
