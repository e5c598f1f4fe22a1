/*
 * Holds a device serial number read result as a String, alongside the base event's success flag,
 * message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

class ReadDeviceSnBusinessEvent(
  var sn :String,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
):BaseDeviceBusinessEvent(){
  companion object{
    /**
     * A constant for this event, kept in the companion object.
     */
    const val KEY_DEVICE_SN = "get_device_sn_business"
  }
}
