/*
 * Holds the result of a vibration mode change for the device at mac: only the current mode value,
 * with no bounds, plus success flag, message and fail code.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeVibrationModeEvent(
        var currValue:Int,
        override var isSuccess: Boolean,
        override var message: String,
        override var code: CmdUtils.FailCode? = null,
        override var mac:String,
):BaseDeviceEvent(){
    companion object {
        const val KEY_VIBRATION_MODE = "device_change_vibration_mode"
    }
}
