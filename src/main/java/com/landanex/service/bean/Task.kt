/*
 * Immutable value holder with no logic; equality and copy() cover every constructor field.
 */
package com.landanex.service.bean

/**
 * taskToday holds TaskTodayBean items, not the separately declared TaskToday type.
 */
data class Task(
        val encouragement: String,
        val finishedPlan: Boolean,
        val performDay: Int,
        val performTask: Int,
        val progressTask: Int,
        val resetBtnName: String,
        val resetBtnUrl: String,
        val taskToday:  List<TaskTodayBean>,
        val title: String,
        val totalDay: Int,
        val totalTask: Int,
        val type: Int,
        val url: String
)
