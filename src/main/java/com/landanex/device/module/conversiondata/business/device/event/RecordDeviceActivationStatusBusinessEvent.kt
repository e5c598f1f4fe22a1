/*
 * Holds the result of recording a device's activation state. It carries one Boolean state next to
 * the base event's success, message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

class RecordDeviceActivationStatusBusinessEvent(
  var state: Boolean,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
) : BaseDeviceBusinessEvent() {
  companion object {
    const val KEY_RECORD_DEVICE_ACTIVATION_STATUS = "record_device_activation_status_business"
  }
}
