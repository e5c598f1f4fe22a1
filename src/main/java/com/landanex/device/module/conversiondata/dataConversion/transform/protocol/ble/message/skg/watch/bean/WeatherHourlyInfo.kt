/*
 * Serialises one hour's weather into 2 bytes: the type code, then the temperature. It returns a
 * raw payload, not a framed message.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.WeatherType
import java.nio.ByteBuffer

/**
 * 2个字节	当天每小时温度
 */
class WeatherHourlyInfo(val type: WeatherType, val temperature: Byte) {

    companion object {
        const val dataBytesMinSize = 2
    }

    fun build(): ByteArray {
        // The capacity matches the two puts exactly, so array() is fully filled.
        val data = ByteBuffer.allocate(dataBytesMinSize)
        data.put(type.code) // 1个字节	天气类型
        data.put(temperature) // 1个字节	温度
        return data.array()
    }

}
