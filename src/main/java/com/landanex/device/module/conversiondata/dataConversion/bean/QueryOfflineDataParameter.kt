/*
 * Holds an offline-data query's data type code, which defaults to sleep data, and its frame
 * length.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType

data class QueryOfflineDataParameter(var dataType:Int= OfflineDataType.SLEEP_DATA.code.toInt(),var frameLength:Int)
