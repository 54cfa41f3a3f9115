/*
 * Pairs a date string with a list of YiJiaoJiLuBean row records; setList keeps the caller's list
 * reference, not a copy.
 */
package com.sl.qcpdj.bean.result;

import java.util.List;

public class DateYijiaoBean {

    String dateTime;
    List<YiJiaoJiLuBean.DataBean.RowsBean> list;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<YiJiaoJiLuBean.DataBean.RowsBean> getList() {
        return list;
    }

    public void setList(List<YiJiaoJiLuBean.DataBean.RowsBean> list) {
        this.list = list;
    }
}
