/*
 * Bundles a share request's type, platform id and three optional payloads so it can cross an
 * Android Parcel. writeToParcel puts the two ints first and then the three Parcelables, and the
 * Parcel constructor must read them back in that same order.
 */
package com.landanex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ThirdPlatformShareBean(//类型
    val type: Int,
    //平台id
    val planType: Int,

    //H5与小程序分享内容
    val content: H5Content?,
    //自定义内容
    val ext: Custom?,
    //音乐分享内容
    val musicContent: MusicShareCustom?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<H5Content?>(H5Content::class.java.classLoader),
        parcel.readParcelable<Custom?>(Custom::class.java.classLoader),
        parcel.readParcelable<MusicShareCustom?>(MusicShareCustom::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(planType)
        parcel.writeParcelable(content, flags)
        parcel.writeParcelable(ext, flags)
        parcel.writeParcelable(musicContent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdPlatformShareBean> {
        override fun createFromParcel(parcel: Parcel): ThirdPlatformShareBean {
            return ThirdPlatformShareBean(parcel)
        }

        override fun newArray(size: Int): Array<ThirdPlatformShareBean?> {
            return arrayOfNulls(size)
        }
    }


}
