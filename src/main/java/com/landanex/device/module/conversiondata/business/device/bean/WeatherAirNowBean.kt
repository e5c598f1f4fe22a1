/*
 * Holds one real-time air-quality reading, with every value kept as a String, and implements
 * Parcelable so it can be passed between Android components.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies the CREATOR and the parcel read/write code for all eleven constructor
 * properties, and SuppressLint only silences lint's missing-CREATOR warning.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class WeatherAirNowBean (   // 实时空气质量
    var pubTime: String = "",     // 实时空气质量的观测时间
    var aqi:   String = "",       // 实时空气质量指数
    var level: String = "",       // 污染等级
    var category: String = "",   // 空气质量类别
    var primary: String = "",    // 空气质量的主要污染物
    var pm10: String = "",       // pm10 是粒径大小小于等于10微米的、能较长时间浮游在空气里的灰尘
    var pm2p5: String = "",       // pm2.5 是粒径大小小于等于2.5微米的、能较长时间浮游在空气里的灰尘
    var no2: String = "",         // no2 是二氧化氮
    var so2: String = "",         // so2 是二氧化硫
    var co : String = "",         // co 是一氧化碳
    var o3: String=""             //  o3 是臭氧
):Parcelable {

    /**
     * Replaces the generated data-class toString with the same layout but puts each value in
     * single quotes, so an empty field prints as '' instead of nothing.
     */
    override fun toString(): String {
        return "WeatherAirNowBean(pubTime='$pubTime', aqi='$aqi', level='$level', category='$category', primary='$primary', pm10='$pm10', pm2p5='$pm2p5', no2='$no2', so2='$so2', co='$co', o3='$o3')"
    }
}
