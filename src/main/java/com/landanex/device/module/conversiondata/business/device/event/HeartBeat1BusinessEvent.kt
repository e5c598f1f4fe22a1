/*
 * Wraps a HeartbeatRspInfo reply for the device with this mac. The reply defaults to null, so
 * readers must handle an event that has no payload.
 */
package com.landanex.device.module.conversiondata.business.device.event

import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 心跳
 */
class HeartBeat1BusinessEvent(
    var heartbeatRspInfo: HeartbeatRspInfo? = null,
    override var mac: String,
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_HEART_BEAT1 = "device_heart_beat1_business"
    }
}
