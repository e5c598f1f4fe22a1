/*
 * Holds the result of turning smart massage on or off for the device at mac, with the switch state
 * beside the success flag and message.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * switchState defaults to false, and code defaults to null, so a caller may pass only the required
 * status fields.
 */
class ChangeSmartMassageEvent(
        var switchState:Boolean = false,
        override var isSuccess: Boolean,
        override var message: String,
        override var code: CmdUtils.FailCode? = null,
        override var mac:String,
) : BaseDeviceEvent() {
    companion object {
        const val KEY_CHANGE_SMART_MASSAGE_SWITCH = "change_smart_massage_switch"
    }
}
