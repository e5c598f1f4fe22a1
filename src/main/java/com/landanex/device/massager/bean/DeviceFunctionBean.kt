/*
 * Describes one device function: name, type, unit, normal and selected icons, gear values with
 * descriptions, and the currently chosen gear.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about a missing one is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceFunctionBean(
    val gear: List<String> = arrayListOf(),
    var gearWithDescs:MutableList<GearWithDesc> = arrayListOf(),
    val name: String = "",
    val normalPic: String = "",
    val selectedPic: String = "",
    val type: String = "",
    val unit: String = "",
    var currentGear: String = ""
): Parcelable
