/*
 * Parcelable pair of a code and a name.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BluetoothConfigInfo(val code: String, val name: String) : Parcelable {
    /**
     * Wraps each value in single quotes, which the generated data class toString would not do.
     */
    override fun toString(): String {
        return "BluetoothConfigInfo(code='$code', name='$name')"
    }
}
