/*
 * Immutable holder for a description, an integer score and a URL string.
 */
package com.landanex.device.massager.bean

data class Habits(
    val desc: String,
    val score: Int,
    val url: String
)
