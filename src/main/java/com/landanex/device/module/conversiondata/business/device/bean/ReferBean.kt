/*
 * Parcelable holder for two mutable string lists, sources and license, each starting as its own
 * empty list.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ReferBean(var sources: MutableList<String> = mutableListOf(), var license: MutableList<String> = mutableListOf()) :
    Parcelable
