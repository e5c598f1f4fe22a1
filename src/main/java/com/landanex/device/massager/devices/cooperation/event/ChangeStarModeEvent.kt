/*
 * Holds the result of a star mode change for the device at mac: only the current mode value, plus
 * success flag, message and optional fail code.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeStarModeEvent(
        var currValue:Int,
        override var isSuccess: Boolean,
        override var message: String,
        override var code: CmdUtils.FailCode? = null,
        override var mac:String,
):BaseDeviceEvent(){
    companion object {
        const val KEY_STAR_MODE = "device_change_star_mode"
    }
}
