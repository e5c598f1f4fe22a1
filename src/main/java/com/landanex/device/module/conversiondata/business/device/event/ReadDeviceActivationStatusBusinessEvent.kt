/*
 * Holds one device's activation-status read result: a Boolean state and an activation date kept as
 * a String.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * Unlike the query events, state and activeDate have no defaults, so all five arguments are
 * required.
 */
class ReadDeviceActivationStatusBusinessEvent(
  var state: Boolean,
  var activeDate: String,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
):BaseDeviceBusinessEvent(){
  companion object{
    const val KEY_READ_DEVICE_ACTIVATION_STATUS = "read_device_activation_status_business"
  }
}
