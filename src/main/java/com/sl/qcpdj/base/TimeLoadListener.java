/*
 * Callback that receives a loaded time as a string.
 */
package com.sl.qcpdj.base;

public interface TimeLoadListener {
    void onTimeLoaded(String time);
}
