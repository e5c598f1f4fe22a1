package com.landanex.device.module.conversiondata.dataConversion.bean.report

/**
 * 心率数据
 */
data class HeartRateBusinessDateBean(
    val deviceMac: String,
    var deviceType: String?,
    val list: List<HeartRateInfo>?,
    val restingHeartDate: String,
    val restingHeartRate: Int
)
