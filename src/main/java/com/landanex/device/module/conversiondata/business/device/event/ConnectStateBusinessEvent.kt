/*
 * Carries one Bluetooth connection-state change for the device with this mac. callbackType names
 * the stage, and bleDevice, gatt and exception stay null unless the sender fills them in.
 */
package com.landanex.device.module.conversiondata.business.device.event

import android.bluetooth.BluetoothGatt
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent

/**
 * 连接状态监听
 */
class ConnectStateBusinessEvent(
    var callbackType: Int,//CONNECT_TYPE = start_connect , connect_success ,connect_fail ,dis_connected
    override var mac: String,
    var bleDevice: BleDevice? = null,
    var gatt: BluetoothGatt? = null,
    var status: Int,
    var exception: BleException? = null,
    var isActiveDisConnected: Boolean
) : BaseDeviceBusinessEvent() {
    companion object {
        const val KEY_CONNECT_STATE = "connect_state_business"
        /**
         * The stage values run from 0 to 3: start, success, fail, then disconnected. Any other int
         * fits none of these constants.
         */
        const val CALLBACK_TYPE_START_CONNECT = 0
        const val CALLBACK_TYPE_CONNECT_SUCCESS = 1
        const val CALLBACK_TYPE_CONNECT_FAIL = 2
        const val CALLBACK_TYPE_DIS_CONNECTED = 3
    }
}
