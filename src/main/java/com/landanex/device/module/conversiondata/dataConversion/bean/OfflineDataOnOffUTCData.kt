/*
 * Pairs a packet index with the power on/off UTC records it carried.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class OfflineDataOnOffUTCData(var packIndex: Int, var powerOnOffUTCDateList: List<OfflineDataOnOffUTCItemInfo>)
