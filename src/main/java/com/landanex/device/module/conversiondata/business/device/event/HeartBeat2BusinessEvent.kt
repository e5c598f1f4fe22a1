/*
 * Wraps a HeartbeatRespInfo2 reply for the device with this mac. It has its own key, which keeps
 * this format apart from the first heartbeat event.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 心跳
 */
class HeartBeat2BusinessEvent(
    var heartbeatRspInfo: HeartbeatRespInfo2? = null,
    override var mac: String,
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_HEART_BEAT2 = "device_heart_beat2_business"
    }
}
