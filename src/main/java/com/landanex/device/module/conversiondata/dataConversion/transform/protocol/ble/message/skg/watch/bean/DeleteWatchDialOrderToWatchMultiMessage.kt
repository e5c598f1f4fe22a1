/*
 * Splits an encoded payload into numbered frames, or sends a single dial-deletion packet when the
 * payload fits one slice. buildMessageList is the entry point: it locks on the instance, picks the
 * path by comparing the payload size with sliceSize, and returns the shared mMessageList. On the
 * sliced path, the code adds a 4-byte header, cuts the buffer into chunks, and builds one frame
 * per chunk. buildParamData produces the same count-plus-19-byte-entries layout that
 * DeleteWatchDialToWatch builds, so a caller can make the payload it passes in.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMultiMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

/**
 * 删除表盘排序
 * 需要返回应答
 */
class DeleteWatchDialOrderToWatchMultiMessage(dataList: ArrayList<String>) : BasicMultiMessage() {

    /**
     * Holds the dial identifiers. Both the single-packet path and buildParamData encode from this
     * list.
     */
    var mDataList = dataList

    override fun buildMessageList(
        data: ByteArray?, sliceSize: Int, splitParam: Int,
    ): ArrayList<ByteArray> {
        // Locking on the instance stops two builds from adding to the same mMessageList at once.
        synchronized(this) {
            // With no payload, nothing is added, and the list is returned as it stands.
            if (data == null) {
                return mMessageList
            }
            DataConversionLog.e("fileDataSize:${data.size}, sliceSize:${sliceSize}")

            // A 128-byte slice with a 100-byte payload takes the else branch. A 300-byte payload
            // is sliced.
            if (data.size > sliceSize) {
                buildSliceMessage(data, sliceSize, splitParam)
            } else {
                // This branch encodes from mDataList and does not use the bytes in data.
                val message = DeleteWatchDialToWatch(mDataList).build()

                message?.let {//不为空加入到列表中
                    mMessageList.add(it)
                }
            }
            return mMessageList
        }
    }

    override fun buildSliceMessage(data: ByteArray, sliceSize: Int, splitParam: Int) {
        /**
         * protocolCmd  1byte 3
        　　protocolKey   1byte 0x28
        　　totalLength2bytes-----(低位在前)数据长度
        　　数据内容
         */
        val dataBuffer = ByteBuffer.allocate(4 + data.size)
        // The header is a command byte 3, a key byte 40 (0x28) and the payload length in two
        // bytes, low byte first. For example, a 300-byte payload gives the length bytes 0x2C 0x01.
        dataBuffer.put(3.toByte())
        dataBuffer.put(40.toByte())
        dataBuffer.put(HexUtils.shortToByteLittle(data.size.toShort()))
        dataBuffer.put(data)

        // The header is part of the split. For example, 300 data bytes make a 304-byte buffer, and
        // with sliceSize 128 that gives chunks of 128, 128 and 48 bytes.
        val originDataList = ByteUtils.splitBytes(dataBuffer.array(), sliceSize)
        originDataList.forEachIndexed { index, bytes ->
            if (bytes != null) {
                buildFrameMessageByIndex(index, originDataList.size, bytes)
            }
        }
    }

    /**
     * Sets mFrameIndex and isLastFrame before buildMessage runs, so they hold this chunk's values
     * during that call. In the 3-chunk example, only index 2 is marked last.
     */
    private fun buildFrameMessageByIndex(index: Int, total: Int, data: ByteArray) {
        mFrameIndex = index.toShort()
        isLastFrame = index == total - 1
        val message = buildMessage(data)
        message?.let {//不为空加入到列表中
            mMessageList.add(it)
        }
    }

    /**
     * 构建命令参数
     */
    fun buildParamData(): ByteArray? {
        /**
         * 表盘数量
         * 序号数组，每个序号19字节，ASCII码，不够的后面补零
         */
        val mutableListOf = mutableListOf<Byte>()

        // The first byte is the entry count. ["12","7"] gives 1 + 2×19 = 39 bytes: 0x02, then "12"
        // followed by 17 zeros, then "7" followed by 18 zeros.
        mutableListOf.add(mDataList.size.toByte())
        mDataList.forEachIndexed { _, str ->
            val bytes = ByteBuffer.allocate(19)
            // An empty string still takes a full 19 zero bytes. A string longer than 19 UTF-8
            // bytes makes ByteBuffer.put throw BufferOverflowException.
            if (StringUtils.isNotEmpty(str)) {
                bytes.put(str.toByteArray())
            }

            mutableListOf.addAll(bytes.array().toList())
        }
        return mutableListOf.toByteArray()
    }

    /**
     * Marks the message as needing a reply from the watch.
     */
    override fun buildNeedAck() {
        mNeedAck = true
    }
}
