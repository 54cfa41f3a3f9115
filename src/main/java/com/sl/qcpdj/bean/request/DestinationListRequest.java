/*
 * Pairs a destination-name filter with a page number and page size for a paged destination query.
 */
package com.sl.qcpdj.bean.request;

/**
 * @Description: 查询目的地
 */
public class DestinationListRequest {

    String DestinationName;
    int PageNumber;
    int PageSize;

    public DestinationListRequest(String DestinationName, int PageNumber, int PageSize) {
        this.DestinationName = DestinationName;
        this.PageNumber = PageNumber;
        this.PageSize = PageSize;
    }

}
