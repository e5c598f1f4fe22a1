/*
 * Carries one offline packet's type and index, with sleep and power on/off lists defaulting to
 * null when not supplied.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class OfflineDataBean(
    var dataType:Int,
    var packIndex: Int,
    var sleepDateList: List<OfflineDataSleepDataItemInfo>? = null,
    var powerOnOffUTCDateList: List<OfflineDataOnOffUTCItemInfo>? = null,
)
