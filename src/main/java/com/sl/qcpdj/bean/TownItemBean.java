package com.sl.qcpdj.bean;

/**
 * A town (or collection point) shown in a filter grid, with whether it is checked.
 */
public class TownItemBean {
    private int id;
    private String name;
    private boolean check;

    public TownItemBean(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
