package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 *  血压告警阙值
 */
data class BloodPressureEarlyWarningBean(
    var isHighReminder: Int, //是否开启高血压提醒 0关闭 1开启
    var isLowReminder: Int, //是否开启低血压提醒 0关闭 1开启
    var high: Int, //高血压毫米汞柱
    var low: Int, //低血压毫米汞柱度
)
