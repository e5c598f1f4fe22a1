/*
 * Mutable parcelable record of a successful challenge that holds a worked time, a creation time
 * and a phone number; none has a default, so all three must be given.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class BowHeadChallengeSuccessInfo(var workedTime: Int,
                                       var createTime:Long,
                                       var phoneNumber:String):Parcelable
