package com.landanex.teaching.network.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 教学课程（type: CourseType 的 key；url: 视频地址或图文页面）
 * oneLevelName / secondLevelName are filled in by the list that shows the course (tab and group names).
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class CourseBean(
    val pkId: String,
    val name: String,
    val pic: String?,
    val type: String,
    val url: String,
    var oneLevelName: String = "",
    var secondLevelName: String = ""
) : Parcelable
