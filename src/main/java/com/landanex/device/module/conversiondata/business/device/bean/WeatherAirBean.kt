/*
 * Carries an air-quality response as a parcelable data class whose now and refer stay null when
 * absent. @Parcelize generates Parcel writing and reading for the constructor properties. The lint
 * suppression silences the missing-CREATOR warning.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 天气空气质量实体
 *
 * code	状态码
 * updateTime	当前API的最近更新时间
 * fxLink	当前数据的响应式页面，便于嵌入网站或应用
 * now	当前空气质量数据
 * refer	数据来源参考，由于不同的城市有不同的数据来源，且不同的数据源可能会有数据缺失的情况，当你使用到可能会缺失的数据时，请检查这里是否有列出数据源。
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class WeatherAirBean(
    /**
     * 状态码
     */
    var code: String = "",
    /**
     * 当前API的最近更新时间
     */
    var updateTime: String = "",
    /**
     * 当前数据的响应式页面，便于嵌入网站或应用
     */
    var fxLink: String = "",
    /**
     * 当前空气质量数据
     */
    var now: WeatherAirNowBean? = null,
    /**
     * 数据来源参考，由于不同的城市有不同的数据来源，且不同的数据源可能会有数据缺失的情况，当你使用到可能会缺失的数据时，请检查这里是否有列出数据源。
     */
    var refer: ReferBean? = null
) : Parcelable {
    /**
     * Quotes the three strings and prints now and refer through their own toString, or as null
     * when absent.
     */
    override fun toString(): String {
        return "WeatherAirBean(code='$code', updateTime='$updateTime', fxLink='$fxLink', now=$now, refer=$refer)"
    }
}
