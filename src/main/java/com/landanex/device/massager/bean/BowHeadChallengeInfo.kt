/*
 * Mutable parcelable record of a challenge result, tied to a phone number.
 */
package com.landanex.device.massager.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only userPhone is required, so a new record counts as a success with time 0 and no alert shown.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BowHeadChallengeInfo(var userPhone:String,var isChallengeSuccess:Boolean = true,
                                var challengeTime:Long=0L,var isShowAlert:Boolean = false):Parcelable
