package com.sl.qcpdj.base;

/**
 * A printer's offsets for one certificate form: the form type (1 to 4) and the horizontal and vertical shift of
 * the print, stored as JSON in the preferences.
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

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }
}
