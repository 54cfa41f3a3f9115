/*
 * Wraps an arbitrary payload object with an integer tag; only the tag has a getter, and
 * EmptyRequestComm is a payload type with no fields.
 */
package com.sl.qcpdj.bean.immunity;

/**
 * 通用 全路径
 */
public class RequestComm {
    public static class EmptyRequestComm{}
    private int objClassTag;
    private Object myModel;

    public RequestComm(Object myModel, int objClassTag) {
        this.myModel = myModel;
        this.objClassTag = objClassTag;
    }

    public int getObjClassTag() {
        return objClassTag;
    }
}
