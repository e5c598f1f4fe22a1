/*
 * Passes a device's HeartbeatRespInfo2 response, which may be null, along with the device mac.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2

class HeartBeat2Event(
    var heartbeatRspInfo: HeartbeatRespInfo2? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_HEART_BEAT2 = "device_heart_beat2"
    }
}
