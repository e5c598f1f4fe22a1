/*
 * Builds the OTA start request from the image size and image CRC32, and parses the device's answer
 * into software version, hardware version and MTU. The size is converted once at construction and
 * sent as paramsData, and the CRC goes in crc32Data.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.base.OTABasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

class OTAUpgradeStartOtaMessage(imageSize: Int,private  var imageCrc32:Long): OTABasicMessage<OTAUpgradeStartOtaMessage>(){

    var imageSizeByteArray: ByteArray = HexUtils.intToByteLittle(imageSize)

    var   swVersion:String? = null
    var   hwVersion:String? = null
    var   mtu:Int? = null//MTU


    override fun buildCmdCode() {
        cmdCode = OtaConstants.OTA_CMD_REQ_START
    }

    override fun buildCrc32Data() {
        val crc32Bytes = ByteArray(4)

        // Only the low 32 bits of imageCrc32 are sent, lowest byte first: 0xAABBCCDD becomes DD CC
        // BB AA.
        crc32Bytes[0] = imageCrc32.toByte() // 最低位字节
        crc32Bytes[1] = (imageCrc32 shr 8).toByte()
        crc32Bytes[2] = (imageCrc32 shr 16).toByte()
        crc32Bytes[3] = (imageCrc32 shr 24).toByte() // 最高位字节

        crc32Data = crc32Bytes
    }

    override fun buildParamData() {

        paramsData = imageSizeByteArray
    }

    override fun parseReciveData(receiveBuffer: ByteBuffer?): OTAUpgradeStartOtaMessage {
        receiveBuffer?.let {

            var byteArray = it.array()
            // Skips the magic code plus one byte. With an empty magicCode, the versions sit at
            // bytes 1-2 and 3-4 and the MTU at 5-6.
            val offset = magicCode.size+1
            val softVersionArray = ByteArray(2)
            System.arraycopy(byteArray, offset, softVersionArray, 0, 2)
            swVersion = HexUtils.toHex(softVersionArray).replace(",",".")

            val hardVersionArray = ByteArray(2)
            System.arraycopy(byteArray, offset+2, hardVersionArray, 0, 2)
            hwVersion = HexUtils.toHex(hardVersionArray).replace(",",".")

            val mtuArray = ByteArray(4)
            // Only two bytes are copied into the four-byte array. The upper two stay zero, so the
            // MTU comes from those two bytes alone.
            System.arraycopy(byteArray, offset+2+2, mtuArray, 0, 2)
            mtu=HexUtils.bytes2IntLittle(mtuArray)


        }
        return this
    }
}
