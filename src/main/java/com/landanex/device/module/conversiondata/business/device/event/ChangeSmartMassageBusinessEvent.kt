/*
 * Reports a smart massage switch state with the base success flag, message and mac; switchState
 * defaults to false when a caller omits it.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: ChangeSmartMassageBusinessEvent
 */
class ChangeSmartMassageBusinessEvent(var switchState: Boolean = false, override var isSuccess: Boolean, override var message: String, override var mac: String) : BaseDeviceBusinessEvent() {

    /**
     * Holds only the key constant, so it is read through the class name with no event instance.
     */
    companion object {

        /**
         * 智能按摩开关
         */
        const val KEY_CHANGE_SMART_MASSAGE_SWITCH = "change_smart_massage_switch_business"
    }
}
