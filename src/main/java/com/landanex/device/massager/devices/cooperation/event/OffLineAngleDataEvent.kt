/*
 * Delivers offline angle readings from one device as a nullable list of AngleData, with a success
 * flag, a message and an optional fail code. Unlike the other fields, angles is read-only.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.util.CmdUtils

import java.util.ArrayList

class OffLineAngleDataEvent(
    val angles: ArrayList<AngleData>? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String,
) : BaseDeviceEvent() {
    companion object {
        const val KEY_OFFLINE_ANGLE_DATA = "offline_angle_data"
    }

}
