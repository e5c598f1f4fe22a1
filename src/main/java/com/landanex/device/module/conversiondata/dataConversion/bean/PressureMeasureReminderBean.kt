package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 压测量提醒bean
 */
data class PressureMeasureReminderBean(var isOpen:Int,var startHour:Int,var startMinute:Int,var endHour:Int,var endMinute:Int,var isOpenTimePeriod:Int,var repeate:String,var interval:Int)
