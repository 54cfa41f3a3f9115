package com.sl.qcpdj.base;

/**
 * A model loads data for a presenter and reports through the listener.
 */
public interface BaseModel {
    default void getData(String request, BaseOnLoadListener listener) {
    }
}
