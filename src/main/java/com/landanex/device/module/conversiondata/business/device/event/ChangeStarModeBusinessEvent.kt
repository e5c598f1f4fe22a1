/*
 * Carries an integer star mode value with the success flag, message and mac overridden from
 * BaseDeviceBusinessEvent; every field is a var.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangeStarModeBusinessEvent
 */
class ChangeStarModeBusinessEvent(var currValue: Int, override var isSuccess: Boolean, override var message: String, override var mac: String) : BaseDeviceBusinessEvent() {

    /**
     * Being const, the key is inlined at each place that reads it.
     */
    companion object {
        /**
         *星光模式
         */
        const val KEY_STAR_MODE = "device_change_star_mode_business"
    }
}
