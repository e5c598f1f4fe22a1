package com.landanex.home.bean

/**
 * ### 已完成
 * [totalPlan] 总计划
 */
data class FinishedPlan(
    val keepDay: String = "0",
    val list: MutableList<ImprovementPlanBean>,
    val moreName: String,
    val moreUrl: String,
    val name: String,
    val totalPlan: String = "0",
    val resetBtnUrl: String = "0",
    val resetBtnName: String = "0"
)
