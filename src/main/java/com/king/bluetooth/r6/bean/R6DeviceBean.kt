/*
 * Describes an R6 device by name, address, SDK type and state; Parcelize generates the Parcelable
 * code, and each field has a default.
 */
package com.king.bluetooth.r6.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @describe : R6 设备对象
 */
@SuppressLint("ParcelCreator")
@Parcelize
class R6DeviceBean(
    val name: String = "",
    val address: String = "",
    val sdkType: Int = -1,
    val state:Boolean = false
) : Parcelable {

    /**
     * The text leaves out state.
     */
    override fun toString(): String {
        return "R6DeviceBean(name='$name', address='$address', sdkType=$sdkType)"
    }
}
