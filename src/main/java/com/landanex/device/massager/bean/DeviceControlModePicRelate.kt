/*
 * Plain data record linking a device control mode and function to a picture.
 */
package com.landanex.device.massager.bean

data class DeviceControlModePicRelate(
    val deviceControlModeId: Int,
    val deviceFunctionId: Int,
    val deviceFunctionName: String,
    val pic: String,
    val pkId: Int,
)
