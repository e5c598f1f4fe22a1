/*
 * Pairs a gear value with its description, and is Parcelable so that DeviceFunctionBean lists of
 * these can be parceled.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GearWithDesc(val desc: String, val value: String) : Parcelable
