package com.landanex.device.module.conversiondata

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Test host: puts a device stand-in behind the BluetoothGatt the app opens to [mac]. Writes to the
 * write characteristic go to [onWrite]; what the device sends through the bound function arrives
 * as notifications. A device with a second GATT service (the Bluetrum OTA one) passes it as [Extra].
 */
object DeviceHost {
    class Extra(val service: UUID, val write: UUID, val notify: UUID, val onWrite: (ByteArray) -> Unit, val bindSend: ((ByteArray) -> Unit) -> Unit)

    val SERVICE: UUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")
    val WRITE: UUID = UUID.fromString("0000ffe1-3c17-d293-8e48-14fe2e4da212")
    val NOTIFY: UUID = UUID.fromString("0000ffe2-3c17-d293-8e48-14fe2e4da212")
    private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    fun install(mac: String, name: String, onWrite: (ByteArray) -> Unit, extra: Extra? = null, bindSend: ((ByteArray) -> Unit) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val remote = adapter.getRemoteDevice(mac)
        shadowOf(remote).setName(name)
        shadowOf(remote).setGattConnectionInterceptor { gatt -> attach(gatt, mac, Extra(SERVICE, WRITE, NOTIFY, onWrite, bindSend), extra) }
    }

    /**
     * An SPP (RFCOMM) stand-in behind [mac]; the test must run with
     * `@Config(shadows = [SppPeerShadow::class])`.
     */
    fun installSpp(mac: String, name: String, onWrite: (ByteArray) -> Unit, bindSend: ((ByteArray) -> Unit) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter.getRemoteDevice(mac)).setName(name)
        SppPeerShadow.peers[mac] = SppPeerShadow.Peer(onWrite, bindSend)
    }

    private fun attach(gatt: BluetoothGatt, mac: String, main: Extra, extra: Extra?) {
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        val handler = Handler(Looper.getMainLooper())
        val peers = listOfNotNull(main, extra).associateBy { it.write }
        for (peer in peers.values) {
            val service = BluetoothGattService(peer.service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            val write = BluetoothGattCharacteristic(
                peer.write, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE
            )
            val notify = BluetoothGattCharacteristic(peer.notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
            notify.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ))
            service.addCharacteristic(write)
            service.addCharacteristic(notify)
            shadow.addDiscoverableService(service)
            shadow.allowCharacteristicNotification(notify)
            peer.bindSend { chunk -> handler.post { app.onCharacteristicChanged(gatt, notify, chunk) } }
        }
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
            override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(g, rssi, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val value = c.value.clone()
                app.onCharacteristicWrite(g, c, status)
                peers[c.uuid]?.let { peer -> handler.post { peer.onWrite(value) } }
            }
        })
        shadow.notifyConnection(mac)
        val manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, gatt.device)
    }
}
