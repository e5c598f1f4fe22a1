/*
 * Packs a weather notice for the watch and frames it with the set-notify command and weather key,
 * asking for an acknowledgement. build writes, in order: version byte, city-name length and UTF-8
 * bytes, little-endian time, day count, today's block, then each hourly entry and each brief
 * entry. The buffer is sized up front from the name length and the two list sizes, so the sizes of
 * the entries' own build output must match that formula.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

class SetWeatherNoticeToWatch(var mCityName: String, var mTime: Int, dayCount: Int, todayWeatherInfo: WeatherInfo, hourlyWeatherList: ArrayList<WeatherHourlyInfo>, weatherBriefInfoList: ArrayList<WeatherBriefInfo>, var mVersion: Byte = 0x01) : BasicMessage() {
    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_NOTIFY_WEATHER_INFO_KEY
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_NOTIFY_CMD
    }

    /**
     * Stays 0 when the city name is empty, so no name bytes are written. It is only reassigned
     * when a non-empty name is encoded.
     */
    var mCityNameLength: Byte = 0

    //天数
    var dayCount: Byte = 0

    var todayWeatherInfo: WeatherInfo

    var hourlyWeatherList: ArrayList<WeatherHourlyInfo>

    var weatherBriefInfoList: ArrayList<WeatherBriefInfo>

    /**
     * The constructor's dayCount Int is truncated to a byte here. The other parameters are stored
     * as given, and later changes to the lists show up in the next build.
     */
    init {
        this.dayCount = dayCount.toByte()
        this.todayWeatherInfo = todayWeatherInfo
        this.hourlyWeatherList = hourlyWeatherList
        this.weatherBriefInfoList = weatherBriefInfoList
    }

    override fun build(): ByteArray? {
        var cityNameBytes: ByteArray? = null
        if (StringUtils.isNotEmpty((mCityName))) {
            cityNameBytes = mCityName.toByteArray()
        }
        if (cityNameBytes != null) {
            mCityNameLength = cityNameBytes.size.toByte()
        }
        // Here 7 is version, length, 4 time bytes and day count, and 11 is reserved for
        // todayWeatherInfo.build(). Each hourly entry takes 2 bytes and each brief entry 3. For
        // example, a 6-byte name with 24 hourly and 3 brief entries gives 6 + 7 + 11 + 48 + 9 = 81
        // bytes.
        val byteBuffer = ByteBuffer.allocate((mCityNameLength + 7 + (1 + 2 + 6 + 2) + 2 * hourlyWeatherList.size + 3 * weatherBriefInfoList.size))
        byteBuffer.put(mVersion)
        byteBuffer.put(mCityNameLength)
        if (cityNameBytes != null) {
            byteBuffer.put(cityNameBytes)
        }
        byteBuffer.put(HexUtils.intToByteLittle(mTime))
        byteBuffer.put(dayCount)
        byteBuffer.put(todayWeatherInfo.build())
        for (weatherHourlyInfo in hourlyWeatherList) {
            byteBuffer.put(weatherHourlyInfo.build())

        }
        for (weatherBriefInfo in weatherBriefInfoList) {

            byteBuffer.put(weatherBriefInfo.build())
        }
        return buildMessage(byteBuffer.array())
    }

}
