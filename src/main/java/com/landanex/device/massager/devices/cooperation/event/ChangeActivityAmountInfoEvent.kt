/*
 * Event holding a switch state, a time and an activity value, which default to false or zero, plus
 * the base result fields; only code may be left out, so callers must pass success, message and
 * mac.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeActivityAmountInfoEvent(
    var switchState :Boolean= false,
    var time :Int= 0,
    var activityValue :Int= 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object{
         const val KEY_CHANGE_ACTIVITY_AMOUNT_INFO = "change_activity_amount_info"
    }
}
