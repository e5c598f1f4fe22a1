/*
 * Holds the hardware SN reply for the device at mac; sn has no default and must be passed even
 * when isSuccess is false.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * @Description: 获取硬件SN。
 */
class ReadDeviceSnEvent(
    var sn: String,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_DEVICE_SN = "get_device_sn"
    }
}
