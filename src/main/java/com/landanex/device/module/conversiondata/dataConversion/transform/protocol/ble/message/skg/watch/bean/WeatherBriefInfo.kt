/*
 * Serialises today's weather summary into 3 bytes: the type code, then the maximum temperature,
 * then the minimum temperature. The result is a raw payload, not a framed message.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.WeatherType
import java.nio.ByteBuffer

/**
 * 3个字节	当天天气简报信息
 */
class WeatherBriefInfo(val type: WeatherType, val temperatureMax: Byte, val temperatureMin: Byte) {

    companion object {
        const val dataBytesMinSize = 3
    }

    fun build(): ByteArray {
        // The capacity matches the three puts exactly. A new field needs dataBytesMinSize raised,
        // or put throws BufferOverflowException.
        val data = ByteBuffer.allocate(dataBytesMinSize)
        data.put(type.code) // 1个字节	天气类型
        data.put(temperatureMax) // 1个字节	最高温度
        data.put(temperatureMin) // 1个字节	最低温度
        return data.array()
    }
}
