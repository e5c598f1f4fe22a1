/*
 * Holds a single-lead ECG measure reminder: open flag, hour, minute, repeat string and interval.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class EcgSingleLeadMeasureReminderBean(
        var isOpen:Int,
        var hour:Int,
        var minute:Int,
        var repeate:String,
        var interval:Int
)
