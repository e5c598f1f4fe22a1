/*
 * Holds a device MAC and device type, both nullable, and implements Parcelable by hand.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class QrCodeInfoBean(var deviceMac: String?, var deviceType: String?) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, so changing one order without
     * the other would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceMac)
        parcel.writeString(deviceType)
    }

    /**
     * Returns zero because no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrCodeInfoBean> {
        override fun createFromParcel(parcel: Parcel): QrCodeInfoBean {
            return QrCodeInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<QrCodeInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
