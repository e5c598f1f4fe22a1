/*
 * Holds one banner entry as a mutable Parcelable class whose properties all have defaults, so it
 * can be built with no arguments; as a plain class, it compares by identity.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class DerviceListBannerBean(
    var pkId: Int = 0,
    var pic: String = "",
    var type: Int = -1,
    var sortIndex: Int = -1,
    var title: String = "",
    var androidPage: String = "",
    var url: String = "",
) : Parcelable {
    override fun toString(): String {
        return "DerviceListBannerBean(pkId=$pkId, pic='$pic', type=$type, sortIndex=$sortIndex, title='$title', androidPage='$androidPage', url='$url')"
    }

    companion object {
        /**
         * A fixed type code, reachable without creating an instance.
         */
        const val TYPE_NO_JUMP = 999
    }

}
