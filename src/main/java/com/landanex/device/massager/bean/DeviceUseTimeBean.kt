/*
 * Holds a device's usage-time figures in a data class that implements Parcelable, so it can travel
 * in a Bundle or Intent.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, and the lint warning about a missing CREATOR is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceUseTimeBean(
    var bluetoothName: String = "",
    var deviceModel: Int = 0,//设备型号
    var progress: Int = 0,   //使用时长百分比
    var remainingRedeemTime: Int = 0,//剩余时长
    var totalRedeemTime: Int = 0,//兑换时长
) : Parcelable
