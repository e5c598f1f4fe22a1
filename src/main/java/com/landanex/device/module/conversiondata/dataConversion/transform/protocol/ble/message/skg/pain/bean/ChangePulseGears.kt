/*
 * Carries a pulse gear level as the one-byte parameter of a synchronous device function control
 * request. buildParamData writes the stored byte, and parseParamsData overwrites it from an
 * incoming buffer and returns the same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

/**
 * 调节脉冲档位
 * @property pulseGears 默认值: 0
 */
class ChangePulseGears(pulseGears: Int = 0) : BasicMessage<ChangePulseGears>() {

    /**
     * The Int argument is narrowed to its low 8 bits, so 256 becomes 0 and 200 becomes -56, and
     * values above 127 print as negative in toString.
     */
    var pulseGears: Byte = pulseGears.toByte()

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_PULSE_GEARS.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(pulseGears)
        paramsData = buffer.array()
    }

    override fun toString(): String {
        return "ChangePulseGears(pulseGears=$pulseGears)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangePulseGears {
        // A null buffer keeps the current gear; the byte is stored with no range check.
        buffer?.let {
            pulseGears = it.get()
        }
        return this
    }

}
