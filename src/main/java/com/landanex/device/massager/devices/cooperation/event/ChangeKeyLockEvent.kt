/*
 * Event holding one switch state, false by default, plus the base result fields; success, message
 * and mac must be passed, and code defaults to null.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeKeyLockEvent(
    var switchState: Boolean = false,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_CHANGE_KEY_LOCK_SWITCH = "change_key_lock_switch"
    }
}
