package com.sl.qcpdj.api.bean_back;

/**
 * Reply of Vehicle/GetVehicleTrackerStatus: the platform envelope around the tracker service's
 * answer (status 200 when it found the vehicle, dev_st the tracker state 101 none / 102 offline /
 * 103 normal, route_st the route state).
 */
public class CarLocationStateBack {
    private boolean IsSuccess;
    private String Message;
    private MyJsonModelBean myJsonModel;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public MyJsonModelBean getMyJsonModel() {
        return myJsonModel;
    }

    public static class MyJsonModelBean {
        private MyModelBean myModel;

        public MyModelBean getMyModel() {
            return myModel;
        }
    }

    public static class MyModelBean {
        private int status;
        private String message;
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public DataBean getData() {
            return data;
        }
    }

    public static class DataBean {
        private int dev_st;
        private int route_st;

        public int getDev_st() {
            return dev_st;
        }

        public int getRoute_st() {
            return route_st;
        }
    }
}
