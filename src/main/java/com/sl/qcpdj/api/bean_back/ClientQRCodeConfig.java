/*
 * Holds a seconds-based expiry plus current-time values, with getters only.
 */
package com.sl.qcpdj.api.bean_back;

public class ClientQRCodeConfig {

    private int ExpiredSeconds;
    private String CurrentTime;
    private long CurrentTimeMilliseconds;

    public long getCurrentTimeMilliseconds() {
        return CurrentTimeMilliseconds;
    }

    // Returns the expiry in milliseconds
    public int getExpiredSeconds() {
        // For example, 30 becomes 30000; the int multiplication wraps above 2147483 seconds.
        return ExpiredSeconds * 1000;
    }
}
