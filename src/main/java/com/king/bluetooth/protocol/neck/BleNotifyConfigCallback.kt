/*
 * Handles the result of enabling notifications for one device, and then the data that arrives
 * through them. On success it sets the device record's configNotify to 2, clears its pending
 * writes, sets the service's connectState for that MAC to 2, and reports to the service's connect
 * and notify callbacks. On failure it either schedules a delayed retry through the service's main
 * handler or, once the retry count passes the maximum, reports the failure and disconnects. Each
 * incoming payload is forwarded raw, then reassembled into packets, and each packet is handed to
 * service.parseProtocol.
 */
package com.king.bluetooth.protocol.neck

import android.bluetooth.BluetoothGatt

import com.king.bluetooth.fastble.callback.BleNotifyCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfo
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.util.CmdUtils

class BleNotifyConfigCallback internal constructor(
    private val bleDevice: BleDevice,
    private val bleDeviceInfo: BleDeviceInfoExBean,
    private val service: BleNeckService,
    private val gatt: BluetoothGatt,
    private val status: Int
) :
    BleNotifyCallback() {
    override fun onNotifySuccess() {
        BleLog.i("bleMac:" + bleDevice!!.mac + ",onNotifySuccess-->")
        // The failure path resets this value to 0.
        bleDeviceInfo!!.configNotify = 2
        bleDeviceInfo!!.writeDataList.clear()
        val deviceInfo: BleDeviceInfo? = service.bleDeviceInfoMap[bleDevice.mac]
        if (deviceInfo != null) {
            // The connect state changes only when the service already holds a record for this MAC.
            deviceInfo.connectState = 2
        }
        if (service!!.connectCallback != null) {
            service.connectCallback!!.onConnectSuccess(bleDevice, gatt, status)
        }
        if (service.notifyCallback != null) {
            service.notifyCallback!!.onNotifySuccess(bleDevice!!.mac, service.getNotifyConfigCount())
        }
    }

    override fun onNotifyFailure(exception: BleException) {
        BleLog.i(
            "bleMac:" + (if (bleDevice == null) null else bleDevice.mac) + ",onNotifyFailure-->" + "des:"
                    + exception.description + ", code:" + exception.code
        )
        bleDeviceInfo!!.configNotify = 0
        // The count is raised before the delayed message is queued. With a maximum of 3, failures
        // at counts 0 through 3 retry, and the failure at count 4 gives up.
        if (service.getNotifyConfigCount() <= service.getSetNotifyTryMaxCount()) {
            service!!.setNotifyConfigCount(service!!.getNotifyConfigCount() + 1)
            // Retry enabling notifications after a delay
            service.sendMainHandlerMessageDelayed(
                2027,
                CmdUtils.BLE_SET_NOTIFY_TIME_OUT,
                bleDevice.mac
            )
        } else {
            if (service!!.notifyCallback != null) {
                service.notifyCallback!!.onNotifyFailure(
                    exception,
                    bleDevice!!.mac,
                    service.getNotifyConfigCount()
                )
            }
            // The device is disconnected only after the failure has been reported.
            service.disconnect(bleDevice.mac)
        }
    }

    override fun onCharacteristicChanged(data: ByteArray) {
        BleLog.i(
            "bleMac:" + (if (bleDevice == null) null else bleDevice.mac) + ",onCharacteristicChanged-->" + HexUtil.encodeHexStr(
                data
            )
        )
        if (service!!.communicationCallback != null) {
            // Listeners receive the raw chunk before reassembly, so a chunk may hold a partial
            // packet.
            service.communicationCallback!!.onNotifyData(data, bleDevice!!.mac)
        }
        // read returns a list of packets, which are parsed in order. An empty list means nothing
        // is parsed for this chunk.
        val list = bleDeviceInfo!!.bytesReader.read(data)
        for (bytes in list) {
            service.parseProtocol(bytes, bleDevice!!.mac)
        }
    }
}
