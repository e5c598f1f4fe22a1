package com.landanex.home.bean

/**
 * 描述:改善计划 UI数据BEAN
 */
data class ImprovementPlanBean(
    val name: String,
    val performTask: String="0",
    val progressTask: String = "0",
    val totalTask: String = "0"
)
