/*
 * Carries six nullable strings describing shareable web content and implements Parcelable so
 * instances can travel in Intents or Bundles; CREATOR and the parcel constructor rebuild what
 * writeToParcel wrote.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

/**独立H5分享使用类*/
data class H5Content(
    val webpageUrl: String?,
    val title: String?,
    val description: String?,
    val imgUrl: String?,
    val source: String?,
    val sourceId: String?
): Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them, so reordering either side
     * shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(webpageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imgUrl)
        parcel.writeString(source)
        parcel.writeString(sourceId)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<H5Content> {
        override fun createFromParcel(parcel: Parcel): H5Content {
            return H5Content(parcel)
        }

        override fun newArray(size: Int): Array<H5Content?> {
            return arrayOfNulls(size)
        }
    }

}
