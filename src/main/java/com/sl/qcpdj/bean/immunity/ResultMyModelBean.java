/*
 * A generic holder for a response made of a total count, an optional top message and a payload of
 * type T, each with a plain getter and setter.
 */
package com.sl.qcpdj.bean.immunity;

/**
 * 字符串泛型
 */
public class ResultMyModelBean<T> {

    /**
     * total:数量，但是只有成功才返回。
     * topMessage:成功或失败都可能返回
     * myModel: 可能是字符串、也可能是Json
     */

    private int total;

    private String topMessage ;

    private T myModel;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTopMessage() {
        return topMessage;
    }

    public void setTopMessage(String topMessage) {
        this.topMessage = topMessage;
    }

    public T getMyModel() {
        return myModel;
    }

    public void setMyModel(T myModel) {
        this.myModel = myModel;
    }
}
