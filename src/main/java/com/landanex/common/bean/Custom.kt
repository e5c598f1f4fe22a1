package com.landanex.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 分享内容的扩展数据（H5 传入的 ext），目前不带字段
 */
@Parcelize
class Custom : Parcelable
