/*
 * Parcelable holder of name, url and pic strings, each defaulting to empty.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, and the lint suppression silences the missing-CREATOR
 * warning.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ActivitiesBean(
    var name:String="",
    var url:String="",
    var pic:String="",
) : Parcelable
