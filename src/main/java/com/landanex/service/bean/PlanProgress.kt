package com.landanex.service.bean

/**
 * 计划进度 日进度信息
 */
data class PlanProgress(
    val performDay: Int,
    val performTask: Int,
    val progressTask: Float,
    val totalDay: Int,
    val totalTask: Int
)
