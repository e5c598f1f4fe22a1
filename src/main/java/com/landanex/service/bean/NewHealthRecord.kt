/*
 * Holds one health record reading; its value, date, status and colour fields are all strings.
 */
package com.landanex.service.bean

/**
 * Only selected is mutable, and unlike in HealthRecordEvaluation it has no default.
 */
data class NewHealthRecord(
    val type: Int,
    val date: String,
    var selected: Boolean,
    val status: String,
    val statusColor: String,
    val statusBgColor: String,
    val tag: String,
    val title: String,
    val unit: String,
    val url: String,
    val value: String,
)
