/*
 * Carries an integer vibration mode value with a success flag and message; unlike the other events
 * shown, it overrides deviceId from BaseDeviceBusinessEvent rather than mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangeVibrationModeDeviceBusinessEvent
 */
class ChangeVibrationModeDeviceBusinessEvent(var currValue: Int, override var isSuccess: Boolean, override var message: String, override var deviceId: String) : BaseDeviceBusinessEvent() {

    companion object {
        /**
         * Constant string key for vibration mode events.
         */
        const val KEY_VIBRATION_MODE = "device_change_vibration_business_mode_business"

    }
}
