/*
 * Settings record whose fields all default to zero or null, so it can be built with no arguments.
 */
package com.landanex.device.massager.bean

data class HeadDownConfig(
    val headDownThreshold: Int = 0,
    val oneWorkedTime: Int = 0,
    val oneExtensionTime: Int = 0,
    val challengeUrl: String?=null
)
