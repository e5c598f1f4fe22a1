/*
 * Carries one MAC's sleep report: report date, sleep-in and wake-up times as Long values, and a
 * list of sleep points.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

/**
 * sleepPoint is a MutableList, and deviceType is a var, so both can change after construction.
 */
data class SleepBusinessDataBean(
    val mac: String,
    val reportDate: Long,
    val sleepPoint: MutableList<SleepPoint>,
    val sleepIn: Long,
    val wakeUp: Long,
    var deviceType: String
)
