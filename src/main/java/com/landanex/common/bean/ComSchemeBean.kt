/*
 * Holds the result of parsing a url as a type code plus the full, base and detail url strings. As
 * a Parcelable it is written and rebuilt through a Parcel, and the CREATOR companion builds
 * instances with the Parcel constructor.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

/**url剖析后的结果*/
data class ComSchemeBean(val type: Int, val url: String?, val baseUrl: String?,val detailUrl:String?) : Parcelable {
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Fields are written as type, url, baseUrl, detailUrl, the same order the Parcel constructor
     * reads them in. A field added here must go at the same place in both lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(url)
        parcel.writeString(baseUrl)
        parcel.writeString(detailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComSchemeBean> {
        override fun createFromParcel(parcel: Parcel): ComSchemeBean {
            return ComSchemeBean(parcel)
        }

        override fun newArray(size: Int): Array<ComSchemeBean?> {
            return arrayOfNulls(size)
        }
    }

}
