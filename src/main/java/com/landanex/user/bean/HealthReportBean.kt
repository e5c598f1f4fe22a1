/*
 * Pairs a list of reports with a URL; isEmpty checks only the list.
 */
package com.landanex.user.bean

data class HealthReportBean(val list: MutableList<ReportBean>, val url: String) {
    /*
    * 判断是否有报告 */
    fun isEmpty() = list.size == 0
}
