package com.sl.qcpdj.bean;

/**
 * Reply of the reverse-geocoding call: status (0 = found) and the formatted address.
 */
public class BaiduAddressResult {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String formatted_address;

        public String getFormatted_address() {
            return formatted_address;
        }
    }
}
