/*
 * Value holder pairing a mutable Daily list with selection, type, update time and URL.
 */
package com.landanex.home.bean

data class DailyActivities(
    val dailyList: MutableList<Daily>,
    val selected: Boolean,
    val type: Int,
    val updateTime: String,
    val url: String
)
