/*
 * Reports a pause-monitoring reply for one mac. response is the device's answer and isSuccess is
 * whether the call itself worked, so a caller should check both.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 暂停监测
 */
class PauseUsingBusinessEvent(
    var response: Boolean,//true=成功，false=失败
    override var isSuccess: Boolean,//接口是否有问题
    override var message: String,
    override var mac: String
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_PAUSE_USING = "device_pause_using_business"
    }
}
