/*
 * Groups three integer settings, each defaulting to zero when not supplied.
 */
package com.landanex.device.massager.bean

data class ConfigObject(
    val headDownRemindAngle:Int = 0,
    val headDownRemindTime:Int = 0,
    val neckMomentumThreshold:Int = 0
)
