/*
 * Describes the device-system request that reads version information and decodes the reply into
 * four strings. The build overrides fill in the inherited call mode, command code and READ_VERSION
 * function code. parseParamsData reads the reply in one fixed order and returns this same
 * instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.king.bluetooth.fastble.utils.HexUtil
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.SystemCommunicationFunctionType

import java.nio.ByteBuffer

import kotlin.text.Charsets

class ReadVersionInfo : BasicMessage<ReadVersionInfo>() {

    /**
     * 读取协议版本
     */
    var protocolVersionStr: String = ""

    /**
     * 读取设备型号
     */
    var deviceModel: String = ""

    /**
     * 读取硬件版本
     */
    var hardwareVersionStr: String = ""

    /**
     * 读取固件版本
     */
    var firmwareVersionStr: String = ""

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_SYSTEM_CODE
    }

    override fun buildFunctionData() {
        functionData = SystemCommunicationFunctionType.READ_VERSION.code
    }

    /**
     * 解析参数
     */
    override fun parseParamsData(buffer: ByteBuffer?): ReadVersionInfo {
        // Needs 13 bytes from the current position: 1 protocol byte, 8 model bytes, 2 hardware
        // bytes and 2 firmware bytes. With fewer bytes, get throws BufferUnderflowException, which
        // is not caught here. A null buffer leaves every field empty.
        buffer.let {
            if (it == null) {
                return@let
            }
            //协议版本
            protocolVersionStr = HexUtil.convertVersion(it.get())
            //设备型号
            val deviceModelBuffer = ByteArray(8)
            it.get(deviceModelBuffer)
            // Decodes all 8 bytes as UTF-8 without trimming, so a shorter model name keeps
            // whatever filler bytes follow it. In the version templates below, the first byte read
            // becomes the number before the dot: bytes 1 then 2 give "1.2".
            deviceModel = String(deviceModelBuffer, Charsets.UTF_8)
            //硬件版本
            hardwareVersionStr = "${it.get().toInt()}.${it.get().toInt()}"
            //固件版本
            firmwareVersionStr = "${it.get().toInt()}.${it.get().toInt()}"
        }

        return this
    }


    override fun buildParamData() {

    }

}
