/*
 * Carries the settings reported when a device starts use (work minutes, mode, gears, temperature
 * and optional voice-vibrate info) plus the shared status fields.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * info defaults to null but isSuccess after it does not, so callers must use named arguments to
 * leave info out.
 */
class StartUseEvent(
    var workMinute: Int,
    var mode: Int,
    var gears: Int,
    var temperature: Int,
    var info: VoiceVibrateInfo? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        /**
         * 开始使用
         */
        const val KEY_START_USE = "device_start_use"

    }
}
