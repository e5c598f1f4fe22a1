/*
 * Builds and parses the device-function-control message that updates the working time in minutes,
 * carried as a single parameter byte. parseParamsData overwrites the field from the received
 * buffer and returns this same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

/**
 * Update working time
 * Introduction: Parameter data is a minute, and the valid range is [0x00, 0xff].
 *
 * @param workTimeMinute Work time in minutes
 */

class ChangeWorkTime(
    workTimeMinute: Int = 0
) : BasicMessage<ChangeWorkTime>() {
    /**
     * Minutes are truncated to one byte: 90 stays 90, 256 becomes 0, and 200 is stored as signed
     * -56 while its bit pattern is still 0xC8.
     */
    var workTimeMinute: Byte = workTimeMinute.toByte()

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }
    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }
    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_WORK_TIME.code
    }
    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(workTimeMinute)
        paramsData = buffer.array()
    }
    override fun parseParamsData(buffer: ByteBuffer?): ChangeWorkTime {
        if(null!=buffer){
            // Takes one byte from the current position; a null buffer leaves the earlier value in
            // place.
            workTimeMinute=buffer.get()
        }
        return this
    }

    override fun toString(): String {
        return "ChangeWorkTime(workTimeMinute=$workTimeMinute)"
    }
}
