/*
 * Builds the device-info request, whose parameter bytes are the type byte followed by a zero byte,
 * and reads the reply's last byte as the maximum packet size. buildCmdCode sets cmdCode,
 * buildParamData fills paramsData, and parseParamsData updates this same instance and returns it.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * 获取设备信息
 */
class DeviceInfoRequestMessage(
    var type: Int = 0xFF,
) : BasicMessage<DeviceInfoRequestMessage>() {

    /**
     * 最大传输记录包大小
     */
    var maxPacketSize: UByte = 0u

    private var payload = byteArrayOf()


    override fun buildCmdCode() {
        // 设置命令码
        cmdCode = CmdFunctionConstant.BaseCmdFunction.COMMAND_DEVICE_INFO
    }

    override fun buildParamData() {
        payload = byteArrayOf()
        val bos = ByteArrayOutputStream()
        bos.write(payload, 0, payload.size)
        //type
        bos.write(type)
        // ByteArrayOutputStream.write(int) keeps only the low eight bits of type, so the default
        // 0xFF gives paramsData [0xFF, 0x00].
        bos.write(0x00)
        payload = bos.toByteArray()
        paramsData = payload
    }

    override fun toString(): String {
        return "DeviceInfoRequestMessage(maxPacketSize=$maxPacketSize)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): DeviceInfoRequestMessage {
        buffer?.run {
            // Reads the absolute index limit()-1 without moving the position, so a 3-byte reply
            // yields byte 2; toUByte turns 0xC8 into 200, and a null buffer leaves maxPacketSize
            // unchanged.
            maxPacketSize = get(limit() - 1).toUByte()
        }
        return this@DeviceInfoRequestMessage
    }
}
