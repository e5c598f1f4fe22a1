/*
 * Immutable pair of an event string and an integer identifier, both required.
 */
package com.landanex.device.massager.bean

data class StatEventBean(
    val event: String,
    val identifier: Int
)
