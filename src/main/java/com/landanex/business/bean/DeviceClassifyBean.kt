/*
 * Parcelable category record grouping a mutable list of device child records under a key and name.
 */
package com.landanex.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceClassifyBean(
    val key: String,
    val name: String,
    val useLever: String,
    val childList: ArrayList<DeviceChildBean>
) : Parcelable
