/*
 * Immutable Parcelable pair of a fail URL and a picture, with Parcel code generated by @Parcelize.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
//失败url,图片
data class Benchmark(val failUrl: String, val pic: String) : Parcelable
