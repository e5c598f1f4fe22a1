/*
 * Mutable holder for a command: message id, function code, payload bytes, timeout.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.bean

data class CmdMessage(
    var messageId: String = "",
    var functionCode: String = "",
    var hexData: ByteArray? = null,
    var timeOut: Long = 0L,
    var what: Int = 0
)
