/*
 * Pairs a sync status with a data type that defaults to TYPE_SLEEP_MOVEMENT, value 1, so callers
 * need only supply syncDataStatus.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class QuerySyncDeviceDataBean(
    var dataType: Int = TYPE_SLEEP_MOVEMENT,
    var syncDataStatus: Int
) {
    companion object {
        /** 睡眠体动数据类型 */
        const val TYPE_SLEEP_MOVEMENT = 1
    }
}
