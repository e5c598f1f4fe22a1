/*
 * Event holding a required level plus the base result fields, where success, message and mac must
 * be passed and code defaults to null.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeAuxiliaryHeatingGearsEvent(
    var level: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    /**
     * The key is a const val in the companion object, so it can be read without an instance.
     */
    companion object {
        const val KEY_AUXILIARY_HEATING_GEARS = "device_auxiliary_heating_gears"
    }
}
