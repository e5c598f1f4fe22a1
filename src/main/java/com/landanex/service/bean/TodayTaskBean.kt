/*
 * Top-level immutable holder: an add-plan flag and URL, plus three lists that include Task
 * entries.
 */
package com.landanex.service.bean

data class TodayTaskBean(
    val hasAddPlanBtn: Boolean,
    val addPlanBtnUrl: String,
    val preparePlanList: List<PreparePlan>,
    val recommendPlanList: List<RecommendPlan>,
    val taskList: List<Task>,
)
