/*
 * Builds and parses the power on/off control message. The build overrides set synchronous call
 * mode, the device function control command and the power switch function code, and the parameter
 * is a single byte taken from the status enum. Parsing reads one byte and turns it back into a
 * PowerStatusType through getEnum, updating this instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.PowerStatusType

import java.nio.ByteBuffer

/**
 * 开机/关机
 * @property status 开关机状态
 */
class ChangePowerSwitch(status: PowerStatusType= PowerStatusType.STATUS_UNKNOWN) : BasicMessage<ChangePowerSwitch>() {

    var status: PowerStatusType = status

    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        this.functionData = ControlFunctionType.FUNCTION_CHANGE_POWER_SWITCH.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        // The payload is exactly the enum's type byte, and the one-byte buffer leaves no padding
        // in the array taken below.
        buffer.put(status.type)
        this.paramsData = buffer.array()
    }

    override fun toString(): String {
        return "PowerSwitch(status=$status)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangePowerSwitch {
        // A null buffer leaves status unchanged; an empty one makes get() throw
        // BufferUnderflowException, which is not caught here.
        buffer?.let {
            status = PowerStatusType.getEnum(it.get())
        }
        return this
    }

}
