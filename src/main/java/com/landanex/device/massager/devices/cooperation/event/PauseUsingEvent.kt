/*
 * Holds a pause reply for the device at mac: the response flag plus the inherited success flag,
 * message and failure code, which defaults to null.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * @Description: 暂停使用。
 */
class PauseUsingEvent(
    var response: Boolean,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_PAUSE_USING = "device_pause_using"
    }
}
