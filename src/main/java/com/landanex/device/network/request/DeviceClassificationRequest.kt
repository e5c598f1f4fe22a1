/*
 * Carries a list of device classification beans as a Parcelable, with the parcel read and write
 * code generated by @Parcelize.
 */
package com.landanex.device.network.request

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.device.massager.bean.DeviceClassificationBean
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class DeviceClassificationRequest(

    var deviceBootPicList: List<DeviceClassificationBean>

):Parcelable
