/*
 * Immutable heart-rate sample whose time is a Long, unlike the String times elsewhere.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

data class HeartRateInfo(
    val date: Long,
    val heartRate: Int
)
