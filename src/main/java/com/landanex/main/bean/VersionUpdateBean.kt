/*
 * Holds one app version-update record that @Parcelize makes Parcelable from its constructor
 * properties; callers read the string flag forcedUpgrade through isForcedUpgrade.
 */
package com.landanex.main.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description : 版本更新bean
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class VersionUpdateBean(
    val code: Int,
    val createTime: String,
    val downloadTimes: Long,
    val fileUrl: String,
    val forcedUpgrade: String,
    val name: String = "",
    val pkId: String = "",
    val publishTime: String = "",
    val remark: String = "",
    val status: String = "",
    val type: String = "",
    val version: String = ""
): Parcelable {
    /**
     * Returns true only when forcedUpgrade is exactly "1"; "0", "true" or an empty string all mean
     * the upgrade is optional.
     */
    fun isForcedUpgrade():Boolean{
        return "1" == forcedUpgrade
    }

    override fun toString(): String {
        // String fields are wrapped in single quotes and numeric ones are not, for example code=3,
        // fileUrl='a.apk'.
        return "VersionUpdateBean(code=$code, createTime='$createTime', downloadTimes=$downloadTimes, fileUrl='$fileUrl', forcedUpgrade='$forcedUpgrade', name='$name', pkId='$pkId', publishTime='$publishTime', remark='$remark', status='$status', type='$type', version='$version')"
    }
}
