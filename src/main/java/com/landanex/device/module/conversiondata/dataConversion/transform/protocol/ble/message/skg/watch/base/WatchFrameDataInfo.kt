/*
 * Parses one watch BLE frame in two stages. buildHeadAndData reads an 8-byte header of status
 * flags, payload length, CRC and index, then copies the payload into frameData. buildData then
 * reads a command payload made of cmd, key and a little-endian parameter length, and puts the
 * parameters in frameParamData. buildData takes its copy length from frameDataLength, so the
 * header must be parsed first. Otherwise frameDataLength is 0, the copy length is -4, and
 * buildData returns without filling frameParamData.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer
import kotlin.experimental.and

data class WatchFrameDataInfo(
    var frameStatus: Byte = 0,
    var frameStatusIsError: Boolean = false,
    var frameStatusIsAck: Boolean = false,
    var frameStatusIsMultiFrame: Boolean = false,
    var frameStatusMultiFrameLast: Boolean = false,
    var frameDataLength: Short = 0,
    var frameDataCRC: Short = 0,
    var frameIndex: Short = 0,
    var frameCommandCmd: Byte = 0,
    var frameCommandKey: Byte = 0,
    var frameParamLength: UShort = 0u,
    var frameParamData: ByteBuffer? = null,
    var frameData: ByteBuffer? = null
) {

    fun buildData(data: ByteArray?,ignoreCRC: Boolean = false){
        if(data != null && data.size >= 4){
            frameCommandCmd = data[0]
            frameCommandKey = data[1]
            frameParamLength = HexUtils.byteToShortLittle(data[2],data[3]).toUShort()
            var dataByte = ByteArray(frameParamLength.toInt())
            if(frameParamLength > 0u){
                // Bytes copied are the header payload length minus the 4 command bytes. For
                // example, frameDataLength 10 copies 6 bytes starting at offset 4. If this is
                // fewer than frameParamLength, the rest of dataByte stays zero.
                val copyLength = (frameDataLength-4).toInt()
                // On this early return, cmd, key and frameParamLength are already updated, but
                // frameParamData keeps its previous value.
                if(copyLength < 0 || copyLength > dataByte.size || copyLength > data.size - 4){
                    return
                }
                System.arraycopy(data,4,dataByte,0,copyLength)
                frameParamData = ByteBuffer.wrap(dataByte)
            }

        }
    }

    fun buildHeadAndData(data: ByteArray) {
        if (data.size < 8) {
            return
        }
        // 第2字节是状态位：bit0 为执行错误，bit1 为应答帧，bit2 为多包，bit3 为多包时最后一帧
        frameStatus = data[1]
        frameStatusIsError = (frameStatus and 0x1) == 0x1.toByte()
        frameStatusIsAck = (frameStatus and 0x2) == 0x2.toByte()
        frameStatusMultiFrameLast = (frameStatus and 0x8) == 0x8.toByte()
        frameStatusIsMultiFrame = (frameStatus and 0x4) == 0x4.toByte()
        // 第3、4字节是数据长度，低字节在前
        frameDataLength = HexUtils.byteToShortLittle(data[2], data[3])
        // 第5、6字节是 CRC-16校验值
        frameDataCRC = HexUtils.byteToShortLittle(data[4], data[5])
        // Bytes 7 and 8 hold the frame index, low byte first.
        frameIndex = HexUtils.byteToShortLittle(data[6], data[7])
        val length = frameDataLength.toInt()
        // The payload must fit after the 8-byte header, and any bytes beyond it are ignored. On
        // return, the header fields are already set while frameData keeps its old value.
        if (length < 0 || length > data.size - 8) {
            return
        }
        frameData = ByteBuffer.allocate(length)
        System.arraycopy(data, 8, frameData!!.array(), 0, length)
    }

    /**
     * The buffers are printed as hex from their whole backing arrays, ignoring buffer position.
     */
    override fun toString(): String {
        return "WatchFrameDataInfo(" +
                "frameStatus=$frameStatus" +
                ", " +
                "frameStatusIsError=$frameStatusIsError" +
                ", " +
                "frameStatusIsAck=$frameStatusIsAck" +
                ", " +
                "frameStatusIsMultiFrame=$frameStatusIsMultiFrame" +
                ", " +
                "frameStatusMultiFrameLast=$frameStatusMultiFrameLast" +
                ", " +
                "frameDataLength=$frameDataLength" +
                ", " +
                "frameDataCRC=$frameDataCRC" +
                ", " +
                "frameIndex=$frameIndex" +
                ", " +
                "frameCommandCmd=$frameCommandCmd" +
                ", " +
                "frameCommandKey=$frameCommandKey" +
                ", " +
                "frameParamLength=$frameParamLength" +
                ", " +
                "frameParamData=${HexUtils.formatHexString(frameParamData?.array())}" +
                ", " +
                "frameData=${HexUtils.formatHexString(frameData?.array())}" +
                ")"
    }


}
