package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * Time window fields and timeControlSwitch all default to 0, with the switch off.
 */
data class HeartRateMeasureReminderBean(
    var isOpen: Int,            //是否开启
    var interval: Int,          //间隔 (0: 不间隔， 其他：参考 Interval 间隔设置)
    var timeControlSwitch: Int = 0,//时间控制开关 (0：关，1：开)
    var startHour: Int = 0,
    var startMinute: Int = 0,
    var endHour: Int = 0,
    var endMinute: Int = 0,
)
