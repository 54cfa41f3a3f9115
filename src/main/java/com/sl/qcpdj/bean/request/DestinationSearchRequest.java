/*
 * Search parameters for destinations: object type, name, registered county and paging, filled by
 * one of two constructors.
 */
package com.sl.qcpdj.bean.request;

/**
 * @Description: 查询目的地
 */
public class DestinationSearchRequest {
    int ObjType;
    String objName;
    int RegisteredCountyID;
    int PageNumber;
    int PageSize;

    public DestinationSearchRequest(int objType, String objName, int registeredCountyID, int pageNumber, int pageSize) {
        ObjType = objType;
        this.objName = objName;
        RegisteredCountyID = registeredCountyID;
        PageNumber = pageNumber;
        PageSize = pageSize;
    }

    /**
     * Name-and-paging form; ObjType and RegisteredCountyID keep their int default of 0.
     */
    public DestinationSearchRequest(String objName, int pageNumber, int pageSize) {
        this.objName = objName;
        PageNumber = pageNumber;
        PageSize = pageSize;
    }
}
