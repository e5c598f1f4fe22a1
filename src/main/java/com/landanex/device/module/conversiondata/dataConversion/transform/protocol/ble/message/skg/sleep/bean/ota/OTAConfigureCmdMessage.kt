/*
 * Builds the 92-byte configuration payload for the OTA configure request and reads the device's
 * reply. buildParamData lays out a length field, an ENVC block seeded from imageByteLast,
 * zero-filled extension, name and address blocks, and a trailing CRC32 over everything before it.
 * parseReciveData keeps one byte of the reply in isConfigurationDone.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.base.OTABasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

class OTAConfigureCmdMessage(private  var imageByteLast:ByteArray): OTABasicMessage<OTAConfigureCmdMessage>() {


    /**
     * Set only by parseReciveData, from byte index 1 of the reply's backing array, and stays null
     * until a non-null buffer is parsed.
     */
    var isConfigurationDone:Int?=null
    private var dataL:Int?=null

    init {
        magicCode = byteArrayOf()
    }

    override fun buildCmdCode() {
        cmdCode = OtaConstants.OTA_CMD_REQ_CONFIGURE
    }

    override fun buildCrc32Data() {
        crc32Data = byteArrayOf()
    }

    override fun buildParamData() {
        /**
         * 配置DATA
         */
        val ENVC = ByteArray(4)
        /**
         * CfgExt
         */
        val CFGEXT = ByteArray(4)
        val localName = ByteArray(32)
        val newBLEName = ByteArray(32)
        val PublicAddr = ByteArray(6)
        val DevName = ByteArray(6)
        //crc32
        val crc32BytesOrg = ByteArray(4)

        // The blocks after the length field take 88 bytes (4+4+32, then 32+6+6+4), so 92 leaves
        // four bytes at the front for the length field, whose value is 92 - 4 = 88, the size
        // without the CRC.
        dataL = 92 //数据总长度

        val segment = ByteArray(dataL!!)

        val bleInfoLBytes = HexUtils.intToByteLittle(dataL!! - 4)

        //ENVC 前三个字节取自镜像数据
        ENVC[0] = imageByteLast[0]
        ENVC[1] = imageByteLast[1]
        ENVC[2] = imageByteLast[2]

        val byte1 = HexUtils.bytesSplic(bleInfoLBytes,ENVC,CFGEXT,localName)
        val byte2 = HexUtils.bytesSplic(newBLEName,PublicAddr,DevName,crc32BytesOrg)
        System.arraycopy(byte1, 0, segment, 0, byte1.size)
        System.arraycopy(byte2, 0, segment, byte1.size, byte2.size)
        /**
         * *
         * 计算数组的CRC32值
         */
        val crc32BytesOrgData = ByteArray(4)
        // 将 CRC32 值转换为字节数组
        val crcValue = HexUtils.crc32(segment,0,dataL!! - 4)
        crc32BytesOrgData[0] = crcValue.toByte() // 最低位字节
        crc32BytesOrgData[1] = (crcValue shr 8).toByte()
        crc32BytesOrgData[2] = (crcValue shr 16).toByte()
        crc32BytesOrgData[3] = (crcValue shr 24).toByte() // 最高位字节
        /**
         * 添加crc数据
         */
        System.arraycopy(crc32BytesOrgData, 0, segment, dataL!! - 4, 4)
        paramsData = segment
    }

    override fun parseReciveData(receiveBuffer: ByteBuffer?): OTAConfigureCmdMessage {
        receiveBuffer?.let {
            val byteArray = it.array()
            isConfigurationDone = byteArray[1].toInt()
        }
        return this
    }
}
