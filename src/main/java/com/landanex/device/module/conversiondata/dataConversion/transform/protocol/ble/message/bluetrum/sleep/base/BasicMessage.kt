/*
 * Base for BLE messages framed as five header bytes plus data. build lets the subclass set
 * paramsData and cmdCode, splits the data into chunks and emits one framed packet per chunk, all
 * concatenated; parse walks incoming frames and hands each frame's data to a merger for
 * reassembly. The sequence counters live in the companion, so all instances of all subclasses
 * share them.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base

import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.util.HexUtils
import com.landanex.common.utils.CommonLogUtil
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util.RequestSplitterUtil
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util.ResponseMergerUtil
import java.nio.ByteBuffer

/********************************************************************************************************
 * 命令报文设计
 *
 *   帧序列号   占低4个bit位，从0开始计数，0到15循环
 *   指令代码   cmdCode
 *   帧类型     frameType
 *   分包信息   高4位为分包总数减1，低4位为分包序列号
 *   报文长度   Length
 *   paramsData                  –   参数数据
 *
 * ---------------------------------------------------------------------------------------------------------------
 */
abstract class BasicMessage<T> {
    private val TAG = "中科蓝汛%s"
    /** 指令功能类型 */
    var commandType: Byte = CmdFunctionConstant.BaseCmdFunction.COMMAND_TYPE_REQUEST
    /** 指令参数内容 */
    var paramsData: ByteArray? = null
    /** 指令代码 */
    var cmdCode: Byte = -96

    abstract fun parseParamsData(buffer: ByteBuffer?): T

    abstract fun buildParamData()

    abstract fun buildCmdCode()

    /**
     * Chunk capacity defaults to 20 - 5 = 15 data bytes; the splitter is per instance, so
     * setMaxPayloadSize affects only this message.
     */
    private val splitter:RequestSplitterUtil by lazy {
        RequestSplitterUtil(DEFAULT_PAYLOAD_SIZE - HEADER_SIZE)
    }

    private val merger:ResponseMergerUtil by lazy {
        ResponseMergerUtil()
    }



    /**
     * 构建帧序列号 递增且循环，范围是0到15
     */
    private fun buildFrameNum() {
        // Precedence makes this (hostSeqNum + 1) and 0xF, so 15 wraps to 0.
        hostSeqNum = (hostSeqNum + 1 and 0xF).toByte()
    }

    /**
     * 构建帧类型，客户端发出的请求即REQUEST
     */
    private fun buildFrameType() {
        commandType = CmdFunctionConstant.BaseCmdFunction.COMMAND_TYPE_REQUEST
    }
    fun build():ByteArray?{
        buildParamData()
        buildCmdCode()
        buildFrameType()
        // A null paramsData, or a fragment count of zero, makes build return null.
        paramsData?.let {
            var fragmentNum: Int = splitter.getFragNum(it.size)
            if (fragmentNum > 0) {
                val total = fragmentNum
                fragmentNum--
                var cmdOut = ByteArray(0)
                for (index in 0 until total) {
                    val chunkBuf = splitter.chunk(it, index)
                    val realFragmentLen: Int = chunkBuf.size
                    // Each frame is the 5-byte header then the chunk; for chunks of 15, 15 and 2
                    // bytes the result is 20 + 20 + 7 = 47 bytes.
                    val buffer = ByteBuffer.allocate(HEADER_SIZE + realFragmentLen)
                    buffer.put(hostSeqNum)
                    buffer.put(cmdCode)
                    buffer.put(commandType)
                    // Infix operators run left to right: ((n and 0xF) shl 4) or index, where index
                    // is the chunk index. Three fragments give 0x20 for the first chunk.
                    buffer.put((fragmentNum and 0xF shl 4 or (index and 0xF)).toByte())
                    buffer.put(realFragmentLen.toByte())
                    buffer.put(chunkBuf)
                    cmdOut += buffer.array()
                    // The shared counter advances per frame, not per message, so a three-frame
                    // message uses three sequence numbers.
                    buildFrameNum()
                }
                val log = HexUtil.toHex(cmdOut).let {
                    it
                }
                CommonLogUtil.d("中科蓝汛Request", log)
                return cmdOut
            }
        }
        return null
    }

    fun getMaxPayloadSize(): Int {
        return splitter.getMaxPayloadSize()
    }

    fun setMaxPayloadSize(maxPayloadSize: Int) {
        // The splitter limit covers chunk data only, so the header size is subtracted; passing 20
        // leaves 15 bytes per chunk.
        splitter.setMaxPayloadSize(maxPayloadSize - HEADER_SIZE)
    }


    /**
     * 解析设备回复的数据帧，各帧的参数数据交由merger合并
     */
    fun parse(buffer: ByteBuffer) {
        CommonLogUtil.d("中科蓝汛Response原数据", HexUtils.toHexString(buffer.array()).toString())
        while (buffer.remaining() >= HEADER_SIZE) {
            // 帧序列号占低4个bit位
            val lenNum120 = buffer.get().toInt() and 0xF
            // A mismatch is only logged and the frame is still processed; expected is then taken
            // from the received number, so one gap yields one log line.
            if (lenNum120 != expectedSeqNum.toInt()) {
                CommonLogUtil.d("中科蓝汛Response", "Frame seq mismatch: Expected $expectedSeqNum but got $lenNum120")
            }
            // 期望的下一帧序列号为收到的序列号加1，0到15循环
            expectedSeqNum = (lenNum120 + 1 and 0xF).toByte()

            // 指令代码为1字节
            cmdCode = buffer.get()
            // 帧类型为1字节
            val frameType = buffer.get()
            // 分包信息为1字节，高4位为分包总数减1，低4位为分包序列号
            val frameSerialNum = buffer.get()
            val fragSerialNum0 = (frameSerialNum.toInt() and 0xF).toByte() // 低
            // Example: an info byte of 0x21 gives a total of 3 fragments and fragment index 1.
            val fragTotalNum = (frameSerialNum.toInt() ushr 4 and 0xF) + 1 // 高
            // 数据长度为1字节
            val length = buffer.get().toInt() and 0xFF
            // A truncated frame stops parsing and drops the rest of the buffer without calling
            // merge.
            if (buffer.remaining() < length) {
                CommonLogUtil.d("中科蓝汛Response", "The length of payload mismatch: Expected $length but got ${buffer.remaining()}")
                return
            }
            // parse writes paramsData and cmdCode, the same fields build uses, so parsing on an
            // instance replaces its request state.
            paramsData = ByteArray(length)
            buffer.get(paramsData)
            merger.merge(cmdCode, frameType, paramsData!!, fragTotalNum, fragSerialNum0)
            if (buffer.remaining() == 0) {
                return
            }
        }
        // Reached when fewer than 5 bytes remain, including an empty buffer at the start or 1 to 4
        // trailing bytes after a frame.
        CommonLogUtil.d("中科蓝汛Response", "The length of received data is too short, ${buffer.remaining()}")
    }

    /**
     * The counters are companion fields, so resetting one message restarts sequence numbering for
     * every message.
     */
    fun reset() {
        merger.reset()
        hostSeqNum = 0x00
        expectedSeqNum = 0x00
    }

    companion object {
        var hostSeqNum // 主机发送的帧序列号，范围0到15
                : Byte = 0x00
        var expectedSeqNum // 期望收到的设备回复帧序列号
                : Byte = 0x00
        val DEFAULT_MTU_SIZE = 23 // BLE的默认MTU
        val DEFAULT_PAYLOAD_SIZE = DEFAULT_MTU_SIZE - 3 // BLE的默认MTU的帧能存放的数据 20个bytes
        val HEADER_SIZE = 5 // 帧头部的字节大小
        val UNDEFINED_BLOCK_SIZE = -1 // 未定义的块大小
    }
}
