package com.landanex.device.module.conversiondata.dataConversion.bean

import java.io.Serializable

/**
 * One day of the weather forecast as the weather service gives it (strings).
 */
data class WeatherBean(
    var iconDay: String = "",
    var tempMax: String = "",
    var tempMin: String = "",
    var humidity: String = "",
    var uvIndex: String = ""
) : Serializable
