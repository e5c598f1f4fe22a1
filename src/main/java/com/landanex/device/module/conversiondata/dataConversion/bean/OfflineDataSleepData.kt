/*
 * Pairs a packet index with the sleep records that packet carried.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class OfflineDataSleepData(var packIndex: Int, var sleepDateList: List<OfflineDataSleepDataItemInfo>)
