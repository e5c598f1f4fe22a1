/*
 * Holds the remote control pairing reply for the device at mac; macList has no default, so callers
 * must pass a list, which may be empty.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * @Description: 查询遥控器配对状态。
 */
class QueryRemoteControlEvent(
    var macList: ArrayList<String>,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_QUERY_REMOTE_CONTROL = "query_remote_control"
    }
}
