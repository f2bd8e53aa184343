/*
 * Holds one page of list results: the rows plus a totalSize count kept separately from the size of
 * rows.
 */
package com.taldania.ishare.retrofit.bean.model;

import java.util.ArrayList;
import java.util.List;

public class BaseListBean<T> {
    private int totalSize;//总条数
    private List<T> rows; //列表数据

    public List<T> getRows() {
        // A null rows field yields a new empty list each call, so adding to it leaves this bean
        // unchanged.
        return rows == null ? new ArrayList<T>() : rows;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
