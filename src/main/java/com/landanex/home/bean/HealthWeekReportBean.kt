package com.landanex.home.bean

/**
 * 描述:健康周报头部数据数据
 */
data class HealthWeekReportBean(
    val list: List<ReportBean>,
    val name: String = ""
)
