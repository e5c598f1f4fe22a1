/*
 * Immutable check outcome; every field except mac has a default, so callers must supply mac.
 */
package com.landanex.device.massager.bean

data class ActiveCheckResult(
    val isSuccess: Boolean,
    val status: Boolean = false,
    val message: String = "",
    val date: String = "",
    val mac: String
)
