/*
 * Bundles two lists with plan and daily-task objects into one read-only value.
 */
package com.landanex.service.bean

data class HealthTaskBean(
    val assessments: List<Assessment>,
    val painFeels: List<PainFeel>,
    val planProgress: PlanProgress,
    val customPlan: CustomPlan,
    val taskToday: TaskToday,
)
