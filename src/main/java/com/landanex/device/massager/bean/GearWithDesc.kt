/*
 * Pairs a display description with a string value, and is parcelable so it can travel in Android
 * bundles.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GearWithDesc(
    val desc: String,
    val value: String
) : Parcelable
