/*
 * Holds the version strings for a device and implements Parcelable through Parcelize.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only deviceType is nullable, so a null can be parceled for it while every other field stays
 * non-null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class DeviceVersionInfoBean(
    var protocolVersion: String = "",//协议版本
    var deviceModel: String = "",  //设备型号
    var hardwareVersion: String = "",//硬件版本号
    var softwareVersion: String = "",//固件版本
    var deviceType: String? = "",//设备类型
) : Parcelable
