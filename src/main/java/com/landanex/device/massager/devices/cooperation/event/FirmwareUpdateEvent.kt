/*
 * Reports a device's firmware upgrade. callbackType picks the phase from the companion constants,
 * and progress out of max shows how far it has got. The success flag, message and optional fail
 * code describe the outcome.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class FirmwareUpdateEvent(
    var callbackType: Int,
    var progress: Int,
    var max: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_FIRMWARE_UPDATE = "DEVICE_FIRMWARE_UPDATE"
        const val CALLBACK_TYPE_UPGRADE_FAIL = 0
        const val CALLBACK_TYPE_UPGRADE_START = 1
        const val CALLBACK_TYPE_UPGRADE_FINISH = 2
        const val CALLBACK_TYPE_UPGRADING = 3
    }
}
