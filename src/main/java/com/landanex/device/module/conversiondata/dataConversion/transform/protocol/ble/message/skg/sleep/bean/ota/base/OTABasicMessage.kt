/*
 * Assembles an outgoing OTA frame. build() first lets the subclass fill paramsData and crc32Data
 * and set cmdCode, then derives the parameter length and writes the command byte, magic bytes,
 * parameters and CRC into one buffer. Subclasses decode replies into T through parseReciveData.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.base

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

abstract class OTABasicMessage<T> {
    var paramsData: ByteArray? = null

    private var dataLength: UShort = 0u// 2 bytes 表示接下来的字节长度

    var cmdCode = OtaConstants.OTA_CMD_REQ_BREAK_POINT_CHECK // 1 byte 表示指令类型

    var magicCode = OtaConstants.magicCode
    private var mFrameLength = 0
    var needAck = true // need ack



    //  crc32
    var crc32Data: ByteArray? = null

    /**
     * Build byte [].
     *
     * @return the byte [ ]
     */
        fun build(isPeerModel: Boolean=false): ByteArray {
            // Subclass hooks must run first, since the length and CRC size below depend on what
            // they set.
            buildParamData()
            buildCrc32Data()
            buildDataLength()
            buildCmdCode()

            // For example, 4 magic bytes, 1 command byte, 10 parameter bytes and a 4-byte CRC give
            // 19. With no parameters dataLength is 1 but nothing is written for it, so the last
            // byte stays zero.
            mFrameLength = magicCode.size + 1 + dataLength.toInt() + crc32DataLength
            val buffer = ByteBuffer.allocate(mFrameLength)
            DataConversionLog.d("build FrameLength =$mFrameLength")

            buffer.put(cmdCode)
            buffer.put(magicCode)
            if (null != paramsData) {
                buffer.put(paramsData!!)
            }
            // Throws if buildCrc32Data left crc32Data null.
            buffer.put(crc32Data!!)
            return buffer.array()
        }

    abstract fun buildParamData()

    private val crc32DataLength: Int
        /**
         * Gets crc 32 data length.
         *
         * @return the crc 32 data length
         */
        get() = if (null == crc32Data) {
            0
        } else crc32Data!!.size

    abstract fun buildCrc32Data()

    private fun buildDataLength() {
        // toUShort keeps only the low 16 bits, so sizes above 65535 wrap.
        dataLength = if (null == paramsData) {
            1u
        } else paramsData!!.size.toUShort()
    }

    /**
     * Sums the bytes as signed values and keeps the low 8 bits: 0x7F plus 0x02 gives 129, returned
     * as 0x81.
     */
    private fun buildSumCode(paramsData: ByteArray): Byte {
        var sumCode = 0
        for (b in paramsData) {
            sumCode += b.toInt()
        }
        return sumCode.toByte()
    }

    abstract fun parseReciveData(byteBuffer: ByteBuffer?):T



    /**
     * Sets cmd code.
     *
     */
    abstract fun buildCmdCode()

    fun parse(buffer: ByteBuffer) {}

}
