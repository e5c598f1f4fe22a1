/*
 * Parcelable course group holding a name, a sort index kept as a string, and its courses.
 */
package com.landanex.teaching.network.data

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class TeachingBean(
    val name: String,
    val sortIndex: String,
    val courseList: List<CourseBean>
) : Parcelable
