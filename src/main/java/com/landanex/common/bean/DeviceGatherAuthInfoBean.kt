/*
 * Holds a set of token strings (access and refresh token, type, scope, expiry) and implements
 * Parcelable so the whole set can be written to and rebuilt from a Parcel.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceGatherAuthInfoBean(
    var access_token: String? = "",
    var refresh_token: String? = "",
    var token_type: String? = "",
    var scope: String? = "",
    var expires_in: String? = "",
) : Parcelable {
    /**
     * Reads the five strings in the same order that writeToParcel writes them. Changing one order
     * without the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(refresh_token)
        parcel.writeString(token_type)
        parcel.writeString(scope)
        parcel.writeString(expires_in)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<DeviceGatherAuthInfoBean> {
        override fun createFromParcel(parcel: Parcel): DeviceGatherAuthInfoBean {
            return DeviceGatherAuthInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<DeviceGatherAuthInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
