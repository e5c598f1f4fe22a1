/*
 * Turns a byte payload into a list of BLE frames. The payload is cut into sendMtu-sized slices,
 * and each slice is wrapped with cmd 0x0F, key 0x02 and a little-endian length. That block is cut
 * again into pieces that fit one frame. Each piece goes through buildMessage, which builds the
 * same 8-byte header as the single-frame class, except the status byte packs the package number,
 * an ack bit and a last-frame bit. buildFrameMessage sets mFrameIndex and isLastFrame before each
 * buildMessage call, and finished frames collect in mMessageList; packageNum sits in the companion
 * object, so all instances share it.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.CRC16Utils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.MessageUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer
import java.util.ArrayList
import kotlin.experimental.or

abstract class BasicMultiMessage {

    /**
     * 要发送的数据
     */
    var mMessageData: ByteArray? = null

    /**
     * 消息头 8字节
     */
    var mMessageHead: ByteArray? = null

    /**
     * 头 -> 消息头 0xBB
     */
    private val headStart = 0xBB.toByte()

    /**
     * 每个分片是否需要回复
     */
    var mNeedAck = false

    /**
     * 头 -> 状态 是否需要回复
     */
    private var headStatus = if (mNeedAck) 0x02.toByte() else 0x00.toByte()

    /**
     * 头 -> 参数长度 不包括头
     */
    var mDataLength: Short = 0

    /**
     * 头 -> 数据校验
     */
    var mCrc: Short = 0

    /**
     * 头 -> 帧序号
     */
    var mFrameIndex: Short = 0

    /**
     * 主体 -> 参数
     */
    var mParamData: ByteArray? = null

    /**
     * Set per piece in buildFrameMessage; it is true only for the final piece of each wrapped
     * slice and adds 0x08 to the status byte.
     */
    var isLastFrame = false

    //包序号 写入状态字节的高4位
    companion object {
        /**
         * Shared by every instance; buildHeadStatus shifts it into the high four bits of the
         * status byte.
         */
        var packageNum = 0.toByte()
    }

    /**
     * Frames are appended in build order, and buildMessageList returns this same list object.
     */
    var mMessageList: ArrayList<ByteArray> = arrayListOf()

    /**
     * Must set mNeedAck; buildMessage calls it before buildHeadStatus reads the flag.
     */
    abstract fun buildNeedAck()


    /**
     * 命令参数 -> 内容
     */
    private fun buildDataParam(bytes: ByteArray? = null) {

        // A null argument leaves mParamData as it was after the previous frame.
        bytes?.let { mParamData = it }
    }

    /**
     * 8字节消息 头 -> 计算crc校验数据 参数
     */
    private fun buildHeadCrc() {
        mMessageData?.let { mCrc = CRC16Utils.crc16_ccitt_false_short(it) }
    }

    /**
     * 8字节消息 头 -> 计算实际长度 参数
     */
    private fun buildHeadLength() {
        // The length is only the piece size, because the cmd/key/length wrapper is already inside
        // the piece.
        mDataLength = mParamData?.let {
            it.size.toShort()
        } ?: 0

    }

    /**
     * 8字节消息 头 -> 包序号、是否需要回复、是否最后一帧
     */
    private fun buildHeadStatus() {
        // Example: packageNum 2, ack needed and last frame give 0x20 | 0x06 | 0x08 = 0x2E; the
        // same package without ack and not last gives 0x24.
        headStatus = ((packageNum.toInt()) shl 4).toByte()
        //是否需要回复
        headStatus =
            (if (mNeedAck) headStatus.or(0x06.toByte()) else headStatus.or(0x04.toByte()))
        if (isLastFrame) {
            //最后一帧
            headStatus = headStatus.or(0x08.toByte())
        }
    }

    /**
     * 计算要发送的数据 参数
     */
    private fun buildMessageData() {
        val temMessageData = ByteBuffer.allocate(
            (mParamData?.let {
                mParamData?.size
            } ?: 0)
        )
        mParamData?.let { temMessageData.put(it) }
        mMessageData = temMessageData.array()
    }

    /**
     * 构建8字节消息头
     */
    private fun buildMessageHead() {
        // Same layout as the single-frame header: 0xBB, status, then length, CRC and frame index
        // as two little-endian bytes each.
        val mHead: ByteBuffer = ByteBuffer.allocate(8)

        val dataLength1: ByteArray = HexUtils.shortToByteLittle(mDataLength)
        val crc1: ByteArray = HexUtils.shortToByteLittle(mCrc)
        val frameIndex: ByteArray = HexUtils.shortToByteLittle(mFrameIndex)

        mHead.put(headStart)
        mHead.put(headStatus)
        mHead.put(dataLength1)
        mHead.put(crc1)
        mHead.put(frameIndex)

        mMessageHead = mHead.array()
    }

    /**
     * Order matters: the status needs mNeedAck, the CRC needs the body from buildMessageData, and
     * the header needs status, length and CRC.
     */
    protected fun buildMessage(bytes: ByteArray? = null): ByteArray? {
        //封装数据内容参数
        buildDataParam(bytes)

        // 封装是否需要回复
        buildNeedAck()

        //封装消息头_状态
        buildHeadStatus()

        //封装消息头_长度
        buildHeadLength()

        //封装要发送的数据
        buildMessageData()

        //封装消息头_crc校验
        buildHeadCrc()

        //封装消息头
        buildMessageHead()

        return if (mMessageData == null) null else MessageUtils.buildMessage(
            mMessageHead,
            mMessageData
        )
    }

    private fun buildPackageNum() {
        packageNum =
            if (packageNum > 3)
                0
            else (packageNum + 1).toByte()

    }

    @Synchronized
    open fun buildMessageList(bytes: ByteArray? = null, sendMtu: Int, messageType: Int): ArrayList<ByteArray> {
        // Null bytes add nothing and return the list unchanged. Payloads longer than sendMtu go
        // through buildSliceMessage, and shorter ones are wrapped as one block.
        bytes?.run {
            DataConversionLog.e("fileDataSize:${bytes.size}, sliceSize:${sendMtu}")
            if (bytes.size > sendMtu) {
                buildSliceMessage(bytes, sendMtu, messageType)
            } else {
                buildFrameMessage(bytes, messageType)
            }
        }
        return mMessageList
    }

    open fun buildSliceMessage(data: ByteArray, sliceSize: Int, messageType: Int) {
        val sliceList = ByteUtils.splitBytes(data, sliceSize)
        // Each slice is wrapped separately, so each gets its own length prefix and frame indexes
        // starting at 0; null slices are skipped.
        sliceList.forEach { slice ->
            slice?.run { buildFrameMessage(this, messageType) }
        }
    }

    open fun buildFrameMessage(data: ByteArray, messageType: Int) {
        //cmd 0f
        //key 02
        //len 小端2字节
        val fileBlockDataBytes = ByteBuffer.allocate(4 + data.size)
            .apply {
                put(0x0f.toByte())
                put(0x02.toByte())

                //数据长度
                val len = data.size.toShort()
                // toShort keeps the low 16 bits, so data longer than 32767 bytes gets a negative
                // length field.
                put(HexUtils.shortToByteLittle(len))
                put(data)
            }
        // 每帧除去8字节消息头和3字节余量
        val fileList = ByteUtils.splitBytes(fileBlockDataBytes.array(), messageType - 8 - 3)

        var curIndex = 0
        fileList.forEach {
            // The index and last-frame flag must be set before buildMessage, because
            // buildHeadStatus and buildMessageHead read them.
            mFrameIndex = curIndex.toShort()
            isLastFrame = curIndex == fileList.size - 1
            buildMessage(it)?.apply {
                mMessageList.add(this)
            }

            curIndex++
        }
    }


}
