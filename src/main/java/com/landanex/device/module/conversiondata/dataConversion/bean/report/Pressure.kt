/*
 * Immutable pressure reading paired with a heart rate and a measureTime string.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

data class Pressure(
    val heartRate: Int,
    val measureTime: String,
    val pressure: Int
)
