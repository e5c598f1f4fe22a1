/*
 * Rebuilds checksummed reply frames from a byte stream whose chunks may split or merge frames,
 * then parses each frame into a ResponseMessage. Each instance keeps a 256-byte buffer and its
 * fill length between calls to buildFrameData, so the chunks from one stream must all pass through
 * the same instance in arrival order. Each call appends the chunk and scans the buffer for frames
 * that start with MSG_HEAD_START and pass ByteUtils.verifySum. Bytes after the last complete frame
 * are kept for the next call, and the frames cut out are parsed in order.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.utils

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.ResponseMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

class SkgVersionTwoBleProtocolUtils {

    /**
     * Limit on buffered bytes: a chunk that would make the buffer reach this size first drops what
     * was held, and a chunk longer than this is rejected.
     */
    private val BUFF_SIZE = 256
    private val buff = ByteArray(BUFF_SIZE)

    /**
     * Number of valid bytes at the front of buff; bytes from buffLen onward are not frame data.
     */
    private var buffLen = 0

    private fun clear() {
        buffLen = 0
        buff.fill(0)
    }

    fun buildFrameData(data: ByteArray): ArrayList<ResponseMessage>? {
        ByteBuffer.wrap(data)
        val arrayList = ArrayList<ResponseMessage>()

        // Reaching the limit drops the held partial data instead of overflowing: with 200 bytes
        // held and a 60-byte chunk, 260 >= 256, so the buffer is cleared and the chunk is stored
        // at offset 0.
        if ((data.size + buffLen) >= BUFF_SIZE || buffLen < 0) {
            clear()
        }
        // A chunk over 256 bytes cannot fit even in an empty buffer, so the call returns an empty
        // list, and the data held before was already cleared above.
        if (data.size > BUFF_SIZE) {
            return arrayList
        }
        System.arraycopy(data, 0, buff, buffLen, data.size)
        buffLen += data.size

        val frameList = ArrayList<ByteArray>()
        var iIndex = 0
        // End of the last frame cut out; every byte before it has been consumed.
        var iBak = 0
        var dataSize = buffLen
        while (iIndex < buffLen) {
            if (buff[iIndex] == MsgConstant.MSG_HEAD_START) {
                // Six bytes cover the shortest frame, which is a short frame with a one-byte
                // payload.
                if (buffLen - iIndex >= 6) {
                    if (buff[iIndex + 1] == 0xD3.toByte() || buff[iIndex + 1] == 0xD2.toByte()) {
                        // Long frame: two-byte big-endian payload length
                        val dataLen =
                            HexUtils.byteToShortBig(buff[iIndex + 2], buff[iIndex + 3])
                        // The whole frame, seven bytes of overhead plus the payload, must already
                        // be buffered; a length of 3 needs ten bytes from iIndex. A frame still
                        // arriving is left in place for a later call.
                        if (dataLen <= (buffLen - iIndex - 7) && dataLen >= 1) {
                            val pfsize = 7 + dataLen
                            val newdata = ByteArray(pfsize)
                            System.arraycopy(buff, iIndex, newdata, 0, pfsize)
                            // A failed checksum discards nothing: the scan moves one byte on, so a
                            // header byte inside bad data can still start a frame.
                            if (ByteUtils.verifySum(newdata)) {
                                frameList.add(newdata)
                                iIndex += pfsize
                                iBak = iIndex
                                continue
                            }
                        }
                    } else if (buff[iIndex + 1] == 0xD7.toByte() || buff[iIndex + 1] == 0xD6.toByte()) {
                        // Short frame: payload length in the high nibble
                        val dataLen = (buff[iIndex + 2].toInt() shr 4) and 0xF
                        // For example, 0x30 at offset 2 gives a payload of 3 and a frame of eight
                        // bytes.
                        if (dataLen <= (buffLen - iIndex - 5) && dataLen >= 1) {
                            val pfsize = 5 + dataLen
                            val newdata = ByteArray(pfsize)
                            System.arraycopy(buff, iIndex, newdata, 0, pfsize)
                            if (ByteUtils.verifySum(newdata)) {
                                frameList.add(newdata)
                                iIndex += pfsize
                                iBak = iIndex
                                continue
                            }
                        }
                    }
                }
            }
            iIndex += 1
        }
        // When no frame is found, iBak stays 0 and the whole buffer is kept, so unframed bytes
        // build up until the size check clears them.
        if (iBak > 0) {
            // Bytes after the last frame, such as the start of a frame split across chunks, move
            // to the front for the next call.
            if (dataSize > iBak) {
                val last = dataSize - iBak
                System.arraycopy(buff, iBak, buff, 0, last)
                buffLen = last
            } else {
                clear()
            }
        }

        if (frameList.size > 0) {
            // Zeroes stale bytes past the kept tail.
            buff.fill(0, buffLen, BUFF_SIZE)
        }

        for (item in frameList) {
            val it = ByteBuffer.wrap(item)
            val message = ResponseMessage()
            message.parse(it)
            arrayList.add(message)
        }

        return arrayList
    }
}
