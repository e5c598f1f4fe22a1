/*
 * Plain holder that pairs a cold-compress line number with its gear value.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

data class ColdCompressFunction(
    var coldCompressLineNum: Int = 0,
    var coldCompressGears: Int = 0,
)
