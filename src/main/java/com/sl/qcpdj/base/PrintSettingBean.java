package com.sl.qcpdj.base;

/**
 * Print offsets of one certificate type (1 animal A, 2 animal B, 3 product A, 4 product B), in
 * millimetres as typed on the print settings screen.
 */
public class PrintSettingBean {
    private int type;
    private double left;
    private double top;

    public PrintSettingBean(int type, double left, double top) {
        this.type = type;
        this.left = left;
        this.top = top;
    }

    public int getType() {
        return type;
    }

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }
}
