/*
 * Holds paging parameters, defaulting to the first page of ten entries.
 */
package com.landanex.user.bean

data class PageInfo(
    val page: Int = 1,//初始页码
    val  limit: Int = 10//每页数据条目
)
