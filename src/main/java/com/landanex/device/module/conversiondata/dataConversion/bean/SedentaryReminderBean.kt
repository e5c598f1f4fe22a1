/*
 * Describes a reminder window by start and end hour and minute, an interval and a repeate string,
 * plus a separate noon window, with isOpen and isDisturb kept as Int flags.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class SedentaryReminderBean(
    var isOpen: Int,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int,
    var repeate: String,
    var interval: Int,
    var isDisturb: Int,//午休勿扰是否开启
    var noonStartHour: Int,
    var noonStartMinute: Int,
    var noonEndHour: Int,
    var noonEndMinute: Int
)
