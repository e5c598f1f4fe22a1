/*
 * Start settings: the timer defaults to 15 minutes, other integers to 0.
 */
package com.landanex.device.massager.bean

data class StartUser(
    val timingMinute: Int = 15,
    val currModel: Int = 0,
    val currGears: Int = 0,
    val currTemperature: Int = 0,
    val currVoice: BtVoiceVibrateInfo
)
