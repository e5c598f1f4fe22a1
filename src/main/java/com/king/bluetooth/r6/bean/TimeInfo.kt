/*
 * A calendar time to the minute, with no seconds or time zone.
 */
package com.king.bluetooth.r6.bean

data class TimeInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int
)
