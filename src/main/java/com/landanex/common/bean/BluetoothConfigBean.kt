/*
 * Immutable Parcelable holding a list of Config entries with a version number and a total.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BluetoothConfigBean(
    val configs: List<Config>,
    val latestVersion: Int,
    val total: Int
) : Parcelable {
    /**
     * Replaces the data-class default output and labels it BluetoothConfig instead of the class
     * name.
     */
    override fun toString(): String {
        return "BluetoothConfig(configs=$configs, latestVersion=$latestVersion, total=$total)"
    }
}
