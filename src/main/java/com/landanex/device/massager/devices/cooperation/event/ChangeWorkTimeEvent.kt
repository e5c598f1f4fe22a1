/*
 * Carries the result of setting a device's work time: the current setting value, a success flag, a
 * message, an optional fail code and the device mac.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeWorkTimeEvent(
    var currValue: Int,//当前时间设置值
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_WORK_TIME = "device_work_time"
    }
}
