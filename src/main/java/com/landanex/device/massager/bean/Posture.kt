/*
 * Immutable triple of description, score and url for one posture.
 */
package com.landanex.device.massager.bean

data class Posture(
    val desc: String,
    val score: Int,
    val url: String
)
