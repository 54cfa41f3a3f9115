package com.sl.qcpdj.bean.result;

import java.util.List;

/**
 * Reply of the GetEarmarkListResult call: error flag, message and data (members the screens read are added as they land).
 */
public class GetEarmarkListResult {
    private boolean isError;
    private String message;
    private List<DataEntity> data;

    public boolean isIsError() {
        return isError;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /** One earmark checked by the earmark service and its state there. */
    public static class DataEntity {
        private long earmark;
        private int status;

        public long getEarmark() {
            return earmark;
        }

        public int getStatus() {
            return status;
        }
    }
}
