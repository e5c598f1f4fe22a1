/*
 * Holds a mutable list of health data change notification types, which starts empty.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.HealthDataChangeNotificationType

import java.util.ArrayList

/**
 * The default list is built anew on each construction, so instances made without an argument never
 * share one.
 */
data class HealthDataChangeNotificationBean(
    var changeList: ArrayList<HealthDataChangeNotificationType> = arrayListOf()
)
