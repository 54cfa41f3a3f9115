package com.sl.qcpdj.api.resultBean;

/**
 * A page of rows: the rows of type T and the total count.
 */
public class ZHResultPublicTwo<T> {
    private int total;
    private T rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }
}
