package com.king.bluetooth.protocol.neck

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.callback.BleGattCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.bean.DeviceConfigData
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.callback.BleNeckBowHeadRemindInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeActivityAmountInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeBowHeadRemindCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVoiceVibrateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckConnectCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckNotifyCallback
import com.king.bluetooth.protocol.neck.message.SwitchVoiceVibrate
import com.king.bluetooth.protocol.neck.message.v1.SwitchVoiceVibrate1
import com.king.bluetooth.protocol.neck.util.BytesReader
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.Constants
import java.util.UUID

class BleNeckService {
    companion object {
        private var instance: BleNeckService? = null

        //默认uuid
        private val serviceUUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")//蓝牙服务通道
        /**
         * These defaults are overwritten on every successful connect and shared by all devices, so
         * the values stored per device are whichever matches the last scan found.
         */
        private var writeCharacteristicUUID =
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb") //写数据
        private var notifyCharacteristicUUID =
            UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb") //读数据

        fun get(): BleNeckService = getInstance()!!

        /**
         * The instance is built on first call, so this never returns null; setInstance(null) makes
         * the next call build a fresh one.
         */
        fun getInstance(): BleNeckService? {
            if (instance == null) {
                instance = BleNeckService()
            }
            return instance
        }

        fun setInstance(instance: BleNeckService?) {
            this.instance = instance
        }
    }
    var connectCallback: BleNeckConnectCallback? = null
    var notifyCallback: BleNeckNotifyCallback? = null
    var bowHeadRemindInfoCallback: BleNeckBowHeadRemindInfoCallback? = null
    var changeBowHeadRemindCallback: BleNeckChangeBowHeadRemindCallback? = null
    var changeActivityAmountInfoCallback: BleNeckChangeActivityAmountInfoCallback? =
        null
    var auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback? =
        null

    /**
     * Serialised so two calls for the same mac cannot both see state 0 and open two connections.
     */
    @Synchronized
    fun connect(deviceConfigData: DeviceConfigData): BluetoothGatt? {
        BleLog.i("connect-->$deviceConfigData")
        var bt: BluetoothGatt? = null
        if (deviceConfigData.bleMac != null) {
            if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
                bleDeviceInfoMap[deviceConfigData.bleMac] =
                    BleDeviceInfoExBean()
            }
            // A missing entry was just created with state 0, so the first connect for a mac always
            // starts a real connection.
            val connectState = bleDeviceInfoMap[deviceConfigData.bleMac]!!.connectState
            BleLog.e("connect-->connectState:$connectState")
            // connect states: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting
            when (connectState) {
                0 -> {
                    bt = bleManager.connect(deviceConfigData.bleMac, object : BleGattCallback() {
                        override fun onStartConnect(macForUI: String) {
                            BleLog.i("onStartConnect: BleMac:$macForUI")
                            // Uses a safe call, so if the entry has already been removed the state
                            // is not recreated.
                            bleDeviceInfoMap[macForUI]?.connectState = 1
                            connectCallback?.onStartConnect(macForUI)
                        }

                        override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                            BleLog.i("onConnectFail: BleMac:" + bleDevice.mac + ", exception:" + exception.description)
                            // Resetting to 0 lets the next connect call start a fresh attempt.
                            bleDeviceInfoMap[bleDevice.mac]?.connectState = 0
                            bleDevice.bleName = deviceConfigData.bleName
                            connectCallback?.onConnectFail(bleDevice, exception)
                        }

                        override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt, status: Int) {
                            BleLog.i("onConnectSuccess: BleMac:" + device?.mac + ", status:" + status)
                            device?.let { mdevice ->
                                val bluetoothGattService = gatt.getService(serviceUUID)
                                if (bluetoothGattService != null && bluetoothGattService.characteristics != null && bluetoothGattService.characteristics.size > 0) {
                                    for (bluetoothGattCharacteristic in bluetoothGattService.characteristics) {
                                        // Matching is by string prefix of the full UUID, so any
                                        // base UUID beginning with ffe1 or ffe2 is accepted; a
                                        // later match in the loop overwrites an earlier one.
                                        bluetoothGattCharacteristic.uuid?.let { characteristic ->
                                            if (characteristic.toString()
                                                    .startsWith("0000ffe1")
                                            ) {
                                                writeCharacteristicUUID = characteristic
                                            } else if (characteristic.toString()
                                                    .startsWith("0000ffe2")
                                            ) {
                                                notifyCharacteristicUUID =
                                                    characteristic
                                            }
                                        } ?: let {
                                            BleLog.e("bluetoothGattCharacteristic.uuid 为空")
                                        }
                                    }
                                    // Per-device fields are filled only when the reported mac
                                    // equals the requested one; the UUID scan above still runs for
                                    // any device.
                                    if (mdevice.mac == deviceConfigData.bleMac) {
                                        // Scan record, rssi and timestamp come from the earlier
                                        // scan result, since the connect result does not carry
                                        // them.
                                        scanDataMap[mdevice.mac]?.let { bleDevice ->
                                            mdevice.scanRecord =
                                                bleDevice.scanRecord
                                            mdevice.rssi = bleDevice.rssi
                                            mdevice.timestampNanos =
                                                bleDevice.timestampNanos
                                        }
                                        if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
                                            bleDeviceInfoMap[deviceConfigData.bleMac] =
                                                BleDeviceInfoExBean()
                                        }
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleDevice =
                                            mdevice
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceUUID =
                                            serviceUUID
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.writeCharacteristicUUID =
                                            writeCharacteristicUUID
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.notifyCharacteristicUUID =
                                            notifyCharacteristicUUID
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.bytesReader =
                                            BytesReader.build(mdevice.mac)
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceFlag = deviceConfigData.serviceFlag
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.deviceType = deviceConfigData.deviceType
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleName = deviceConfigData.bleName
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.gatt = gatt
                                        if (Constants.DEVICE_TYPE_Hi_W7.contains(deviceConfigData.deviceType) || Constants.DEVICE_TYPE_Hi_K3_CARE3.contains(
                                                deviceConfigData.deviceType
                                            )
                                        ) {
                                            // This flag is only ever set to true here; other
                                            // device types keep whatever the entry already held.
                                            bleDeviceInfoMap[deviceConfigData.bleMac]!!.supportPause =
                                                true
                                        }
                                    }
                                    // The count is reset before the timeout is scheduled, so a
                                    // timeout check sees only notify setups from this connection.
                                    notifyConfigCount = 0
                                    if (mdevice.name == null) {
                                        mdevice.bleName = deviceConfigData.bleName
                                    }
                                    // schedule the timeout check for the notify setup
                                    sendMainHandlerMessageDelayed(
                                        2027,
                                        CmdUtils.BLE_SET_NOTIFY_TIME_OUT,
                                        mdevice.mac
                                    )
                                } else {
                                    // No usable service: report failure code 102, then drop the
                                    // link so the device does not stay connected without a working
                                    // channel.
                                    connectCallback?.onConnectFail(device, BleException(102, "ble connect fail"))
                                    BleLog.e("bluetoothGattService is error")
                                    disconnect(mdevice.mac)
                                }
                            }
                        }

                        override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt, status: Int) {
                            BleLog.i("onDisConnected-->isActiveDisConnected:$isActiveDisConnected, BleName:${device.name}, BleMac:${device.mac}, status:$status")
                            bleDeviceInfoMap[device.mac]?.let {
                                it.upgrading = false
                                // The heartbeat is stopped for the requested mac, while the state
                                // and entry below are keyed by the reported mac.
                                stopHeartBeat(deviceConfigData.bleMac)
                                it.connectState = 0
                                // bleDevice is set only on the success path, so a link that never
                                // completed setup gives no disconnect callback.
                                if (it.bleDevice != null) {
                                    connectCallback?.onDisConnected(
                                        isActiveDisConnected,
                                        it.bleDevice,
                                        gatt,
                                        status
                                    )
                                }
                                it.bytesReader?.clear()
                                // Removing the entry means the next connect starts from state 0
                                // with new info.
                                bleDeviceInfoMap.remove(device.mac)
                            }
                        }

                        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                            super.onMtuChanged(gatt, mtu, status)
                            BleLog.e("onMtuChanged-->mtu$mtu,status:$status")
                        }
                    })
                }
                // Already connecting: the start callback is replayed and the stored gatt returned,
                // which is null until onConnectSuccess has stored one.
                1 -> {
                    bleDeviceInfoMap[deviceConfigData.bleMac]?.let {
                        connectCallback?.onStartConnect(deviceConfigData.bleMac)
                        bt = it.gatt
                    }
                }
                // Already connected: success and notify results are replayed to the current
                // callbacks instead of reconnecting.
                2 -> {
                    bt = bleDeviceInfoMap[deviceConfigData.bleMac]?.let {
                        connectCallback?.onConnectSuccess(it.bleDevice, it.gatt, BluetoothGatt.GATT_SUCCESS)
                        notifyCallback?.onNotifySuccess(deviceConfigData.bleMac, notifyConfigCount)
                        it.gatt
                    }
                    // State 2 with no entry or no gatt is reported as connect failure code 102.
                    if (bt == null) {
                        connectCallback?.onConnectFail(null, BleException(102, "ble connect fail"))
                    }
                }
                // Disconnecting: failure code 111 is reported so the caller can retry once the
                // link has dropped.
                3 -> {
                    bleDeviceInfoMap[deviceConfigData.bleMac]?.let { bmd ->
                        connectCallback?.onConnectFail(bmd.bleDevice, BleException(111, "ble disconnecting"))
                        bt = bmd.gatt
                    }
                }
            }
        } else {
            BleLog.e("BLE MAC IS NULL")
        }
        // Null when the mac is null, when the state is outside 0-3, or when no gatt has been
        // stored yet.
        return bt
    }

    fun disconnect(mac: String?) {
        mac?.let {
            BleLog.i("disconnect-->mac:$mac")
            // Acts only on a connected mac; otherwise only logs.
            if (bleManager.isConnected(mac)) {
                val remoteDevice = bleManager.bluetoothAdapter.getRemoteDevice(
                    mac
                )
                // A bare wrapper with rssi 0 and no scan record is enough for the manager to find
                // the link by device.
                val bleDevice = BleDevice(remoteDevice, 0, null, 0L)
                if (remoteDevice != null) {
                    bleManager.disconnect(bleDevice)
                }
            } else {
                BleLog.e("$mac: don`t connect")
            }
        } ?: let {
            BleLog.e("disconnect-->mac is null")
        }
    }

    val bleManager: BleManager by lazy {
        BleManager.getInstance()
    }

    fun getAllConnectedDevice(): List<BluetoothDevice> =
        bleManager.bluetoothManager.getConnectedDevices(BluetoothProfile.GATT_SERVER)

    fun changeVoiceVibrate(voiceVibrateInfo: VoiceVibrateInfo, mac:String?) {
        BleLog.i("BleMac:${mac},changeVoiceVibrate-->voiceVibrateInfo:$voiceVibrateInfo")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                // A connected device with no info entry gets nothing written and no failure
                // callback.
                bleDeviceInfoMap[mac]?.let { bleDeviceInfoExBean ->
                    var vvData: Int
                    // Voice support takes precedence, so a device that supports voice never gets
                    // the vibrate bit even when isVibrate is set.
                    if (bleDeviceInfoExBean.isSupportVoice) {
                        val data: Int =
                            if (voiceVibrateInfo.isVoiceFlag) {
                                when (voiceVibrateInfo.voiceModel) {
                                    CmdUtils.VoiceModel.VOICE_MODEL_OPEN -> {
                                        1
                                    }
                                    CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE -> {
                                        2
                                    }
                                    CmdUtils.VoiceModel.VOICE_MODEL_HIGH -> {
                                        3
                                    }
                                    CmdUtils.VoiceModel.VOICE_MODEL_CLOSE -> {
                                        0
                                    }
                                    else -> {
                                        0
                                    }
                                }
                            } else {
                                // Without the voice flag only OPEN maps to level 1; every other
                                // model sends 0.
                                when (voiceVibrateInfo.voiceModel) {
                                    CmdUtils.VoiceModel.VOICE_MODEL_OPEN -> {
                                        1
                                    }
                                    else -> {
                                        0
                                    }
                                }
                            }
                        vvData = data
                        if (voiceVibrateInfo.isVoiceFlag) {
                            // voice flag bit
                            vvData = vvData or 4
                        }
                    } else if (bleDeviceInfoExBean.isSupportVibrate && voiceVibrateInfo.isVibrate) {
                        // vibrate bit
                        vvData = 16
                    } else {
                        vvData = 0
                    }
                    // This bit is applied in every branch, so a device with neither voice nor
                    // vibrate still sends 8. The largest value is 16 or 8 = 24, which fits in one
                    // byte.
                    if (!voiceVibrateInfo.isVoiceAdjustable) {
                        // voice not adjustable bit
                        vvData = vvData or 8
                    }
                    // The message format is chosen per device; both builders take the same mode
                    // byte.
                    val messageBytes = if (bleDeviceInfoExBean.isSupportNewAgreement) {
                        SwitchVoiceVibrate1().apply {
                            mode = vvData.toByte()
                        }.build()
                    } else {
                        SwitchVoiceVibrate().apply {
                            mode = vvData.toByte()
                        }.build()
                    }
                    BleLog.e("BleMac:${mac},changeVoiceVibrate:${HexUtil.formatHexString(messageBytes)}")
                    writeDataToBleDevice(
                        messageBytes, mac, false
                    )
                }
            } else {
                // The failure is reported only when the link is down; a null mac is only logged.
                voiceVibrateCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("changeVoiceVibrate-->mac is null")
        }
    }

    private var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null
}
