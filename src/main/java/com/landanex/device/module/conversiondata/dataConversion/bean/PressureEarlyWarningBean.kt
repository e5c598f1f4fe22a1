package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 高压预警bean
 */
data class PressureEarlyWarningBean(var isHighReminder:Int,var high:Int)
