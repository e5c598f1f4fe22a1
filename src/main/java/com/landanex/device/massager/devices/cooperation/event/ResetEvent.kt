/*
 * Carries the device's boolean reply to a reset in response, separate from the inherited success
 * flag, message, optional failure code and device mac.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * 设备重置事件
 */
class ResetEvent(
    var response: Boolean,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {

    companion object {
        /**
         * 主事件总线入口：设备重置
         */
        const val KEY_RESET = "device_reset"
    }
}
