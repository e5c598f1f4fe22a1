/*
 * Pairs a data type, defaulting to TYPE_SLEEP_MOVEMENT (1), with a required syncComplete value.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class SyncDeviceDataBean(
    var dataType: Int = TYPE_SLEEP_MOVEMENT, //数据类型
    var syncComplete: Int  //每次是否可以同步下一条
) {
    companion object {
        const val TYPE_SLEEP_MOVEMENT: Int = 1
    }
}
