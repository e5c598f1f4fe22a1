/*
 * Mutable calendar day whose defaults allow empty construction; curIndex starts at -1.
 */
package com.landanex.home.bean

data class CalendarBean(
    var day: Int = 0,
    var week: String = "",
    var weekFormat: String = "",
    var dataFormat: String = "",
    var isToday: Boolean = false,
    var curIndex: Int = -1
)
