package com.landanex.device.massager.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 分页列表查询结果实体类
 * total int true 查询出来的总条数
 * pageNum int true 查询的每页行数
 * cpage int true 每页起始行数
 * list all Array[T] true 查询的数据 all 代表结果字段
 */
public class PageDTO<T> {

    /**
     * Any of the four fields may be null, for example when a response omits them. Check each
     * before unboxing.
     */
    @Nullable
    private Integer total;      // 查询出来的总条数
    @Nullable
    private Integer pageNum;    //每页行数
    @Nullable
    private Integer cpage;      //每页起始行数
    @Nullable
    private List<T> list;       //列表

    @Nullable
    public final Integer getTotal() {
        return this.total;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }

    @Nullable
    public final Integer getPageNum() {
        return this.pageNum;
    }

    public final void setPageNum(@Nullable Integer pageNum) {
        this.pageNum = pageNum;
    }

    @Nullable
    public final Integer getCpage() {
        return this.cpage;
    }

    public final void setCpage(@Nullable Integer cpage) {
        this.cpage = cpage;
    }

    /**
     * May return null rather than an empty list. Callers must check before iterating.
     */
    @Nullable
    public final List<T> getList() {
        return this.list;
    }

    public final void setList(@Nullable List<T> list) {
        this.list = list;
    }
}
