/*
 * Holds one device's bow-head remind query result in mutable properties. switchState, isSmart,
 * time, angle and total default to false or 0, so a caller must pass only isSuccess, message and
 * mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

class QueryBowHeadRemindInfoBusinessEvent(
  var switchState : Boolean = false,
  var isSmart : Boolean = false ,
  var time : Int = 0,
  var angle : Int = 0,
  var total : Int = 0,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
):BaseDeviceBusinessEvent(){
  companion object{
    /**
     * A string constant kept in the companion object, so it is readable without an instance. This
     * class never uses it itself.
     */
    const val KEY_QUERY_BOW_HEAD_REMIND_INFO = "query_bow_head_remind_info_business"
  }
}
