/*
 * Immutable record pairing a pic string with a control mode and device function by their ids.
 */
package com.landanex.device.gather.bean

data class DeviceControlModePicAlbum(
    val deviceControlModeId: Int,
    val deviceFunctionId: Int,
    val deviceFunctionName: String,
    val pic: String,
    val pkId: Int
)
