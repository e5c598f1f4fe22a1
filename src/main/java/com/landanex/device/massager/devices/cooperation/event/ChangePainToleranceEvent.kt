/*
 * Holds the result of a pain tolerance change for the device at mac, with the tolerance values
 * beside the success flag, message and optional fail code.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * The four tolerance values default to 0, so a failure event can be built from the status fields
 * alone.
 */
class ChangePainToleranceEvent(
        var painToleranceControl:Int = 0,
        var painToleranceCurrValue:Int = 0,
        var painToleranceMin:Int = 0,
        var painToleranceMax:Int = 0,
        override var isSuccess:Boolean,
        override var message: String,
        override var code: CmdUtils.FailCode? = null,
        override var mac:String,
) : BaseDeviceEvent() {

    companion object {
        const val KEY_CHANGE_PAIN_TOLERANCE = "change_pain_tolerance"
    }
}
