/*
 * Holds the result of a pulse mode change for the device at mac: only the current mode, with no
 * bounds, plus success flag, message and fail code.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangePulseModeEvent(
        var currValue:Int,
        override var isSuccess: Boolean,
        override var message: String,
        override var code: CmdUtils.FailCode? = null,
        override var mac:String,
):BaseDeviceEvent(){
    companion object {
        const val KEY_PULSE_MODE = "device_change_pulse_mode"
    }
}
