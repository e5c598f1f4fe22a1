/*
 * Holds the device's answer to a reset request, with response beside the success flag, message and
 * mac that the base event declares.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 复位设备
 */
class ResetBusinessEvent(
    var response: Boolean,

    override var isSuccess: Boolean,
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    /**
     * A const string that identifies reset events to listeners.
     */
    companion object {
        //业务协议监听
        const val KEY_RESET = "device_reset_business"
    }
}
