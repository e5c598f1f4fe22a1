/*
 * Wraps an optional StatDetectionScore with a success flag; the defaults give false and null.
 */
package com.landanex.device.massager.bean

data class StatDetectionScoreResult(
    val isSuccess: Boolean = false,
    val detectionScore: StatDetectionScore? = null
)
