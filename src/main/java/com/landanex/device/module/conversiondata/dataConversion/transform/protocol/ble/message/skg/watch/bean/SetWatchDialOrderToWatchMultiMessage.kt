/*
 * Builds the outgoing message that tells the watch what order its dials go in, from a list of dial
 * names. buildParamData turns the names into a count byte followed by fixed 19-byte slots.
 * buildMessageList decides how to send them. A payload larger than the frame size is wrapped in a
 * 03 26 header with its length and cut into slices, and each slice becomes one frame in
 * mMessageList. A payload that fits is sent instead as a single SetWatchDialOrderToWatch packet
 * built from the same names. Packets add up in the shared mMessageList across calls.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMultiMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

class SetWatchDialOrderToWatchMultiMessage(var mDataList: ArrayList<String>) : BasicMultiMessage() {

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * Each name takes a 19-byte slot, zero-padded on the right, after one count byte. For example,
     * two names give 1 + 2 * 19 = 39 bytes. An empty name leaves its slot all zeros, and the count
     * byte is the list size truncated to a byte.
     */
    fun buildParamData(): ByteArray? {
        val size: Int = mDataList.size
        val byteBuffer = ByteBuffer.allocate(1 + size * 19)
        byteBuffer.put(size.toByte())
        for (v in mDataList) {
            val byteBufferItem = ByteBuffer.allocate(19)
            var nameBytes: ByteArray? = null
            // toByteArray encodes in UTF-8, so the slot holds the name's encoded bytes, not its
            // character count.
            if (StringUtils.isNotEmpty(v)) {
                nameBytes = v.toByteArray()
            }
            if (nameBytes != null) {
                byteBufferItem.put(nameBytes)
            }
            val itemBytes: ByteArray = byteBufferItem.array()
            byteBuffer.put(itemBytes)
        }
        return byteBuffer.array()
    }

    /**
     * 　发送数据
     * 固定为 03 26
     */
    override fun buildSliceMessage(dataBs: ByteArray, sliceSize: Int, sliceSubBytesSize: Int) {
        val byteBuffer = ByteBuffer.allocate(4 + dataBs.size)
        byteBuffer.put(3)
        byteBuffer.put(0x26.toByte())
        // The length field covers only dataBs and not the 4 header bytes, and it is written low
        // byte first as a short.
        val fileSizeBytes = HexUtils.shortToByteLittle(dataBs.size.toShort())
        byteBuffer.put(fileSizeBytes)
        byteBuffer.put(dataBs)
        val data: ByteArray = byteBuffer.array()

        // Slices are turned into frames in list order, so frame index j matches slice position j.
        // Null slices are skipped, but they still count toward slices.size when the last frame is
        // chosen.
        val slices = ByteUtils.splitBytes(data, sliceSize)
        for ((j, slice) in slices.withIndex()) {
            if (slice != null) {
                buildFrameMessageByIndex(j, slices.size, slice)
            }
        }
    }


    private fun buildFrameMessageByIndex(index: Int, total: Int, messageBs: ByteArray) {
        // Index and last-frame flag are set on the shared fields right before each buildMessage
        // call. With 4 slices, only index 3 is marked last.
        mFrameIndex = index.toShort()
        isLastFrame = index == total - 1
        val messagePacket = buildMessage(messageBs)
        if (messagePacket != null) {
            mMessageList.add(messagePacket)
        }
    }


    /**
     * 创建应用数据包
     */
    @Synchronized
    override fun buildMessageList(data: ByteArray?, frameSize: Int, sliceSubBytesSize: Int): ArrayList<ByteArray> {
        if (data != null) {
            DataConversionLog.e("fileDataSize:" + data.size + ", sliceSize:" + frameSize)
            // Only a payload strictly longer than frameSize is sliced. A payload exactly frameSize
            // long goes out as one packet. In that branch the data argument itself is not used:
            // the packet is rebuilt from mDataList. Null data adds nothing and returns
            // mMessageList as it already is.
            if (data.size > frameSize) {
                // 需要分包
                buildSliceMessage(data, frameSize, sliceSubBytesSize)
            } else {
                //无需分包
                val packet = SetWatchDialOrderToWatch(mDataList).build()
                if (packet != null) {
                    mMessageList.add(packet)
                }
            }
        }
        return mMessageList
    }
}
