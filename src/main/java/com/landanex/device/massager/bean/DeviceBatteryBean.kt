/*
 * Parcelable holder for a battery image, level and tip text; defaults allow an empty instance.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class DeviceBatteryBean (
    var img: String = "",
    var level: Int = 0,
    var tips: String = ""
): Parcelable{
    /**
     * Written by hand because a plain class gets no generated toString.
     */
    override fun toString(): String {
        return "DeviceBatteryBean(img='$img', level=$level, tips='$tips')"
    }
}
