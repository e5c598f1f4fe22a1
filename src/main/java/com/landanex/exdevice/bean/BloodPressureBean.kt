/*
 * Immutable blood pressure reading with sbp, dbp and heart rate, Serializable for Java
 * serialization.
 */
package com.landanex.exdevice.bean

import java.io.Serializable

data class BloodPressureBean(
    val dbp: Int,
    val deviceMac: String,
    val from: Int,
    val heartRate: Int,
    val measureTime: Long,
    val remark: String,
    val sbp: Int
) : Serializable
