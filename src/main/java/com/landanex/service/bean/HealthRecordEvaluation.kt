/*
 * Carries one evaluated health record with its score, limits, labels and statistics list.
 */
package com.landanex.service.bean

/**
 * Only selected is mutable; it defaults to false.
 */
data class HealthRecordEvaluation(
    val list: List<Statistics>,
    val maxLimit: Int,
    val minLimit: Int,
    val score: Int,
    var selected: Boolean = false,
    val subtitle: String,
    val tag: String,
    val title: String,
    val type: Int,
    val unit: String,
    val url: String
)
