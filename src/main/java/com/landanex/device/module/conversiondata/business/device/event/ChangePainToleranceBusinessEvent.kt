/*
 * Carries one device's pain-tolerance state: a control value, the current value and its min and
 * max, all defaulting to 0, along with isSuccess, message and mac.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/*
* 改變疼痛耐受
* */
class ChangePainToleranceBusinessEvent(
    var painToleranceControl: Int = 0,
    var painToleranceCurrValue: Int = 0,
    var painToleranceMin: Int = 0,
    var painToleranceMax: Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_CHANGE_PAIN_TOLERANCE = "change_pain_tolerance_business"
    }
}
