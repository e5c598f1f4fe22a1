/*
 * Data record pairing device type strings with one bluetooth string.
 */
package com.landanex.device.massager.bean

data class DeviceInfo(
    val deviceTypeList: List<String>,
    val bluetooth: String
)
