/*
 * Wraps raw bytes exchanged with a device, and callbackType tells whether the device notified them
 * or they were written to it.
 */
package com.landanex.device.massager.devices.cooperation.event

/**
 * data通信相应
 */
class CommunicationEvent(
    var callbackType : Int,
    var data :ByteArray? = null,
    override var mac: String
) : BaseDeviceEvent() {
    companion object {
        const val KEY_COMMUNICATION = "device_communication"
        const val CALLBACK_TYPE_NOTIFY_DATA = 1
        const val CALLBACK_TYPE_WRITE_DATA = 2
    }
}
