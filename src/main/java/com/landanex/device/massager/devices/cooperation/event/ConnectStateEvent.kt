/*
 * Reports a connection state change for one device. callbackType gives the stage as one of the
 * companion constants 0 to 3. status, gatt, exception and bleDevice carry details from the BLE
 * layer. isActiveDisConnected separates a disconnect the app asked for from an unplanned one.
 */
package com.landanex.device.massager.devices.cooperation.event

import android.bluetooth.BluetoothGatt
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException

/**
 * 设备连接状态
 */
class ConnectStateEvent(
    var callbackType: Int,//连接状态 0-开始 1-连接成功，2-连接失败，3断开
    override var mac: String,
    var bleDevice: BleDevice? = null,//蓝牙
    var gatt : BluetoothGatt? = null,//连接信息
    var status : Int,//连接状态 成功还是失败
    var exception: BleException? = null ,  // 连接异常信息
    var isActiveDisConnected :Boolean // 是否主动断开
) : BaseDeviceEvent() {
    companion object {
        const val KEY_CONNECT_STATE = "connect_state"
        const val CALLBACK_TYPE_START_CONNECT = 0
        const val CALLBACK_TYPE_CONNECT_SUCCESS = 1
        const val CALLBACK_TYPE_CONNECT_FAIL = 2
        const val CALLBACK_TYPE_DIS_CONNECTED = 3
    }
}
