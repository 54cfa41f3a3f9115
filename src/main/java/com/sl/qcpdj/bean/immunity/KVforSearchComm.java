package com.sl.qcpdj.bean.immunity;

/**
 * The key/value filters of an immunity-archive list request (its "params"): the wanted states and
 * the town ids, each comma separated ("0,1", "101,205").
 */
public class KVforSearchComm {
    private String status;
    private String townIds;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTownIds(String townIds) {
        this.townIds = townIds;
    }
}
