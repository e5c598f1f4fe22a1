/*
 * Carries one advertisement's display settings and its resource and target URLs; it is Parcelable
 * through @Parcelize, so it can travel in an Intent or Bundle.
 */
package com.landanex.main.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class AdvertisementBean(
    val displayTime: Int,
    val isSkipped: Int,
    val eventType: Int,
    val pkId: Int,
    val resType: Int,
    val resUrl: String = "",
    val title: String = "",
    val toUrl: String = ""
) : Parcelable {
    override fun toString(): String {
        return "AdvertisementBean(displayTime=$displayTime, isSkipped=$isSkipped, eventType=$eventType, pkId=$pkId, resType=$resType, resUrl='$resUrl', title='$title', toUrl='$toUrl')"
    }

    /**
     * 是否可以跳过
     */
    val isSkippedFlag get() = isSkipped == 1
}
