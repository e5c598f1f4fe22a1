/*
 * Immutable holder pairing a Course list with two strings; it has no behaviour.
 */
package com.landanex.service.bean

data class TaskToday(
        val courseList: List<Course>,
        val encouragement: String,
        val url: String
)
