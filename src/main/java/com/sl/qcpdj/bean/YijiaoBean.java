/*
 * Pairs a date string with a list of CollectionMarkListBean.DataBean.RowsBean entries, so that one
 * group of rows can be carried under its date. The setter and getter store and return the same
 * list reference.
 */
package com.sl.qcpdj.bean;

import java.util.List;

public class YijiaoBean {
    String dateTime;
    /**
     * Package-private, so code in the same package can reach it without the accessors. It is null
     * until set.
     */
    List<CollectionMarkListBean.DataBean.RowsBean> list;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<CollectionMarkListBean.DataBean.RowsBean> getList() {
        return list;
    }

    public void setList(List<CollectionMarkListBean.DataBean.RowsBean> list) {
        this.list = list;
    }
}
