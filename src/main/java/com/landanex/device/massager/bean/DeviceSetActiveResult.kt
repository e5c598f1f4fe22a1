/*
 * Holds success, status, message and a required mac; only status and message have defaults.
 */
package com.landanex.device.massager.bean

data class DeviceSetActiveResult(
	val isSuccess: Boolean,
	val status: Boolean = false,
	val message: String = "",
	val mac: String
)
