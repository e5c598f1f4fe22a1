/*
 * Carries the far-infrared temperature gear state of one device: the current value with its min
 * and max bounds, plus success flag, message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/*
* 远红外 温度调节
* */
class ChangeInfraredGearsBusinessEvent(
    var currValue: Int,
    var min: Int,
    var max: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_INFRARED_GEARS = "device_infrared_gears_business"
    }
}
