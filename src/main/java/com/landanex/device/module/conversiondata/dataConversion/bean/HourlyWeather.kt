package com.landanex.device.module.conversiondata.dataConversion.bean

import java.io.Serializable

/**
 * Current or hourly weather as the weather service gives it (strings): icon code, temperature in
 * °C, relative humidity in %.
 */
data class HourlyWeather(
    var icon: String = "",
    var temp: String = "",
    var humidity: String = ""
) : Serializable
