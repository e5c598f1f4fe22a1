/*
 * Event holding a nullable BleException, a success flag, a mac and a count; message and code keep
 * the base defaults.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.fastble.exception.BleException

class BleNotifyEvent(
    var exception: BleException?,
    override var isSuccess: Boolean,
    override var mac: String,
    var count: Int
) : BaseDeviceEvent() {

    companion object {
        const val KEY_BLE_NOTIFY = "device_ble_notify"
    }

}
