/*
 * Carries one function's gear values, described gears, two pictures, type, unit and current gear
 * as a Parcelable.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to empty; only gearWithDescs and currentGear can be reassigned after
 * construction.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class DeviceFunctionBean(
    val gear: MutableList<String> = mutableListOf(),
    var gearWithDescs: MutableList<GearWithDesc> = mutableListOf(),
    val name: String = "",
    val normalPic: String = "",
    val selectedPic: String = "",
    val type: String = "",
    val unit: String = "",
    var currentGear: String = "",
):Parcelable
