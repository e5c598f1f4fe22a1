package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType

/**
 * 同步离线数据参数
 */
data class SyncOfflineDataParameter(
    var dataType: Int = OfflineDataType.SLEEP_DATA.code.toInt(),//数据类型
    var packageIndex: Int //索引
)
