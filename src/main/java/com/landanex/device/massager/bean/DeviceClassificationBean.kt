package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A device type of the guide list (center/device/bootPic/list) with the devices it holds.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceClassificationBean(
    val pic: String = "",
    val name: String = "",
    val list: ArrayList<DeviceBean> = arrayListOf()
) : Parcelable
