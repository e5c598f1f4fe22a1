/*
 * Cuts the next firmware slice out of otaFileInfo.fileData for an OTA data packet. The slice is
 * sized so no packet crosses a CRC-check boundary or the end of the file. buildDataPacket reads
 * curSendLength, packetPayload, checkBytesLength and crcConfirmTimes, writes curSendPacketLength,
 * and raises crcConfirm when the slice ends a check window. It does not advance curSendLength, so
 * that must happen between packets. needAck is false, and parseReciveData keeps reply byte 0 in
 * isConfigurationDone.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.base.OTABasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota.OTAFileInfo
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

class OTAPacketDataMessage(private  var otaFileInfo:OTAFileInfo): OTABasicMessage<OTAPacketDataMessage>(){

    var isConfigurationDone:Int?=null
    init {
        magicCode = byteArrayOf()
        needAck = false
    }


    private fun buildDataPacket():ByteArray{
        DataConversionLog.d("buildDataPacket ------${otaFileInfo.curSendPacketLength}" )
        DataConversionLog.d("buildDataPacket curSendLength------${otaFileInfo.curSendLength}" )
        DataConversionLog.d("buildDataPacket packetPayload------${otaFileInfo.packetPayload}" )
        DataConversionLog.d("buildDataPacket checkBytesLength------${otaFileInfo.checkBytesLength}" )
        val packetLength = otaFileInfo.fileSize.toInt()
        val curIndex = otaFileInfo.curSendLength
        if(otaFileInfo.beforeSendLength>0&&otaFileInfo.crcConfirmTimes==0){
            //断点续传:根据之前已发送的长度恢复crc校验次数
            DataConversionLog.d("buildDataPacket checkBytesLength------0")
            // Integer division rounds down to whole confirmed windows: beforeSendLength 10000 with
            // checkBytesLength 4096 gives 2. checkBytesLength must not be zero.
            otaFileInfo.crcConfirmTimes=otaFileInfo.beforeSendLength/otaFileInfo.checkBytesLength

            otaFileInfo.curSendPacketLength = otaFileInfo.packetPayload
        }
        // The end-of-file case is tested first, so a file that ends inside a window sends its
        // remainder rather than a boundary trim.
        if (curIndex+otaFileInfo.packetPayload >= packetLength) {
            DataConversionLog.d("buildDataPacket checkBytesLength------1")
            //剩下的字节数不足一包,发送最后字节
            otaFileInfo.curSendPacketLength = packetLength - curIndex
            otaFileInfo.crcConfirm = true
        } else if (curIndex + otaFileInfo.packetPayload >= otaFileInfo.checkBytesLength * (otaFileInfo.crcConfirmTimes + 1)) {
            // 如果(当前的发包数+单次包长) 达到校验的包长,
            // 只发到校验边界并做一次CRC的校验
            DataConversionLog.d("buildDataPacket checkBytesLength------2")
            // Example with payload 240 and checkBytesLength 4096 in the first window: curIndex
            // 3840 sends 240 bytes, then curIndex 4080 sends only 16 bytes, to land on 4096.
            otaFileInfo.curSendPacketLength = otaFileInfo.checkBytesLength * (otaFileInfo.crcConfirmTimes + 1) - curIndex
            otaFileInfo.crcConfirm = true
        } else {
            DataConversionLog.d("buildDataPacket checkBytesLength------3")
            otaFileInfo.curSendPacketLength = otaFileInfo.packetPayload
        }

//当前下发的包
        if (otaFileInfo.curSendLength + otaFileInfo.curSendPacketLength == (otaFileInfo.crcConfirmTimes + 1) * otaFileInfo.checkBytesLength) {
            otaFileInfo.crcConfirm = true
        }


        val segment = ByteArray(otaFileInfo.curSendPacketLength)//总共的字节数
        System.arraycopy(otaFileInfo.fileData, otaFileInfo.curSendLength,
                segment,
                0,otaFileInfo.curSendPacketLength)
        return segment
    }

    override fun buildCmdCode() {
        cmdCode = OtaConstants.OTA_CMD_REQ_DATA_PACKET
    }

    override fun buildCrc32Data() {
        crc32Data = byteArrayOf()
    }

    override fun buildParamData() {
        paramsData = buildDataPacket()
    }

    override fun parseReciveData(receiveBuffer: ByteBuffer?): OTAPacketDataMessage {
        receiveBuffer?.let {
            val byteArray = it.array()
            isConfigurationDone = byteArray[0].toInt()
        }
        return this
    }
}
