/*
 * Wraps the single destination ID sent when deleting a destination.
 */
package com.sl.qcpdj.bean.request;

/**
 * @Description: 删除目的地
 */
public class DeleteDestinationRequest {
    int DestinationID;

    public DeleteDestinationRequest(int DestinationID) {
        this.DestinationID = DestinationID;
    }
}
