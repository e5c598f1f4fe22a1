/*
 * Parcelable battery state whose fields all have defaults, so it can be built with no arguments.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class DeviceBatteryBean(
    var img: String = "",
    var level: Int = 0,
    var tips: String = "",

    ) : Parcelable {
    /**
     * The class is not a data class, so this lists its three properties by hand.
     */
    override fun toString(): String {
        return "DeviceBatteryBean(img='$img', level=$level, tips='$tips')"
    }
}
