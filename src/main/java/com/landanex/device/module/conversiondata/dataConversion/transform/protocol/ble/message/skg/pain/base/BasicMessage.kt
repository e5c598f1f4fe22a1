/*
 * Builds and parses protocol frames made of a head byte, a config byte, a length-and-sequence
 * field of 1 or 3 bytes, a command, a function byte, parameters and a sum byte. build runs the
 * subclass hooks and the private steps in a fixed order that carries shared state forward. The
 * parameters set the data length, the length picks short or long framing, and that framing chooses
 * the sequence counter and the config bits. parse reads the same fields back into this state. The
 * sequence counters live in the companion object, so every message of every subclass draws from
 * them.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FrameType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.LengthType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ProtocolVersionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.experimental.or

/**
 * 该消息格式规则为七部分
 * 1.帧头长度1字节，固定为0xA5
 * 2.帧配置信息长度1字节，包含协议版本、长度域类型、调用方式和帧类型
 * 3.帧数据长度与帧序号，短帧1字节，长帧3字节，由帧配置信息决定
 * 4.指令码长度1字节，代表帧的指令码信息
 * 5.功能数据长度1字节，代表功能码信息
 * 6.参数数据长度不定，数据内容由具体功能而定
 * 7.校验码长度为1字节，为当前帧数据求和的低8位
 * 根据长度信息我们可以计算每一字段的具体内容
 */
abstract class BasicMessage<T> {
    /**帧头长度1字节，固定为0xA5*/
    private val mFrameHead = 0xA5.toByte()

    /**帧配置信息长度1字节，包含协议版本、长度域类型、调用方式和帧类型*/
    private var mFrameConfig00: Byte = 0

    /**数据长度与帧序号，短帧1字节，长帧3字节*/
    private lateinit var mFrameConfig01: ByteBuffer

    /**校验码，当前帧数据求和的低8位*/
    private var mSumCheck: Byte = 0

    /**当前帧长度*/
    private var mFrameLength: Int = 0

    /**一共七部分，这个就在中间，分别单独处理 5.功能数据 长度1字节，分别看每个子类的具体情况*/
    var functionData: Byte = 0

    /**一共七部分，这个就在中间，分别单独处理 6.参数数据 数据部分数据长度不定， 非固定长度，分别看每个子类的具体情况*/
    var paramsData: ByteArray? = null

    /**协议版本*/
    protected var protocolVersion: ProtocolVersionType = ProtocolVersionType.VERSION_D

    /**帧类型  发送帧/接收帧*/
    var frameType: FrameType = FrameType.SEND_PACKAGE

    /**调用方式  同步调用/异步调用*/
    protected var callMode: CallModeType = CallModeType.ASYNCHRONOUS_CALL_MODE

    /**数据长度（功能数据+参数数据），短帧中占4位，长帧中占2个字节*/
    private var dataLength: UShort = 0u

    /**长度信息由数据配置信息决定，短整数表示 短帧中占4位，另外4位是帧序号，长帧中2个字节，另一个字节是帧序号*/
    var lengthType: LengthType = LengthType.SHORT_PACKAGE

    /**
     * 帧序号。
     * 短帧序号从0～15循环，长帧序号占1个字节循环。
     */
    protected var frameNum: UByte = 0u

    /**指令码域长度固定1字节*/
    var cmdCode: CmdCodeType = CmdCodeType.DEVICE_SYSTEM_CODE

    companion object {
        /**
         * Both counters are shared by all instances and are not synchronized. The long counter
         * overflows past 127 to -128, which toUByte turns into 128, so long frames cycle through
         * 0..255.
         */
        var shortFrameNum: Byte = 0
        var longFrameNum: Byte = 0

        /**
         * The frame of msg, with a new sequence number.
         */
        fun build(msg: BasicMessage<*>): ByteArray = msg.build()
    }

    /** 调用模式 abstract*/
    abstract fun buildCallMode()

    /** 指令码 abstract*/
    abstract fun buildCmdCode()

    /** 功能数据 abstract*/
    abstract fun buildFunctionData()

    /** 参数数据 abstract */
    abstract fun buildParamData()

    /** 解析参数数据 abstract */
    abstract fun parseParamsData(buffer: ByteBuffer?): T

    /** 构建数据长度*/
    private fun buildDataLength() {
        // 1个字节是功能数据，n个字节是参数数据
        dataLength = if (paramsData != null) {
            (paramsData!!.size + 1).toUShort()
        } else {
            // With no parameters, the length counts only the one function byte.
            1u
        }
    }

    /** 构建帧配置00信息*/
    private fun buildFrameConfig00Data() {
        // parse accepts only frames whose high four bits equal this version. The flag bits 2, 1
        // and 0 set below sit under that nibble.
        mFrameConfig00 = protocolVersion.version
        if (lengthType == LengthType.SHORT_PACKAGE) {
            // For example, a short, synchronous send frame yields version | 0x06.
            mFrameConfig00 = mFrameConfig00 or (1 shl 2).toByte()
        }
        if (callMode == CallModeType.SYNCHRONOUS_CALL_MODE) {
            mFrameConfig00 = mFrameConfig00 or (1 shl 1).toByte()
        }
        if (frameType == FrameType.RECEIVE_PACKAGE) {
            mFrameConfig00 = mFrameConfig00 or (1 shl 0).toByte()
        }
    }

    /** 构建帧配置信息01*/
    private fun buildFrameConfig01Data() {
        if (lengthType == LengthType.SHORT_PACKAGE) {
            mFrameConfig01 = ByteBuffer.allocate(1)
            // The length goes into the high nibble. A length of 3 with frame number 5 gives 0x35.
            // Lengths over 15 never reach here, because buildFrameLengthType switches them to long
            // framing.
            val dataLen = (dataLength.toInt() shl 4).toByte() // 数据长度
            // For short frames, frameNum stays within 0..15, so it fits the low nibble without
            // touching the length bits.
            mFrameConfig01.put(dataLen or frameNum.toByte()) // 数据长度 or 序号帧
        } else {
            mFrameConfig01 = ByteBuffer.allocate(3)
            // parse reads these two bytes with ByteBuffer's default big-endian order, followed by
            // the sequence byte.
            mFrameConfig01.put(HexUtils.shortToByteBig(dataLength.toShort()))
            mFrameConfig01.put(frameNum.toByte())
        }
    }

    /** 构建数据长度域类型，数据长度大于15时为长帧*/
    private fun buildFrameLengthType() {
        // For example, 14 parameter bytes plus the function byte give 15, which stays short. 15
        // parameter bytes give 16, which becomes long.
        lengthType = if (dataLength > 15u) {
            LengthType.LONG_PACKAGE
        } else {
            LengthType.SHORT_PACKAGE
        }
    }


    /** 构建数据帧序号，短帧与长帧分别使用各自的序号*/
    private fun buildFrameNum() {
        if (lengthType == LengthType.SHORT_PACKAGE) {
            // 说明是短帧
            if (shortFrameNum > 15) {
                // After number 15 is issued, the counter reads 16, and the next short frame
                // restarts at 0.
                shortFrameNum = 0
            }
            // The post-increment hands out the current number and advances the shared counter for
            // the next message.
            frameNum = (shortFrameNum++).toUByte()
        } else {
            // 说明是长帧
            frameNum = (longFrameNum++).toUByte()
        }
    }

    /** 构建帧类型*/
    private fun buildFrameType() {
        frameType = FrameType.SEND_PACKAGE
    }


    /**
     * 校验和
     */
    private fun buildSumCode(data: ByteArray): Byte {
        // The sum is taken over signed bytes in an Int, and toByte keeps the low 8 bits, the same
        // as an unsigned sum mod 256. For example, 0xA5 + 0x5B wraps to 0x00.
        var result = 0
        for (byte in data) {
            result += byte.toInt()
        }
        return result.toByte()
    }


    /**
     * 数据组装返回 byte数组
     */
    fun build(retrySend: Boolean = false): ByteArray {
        // Parameters must be built first, because the data length, the framing type, and through
        // them the sequence and config fields all derive from paramsData.
        buildParamData()      // 参数数据
        buildDataLength()     // 数据长度
        buildFrameLengthType()// 构建数据长度域类型
        // A retry reuses the frameNum this instance got on its earlier build and takes no new
        // number from the shared counter. An instance never built before would send 0.
        if (!retrySend) {
            buildFrameNum() // 数据帧序号，重发时沿用原序号
        }
        buildCallMode()       // 调用模式
        buildFrameConfig00Data()// 帧配置信息
        buildFrameConfig01Data() // 帧配置信息
        buildCmdCode()           // 指令码
        buildFunctionData()   //功能数据
        // For example, a short frame with 2 parameter bytes is 1 + 1 + 1 + 1 + 3 + 1 = 8 bytes.
        mFrameLength =
            1 + 1 + mFrameConfig01.array().size + 1 + dataLength.toUInt()
                .toInt() + 1// 帧头 + 帧配置信息 + 数据长度与序号帧 + 指令码 + 功能数据与参数数据 + 校验位
        val byteBuffer = ByteBuffer.allocate(mFrameLength)
        byteBuffer.put(mFrameHead) // 帧头
        byteBuffer.put(mFrameConfig00) //帧配置信息
        byteBuffer.put(mFrameConfig01.array()) // 帧配置信息+序号帧
        byteBuffer.put(cmdCode.code) // 命令码
        byteBuffer.put(functionData)// 功能数据
        val paramsData = paramsData
        if (paramsData != null) {
            byteBuffer.put(paramsData)// 参数数据
        }
        // The last slot of the freshly allocated array is still zero here, so the sum covers
        // exactly the bytes written before it.
        mSumCheck = buildSumCode(byteBuffer.array()) // 校验位
        byteBuffer.put(mSumCheck)
        // The buffer is exactly full at this point, so the returned array holds the whole frame
        // with no padding.
        return byteBuffer.array()
    }

    /**
     * 解析返回对象
     * @param buffer 接收到的帧数据
     */
    fun parse(buffer: ByteBuffer) {
        (buffer as Buffer).rewind()
        // The rewind above makes parsing start at the frame head regardless of where the caller
        // left the buffer position.
        val frameHead = buffer.get() // 帧头
        // 帧头是否相同  0xA5
        if (frameHead == mFrameHead) {
            // This overwrites the stored config byte even when the version check that follows
            // fails.
            mFrameConfig00 = buffer.get()  // 帧配置信息
            // 判断版本是否相同
            if ((mFrameConfig00.toUByte().toInt() and 0xF0).toByte() == protocolVersion.version) {
                // The flag bits mirror buildFrameConfig00Data: bit 2 marks a short frame, bit 1
                // synchronous mode, and bit 0 a receive frame.
                lengthType = if ((mFrameConfig00.toUByte()
                        .toInt()and (1 shl 2)) == (1 shl 2)
                ) {
                    LengthType.SHORT_PACKAGE // 根据第3位判断是长帧还是短帧
                } else {
                    LengthType.LONG_PACKAGE
                }

                callMode = if ((mFrameConfig00.toUByte().toInt() and (1 shl 1)) == (1 shl 1)) {
                    CallModeType.SYNCHRONOUS_CALL_MODE
                } else {
                    CallModeType.ASYNCHRONOUS_CALL_MODE
                }

                frameType = if ((mFrameConfig00.toUByte().toInt()and (1 shl 0)) == (1 shl 0)) {
                    FrameType.RECEIVE_PACKAGE
                } else {
                    FrameType.SEND_PACKAGE
                }

                if (lengthType == LengthType.SHORT_PACKAGE) {
                    // 长度域类型 短帧，就是1个字节，高4位是当前数据的长度域，低4位是数据序号
                    val dataLengthAndNumber = buffer.get() // 获取数据的长度
                    // The high nibble is shifted down to give a length from 0 to 15, so 0x35 gives
                    // 3.
                    dataLength =
                        (((dataLengthAndNumber.toUByte().toInt() and 0xF0).toByte().toUByte()
                            .toInt()shr 4).toUShort())
                    // 解析验证数据序号信息
                    frameNum = (dataLengthAndNumber.toUByte().toInt() and 0x0F).toUByte()
                } else {
                    // 长度域类型 长帧，就是3个字节，前两个字节是当前数据的长度域，后一个字节是数据序号
                    dataLength = buffer.short.toUShort()
                    // A long frame's length is unsigned up to 65535, followed by a one-byte
                    // sequence number.
                    frameNum = buffer.get().toUByte()
                }
                // 接收到指令码
                val cmdCode = buffer.get()
                // The command byte is mapped back to its enum here. The function byte is kept raw
                // for the subclass to interpret.
                this.cmdCode = CmdCodeType.getEnum(cmdCode)
                // 接收到功能数据
                functionData = buffer.get()

                // 数据里面可能存在参数，具体由子类解析
                val byteCount: Int = dataLength.toUInt().toInt() - 1
                // byteCount is the parameter length, and one byte must remain for the sum. A
                // length of 0 gives -1 and is rejected. A length of 3 needs 2 parameter bytes plus
                // 1 more byte remaining.
                if (byteCount < 0 || byteCount > buffer.remaining() - 1) {
                    DataConversionLog.e("接收帧数据长度错误：" + HexUtils.encodeHexStr(buffer.array()))
                    return
                }
                // parse only copies the raw parameters; turning them into fields is left to the
                // subclass's parseParamsData.
                val paramsData = ByteArray(byteCount)
                buffer.get(paramsData)
                this.paramsData = paramsData
                // 校验码数据
                mSumCheck = buffer.get()
            } else {  //帧版本和设置不一致
                // When the version differs, the length, sequence and parameter fields keep their
                // earlier values.
                DataConversionLog.e("接收帧版本信息错误：" + HexUtils.encodeHexStr(buffer.array()))

            }
        } else {
            // A wrong head byte leaves every field of this instance unchanged.
            DataConversionLog.e("接收帧头错误：" + HexUtils.encodeHexStr(buffer.array()))
        }
    }
}
