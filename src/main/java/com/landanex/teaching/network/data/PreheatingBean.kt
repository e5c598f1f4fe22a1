package com.landanex.teaching.network.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 教学页预热（banner）：图片 pic，点击打开 url
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class PreheatingBean(
    val pkId: String,
    val name: String,
    val pic: String?,
    val url: String
) : Parcelable
