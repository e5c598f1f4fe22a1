/*
 * Immutable, Serializable blood sugar reading; sugarMmol holds a Double value and isAutomatic an
 * Int.
 */
package com.landanex.exdevice.bean

import java.io.Serializable

data class BloodSugarBean(
    val deviceSn: String,
    val deviceType: String,
    val isAutomatic: Int,
    val measureTime: Long,
    val remark: String,
    val sugarMmol: Double,
    val userId: String
) : Serializable
