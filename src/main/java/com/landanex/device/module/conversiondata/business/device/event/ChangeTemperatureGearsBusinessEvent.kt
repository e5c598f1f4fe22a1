/*
 * Reports temperature gear levels as one value for all plus two partition values, with min and max
 * fields, alongside the base success flag, message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangeTemperatureGearsBusinessEvent
 */
class ChangeTemperatureGearsBusinessEvent(var all:Int,var partition01:Int,var partition02:Int, var min: Int, var max: Int, override var isSuccess: Boolean, override var message: String, override var mac: String) : BaseDeviceBusinessEvent() {

    companion object {
        /**
         * Constant string key paired with this event type.
         */
        const val KEY_TEMPERATURE_GEARS = "device_temperature_gears_business"
    }
}
