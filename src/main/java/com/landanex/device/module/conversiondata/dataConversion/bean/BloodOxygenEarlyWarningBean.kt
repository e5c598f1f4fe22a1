/*
 * Holds two required integers, isLowReminder and low, with no defaults.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class BloodOxygenEarlyWarningBean(
    var isLowReminder: Int,
    var low: Int,
)
