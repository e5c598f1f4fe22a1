/*
 * Parcelable holder for a list of Config entries, together with a latest version number and a
 * total.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BluetoothConfig (
    val configs: List<Config>,
    val latestVersion: Int,
    val total: Int
) : Parcelable
