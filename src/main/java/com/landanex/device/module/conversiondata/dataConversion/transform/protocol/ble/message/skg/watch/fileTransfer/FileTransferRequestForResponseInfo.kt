/*
 * Decodes the watch's 12-byte answer to a file transfer request into its fields: status and file
 * type at bytes 0 and 1, file count and current index at bytes 2 and 3, maximum block size at
 * bytes 4–7 and offset at bytes 8–11. Null input or any other length leaves every field unchanged.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.FileTransferType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 请求响应指令
 */
data class FileTransferRequestForResponseInfo(

    /**
     * 1	允许或拒绝
     */
    var status: FileTransferRequestStatusType = FileTransferRequestStatusType.ALLOW,
    /**
     * 1	文件类型
     */
    var functionType: FileTransferType = FileTransferType.FILE_TRANSFER_UNKNOWN,
    /**
     * 1	文件总数
     */
    var filesCount: UByte = 0u,
    /**
     * 1	当前文件数
     */
    var fileIndex: UByte = 0u,
    /**
     * 4	Unsigned Long	可以接受的最大分包尺寸
     */
    var blockMaxSize: UInt = 0u,
    /**
     * 4	Unsigned Long	偏移量
     */
    var offset: UInt = 0u) {

    companion object {
        const val dataBytesSize: Int = 12
    }

    fun parse(bs: ByteArray?){
        DataConversionLog.i("data-->${HexUtils.formatHexString(bs)}")
        if (bs?.size == dataBytesSize) {
            // Bytes 0 and 1 select enum entries by declaration position, so a byte at or beyond
            // the entry count, or a negative byte, throws an index exception.
            status = FileTransferRequestStatusType.values()[bs[0].toInt()]
            functionType = FileTransferType.values()[bs[1].toInt()]
            filesCount = bs[2].toUByte()
            fileIndex = bs[3].toUByte()

            var bs1 = ByteArray(4)
            System.arraycopy(bs, 4, bs1, 0, 4)
            // toUInt reinterprets the Int's bits, so a decoded -1 becomes 4294967295 rather than
            // failing.
            blockMaxSize = HexUtils.bytes2IntLittle(bs1).toUInt()

            var bs2 = ByteArray(4)
            System.arraycopy(bs, 8, bs2, 0, 4)
            offset = HexUtils.bytes2IntLittle(bs2).toUInt()
        }
    }
}
