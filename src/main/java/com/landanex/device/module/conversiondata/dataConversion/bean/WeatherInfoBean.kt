package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * Description:  天气信息
 */
data class WeatherInfoBean(
    var version: Int = 1,//版本号，默认是1
    var cityName: String = "",
    var time: Long = 0,   //当前时间戳
    var count: Int = 0,   //未来天气数量
    var temp: Int = 0,    //当前温度
    var nowAqi: String,
    var nowWindScale: String = "",//风级
    var nowWindSpeed: String = "",//风速
    var nowInfo: HourlyWeather? = null,
    var list: MutableList<WeatherBean> = ArrayList(),
    val hourly: MutableList<HourlyWeather> = ArrayList(),
)
