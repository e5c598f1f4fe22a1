/*
 * Wraps a list of DeviceInfo entries in one data object.
 */
package com.landanex.device.massager.bean

data class DeivceTypeBean(val list: List<DeviceInfo>)
