/*
 * Holds one page of list results with its paging counters, and derives the checks for more pages,
 * emptiness and first page from them.
 */
package com.landanex.common.bean

import com.landanex.common.utils.CollectionUtils

/**
 * 分页统一对象bean
 */
class ApiPagerResponse<T>(
    val list: MutableList<T> = mutableListOf(),
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)  {
    /**
     * True while pages remain, e.g. pageNum 2 of totalPage 3 gives true.
     */
    fun hasMore(): Boolean = pageNum < totalPage

    fun isEmpty(): Boolean = CollectionUtils.isEmpty(list)

    fun isRefresh():Boolean=pageNum==0
}
