/*
 * Parcelable data holder for a keyed, named device category and its DeviceChildBean children.
 */
package com.landanex.device.massager.bean

import com.landanex.business.bean.DeviceChildBean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceClassifyBean(
    val key: String,
    val name: String,
    val useLever: String,
    val childList: ArrayList<DeviceChildBean>
) : Parcelable
