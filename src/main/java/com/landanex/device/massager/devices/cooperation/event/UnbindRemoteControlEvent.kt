/*
 * Reports the result of unbinding a remote control, whose address is remoteControlMac, from a neck
 * device. It keeps this apart from the inherited mac and status fields.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * 用来解绑脖子的遥控器设备
 */
class UnbindRemoteControlEvent(
    var result: Boolean,
    var remoteControlMac: String,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        /**
         * 解绑遥控卡
         */
        const val KEY_UNBIND_REMOTE_CONTROL = "unbind_remote_control"
    }
}
