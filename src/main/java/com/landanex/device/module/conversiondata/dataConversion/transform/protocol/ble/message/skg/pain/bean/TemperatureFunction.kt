/*
 * Mutable data holder with no behaviour of its own; both counts start at zero.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

data class TemperatureFunction(
    var temperatureLineNum: Int = 0,//当前温度段数量
    var temperatureGears: Int = 0 //当前需要设置的温度档位
)
