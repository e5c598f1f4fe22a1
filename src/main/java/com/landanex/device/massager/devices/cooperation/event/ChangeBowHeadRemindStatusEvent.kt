/*
 * Event holding a switch state, an isSmart flag, a time and an angle, which default to false or
 * zero, plus the base result fields; of the overridden fields only code may be left out.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeBowHeadRemindStatusEvent(
    var switchState: Boolean = false,
    var isSmart: Boolean = false,
    var time: Int = 0,
    var angle: Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_CHANGE_BOW_HEAD_REMIND_STATUS = "change_bow_head_remind_status"
    }
}
