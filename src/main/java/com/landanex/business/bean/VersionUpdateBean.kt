/*
 * Carries version update details as a Parcelable value whose fields all default to zero or empty,
 * so a bean can be built from partial data.
 */
package com.landanex.business.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 版本信息实体
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class VersionUpdateBean(
    val code:Int=0,
    val createTime:String="",
    val downloadTimes:Long=0L,
    val fileUrl:String="",
    val forcedUpgrade:String="",
    val name:String="",
    val pkId:String="",
    val publishTime:String="",
    val remark:String="",
    val status:String="",
    val type:String="",
    val version:String=""
):Parcelable{
    /**
     * True only for the exact string "1"; any other value, including empty, means the upgrade is
     * optional.
     */
    fun isForcedUpgrade()="1"==forcedUpgrade

    override fun toString(): String {
        // Lists every field by name in declaration order.
        return "VersionUpdateBean(code=$code, createTime='$createTime', downloadTimes=$downloadTimes, " +
                "fileUrl='$fileUrl', forcedUpgrade='$forcedUpgrade', name='$name', pkId='$pkId', " +
                "publishTime='$publishTime', remark='$remark', status='$status', type='$type', version='$version')"
    }
}
