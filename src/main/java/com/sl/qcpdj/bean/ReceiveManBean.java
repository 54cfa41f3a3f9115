package com.sl.qcpdj.bean;

import java.util.List;

/**
 * Reply of the ReceiveManBean call: error flag, message and data, with the members the screens read.
 */
public class ReceiveManBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
