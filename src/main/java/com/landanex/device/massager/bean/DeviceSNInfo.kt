/*
 * Holds a success flag, an SN string and a message, defaulting to false and empty.
 */
package com.landanex.device.massager.bean

data class DeviceSNInfo(
	val isSuccess: Boolean = false,
	val sn: String = "",
	val message:String = ""
)
