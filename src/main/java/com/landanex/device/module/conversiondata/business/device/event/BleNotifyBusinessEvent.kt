/*
 * Reports whether a BLE notify subscription succeeded for one device, holding a nullable fastble
 * BleException, the device id and a count.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.king.bluetooth.fastble.exception.BleException
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/*
* 通知BLE蓝牙ntify回调是否成功
*
* */
class BleNotifyBusinessEvent(
    var exception: BleException?,
    override var isSuccess: Boolean,
    override var deviceId: String,
    var count: Int
) : BaseDeviceBusinessEvent() {
    companion object {
        /**
         * Compile-time key, distinct from every other key among these events.
         */
        const val KEY_BLE_NOTIFY = "device_ble_notify_business"
    }
}
