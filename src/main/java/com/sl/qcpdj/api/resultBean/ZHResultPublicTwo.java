package com.sl.qcpdj.api.resultBean;

/**
 * A page of rows: the rows of type T and the total count.
 */
public class ZHResultPublicTwo<T> {
    private int total;
    private T rows;

    public T getRows() {
        return rows;
    }
}
