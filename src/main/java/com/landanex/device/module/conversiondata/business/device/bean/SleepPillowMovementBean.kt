/*
 * Read-only record of a bodyMovementNum count plus device strings; defaults are null strings and
 * zero numbers, so no-argument construction works.
 */
package com.landanex.device.module.conversiondata.business.device.bean

data class SleepPillowMovementBean(
    val bluetoothName: String? = null,
    val bodyMovementNum: Int = 0,
    val deviceId: String? = null,
    val deviceModelId: String? = null,
    val deviceName: String? = null,
    val deviceType: String? = null,
    val mac: String? = null,
    val reportTime: Long = 0,
    val ts: Long = 0
)
