/*
 * Decodes the watch's 9-byte reply to a chunk of file content: bytes 0–3 give the received size,
 * bytes 4–7 the checksum, and byte 8 the status. Null input or input of any other length leaves
 * every field as it was, so the defaults or earlier values remain.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 传输内容
 */
data class FileTransferContentForResponseInfo(

    /**
     * 4	Unsigned Long	已接收的文件大小
     */
    var size: Int = 0,
    /**
     * 4	Unsigned Long	校验和
     */
    var checkSum: Int = 0,
    /**
     * 1	状态
     */
    var statusType: FileTransferContentStatusType = FileTransferContentStatusType.SUCCESS) {

    companion object {
        const val dataBytesSize: Int = 9
    }

    fun parse(bs: ByteArray?){
        DataConversionLog.i("data-->${HexUtils.formatHexString(bs)}")
        if (bs?.size == dataBytesSize) {
            var bs1 = ByteArray(4)
            System.arraycopy(bs, 0, bs1, 0, 4)
            size = HexUtils.bytes2IntLittle(bs1)

            var bs2 = ByteArray(4)
            System.arraycopy(bs, 4, bs2, 0, 4)
            checkSum = HexUtils.bytes2IntLittle(bs2)

            // The status byte is used as a position among the enum entries, so 1 gives FAIL, and
            // any byte other than 0 or 1, negative ones included, throws an index exception.
            statusType = FileTransferContentStatusType.values()[bs[8].toInt()]
        }
    }
}
