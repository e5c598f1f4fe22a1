/*
 * Element type of Task.taskToday; immutable, so changing selected means building a copy.
 */
package com.landanex.service.bean

data class TaskTodayBean(
        val pic: String,
        val id: Int,
        val selected: Boolean,
        val subtitle: String,
        val title: String,
        val type: Int,
        val url: String,
        val ext: ExtBean
)
