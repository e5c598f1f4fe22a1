/*
 * Holds a manually searched device's product name, image URL, use way name, Bluetooth name and
 * required open info, and is Parcelable for passing between Android components.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.business.bean.OpenDeviceBean
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceManualSearchBean(
	val productName: String = "",
	val productImageUrl: String = "",
	val useWayName: String = "",
	val bluetoothName: String = "",
	val openInfo: OpenDeviceBean
) : Parcelable
