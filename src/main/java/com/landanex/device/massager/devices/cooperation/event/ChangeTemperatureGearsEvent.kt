/*
 * Holds the result of a temperature gear change for the device at mac, with separate values named
 * all, partition01 and partition02 that share one min and max range.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeTemperatureGearsEvent(
    var all:Int,
    var partition01:Int,
    var partition02:Int,
    var min:Int,
    var max: Int,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac:String,
) : BaseDeviceEvent() {

    companion object {
        const val KEY_TEMPERATURE_GEARS = "device_temperature_gears"
    }

}
