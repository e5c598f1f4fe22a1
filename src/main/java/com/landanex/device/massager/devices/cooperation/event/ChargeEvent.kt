/*
 * Charge notice for one device that holds only its mac.
 */
package com.landanex.device.massager.devices.cooperation.event

/**
 * 设备充电广播
 */
class ChargeEvent(
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_DEVICE_CHARGE = "device_charge"
    }
}
