/*
 * Carries drink-water reminder settings as mutable values: open flag, time window, repeat,
 * interval, disturb flag and noon window.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * There are no defaults, so callers must pass all twelve values.
 */
data class DrinkWaterReminderBean(
        var isOpen:Int,
        var startHour:Int,
        var startMinute:Int,
        var endHour:Int,
        var endMinute:Int,
        var repeate:String,
        var interval:Int,
        var isDisturb: Int,
        var noonStartHour: Int,
        var noonStartMinute: Int,
        var noonEndHour: Int,
        var noonEndMinute: Int
)
