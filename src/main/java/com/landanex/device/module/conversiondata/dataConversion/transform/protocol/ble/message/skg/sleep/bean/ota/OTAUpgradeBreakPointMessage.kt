/*
 * Builds the break-point check request. buildParamData fills randomCode with a new 32-byte array
 * and segmentBytes with 01 02 03 04, then sends those 36 bytes as parameters. buildCrc32Data sends
 * a CRC32 over the same 36 bytes, lowest byte first. The device's reply is not read.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.base.OTABasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

class OTAUpgradeBreakPointMessage: OTABasicMessage<OTAUpgradeBreakPointMessage>(){

     var randomCode: ByteArray?=null
     var segmentBytes:ByteArray?=null


    override fun buildCmdCode() {
        cmdCode = OtaConstants.OTA_CMD_REQ_BREAK_POINT_CHECK
    }

    /**
     * Reads randomCode and segmentBytes through !!, so buildParamData must run first. On a fresh
     * instance both are null, and this throws.
     */
    override fun buildCrc32Data() {
        // 36 is 32 bytes of randomCode plus 4 of segmentBytes, the same layout buildParamData
        // writes.
        var segment = ByteArray(36)//总共的字节数
        System.arraycopy(randomCode!!,
            0,
            segment,
            0,
            randomCode!!.size)

        System.arraycopy(segmentBytes,
            0,
            segment,
            randomCode!!.size,
            segmentBytes!!.size)

        //通过crc32 获取校验码

        val crc32Bytes = ByteArray(4)
        // 计算CRC32校验值
        val crcValue = HexUtils.crc32(segment,0,segment.size)
        // 按小端转换为字节数组
        crc32Bytes[0] = crcValue.toByte() // 最低位字节
        crc32Bytes[1] = (crcValue shr 8).toByte()
        crc32Bytes[2] = (crcValue shr 16).toByte()
        crc32Bytes[3] = (crcValue shr 24).toByte() // 最高位字节

        crc32Data = crc32Bytes
    }

    override fun buildParamData() {
        randomCode = ByteArray(32)
        segmentBytes =byteArrayOf(0x01, 0x02,0x03,0x04)


        val allocate = ByteBuffer.allocate(36)
        allocate.put(randomCode)
        allocate.put(segmentBytes)
        paramsData = allocate.array()
    }

    override fun parseReciveData(receiveBuffer: ByteBuffer?): OTAUpgradeBreakPointMessage {
        return this
    }
}
