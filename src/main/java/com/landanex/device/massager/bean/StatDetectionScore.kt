/*
 * Immutable grouping of habits, posture, a picture string and two config objects, all required.
 */
package com.landanex.device.massager.bean

data class StatDetectionScore(
    val habits: Habits,
    val pic: String,
    val posture: Posture,
    val config: ConfigObject,
    val headDownConfig: HeadDownConfig

)
