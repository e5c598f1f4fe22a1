/*
 * Parcelable holder of two strings; Parcelize generates the code that writes and reads them.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Natural(
    val failUrl: String,
    val pic: String
) : Parcelable
