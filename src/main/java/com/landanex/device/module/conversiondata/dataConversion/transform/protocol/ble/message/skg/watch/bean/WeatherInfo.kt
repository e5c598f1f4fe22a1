/*
 * Serialises the current weather into a fixed 11-byte record. The type code comes first, then the
 * ten byte fields in constructor order, with the last three reserved. Only temperatureCurrent is a
 * var, so it alone can be changed between construction and build.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.WeatherType
import java.nio.ByteBuffer

/**
 * 当前实时天气
 */
class WeatherInfo(
    val type: WeatherType,
    var temperatureCurrent: Byte,
    val temperatureMax: Byte,
    val temperatureMin: Byte,
    val humidity: Byte,
    val UVIndex: Byte,
    val pollutionIndex: Byte,
    val windSpeedCurrent: Byte,
    val reserved1: Byte,
    val reserved2: Byte,
    val reserved3: Byte) {

    companion object {
        const val dataBytesMinSize = 11
    }

    fun build(): ByteArray {
        // The put order below sets the byte layout. There are eleven puts for eleven bytes, so
        // adding a field without raising dataBytesMinSize throws BufferOverflowException.
        val data = ByteBuffer.allocate(dataBytesMinSize)
        data.put(type.code) // 1个字节	天气类型
        data.put(temperatureCurrent) // 1个字节	当前温度
        data.put(temperatureMax) // 1个字节	最高温度
        data.put(temperatureMin) // 1个字节	最低温度
        data.put(humidity) // 1个字节	湿度
        data.put(UVIndex) // 1个字节	UV 指数
        data.put(pollutionIndex) // 1个字节	污染物指数
        data.put(windSpeedCurrent) // 1个字节	当前风速
        // The reserved bytes are written exactly as the caller supplied them.
        data.put(reserved1) // 1个字节
        data.put(reserved2) // 1个字节
        data.put(reserved3) // 1个字节
        return data.array()
    }
}
