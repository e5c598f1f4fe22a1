/*
 * Adjusts temperature gears for several numbered lines in one synchronous device function control
 * request. Each TemperatureFunction contributes one byte, its gear, to the parameter in list
 * order, and the line number is not sent but implied by position. parseParamsData rebuilds entries
 * from an incoming buffer, numbering them from 1 by byte position.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer
import java.util.ArrayList

/**
 * 调节温度档位
 * @property temperatureList 温度列表
 */
class ChangeTemperatureGears(temperatureList: ArrayList<TemperatureFunction> = arrayListOf()) : BasicMessage<ChangeTemperatureGears>() {

    var temperatureList: ArrayList<TemperatureFunction> = temperatureList

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_TEMPERATURE_GEARS.code
    }

    /**
     * The buffer is sized to the entry count, so an empty list yields an empty parameter array.
     * Each gear is narrowed with toByte, which keeps only its low 8 bits, so 300 becomes 44.
     */
    override fun buildParamData() {
        val paramsLength = temperatureList.size
        val buffer = ByteBuffer.allocate(paramsLength)
        if (paramsLength > 0) {
            temperatureList.forEach { tf ->
                buffer.put(tf.temperatureGears.toByte())
            }
        }
        paramsData = buffer.array()
    }

    override fun toString(): String {
        return "ChangeTemperatureGears(temperatureList=$temperatureList)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangeTemperatureGears {
        buffer?.let {
            val capacity: Int = it.capacity()
            val len: Int = capacity
            if (len > 0) {
                var i = 1
                do {
                    val nextLineNum = i + 1
                    temperatureList.add(TemperatureFunction(temperatureLineNum = i, temperatureGears = it.get().toInt()))
                    if (i == capacity) {
                        return@let
                    }
                    i = nextLineNum
                } while (i <= len)
            }
        }
        return this
    }

}
