/*
 * Reports a vibration gear as currValue with min and max fields, plus the success flag, message
 * and mac overridden from BaseDeviceBusinessEvent.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangeVibrationGearsBusinessEvent
 */
class ChangeVibrationGearsBusinessEvent(var currValue: Int, var min: Int, var max: Int, override var isSuccess: Boolean, override var message: String, override var mac: String) : BaseDeviceBusinessEvent() {

    /**
     * Nothing here ties currValue to min and max, so callers supply all three.
     */
    companion object {
        /**
         * 震动档位
         */
        const val KEY_VIBRATION_GEARS = "device_vibration_gears_business"
    }
}
