package com.king.bluetooth.protocol.neck

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.os.Build
import com.hjq.permissions.i0_2
import com.king.bluetooth.fastble.callback.BleScanCallback
import com.king.bluetooth.fastble.callback.ScanAndConnectExCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.bean.DeviceConfigData
import com.king.bluetooth.protocol.neck.callback.BleNeckBowHeadRemindInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeActivityAmountInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckConnectCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckNotifyCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckScanCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectControlCallback
import com.king.bluetooth.protocol.neck.message.v1.SensorCollectControl
import com.king.bluetooth.protocol.neck.util.BytesReader
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.Constants
import java.util.UUID

class BleNeckService {

    companion object {
        private val serviceUUID: UUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")
        /**
         * Shared by every connection and overwritten on each successful connect, so a device whose
         * service has no matching characteristic keeps the UUIDs found on the previous connection.
         */
        private var writeCharacteristicUUID: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        private var notifyCharacteristicUUID: UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")

        private var instance: BleNeckService? = null

        /**
         * Never null: getInstance creates an instance when none is set, including after
         * setInstance(null).
         */
        fun get(): BleNeckService {
            return getInstance()!!
        }

        fun getInstance(): BleNeckService? {
            instance ?: run {
                instance = BleNeckService()
            }
            return instance
        }

        /**
         * Passing null makes the next get create a new instance.
         */
        fun setInstance(instance: BleNeckService?) {
            this.instance = instance
        }
    }

    var connectCallback: BleNeckConnectCallback? = null

    var notifyCallback: BleNeckNotifyCallback? = null

    private var bowHeadRemindInfoCallback: BleNeckBowHeadRemindInfoCallback? = null


    fun scan(callback: BleNeckScanCallback) {
        bleManager.scan(object : BleScanCallback() {
            // The caller always gets onScanStarted before any check runs. Checks stop at the first
            // one that fails, and when all pass nothing more is reported until the scan finishes.
            override fun onScanStarted(success: Boolean) {
                BleLog.i("onScanStarted-->$success")
                // The cache restarts with each scan, so a connect only finds data from the latest
                // scan.
                scanDataMap.clear()
                callback.onScanStarted(success)
                if (!bleManager.isBleScanPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_SCAN_NOT_PERMISSION,
                        "Ble scan not permission!"
                    )
                    return
                }

                if (!bleManager.isBleConnectPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_CONNECT_NOT_PERMISSION,
                        "Ble connect not permission!"
                    )
                    return
                }
                if (!bleManager.isBlueEnable()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLUE_TOOTH_NOT_ENABLE,
                        "Ble not enable!"
                    )
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (!bleManager.isLocationEnable()) {
                        //用户没有打开GPS功能
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE,
                            "GPS not enable "
                        )
                    } else if (!bleManager.isLocationPermission()) {
                        //用户没有授予 GPS权限
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_PERMISSION,
                            "GPS not permission"
                        )
                    }
                } else {
                    if (!bleManager.isLocationEnable()) {
                        //用户没有打开GPS功能
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE,
                            "GPS not enable "
                        )
                    }
                }
            }

            override fun onScanning(bleDevice: BleDevice) {
                BleLog.i("onScanning-->" + bleDevice.mac)
                callback.onScanning(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                if (scanResultList.isEmpty()) {
                    BleLog.e("onScanFinished-->not scan device")
                } else {
                    for (i in 0..<scanResultList.size) {
                        BleLog.i("onScanFinished($i)-->mac:${scanResultList[i].mac},name:${scanResultList[i].name}")
                    }
                }
                for (bleDevice in scanResultList) {
                    // Results are cached before the permission checks, so a later connect can
                    // reuse the scanRecord and timestamp even when this scan is reported as
                    // failed. A repeated mac keeps the last entry.
                    scanDataMap[bleDevice.mac] = bleDevice
                }
                if (!bleManager.isBleScanPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_SCAN_NOT_PERMISSION,
                        "Ble scan not permission!"
                    )
                    return
                }

                if (!bleManager.isBleConnectPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_CONNECT_NOT_PERMISSION,
                        "Ble connect not permission!"
                    )
                    return
                }
                if (!bleManager.isBlueEnable()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLUE_TOOTH_NOT_ENABLE,
                        "Ble not enable!"
                    )
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (!bleManager.isLocationEnable()) {
                        //用户没有打开GPS功能
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE,
                            "GPS not enable "
                        )
                    } else if (!i0_2.j(bleManager.context, *locationPermission)) {
                        //用户没有授予 GPS权限
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_PERMISSION,
                            "GPS not permission"
                        )
                    } else {
                        callback.onScanFinished(scanResultList)
                    }
                } else {
                    callback.onScanFinished(scanResultList)
                }
            }
        })
    }

    private val locationPermission = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Synchronized so that callers do not interleave between creating the map entry and
     * dispatching on its state.
     */
    @Synchronized
    fun scanAndConnectEx(deviceConfigData: DeviceConfigData) {
        BleLog.i("scanAndConnectEx-->$deviceConfigData")
        // The entry is created before its state is read, so the lookup below never sees null and a
        // new mac starts in state 0.
        if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
            bleDeviceInfoMap[deviceConfigData.bleMac] = BleDeviceInfoExBean()
        }
        val connectState = bleDeviceInfoMap[deviceConfigData.bleMac]!!.connectState
        BleLog.e("connect-->connectState:$connectState")
        // State 1 repeats onStartConnect without a new attempt and 3 reports failure. State 2
        // replays success and notify success with the current notifyConfigCount. Only 0 starts a
        // scan-and-connect, and any other value is only logged.
        when (connectState) {
            1 -> {
                val bleDevice = bleDeviceInfoMap[deviceConfigData.bleMac]
                bleDevice?.let {
                    connectCallback?.onStartConnect(deviceConfigData.bleMac)
                    val bluetoothGatt = it.gatt
                }
            }

            3 -> {
                val bleDevice = bleDeviceInfoMap[deviceConfigData.bleMac]
                bleDevice?.let {
                    connectCallback?.onConnectFail(it.bleDevice, BleException(111, "ble disconnecting"))
                    val bluetoothGatt = bleDevice.gatt
                }
            }

            2 -> {
                val bleDeviceInfoEx = bleDeviceInfoMap[deviceConfigData.bleMac]
                val gatt = bleDeviceInfoEx?.let {
                    connectCallback?.onConnectSuccess(it.bleDevice, it.gatt, 0)
                    notifyCallback?.onNotifySuccess(deviceConfigData.bleMac, notifyConfigCount)
                    it.gatt
                }

                // Reached when the state is 2 but no gatt was stored; the failure is reported with
                // a null device.
                if (gatt == null) {
                    connectCallback?.onConnectFail(
                        null,
                        BleException(102, "ble connect fail")
                    )
                }
            }

            0 -> bleManager.scanAndConnectEx(
                deviceConfigData.bleMac,
                object : ScanAndConnectExCallback() {
                    override fun onStartConnect(mac: String) {
                        BleLog.i("onStartConnect: BleMac:$mac")
                        // Only an existing entry is updated; if the entry was removed meanwhile,
                        // the state is not recorded.
                        bleDeviceInfoMap[mac]?.connectState = 1
                        connectCallback?.onStartConnect(mac)
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean,
                        device: BleDevice,
                        gatt: BluetoothGatt,
                        status: Int
                    ) {
                        BleLog.i("onDisConnected-->isActiveDisConnected:" + isActiveDisConnected + ", BleName:" + device.name + ", BleMac:" + device.mac + ", status:" + status)
                        bleDeviceInfoMap[device.mac]?.let {
                            // 断开连接后，将升级标志复位
                            it.isUpgrading = false
                            // Keyed by the configured mac of the call that started this
                            // connection, not by device.mac.
                            stopHeartBeat(deviceConfigData.bleMac)
                            it.connectState = 0
                            if (it.bleDevice != null) {
                                // The caller is told only when a device was stored, which happens
                                // only after a successful connect to the configured mac.
                                connectCallback?.onDisConnected(isActiveDisConnected, it.bleDevice, gatt, status)
                            }
                            it.bytesReader?.clear()
                            // Removing the entry means the next scanAndConnectEx for this mac
                            // creates a fresh one in state 0, without the upgrade, pause or reader
                            // data.
                            bleDeviceInfoMap.remove(device.mac)
                        }

                    }

                    override fun onConnectFail(i: Int, bleDevice: BleDevice, exception: BleException) {
                        BleLog.i("onConnectFail: BleMac:" + bleDevice.mac + ", exception:" + exception.description)
                        // Back to 0 so the next scanAndConnectEx retries; the entry itself is
                        // kept.
                        bleDeviceInfoMap[bleDevice.mac]?.connectState = 0

                        // Set before the callback so the listener sees the configured name.
                        bleDevice.bleName = deviceConfigData.bleName

                        connectCallback?.onConnectFail(bleDevice, exception)
                    }

                    override fun onConnectSuccess(i: Int, bleDevice: BleDevice?, gatt: BluetoothGatt, status: Int) {
                        BleLog.i("onConnectSuccess: BleMac:" + bleDevice?.mac + ", status:" + status)
                        bleDevice?.let {
                            // Without the service or its characteristics the connection is reported as failed and dropped
                            val bluetoothGattService = gatt.getService(serviceUUID)
                            if (bluetoothGattService != null && bluetoothGattService.characteristics != null && bluetoothGattService.characteristics.size > 0) {
                                for (bluetoothGattCharacteristic in bluetoothGattService.characteristics) {
                                    bluetoothGattCharacteristic.uuid?.let { uuid ->
                                        when {
                                            // Prefix match, so any characteristic whose UUID
                                            // begins with 0000ffe1 or 0000ffe2 is taken whatever
                                            // the rest of it is; when several match the last one
                                            // wins, and when none does the previous value is kept.
                                            uuid.toString().startsWith("0000ffe1") -> writeCharacteristicUUID = uuid
                                            uuid.toString().startsWith("0000ffe2") -> notifyCharacteristicUUID = uuid
                                        }
                                    } ?: BleLog.e("bluetoothGattCharacteristic.uuid 为空")
                                }

                                // Only the configured device gets its connection info stored
                                if (bleDevice.mac == deviceConfigData.bleMac) {
                                    val scanDevice = scanDataMap[bleDevice.mac]
                                    if (scanDevice != null) {
                                        // Order matters: the cached scan entry first takes the
                                        // connection RSSI, then the device copies it back, so both
                                        // end with the connection value. For example, connection
                                        // -60 and scan -75 leave both at -60. Only scanRecord and
                                        // timestampNanos come from the scan.
                                        scanDevice.rssi = bleDevice.rssi
                                        bleDevice.scanRecord = scanDevice.scanRecord
                                        bleDevice.rssi = scanDevice.rssi
                                        bleDevice.timestampNanos = scanDevice.timestampNanos
                                    }

                                    // Recreated because a disconnect may have removed the entry
                                    // since scanAndConnectEx created it.
                                    if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
                                        bleDeviceInfoMap[deviceConfigData.bleMac] = BleDeviceInfoExBean()
                                    }

                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleDevice = bleDevice
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceUUID = serviceUUID
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.writeCharacteristicUUID =
                                        writeCharacteristicUUID
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.notifyCharacteristicUUID =
                                        notifyCharacteristicUUID
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.bytesReader = BytesReader.build(bleDevice.mac)
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceFlag = deviceConfigData.serviceFlag
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.deviceType =
                                        deviceConfigData.deviceType
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleName = deviceConfigData.bleName
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.gatt = gatt

                                    if (Constants.DEVICE_TYPE_Hi_W7.contains(deviceConfigData.deviceType) || Constants.DEVICE_TYPE_Hi_K3_CARE3.contains(
                                            deviceConfigData.deviceType
                                        )
                                    ) {
                                        // Only ever set to true here; the fresh entry made after a
                                        // disconnect starts without it.
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.supportPause = true
                                    }
                                }

                                // The counter is shared across devices and restarts at zero on
                                // every successful connect, including connects to a mac other than
                                // the configured one.
                                notifyConfigCount = 0
                                // Fall back to the configured name when the device reports none
                                if (bleDevice.name == null) {
                                    bleDevice.bleName = deviceConfigData.bleName
                                }
                                // Scheduled with BLE_SET_NOTIFY_TIME_OUT as its delay and the mac
                                // as its payload.
                                sendMainHandlerMessageDelayed(
                                    2027,
                                    CmdUtils.BLE_SET_NOTIFY_TIME_OUT.toLong(),
                                    bleDevice.mac
                                )
                            } else {
                                connectCallback?.onConnectFail(
                                    bleDevice,
                                    BleException(
                                        102,
                                        "ble connect fail"
                                    )
                                )
                                BleLog.e("bluetoothGattService is error")
                                // Failure is reported to the caller before the link is dropped.
                                disconnect(bleDevice.mac)
                            }
                        }
                    }

                    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
                        super.onMtuChanged(gatt, mtu, status)
                        BleLog.e("onMtuChanged-->mtu$mtu,status:$status")
                    }
                })

            else -> BleLog.e("BLE MAC IS NULL")
        }
    }

    fun sensorCollectControl(mode: Int, frequency: Int, mac: String?) {
        BleLog.i("BleMac:$mac,sensorCollectControl-->mode:$mode,frequency:$frequency")
        // A null mac is logged and dropped without any callback.
        mac ?: run {
            BleLog.e("sensorCollectControl-->mac is null")
            return
        }
        mac.let {
            // When not connected, the failure goes through the callback and nothing is written.
            if (!bleManager.isConnected(it)) {
                sensorCollectControlCallback?.onCollectControlFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                     "ble disconnected!",mac)
                return
            }
            val command = SensorCollectControl()
            command.setMode(mode)
            command.setFrequency(frequency)
            val data = command.build()
            BleLog.d("BleMac:$mac,sensorCollectControl:" + HexUtil.formatHexString(data))
            writeDataToBleDevice(data, mac, false)
        }
    }

    private var sensorCollectControlCallback: BleNeckSensorCollectControlCallback ? = null

    private var changeActivityAmountInfoCallback: BleNeckChangeActivityAmountInfoCallback ? = null

    private var auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback ? = null

    /**
     * Passing null clears the listener.
     */
    fun setAuxiliaryHeatCallback(auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback?) {
        this.auxiliaryHeatCallback = auxiliaryHeatCallback
    }

    fun setBowHeadRemindInfoCallback(bowHeadRemindInfoCallback: BleNeckBowHeadRemindInfoCallback?) {
        this.bowHeadRemindInfoCallback = bowHeadRemindInfoCallback
    }

    fun setChangeActivityAmountInfoCallback(changeActivityAmountInfoCallback: BleNeckChangeActivityAmountInfoCallback?) {
        this.changeActivityAmountInfoCallback = changeActivityAmountInfoCallback
    }

}
