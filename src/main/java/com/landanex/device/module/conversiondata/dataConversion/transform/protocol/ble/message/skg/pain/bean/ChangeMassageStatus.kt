/*
 * Encodes and decodes the one-byte parameter of a device function control request that switches
 * the massage status. The build overrides fill the fields inherited from BasicMessage with
 * synchronous call mode, the control command code and the status function code, and buildParamData
 * packs the status byte. parseParamsData goes the other way, reading that byte back into the same
 * instance and returning it.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.MassageStatusType

import java.nio.ByteBuffer

/**
 * 切换按摩状态
 */
class ChangeMassageStatus(massageStatus: MassageStatusType= MassageStatusType.UNKNOWN) : BasicMessage<ChangeMassageStatus>() {

    /**
     * Holds the raw code byte rather than the enum, so a parsed value that matches no
     * MassageStatusType is kept as it arrives.
     */
    var massageStatus: Byte = massageStatus.code

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_MASSAGE_STATUS.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(massageStatus)
        paramsData = buffer.array()
    }

    override fun toString(): String {
        return "ChangeMassageStatus(massageStatus=$massageStatus)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangeMassageStatus {
        buffer?.let {
            massageStatus = it.get()
        }
        return this
    }

}
