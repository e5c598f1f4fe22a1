/*
 * Holds one friend-binding record so it can travel between Android components as a Parcel. The
 * secondary constructor and writeToParcel must mirror each other field for field. CREATOR is the
 * entry point Android uses to rebuild the record, and it delegates to that constructor.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class MyFriends(
    val addTime: String?,
    var avatarUrl: String?,
    val bindStatus: Int,
    val bindTime: String?,
    val deadLine: String?,
    var nickName: String?,
    val phoneNumber: String?,
    val pkId: String?,
    val rfConfig: String?,
    val rfUserId: String?,
    val unbindTime: String?,
    val userId: String?,
    val logout: Int,
    var isSelected:Boolean=false
) : Parcelable {
    /**
     * Reads eleven strings, two ints and one byte in exactly the sequence writeToParcel emits
     * them. A single mismatch shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addTime)
        parcel.writeString(avatarUrl)
        parcel.writeInt(bindStatus)
        parcel.writeString(bindTime)
        parcel.writeString(deadLine)
        parcel.writeString(nickName)
        parcel.writeString(phoneNumber)
        parcel.writeString(pkId)
        parcel.writeString(rfConfig)
        parcel.writeString(rfUserId)
        parcel.writeString(unbindTime)
        parcel.writeString(userId)
        parcel.writeInt(logout)
        // isSelected is stored as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true, so the flag survives a round trip.
        parcel.writeByte(if (isSelected)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyFriends> {
        override fun createFromParcel(parcel: Parcel): MyFriends {
            return MyFriends(parcel)
        }

        override fun newArray(size: Int): Array<MyFriends?> {
            return arrayOfNulls(size)
        }
    }
}
