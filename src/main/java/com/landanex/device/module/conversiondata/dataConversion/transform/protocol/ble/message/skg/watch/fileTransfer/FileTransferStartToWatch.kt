/*
 * Builds the file_transfer_start payload for the watch. The payload is a fixed 16-byte header
 * followed by the file name bytes. The header holds the size, offset and block size, a one-byte
 * type code, a one-byte zip flag and a two-byte name length. build() reads the mutable properties,
 * packs them and passes the array to BasicMessage.buildMessage. The three override hooks supply
 * the command, the key and the ack-required flag.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.TransferFileType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

/**
 * 文件传输开始消息（file_transfer_start）。
 *
 * @property mFileSize 该文件的总长度。
 * @property mFileOffset 本次文件传输的偏移地址。
 * @property mBlockSize 块大小。
 * @property mFileType 文件类型。
 * @property mIsZip 标记文件是否压缩。 0：不压缩 1：压缩文件。
 * @property mFileName 文件名称。
 */
class FileTransferStartToWatch(
    var mFileSize: Int,
    var mFileOffset: Int,
    var mBlockSize: Int,
    fileType: TransferFileType,
    var mIsZip: Boolean,
    fileName: String
) : BasicMessage() {

    var mFileType: TransferFileType = fileType

    var mFileName: String = fileName

    /**
     * 构建具体ble消息里的数据结构。
     * @return ByteArray
     */
    override fun build(): ByteArray? {
        // Kotlin's toByteArray() encodes as UTF-8, so this counts bytes, not characters; a
        // three-character Chinese name counts 9.
        val fileNameSize = mFileName.toByteArray().size
        // 固定部分 16 字节 + 文件名
        val size = 16+fileNameSize
        // Example: "a.bin" has 5 bytes, so the buffer is 4+4+4+1+1+2 = 16 plus 5, giving 21 bytes,
        // and it is filled exactly.
        val buffer = ByteBuffer.allocate(size)

        // The ints go through the HexUtils helpers rather than ByteBuffer.putInt, so their byte
        // order comes from the helper, not from the buffer's default order.
        buffer.put(HexUtils.intToByteLittle(mFileSize))
        buffer.put(HexUtils.intToByteLittle(mFileOffset))
        buffer.put(HexUtils.intToByteLittle(mBlockSize))
        // toByte keeps only the low 8 bits of the code.
        buffer.put(mFileType.code.toByte())
        if (mIsZip) {
            buffer.put(0x01.toByte())
        } else {
            buffer.put(0x00.toByte())
        }
        // toShort keeps only the low 16 bits of the name length.
        buffer.put(HexUtils.shortToByteLittle(fileNameSize.toShort()))
        buffer.put(mFileName.toByteArray())

        // array() returns the whole backing array, which holds only this payload because the size
        // was computed exactly.
        return buildMessage(buffer.array())
    }

    override fun buildDataCommandCmd() {
        // 设置命令
      mDataCommandCmd = MsgConstant.MSG_FILE_TRANSFER_CMD

    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_FILE_TRANSFER_START_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
