package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * High pairs with isHighReminder and low with isLowReminder; each switch has its own threshold.
 */
data class HeartRateEarlyWarningBean(
        var isHighReminder:Int,//High heart rate reminder
        var isLowReminder:Int,//Low heart rate reminder
        var high:Int,
        var low:Int
)
