/*
 * Serializes one command into a single BLE frame. The frame is an 8-byte header followed by a body
 * made of cmd, key, a little-endian parameter length and the parameter bytes. Subclasses supply
 * the ack flag, cmd and key through the abstract hooks and call buildMessage from build().
 * buildMessage runs its private steps in a fixed order because each step reads fields the earlier
 * ones wrote: parameters, command bytes, status, length, body, the CRC over the body, then the
 * header. All intermediate results stay in the public fields, so an instance holds the state of
 * the last frame it built.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.CRC16Utils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.MessageUtils
import java.nio.ByteBuffer

/**
 * 单帧消息基类
 */
abstract class BasicMessage {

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
     * Set by the subclass in buildNeedAck; buildHeadStatus turns it into status byte 0x0A when
     * true and 0x08 when false.
     */
    var mNeedAck = false

    /**
     * 头 -> 状态 是否需要回复
     */
    private var headStatus = if (mNeedAck) 0x0A.toByte() else 0x08.toByte()

    /**
     * 头 -> 命令长度+参数长度 不包括头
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
     * 命令参数 -> 命令cmd
     */
    var mDataCommandCmd: Byte = 0

    /**
     * 命令参数 -> 命令key
     */
    var mDataCommandKey: Byte = 0

    /**
     * 命令参数 -> 参数长度
     */
    var mParamLength: Short = 0

    /**
     * 主体 -> 命令
     */
    var mCommandData: ByteArray? = null

    /**
     * 主体 -> 参数
     */
    var mParamData: ByteArray? = null

    /**
     * Runs after buildDataParam, so implementations already see mParamData and mParamLength; it
     * must assign mDataCommandCmd before buildDataCommand reads it.
     */
    abstract fun buildDataCommandCmd()

    abstract fun buildDataCommandKey()

    /**
     * Must set mNeedAck; buildMessage calls it before buildHeadStatus reads the flag.
     */
    abstract fun buildNeedAck()

    /**
     * 命令参数 -> 内容
     */
    private fun buildDataCommand() {
        // Four bytes: cmd, key, then mParamLength as two little-endian bytes, which is why
        // buildDataParam has to run first.
        val dataCommand = ByteBuffer.allocate(1 + 1 + 2)
        dataCommand.put(mDataCommandCmd)
        dataCommand.put(mDataCommandKey)
        val paramLength: ByteArray = HexUtils.shortToByteLittle(mParamLength)
        dataCommand.put(paramLength)
        mCommandData = dataCommand.array()
    }

    /**
     * 命令参数 -> 参数长度 与 内容
     */
    private fun buildDataParam(bytes: ByteArray? = null) {
        // A null argument clears mParamData and sets mParamLength to 0; otherwise the length is
        // the array size cut to 16 bits by toShort, so sizes above 32767 come out negative.
        var temLength: Short? = null
        var temData: ByteArray? = null
        bytes?.let {
            temLength = it.size.toShort()
            temData = it
        }
        temLength?.let { mParamLength = it }
        mParamData = temData
        if (temData == null) mParamLength = 0
    }

    /**
     * 8字节消息 头 -> 计算crc校验数据 命令和参数
     */
    private fun buildHeadCrc() {
        val messageData = mMessageData
        if (messageData != null)
            // The CRC covers only the body (command plus parameters), not the header it is written
            // into, and it needs buildMessageData to have run first.
            mCrc = CRC16Utils.crc16_ccitt_false_short(messageData)
    }

    /**
     * 8字节消息 头 -> 计算实际长度 命令和参数
     */
    private fun buildHeadLength() {
        // Counts the 4 command bytes plus the parameter bytes and excludes the header; a 10-byte
        // parameter gives 14.
        mDataLength =
            ((if (mCommandData == null) 0 else mCommandData?.size)?.plus(if (mParamData == null) 0 else mParamData?.size!!))?.toShort()
                ?: 0
    }

    /**
     * 8字节消息 头 -> 是否需要回复
     */
    private fun buildHeadStatus() {
        headStatus = if (mNeedAck) 0x0A.toByte() else 0x08.toByte()
    }

    /**
     * 计算要发送的数据 命令和参数
     */
    private fun buildMessageData() {
        val temMessageData = ByteBuffer.allocate(
            (mCommandData?.let {
                mCommandData?.size
            } ?: 0) + (mParamData?.let {
                mParamData?.size
            } ?: 0)
        )
        mCommandData?.let { temMessageData.put(it) }
        mParamData?.let { temMessageData.put(it) }
        mMessageData = temMessageData.array()
    }

    /**
     * 构建8字节消息头
     */
    private fun buildMessageHead() {
        // Layout: 0xBB, status, then length, CRC and frame index as two little-endian bytes each,
        // which fills the 8 bytes exactly.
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
     * Example: cmd 0x01, key 0x02 and 3 parameter bytes give the 7-byte body 01 02 03 00 p1 p2 p3
     * and header length 7.
     */
    protected fun buildMessage(bytes: ByteArray? = null): ByteArray? {
        //封装数据内容参数
        buildDataParam(bytes)

        // 封装是否需要回复
        buildNeedAck()

        //封装数据内容命令cmd
        buildDataCommandCmd()

        //封装数据内容命令key
        buildDataCommandKey()

        //封装数据内容
        buildDataCommand()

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

        // The returned frame is what MessageUtils.buildMessage makes from the header and body
        // built above.
        return if (mMessageData == null) null else MessageUtils.buildMessage(
            mMessageHead,
            mMessageData
        )
    }

    abstract fun build(): ByteArray?


}
