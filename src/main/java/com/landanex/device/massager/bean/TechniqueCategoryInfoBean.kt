/*
 * Parcelable value for a technique category: name and pkId are required, isRecommend defaults to
 * false, and @Parcelize generates the parcel code.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TechniqueCategoryInfoBean(
    val name: String,
    val pkId: Int,
    val isRecommend: Boolean = false
) : Parcelable {
    /**
     * Prints only name and pkId; isRecommend is left out of the text.
     */
    override fun toString(): String {
        return "TechniqueCategoryInfoBean(name='$name', pkId='$pkId')"
    }
}
