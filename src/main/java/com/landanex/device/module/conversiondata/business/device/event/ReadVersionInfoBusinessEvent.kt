/*
 * Holds a device version read result as four strings: protocol version, device model, hardware
 * version and software version. Every constructor argument is required.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * Description: 获取设备的软硬件版本信息
 */
class ReadVersionInfoBusinessEvent(
  var protocolVer: String,
  var deviceModel: String,
  var hardwareVer: String,
  var softwareVer: String,
  override var isSuccess: Boolean,
  override var message: String,
  override var mac: String
) : BaseDeviceBusinessEvent() {

  companion object {
    /**
     * A constant exposed through the companion object.
     */
    const val KEY_VERSION_INFO = "device_version_info_business"
  }
}
