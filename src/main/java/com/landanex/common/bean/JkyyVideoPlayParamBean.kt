package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description:健康有约课程播放参数实体类
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class JkyyVideoPlayParamBean(
    var userId: String = "",
    var courseId: String = "",
    var courseSeq: String = "",
    var moduleId: String = "",
    var moduleType: String = "",
    var courseKind: String = "",
    ) : Parcelable
