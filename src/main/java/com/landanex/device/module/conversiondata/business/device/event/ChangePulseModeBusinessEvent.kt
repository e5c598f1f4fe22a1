/*
 * Carries an integer pulse mode value together with the success flag, message and mac overridden
 * from BaseDeviceBusinessEvent, all mutable after construction.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangePulseModeBusinessEvent
 */
class ChangePulseModeBusinessEvent(var currValue: Int, override var isSuccess: Boolean, override var message: String, override var mac: String) : BaseDeviceBusinessEvent() {

    /**
     * The key is a compile-time constant, read through the class name without any event instance.
     */
    companion object {
        /**
         *脉冲模式
         */
        const val KEY_PULSE_MODE = "device_change_pulse_mode_business"
    }
}
