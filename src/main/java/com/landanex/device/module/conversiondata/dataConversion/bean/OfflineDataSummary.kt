/*
 * Holds the summary of an offline data transfer: type, version, total data and frame lengths, and
 * a CRC16 value, each null until set.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class OfflineDataSummary(
    var dataType: Int? = null,
    var dataVersion: Int? = null,
    var totalDataLength: Int? = null,
    var totalFrameLength: Int? = null,
    var crc16: Int? = null
)
