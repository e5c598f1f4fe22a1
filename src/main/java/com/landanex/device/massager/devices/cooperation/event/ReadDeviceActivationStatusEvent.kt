/*
 * Holds the activation reply for one device; state and activeDate have no defaults, so even a
 * failed reply must supply both, while code may stay null.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * @Description: 读取设备激活状态。
 */
class ReadDeviceActivationStatusEvent(
    var state: Boolean,
    var activeDate: String,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_READ_DEVICE_ACTIVATION_STATUS = "read_device_activation_status"
    }
}
