/*
 * Builds the phone's file transfer request message to the watch. The three overrides set the
 * command, the key and the acknowledgement flag for BasicMessage, and build() packs the payload
 * and passes it to buildMessage. The eight-byte payload holds, in order, the function type code,
 * the resume flag, the file count, a reserved byte and then the total size of all files.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.FileTransferType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * 手机向手表发送文件传输请求
 */
class FileTransferRequestToWatch(
    //文件传输功能类型
    var mFunctionType: FileTransferType,

    //是否为断点续传
    var mIsBreakPointResumption: Boolean,

    //文件总数量
    var mFilesCount: UByte,

    //总字节数
    var mAllFilesSize: Int
) : BasicMessage() {

    /**
     * Written as the fourth payload byte; nothing shown changes it from 0.
     */
    var mReserved: UByte = 0u

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_FILE_TRANSFER_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_FILE_TRANSFER_REQUEST_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        val buffer = ByteBuffer.allocate(8)
        buffer.put(mFunctionType.code.toByte())
        if (mIsBreakPointResumption) {
            buffer.put(1.toByte())
        } else {
            buffer.put(0.toByte())
        }
        buffer.put(mFilesCount.toByte())
        buffer.put(mReserved.toByte())
        // Fills the last four of the eight buffer bytes with the array from
        // HexUtils.intToByteLittle.
        buffer.put(HexUtils.intToByteLittle(mAllFilesSize))
        return buildMessage(buffer.array())
    }

}
