/*
 * Generic holder for one page of a paged result, typed by its element T. All four fields are boxed
 * or list types marked @Nullable, and each final getter and setter only reads or stores the
 * reference. A missing value therefore stays null instead of turning into 0 or an empty list, and
 * callers must check before unboxing.
 */
package com.landanex.common.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class PageDTO<T> {

    @Nullable
    private Integer cpage;//当前页
    @Nullable
    private List<T> list;//数据
    @Nullable
    private Integer pageNum;//总页数
    @Nullable
    private Integer total;//总数据条数

    @Nullable
    public final Integer getCpage() {
        return this.cpage;
    }

    public final void setCpage(@Nullable Integer cpage) {
        this.cpage = cpage;
    }

    @Nullable
    public final List<T> getList() {
        return this.list;
    }

    public final void setList(@Nullable List<T> list) {
        this.list = list;
    }

    @Nullable
    public final Integer getPageNum() {
        return this.pageNum;
    }

    public final void setPageNum(@Nullable Integer pageNum) {
        this.pageNum = pageNum;
    }

    @Nullable
    public final Integer getTotal() {
        return this.total;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }
}
