/*
 * Carries a mutable list of SettingChangeNotificationType entries, which starts empty so an
 * instance can be built without arguments.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.SettingChangeNotificationType

import java.util.ArrayList

data class SettingChangeNotificationBean(
    var changeList: ArrayList<SettingChangeNotificationType> = ArrayList()
)
