/*
 * Carries a token, a code and a millisecond time; with no setters, its fields read null or 0
 * unless filled by reflection.
 */
package com.sl.qcpdj.api.bean_back;

public class ScanQRCodeConfig {

    private String Token;
    private String Code;
    private long CurrentTimeMilliseconds;

    public String getToken() {
        return Token;
    }

    public long getCurrentTimeMilliseconds() {
        return CurrentTimeMilliseconds;
    }
}
