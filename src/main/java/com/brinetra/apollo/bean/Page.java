package com.brinetra.apollo.bean;

import java.util.List;

/**
 * 分页数据: one page of a paged list reply, with its index, size and the total count.
 */
public class Page<T> {
    public List<T> list;
    public int pageIndex;
    public int pageSize;
    public int totalCount;

    public List<T> getList() {
        return list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
