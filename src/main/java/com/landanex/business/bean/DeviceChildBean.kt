/*
 * Immutable parcelable record for one device entry; every field has a default, so an empty
 * instance can be built, and the open info nests a parcelable record.
 */
package com.landanex.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so the lint warning about a missing creator
 * is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DeviceChildBean(
    val pictureUrl: String = "",
    val key: String = "",
    val name: String = "",
    val useLever: String = "",
    val bluetoothName: String = "",
    val openInfo: OpenDeviceBean? = null,
    val modelName: String = "",         //设备型号代码
    val modelId: String = "",           //设备型号代码
    val brandCategoryName: String = "", //设备所在品类
    val productGeneraVersionName: String = "",  //设备型号名称
    val generationName: String? = "",   //设备代际名称
    val externalJumpUrl: String? = "",  //外部跳转链接
) : Parcelable
