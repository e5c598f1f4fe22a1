/*
 * Holds a state string and four optional plan variants, each of which is null unless supplied.
 */
package com.landanex.home.bean

data class HealthPlanBean(
    val state: String = "",
    val finishedPlan: FinishedPlan? = null,
    val noPlan: PlanBean? = null,
    val preparePlan: PreparePlan? = null,
    val taskPlan: TaskPlan? = null
)
