/*
 * Carries paging counters, each of which stays null when absent.
 */
package com.landanex.device.massager.bean

data class PageBean(
    var pageNum: Int? = null,
    var cpage: Int? = null,
    var total: Int? = null
)
