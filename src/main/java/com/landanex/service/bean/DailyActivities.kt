/*
 * Immutable value record pairing a Daily list with selection flag, type, updateTime and url.
 */
package com.landanex.service.bean

data class DailyActivities(
    val dailyList: List<Daily>,
    val `selected`: Boolean,
    val type: Int,
    val updateTime: String,
    val url: String
)
