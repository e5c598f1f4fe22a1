/*
 * Carries one weather snapshot as a mutable, Serializable data class: current readings, an
 * optional HourlyWeather entry, and lists of WeatherBean and HourlyWeather entries. Every property
 * has a default, so an instance can be built with no arguments.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.HourlyWeather
import com.landanex.device.module.conversiondata.dataConversion.bean.WeatherBean
import java.io.Serializable

data class BleWeatherBean(
    var version: Int = 1,
    var cityName: String = "",
    var time: Long = 0,
    var count: Int = 7,
    var temp: Int = 0,
    var nowAqi: String = "",
    var nowWindScale: String = "",
    var nowWindSpeed: String = "",
    var nowInfo: HourlyWeather? = null,
    var list: MutableList<WeatherBean> = mutableListOf(),
    var hourly: MutableList<HourlyWeather> = mutableListOf()
) : Serializable {

    /**
     * Prints every property; nowInfo and both lists are printed through their own toString.
     */
    override fun toString(): String {
        return "BleWeatherBean(version=$version, cityName='$cityName', time=$time, count=$count, temp=$temp, " +
            "nowAqi='$nowAqi', nowWindScale='$nowWindScale', nowWindSpeed='$nowWindSpeed', nowInfo=$nowInfo, " +
            "list=$list, hourly=$hourly)"
    }
}
