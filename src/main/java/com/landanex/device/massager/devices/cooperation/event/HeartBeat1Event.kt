/*
 * Passes one device's heartbeat response as a nullable HeartbeatRspInfo, together with the device
 * mac.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo

class HeartBeat1Event(
    var heartbeatRspInfo: HeartbeatRspInfo? = null,
    override var mac: String,
) : BaseDeviceEvent() {
    companion object {
        const val KEY_HEART_BEAT1 = "device_heart_beat1"
    }

}
