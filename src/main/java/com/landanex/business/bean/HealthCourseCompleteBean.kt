package com.landanex.business.bean

/**
 * 文件名: HealthCourseCompleteBean
 * 描述　: 健康改善计划完成状态返回bean
 */
data class HealthCourseCompleteBean(val tips: String, val type: Int)
