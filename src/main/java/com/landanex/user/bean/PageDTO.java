/*
 * A generic page wrapper holding an item list and three boxed counters. All of them are nullable
 * and set only through setters.
 */
package com.landanex.user.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class PageDTO<T> {
    @Nullable
    private List<T> list;
    /**
     * Boxed and nullable, so unboxing total to an int without a null check throws
     * NullPointerException.
     */
    @Nullable
    private Integer total;

    @Nullable
    private Integer pageNum;

    @Nullable
    private Integer cpage;

    /**
     * Returns the stored list itself, which may be null, so changes made to it show through this
     * object.
     */
    @Nullable
    public final List<T> getList() {
        return this.list;
    }

    @Nullable
    public final Integer getTotal() {
        return this.total;
    }

    @Nullable
    public final Integer getPageNum() {
        return this.pageNum;
    }

    @Nullable
    public final Integer getCpage() {
        return this.cpage;
    }

    public final void setList(@Nullable List<T> list) {
        this.list = list;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }

    public final void setPageNum(@Nullable Integer pageNum) {
        this.pageNum = pageNum;
    }

    public final void setCpage(@Nullable Integer cpage) {
        this.cpage = cpage;
    }
}
