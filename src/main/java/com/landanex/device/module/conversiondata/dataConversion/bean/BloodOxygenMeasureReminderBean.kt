/*
 * isOpen and interval are required; the time-control switch and the start and end hour and minute
 * default to 0.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class BloodOxygenMeasureReminderBean(
    var isOpen: Int,
    var interval: Int,
    var timeControlSwitch: Int = 0,
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
)
