/*
 * Parcelable device record of four strings, each defaulting to empty so callers can supply any
 * subset by name.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class OpenDeviceBean(
    //设备图片
    val pic: String = "",
    //设备描述
    val desc: String = "",
    val name: String = "",
    val title: String = ""
) : Parcelable
