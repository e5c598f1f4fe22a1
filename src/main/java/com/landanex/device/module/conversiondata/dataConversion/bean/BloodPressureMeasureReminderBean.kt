package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 血压测量提醒
 */
data class BloodPressureMeasureReminderBean(
    var isOpen: Int, //否开启定时测量 0否 1是
    var earlyMorningHour: Int, //早上的时间
    var earlyMorningMinute: Int, //早上的时间
    var beforeSleepHour: Int, //睡前时间
    var beforeSleepMinute: Int, //睡前时间
    var repeate: String,//每个位表示数值 对应位的星期 0023456
    var interval: Int, //多久测量一次 单位分钟
)
