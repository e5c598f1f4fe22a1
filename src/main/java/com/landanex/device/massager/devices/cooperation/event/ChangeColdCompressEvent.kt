/*
 * Event holding a level that defaults to zero, plus the base result fields; success, message and
 * mac have no default, and code defaults to null.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class ChangeColdCompressEvent(
   var level:Int = 0,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object{
        const val KEY_CHANGE_COLD_COMPRESS = "change_cold_compress"
    }
}
