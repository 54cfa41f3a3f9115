package com.sl.qcpdj.bean;

import java.util.List;

/**
 * The stock bills of one operation date, as the disposal detail screen groups them.
 */
public class ListWuDetailBean {
    private String date;
    private List<WuDetailBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<WuDetailBean> getList() {
        return list;
    }

    public void setList(List<WuDetailBean> list) {
        this.list = list;
    }
}
