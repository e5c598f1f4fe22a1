/*
 * Process-wide singleton that connects BLE devices by address and keeps a BaseExDevice for each
 * live connection, keyed by the MAC that the BLE library reports. Connection events go first to
 * every global listener and then to the single listener registered for that MAC. A receiver
 * registered on the application context when the singleton is created forwards Bluetooth adapter
 * on and off changes to a second group of listeners. sendData and submitTask look up the device by
 * MAC and do nothing when no live connection exists for it.
 */
package com.selvobex.skg.exdevice

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.callback.BleGattCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.selvobex.skg.exdevice.protocol.ExProtocol
import com.landanex.business.utils.ExDeviceUtils
import com.landanex.common.base.appContext
import kotlin.jvm.JvmStatic
import listener.BleConnectStatusListener
import listener.BleStatusChangeListener

class BleExDeviceController private constructor() {

    /**
     * Global connection listeners, notified for every device's events; a listener that is already
     * present is not added again.
     */
    private val connectListeners = ArrayList<BleStatusChangeListener>()
    /**
     * Listeners for the adapter turning on or off.
     */
    private val bleStatusListeners = ArrayList<BleConnectStatusListener>()
    /**
     * At most one listener per MAC. The first registration wins, and later ones are ignored until
     * that MAC is unregistered.
     */
    private val listenersByMac = HashMap<String, BleStatusChangeListener>()
    /**
     * Filled on connect success and emptied on failure or disconnect, so it holds only live
     * devices.
     */
    private val devicesByMac = HashMap<String, BaseExDevice>()

    /**
     * Bluetooth 管理
     */
    private val bleManager = BleManager.getInstance()

    private val bluetoothStateReceiver:BroadcastReceiver by lazy {
        object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent?.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // The default 0 matches neither STATE_ON nor STATE_OFF, so a missing extra
                        // is ignored, as are the turning-on and turning-off states.
                        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                        when (state) {
                            BluetoothAdapter.STATE_ON -> {
                                bleStatusListeners.forEach {
                                    it.onBluetoothOpen()
                                }
                            }
                            BluetoothAdapter.STATE_OFF -> {
                                bleStatusListeners.forEach {
                                    it.onBluetoothClose()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    init {
        // Runs once, when the singleton is first created.
        registerReceiver2()
    }

    private fun registerReceiver2() {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        appContext.registerReceiver(bluetoothStateReceiver, filter)
    }

    private fun unregisterReceiver2() {
        if (bluetoothStateReceiver != null) {
            appContext.unregisterReceiver(bluetoothStateReceiver)
        }
    }

    /**
     * The protocol is captured by the callback and handed to the BaseExDevice built on success.
     */
    fun connect(
        address: String,
        protocol: ExProtocol<*, *>,
    ) {
        bleManager.connect(address, object : BleGattCallback() {
            override fun onStartConnect(mac: String?) {

            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException?) {
                "onConnectFail: 连接失败：${bleDevice.mac}"
                // Drops any leftover entry for this MAC before listeners are told of the failure.
                devicesByMac.remove(bleDevice.mac)
                connectListeners.forEach { it.onConnectFail(bleDevice, exception) }
                listenersByMac[bleDevice.mac]?.onConnectFail(bleDevice, exception)
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
                "onConnectSuccess: 连接成功：${bleDevice.mac}"
                // Each sleep blocks the callback's thread for 20 ms.
                Thread.sleep(20)
                val baseExDevice = BaseExDevice(
                    macAddress = address,
                    bleDevice = bleDevice,
                    protocol = protocol,
                )
                // The device is stored before listeners are notified, so a listener that calls
                // sendData or submitTask inside onConnectSuccess finds it.
                devicesByMac[bleDevice.mac] = baseExDevice
                Thread.sleep(20)
                connectListeners.forEach { it.onConnectSuccess(bleDevice) }
                listenersByMac[bleDevice.mac]?.onConnectSuccess(bleDevice)
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt?, status: Int) {
                "onDisConnected: 连接断开：${device.mac}"
                // remove returns the stored device, which is then disconnected to stop its
                // transfer and release its protocol; nothing happens if there was no entry.
                devicesByMac.remove(device.mac)?.disconnect()
                connectListeners.forEach { it.onDisconnect(device, isActiveDisConnected) }
                listenersByMac[device.mac]?.onDisconnect(device, isActiveDisConnected)
            }
        })
    }

    fun disconnectDevice(macAddress: String) {
        // Matches the MAC by exact string comparison against the currently connected devices.
        bleManager.disconnect(bleManager.allConnectedDevice.find {
            it.mac == macAddress
        })
    }

    fun stopScan() {
        bleManager.cancelScan()
    }

    fun disconnectExDevices() {
        for (bleDevice in bleManager.allConnectedDevice) {
            // Only devices whose name ExDeviceUtils classifies as an external device are
            // disconnected; all others stay connected.
            if (ExDeviceUtils.isExDevice(bleDevice.name)) {
                bleManager.disconnect(bleDevice)
            }
        }
    }

    fun disconnectAll() {
        bleManager.disconnectAllDevice()
    }

    fun isBluetoothEnabled(): Boolean {
        return bleManager.isBluetoothEnabled()
    }

    fun isConnected(macAddress: String): Boolean {
        return bleManager.isConnected(macAddress)
    }

    fun isScanning(): Boolean {
        return bleManager.isScanning()
    }

    fun registerDeviceListener(
        listener: BleStatusChangeListener,
        macAddress: String,
    ) {
        // Later registrations for the same MAC are ignored.
        if (!listenersByMac.containsKey(macAddress)) {
            listenersByMac[macAddress] = listener
        }
    }

    fun sendData(address: String, data: ByteArray) {
        devicesByMac[address]?.write(data)
    }

    fun submitTask(address: String, task: BleTask<*>) {
        devicesByMac[address]?.execute(task)
    }

    fun registerBleConnectStatusListener(listener: BleStatusChangeListener) {
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener)
        }
    }

    fun registerBleStatusChangeListener(listener: BleConnectStatusListener) {
        if (!bleStatusListeners.contains(listener)) {
            bleStatusListeners.add(listener)
        }
    }

    fun unregisterDeviceListener(
        listener: BleStatusChangeListener,
        macAddress: String,
    ) {
        // Removes whatever listener is stored for this MAC.
        listenersByMac.remove(macAddress)
    }

    fun unregisterBleConnectStatusListener(listener: BleStatusChangeListener) {
        connectListeners.remove(listener)
    }

    fun unregisterBleStatusChangeListener(listener: BleConnectStatusListener) {
        bleStatusListeners.remove(listener)
    }

    companion object {
        private val instance: Lazy<BleExDeviceController> =
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                BleExDeviceController()
            }

        @JvmStatic
        fun getInstance(): BleExDeviceController {
            return instance.value
        }
    }
}
