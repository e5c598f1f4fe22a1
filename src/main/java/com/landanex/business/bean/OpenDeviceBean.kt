package com.landanex.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 连接设备实体类
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class OpenDeviceBean(
    val pic:String="", // 设备图片
    val desc:String="", // 设备详情内容
    val name:String="", // 名字
    val title:String="" // 标题

):Parcelable
