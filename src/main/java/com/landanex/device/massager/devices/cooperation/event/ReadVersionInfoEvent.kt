/*
 * Carries the protocol, model, hardware and software version strings read from the device
 * identified by mac, together with the inherited success flag, message and optional failure code.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ReadVersionInfoEvent(
    var protocolVer: String,
    var deviceModel: String,
    var hardwareVer: String,
    var softwareVer: String,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {

        /**
         * 主事件总线入口：读取版本信息
         */
        const val KEY_VERSION_INFO = "DEVICE_VERSION_INFO"
    }
}
