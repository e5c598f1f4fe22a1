/*
 * Holds one device's offline-data query result: a status flag, a format code, a count of offline
 * types, a record count and a crc16 value.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * Every numeric field defaults to 0. The constructor does not check the crc16 against the other
 * values.
 */
class QueryOfflineInfoBusinessEvent(
  var flag: Int = 0,//离线状态标志位
  var formatCode: Int = 0,//数据格式功能代码
  var amount: Int = 0,//离线类型数量
  var frameCount: Int = 0,//离线数据条数
  var crc16: Int = 0,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
):BaseDeviceBusinessEvent(){
  companion object{
    const val KEY_QUERY_OFFLINE_INFO = "query_offline_info_business"
  }
}
