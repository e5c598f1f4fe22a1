/*
 * Builds the OTA start message with command code -0x5F: start address and data length as
 * little-endian ints, followed by the raw data bytes. The reply is not parsed.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base.BasicMessage

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * OTA升级开始
 */
class OtaUpgradeStartMessage(
    /**
     * 起始地址
     */
    var startAddress: Int = -1,

    /**
     * 数据长度
     */
    var dataLength: Int = 0,

    /**
     * 要传输的数据
     */
    var data: ByteArray? = null
) : BasicMessage<OtaUpgradeStartMessage>() {


    override fun buildCmdCode() {
        // 设置命令码
        cmdCode = -0x5F
    }


    override fun buildParamData() {
        // Capacity is eight header bytes plus data, so 16 data bytes give a 24-byte paramsData;
        // data must be set before building or !! throws.
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(4 + 4 + data!!.size)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN) //设置字节顺序(小端)
        byteBuffer.putInt(startAddress)
        // dataLength is written as given and is not taken from data.size, so the two can differ.
        byteBuffer.putInt(dataLength)
        byteBuffer.put(data!!)
        paramsData = byteBuffer.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): OtaUpgradeStartMessage {
        return this

    }
}
