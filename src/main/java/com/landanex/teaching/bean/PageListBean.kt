package com.landanex.teaching.bean

/**
 * @param list 需要分页的数据结构
 * @param pageNum 当前页数
 * @param pageSize 每页数量
 * @param total 数据总数量
 * @param totalPage 总页数
 */
class PageListBean<T>(
    val list: List<T>, val pageNum: Int, val pageSize: Int,
    val total: Int, val totalPage: Int
)
