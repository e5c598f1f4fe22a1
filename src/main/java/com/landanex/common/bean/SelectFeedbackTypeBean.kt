/*
 * Carries a chosen feedback category pair (group position, first- and second-level ids, names and
 * a tip) across Android Parcels. The Parcel constructor and writeToParcel must handle the same six
 * fields in the same order, or values shift into the wrong properties.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class SelectFeedbackTypeBean(
    var selectGroupPosition: Int,
    var oneCategoryId: String?,
    var secondCategoryId: String?,
    var oneCategoryName: String?,
    var secondCategoryName: String?,
    var secondCategoryTip: String?
) :
    Parcelable {
    /**
     * Nullable strings survive the round trip because readString returns null wherever writeString
     * wrote null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectGroupPosition)
        parcel.writeString(oneCategoryId)
        parcel.writeString(secondCategoryId)
        parcel.writeString(oneCategoryName)
        parcel.writeString(secondCategoryName)
        parcel.writeString(secondCategoryTip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectFeedbackTypeBean> {
        override fun createFromParcel(parcel: Parcel): SelectFeedbackTypeBean {
            return SelectFeedbackTypeBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectFeedbackTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
