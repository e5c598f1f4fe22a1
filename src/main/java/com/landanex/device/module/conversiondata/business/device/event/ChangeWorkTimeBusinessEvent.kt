/*
 * Carries an integer work time value with the success flag, message and mac overridden from
 * BaseDeviceBusinessEvent.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangeWorkTimeBusinessEvent
 */
class ChangeWorkTimeBusinessEvent(var currValue: Int, override var isSuccess: Boolean, override var message: String, override var mac: String) : BaseDeviceBusinessEvent() {

    /**
     * Read through the class name, so no event has to exist to get the key.
     */
    companion object {
        /**
         * 工作时间
         */
        const val KEY_WORK_TIME = "device_work_time_business"
    }
}
