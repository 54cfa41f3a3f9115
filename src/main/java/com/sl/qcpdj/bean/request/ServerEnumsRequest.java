/*
 * Holds a version number and an array of requested enum type IDs; the array is stored uncopied.
 */
package com.sl.qcpdj.bean.request;

public class ServerEnumsRequest {
    int Version;
    int[] RequestEnumTypeArray;

    public ServerEnumsRequest(int version, int[] requestEnumTypeArray) {
        Version = version;
        RequestEnumTypeArray = requestEnumTypeArray;
    }
}
