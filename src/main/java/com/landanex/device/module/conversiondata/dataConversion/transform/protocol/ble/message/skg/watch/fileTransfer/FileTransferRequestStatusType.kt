/*
 * Status codes the watch returns for a file transfer request, each with a numeric code and a
 * description.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

enum class FileTransferRequestStatusType(var code: Int, var des: String) {

    ALLOW(0x00, "许可，可以传输"),
    DISK_FULL(0x01, "空间不足"),
    SYSTEM_BUSY(0x02, "系统忙")
}
