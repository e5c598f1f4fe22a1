/*
 * Carries the reply to a device shutdown request, with the status fields shared by device events;
 * the failure code defaults to null.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ShutDownEvent(
    var response: Boolean,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        /**关机响应事件**/
        const val KEY_SHUT_DOWN = "device_shut_down"
    }
}
