/*
 * Packs a plate string and a start and end time, held as long values, into one request object with
 * no setters; the constructor does not check that start comes before end.
 */
package com.sl.qcpdj.api.paramsBean;

public class CarLocationTrackerStatus {
    /**
     * licensePlate : 湘G000000
     * unixTimeStart : 1555207421000
     * unixTimeEnd : 1587659567000
     */

    private String LicensePlate;
    private long UnixTimeStart;
    private long UnixTimeEnd;

    public CarLocationTrackerStatus(String licensePlate, long unixTimeStart, long unixTimeEnd) {
        LicensePlate = licensePlate;
        UnixTimeStart = unixTimeStart;
        UnixTimeEnd = unixTimeEnd;
    }
}
