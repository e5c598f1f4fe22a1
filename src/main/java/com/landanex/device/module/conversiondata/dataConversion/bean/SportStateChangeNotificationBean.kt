package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.SportStateChangeNotificationType

/**
 * 运动状态改变通知
 */
data class SportStateChangeNotificationBean(
  var type:SportStateChangeNotificationType
) {

}
