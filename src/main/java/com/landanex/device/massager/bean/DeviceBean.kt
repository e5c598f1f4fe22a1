package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One device of a type's use guide: its picture, name and description.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceBean(
    val pic: String = "",
    val name: String = "",
    val desc: String = ""
) : Parcelable
