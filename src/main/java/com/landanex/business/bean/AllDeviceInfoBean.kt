/*
 * Parcelable group of device categories, kept under one key and name.
 */
package com.landanex.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AllDeviceInfoBean(
    val key: String,
    val name: String,
    val useLever: String,
    val childList: ArrayList<DeviceClassifyBean>
) : Parcelable {
    /**
     * Puts the string fields in single quotes, which the generated data-class form does not.
     */
    override fun toString(): String {
        return "AllDeviceInfoBean(key='$key', name='$name', useLever='$useLever', childList=$childList)"
    }
}
