/*
 * Carries a raw communication callback for a device: callbackType tells its kind, data holds the
 * bytes or null, and mac names the device.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * @className: CommunicationBusinessEvent
 */
class CommunicationBusinessEvent(var callbackType: Int,
                                 var data: ByteArray? = null, override var mac: String) : BaseDeviceBusinessEvent() {

    /**
     * callbackType is a plain Int, so values other than the two constants below are not rejected.
     */
    companion object {
        /**
         * Constant string key for communication events.
         */
        const val KEY_COMMUNICATION = "device_communication_business"
        /*通知数据回调*/
        const val CALLBACK_TYPE_NOTIFY_DATA = 1
        /*写入数据*/
        const val CALLBACK_TYPE_WRITE_DATA = 2

    }

}
