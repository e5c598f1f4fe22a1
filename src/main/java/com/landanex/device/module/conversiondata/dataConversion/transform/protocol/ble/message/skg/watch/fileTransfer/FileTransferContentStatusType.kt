/*
 * Two-valued result status for a transferred file chunk, with a code and description.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

enum class FileTransferContentStatusType(
    var code: Int,
    var des: String
) {

    SUCCESS(0, "无错误"), FAIL(1, "存在错误")
}
