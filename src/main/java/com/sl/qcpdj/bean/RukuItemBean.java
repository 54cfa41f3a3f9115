/*
 * Carries one entry with a mark string, an info string and an int flag. All three are set together
 * by the constructor and can be changed later through the setters.
 */
package com.sl.qcpdj.bean;

public class RukuItemBean {
    private String earMark;
    private String info;
    private int isHeYan;

    /**
     * There is no no-argument constructor, so every entry starts with all three values supplied.
     * Any int is accepted for the flag.
     */
    public RukuItemBean(String earMark, String info, int isHeYan) {
        this.earMark = earMark;
        this.info = info;
        this.isHeYan = isHeYan;
    }

    public void setEarMark(String earMark) {
        this.earMark = earMark;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsHeYan(int isHeYan) {
        this.isHeYan = isHeYan;
    }

    public String getEarMark() {
        return earMark;
    }

    public String getInfo() {
        return info;
    }

    public int getIsHeYan() {
        return isHeYan;
    }

}
