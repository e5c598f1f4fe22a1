/*
 * Carries the pulse gear of one device as a current value bounded by min and max, with the base
 * success flag, message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/*
* 脉冲挡位
* */
class ChangePulseGearsBusinessEvent(
    var currValue: Int,
    var min: Int,
    var max: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_PULSE_GEARS = "device_pulse_gears_business"
    }
}
