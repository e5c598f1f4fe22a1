/*
 * Wraps a VoiceVibrateInfo from the neck protocol bean package, nullable and null by default,
 * together with the base success flag, message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangeVoiceBusinessEvent
 */
class ChangeVoiceBusinessEvent(var info: VoiceVibrateInfo? = null, override var isSuccess: Boolean, override var message: String, override var mac: String) : BaseDeviceBusinessEvent() {

    companion object {
        /**
         * Constant string key for voice change events.
         */
        const val KEY_CHANGE_VOICE= "device_change_voice_business"
    }
}
