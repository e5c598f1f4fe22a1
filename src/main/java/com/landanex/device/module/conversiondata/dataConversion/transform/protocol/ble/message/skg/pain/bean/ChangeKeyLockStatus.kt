/*
 * Builds and parses the synchronous device function control command that locks or unlocks the
 * device keys. The Boolean isKeyDisable is sent as a single parameter byte, 1 for locked and 0 for
 * unlocked. parseParamsData maps that byte back to the Boolean and returns the same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import java.nio.ByteBuffer

/**
 * 描述：设置按键状态
 */
class ChangeKeyLockStatus(var isKeyDisable:Boolean = false) : BasicMessage<ChangeKeyLockStatus>() {


    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_KEY_LOCK_STATUS.code
    }

    override fun buildParamData() {
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(1)
        // The literals 1 and 0 are typed as Byte here because ByteBuffer.put expects a byte.
        bodyBuffer.put(if (isKeyDisable)1 else 0)
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeKeyLockStatus(isKeyDisable=$isKeyDisable)"

    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeKeyLockStatus {
        paramsData?.apply {
            // Only the exact value 1 means disabled, and any other byte, such as 2 or -1, reads as
            // false. A null buffer leaves the flag unchanged.
            isKeyDisable= get()==1.toByte()
        }
        return this
    }
}
