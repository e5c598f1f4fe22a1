/*
 * Event holding a current value and its min and max bounds, all required, plus the base result
 * fields, where only code may be left out.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeInfraredGearsEvent(
    var currValue: Int,
    var min: Int,
    var max: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_INFRARED_GEARS = "device_infrared_gears"
    }
}
