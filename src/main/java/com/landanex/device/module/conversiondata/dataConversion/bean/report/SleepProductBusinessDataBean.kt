/*
 * Holds one sleep-product reading, including heart rate, breathing, wear state, body-move count
 * and posture, with the reading's MAC and device type.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

/**
 * Every field is a nullable var with a default, so SleepProductBusinessDataBean() builds an empty
 * instance to fill field by field; only reportTime defaults to 0 instead of null.
 */
data class SleepProductBusinessDataBean(
    var heartRate: Int? = null,
    var breathe: Int? = null,
    var state: Int? = null,
    var wearState: Int? = null,
    var bodyMoveNum: Int? = null,
    var reportTime: Long? = 0,
    var mac: String? = null,
    var deviceType: String? = null,
    var sleepPosture: Int? = null,
)
