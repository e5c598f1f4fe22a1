/*
 * Carries the result of a voice change for the device at mac: optional VoiceVibrateInfo, a success
 * flag, a message and an optional CmdUtils.FailCode.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * info and code default to null, so a failure result can be built without either of them.
 */
class ChangeVoiceEvent(
    var info: VoiceVibrateInfo? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String,
    override var code: CmdUtils.FailCode? = null
) : BaseDeviceEvent() {
    companion object {
        const val KEY_CHANGE_VOICE = "device_change_voice"
    }
}
