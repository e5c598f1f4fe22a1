/*
 * Carries one app-usage record as a mutable Parcelable; every property has a default, so it can be
 * built with no arguments.
 */
package com.landanex.common.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class AppUseParamBean(
    var phoneNumber: String = "",
    var startTime: Long = 0,
    var startTimeFormat: String = "",
    var endTime: Long = 0,
    var endTimeFormat: String = "",
    var useMinutes: Int = 0,
    var signature: String = "",
    var reportsCount: String = "0",
) : Parcelable {
    /**
     * Prints only the formatted times, minutes and reportsCount, leaving out phoneNumber,
     * signature and the raw times.
     */
    override fun toString(): String {
        return "AppUseParamBean(startTimeFormat='$startTimeFormat', endTimeFormat='$endTimeFormat', useMinutes='$useMinutes', reportsCount='$reportsCount')"
    }
}
