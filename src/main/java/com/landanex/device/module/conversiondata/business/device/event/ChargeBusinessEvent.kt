/*
 * Marks a charge event for one device and overrides only mac from BaseDeviceBusinessEvent.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChargeBusinessEvent
 */
class ChargeBusinessEvent(override var mac: String) : BaseDeviceBusinessEvent() {

    companion object {
        /**
         * Constant string key for charge events.
         */
        const val KEY_DEVICE_CHARGE = "device_charge_business"

    }
}
