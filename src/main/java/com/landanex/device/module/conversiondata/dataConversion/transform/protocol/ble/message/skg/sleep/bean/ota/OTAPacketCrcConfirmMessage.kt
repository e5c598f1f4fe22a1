/*
 * Builds the CRC-confirm request that asks the device to verify the firmware bytes sent since the
 * last confirmed boundary. The window is read from otaFileInfo when buildCrc32Data runs. It starts
 * at checkBytesLength * crcConfirmTimes and ends at curSendLength, and its CRC32 goes out as four
 * bytes, lowest first, with an empty parameter block.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.base.OTABasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota.OTAFileInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

class OTAPacketCrcConfirmMessage(private  var otaFileInfo:OTAFileInfo): OTABasicMessage<OTAPacketCrcConfirmMessage>(){

    private fun getCrc32OfSegment(): ByteArray {
        //对上次校验后已发送的这段byte[]进行crc32 计算
        DataConversionLog.d("getCrc32OfSegment: -----${otaFileInfo.curSendLength}" )
        DataConversionLog.d("getCrc32OfSegment: -----${otaFileInfo.checkBytesLength * otaFileInfo.crcConfirmTimes}" )
            // Example: checkBytesLength 4096, crcConfirmTimes 2 and curSendLength 10000 give a
            // window starting at 8192 and 1808 bytes long. A curSendLength below the boundary
            // makes a negative size, and the allocation throws.
            var segment = ByteArray(otaFileInfo.curSendLength - otaFileInfo.checkBytesLength * otaFileInfo.crcConfirmTimes)//总共的字节数
            // fileData must hold at least curSendLength bytes or the copy throws.
            System.arraycopy(otaFileInfo.fileData, otaFileInfo.checkBytesLength * otaFileInfo.crcConfirmTimes,
                segment,
                0,
                otaFileInfo.curSendLength - otaFileInfo.checkBytesLength * otaFileInfo.crcConfirmTimes)
        //通过crc32 获取校验码
        val crcByteArray = ByteArray(4)
        // 计算CRC32校验值
        val crcValue = HexUtils.crc32(segment,0,segment.size)
        // 按小端转换为字节数组
        crcByteArray[0] = crcValue.toByte() // 最低位字节
        crcByteArray[1] = (crcValue shr 8).toByte()
        crcByteArray[2] = (crcValue shr 16).toByte()
        crcByteArray[3] = (crcValue shr 24).toByte() // 最高位字节
        return crcByteArray
    }
    override fun buildCmdCode() {
        cmdCode = OtaConstants.OTA_CMD_REQ_CRC_CONFIRM_DATA_PACKET
    }

    override fun buildCrc32Data() {
        // This class never changes otaFileInfo, so crcConfirmTimes and curSendLength must already
        // describe the bytes sent when this runs.
        crc32Data = getCrc32OfSegment()
    }

    override fun buildParamData() {
        paramsData = byteArrayOf()
    }

    override fun parseReciveData(receiveBuffer: ByteBuffer?): OTAPacketCrcConfirmMessage {
        receiveBuffer?.let {
            it.array()
        }
        return this
    }
}
