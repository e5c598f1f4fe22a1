/*
 * Carries four nullable strings that describe a share card, flattens them into an Android Parcel,
 * and uses the CREATOR companion to rebuild instances from one.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 分享大模块 自定义
 */
data class MusicShareCustom(
        val imgUrl:String?,
        val title :String?,//标题
        val description:String?,//内容
        val webpageUrl:String?//跳转地址
) :Parcelable{

    /**
     * Reads the strings in the same order that writeToParcel writes them. Reordering either side
     * would swap fields on the receiving end, for example title arriving as imgUrl.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(webpageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MusicShareCustom> {
        override fun createFromParcel(parcel: Parcel): MusicShareCustom {
            return MusicShareCustom(parcel)
        }

        override fun newArray(size: Int): Array<MusicShareCustom?> {
            return arrayOfNulls(size)
        }
    }
}
