/*
 * Carries a boolean activation state for one device, alongside the inherited success flag,
 * message, optional failure code and mac.
 */
package com.landanex.device.massager.devices.cooperation.event

import com.king.bluetooth.protocol.neck.util.CmdUtils

class RecordDeviceActivationStatusEvent(
    var state: Boolean,//申请激活此设备的用户激活状态，true：在线，false：离线
    override var isSuccess: Boolean,
    override var message: String,
    override var code: CmdUtils.FailCode? = null,
    override var mac: String
)  : BaseDeviceEvent() {

    companion object{
        /**
         * Key paired with this event type; its value is lowercase while the constant name is
         * uppercase, so match on the constant.
         */
        const val KEY_RECORD_DEVICE_ACTIVATION_STATUS = "record_device_activation_status"
    }
}
