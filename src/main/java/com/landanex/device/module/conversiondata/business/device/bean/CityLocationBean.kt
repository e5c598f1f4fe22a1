/*
 * Holds one city's location record as a mutable data class of string fields, each defaulting to
 * empty. @Parcelize generates the Parcelable code that writes it to and reads it from a Parcel.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The lint check about a missing CREATOR is suppressed because the Parcelize plugin generates one.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CityLocationBean(
    var name: String = "",
    var id: String = "",
    var lat: String = "",
    var lon: String = "",
    var adm2: String = "",
    var adm1: String = "",
    var country: String = "",
    var tz: String = "",
    var utcOffset: String = "",
    var isDst: String = "",
    var type: String = "",
    var rank: String = "",
    var fxLink: String = ""
) : Parcelable {

    /**
     * Lists all thirteen properties, each value in quotes.
     */
    override fun toString(): String {
        return "CityLocationBean(name='$name', id='$id', lat='$lat', lon='$lon', adm2='$adm2', adm1='$adm1', " +
            "country='$country', tz='$tz', utcOffset='$utcOffset', isDst='$isDst', type='$type', rank='$rank', " +
            "fxLink='$fxLink')"
    }
}
