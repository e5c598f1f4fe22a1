/*
 * Holds the result of a pulse gear change for the device at mac: the current gear with its min and
 * max, plus success flag, message and optional fail code.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangePulseGearsEvent(
        var currValue:Int,
        var min:Int,
        var max: Int,
        override var isSuccess:Boolean,
        override var message: String,
        override var code: CmdUtils.FailCode? = null,
        override var mac:String,
) : BaseDeviceEvent() {

    companion object {
        const val KEY_PULSE_GEARS = "device_pulse_gears"
    }

}
