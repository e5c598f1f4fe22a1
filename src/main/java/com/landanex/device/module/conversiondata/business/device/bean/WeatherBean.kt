/*
 * Carries one weather API response as a Parcelable: status code, update time and redirect link,
 * plus the current conditions, daily and hourly forecasts, a city list and a reference block.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.landanex.device.module.conversiondata.dataConversion.bean.HourlyWeather
import kotlinx.android.parcel.Parcelize

/**
 * now and refer default to null while the three lists start empty, so readers must null-check the
 * first two but can iterate the lists directly; daily holds the dataConversion WeatherBean, a
 * different class with this same name, hence the fully qualified type.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class WeatherBean (
    var code: String   ="",        // API状态码
    var updateTime: String ="",    // 当前API最近更新时间
    var fxLink: String = "",       // 重定向地址
    var now: HourlyWeather ?=null,  // 实时天气
    var daily: List<com.landanex.device.module.conversiondata.dataConversion.bean.WeatherBean> = ArrayList(),    // 每日天气预报
    var hourly: List<HourlyWeather> = ArrayList(),   // 逐小时天气预报
    var location: List<CityLocationBean> = ArrayList(),    // 城市列表
    var refer: ReferBean ?= null
):Parcelable {

    /**
     * String fields are quoted, while nested objects and lists print through their own toString.
     */
    override fun toString(): String {
        return "WeatherBean(code='$code', updateTime='$updateTime', fxLink='$fxLink', now=$now, daily=$daily, hourly=$hourly, location=$location, refer=$refer)"
    }
}
