/*
 * Pairs a report time with a state string, the element type of SleepBusinessDataBean's sleepPoint
 * list.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

data class SleepPoint(
    val reportTime: Long,
    val state: String
)
