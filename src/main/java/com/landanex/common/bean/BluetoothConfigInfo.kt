/*
 * Immutable Parcelable pair of a code and a name, with value equality from the data class.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BluetoothConfigInfo(
    val code: String,
    val name: String,
): Parcelable {
    /**
     * Unlike the default data-class output, this quotes both strings.
     */
    override fun toString(): String {
        return "BluetoothConfigInfo(code='$code', name='$name')"
    }
}
