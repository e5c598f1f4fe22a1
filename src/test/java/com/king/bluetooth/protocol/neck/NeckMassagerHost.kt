package com.king.bluetooth.protocol.neck

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import device.neck.NeckMassager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Test host: puts a [NeckMassager] stand-in on the air (scanner) and behind the BluetoothGatt the app opens to it. */
object NeckMassagerHost {
    val SERVICE: UUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")
    val WRITE: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
    val NOTIFY: UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")
    private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    fun install(device: NeckMassager) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val remote = adapter.getRemoteDevice(device.mac)
        shadowOf(remote).setName(device.name)
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, device.advertisement()) as ScanRecord
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(remote, record, -48, SystemClock.elapsedRealtimeNanos()))
        shadowOf(remote).setGattConnectionInterceptor { gatt -> attach(gatt, device) }
    }

    private fun attach(gatt: BluetoothGatt, device: NeckMassager) {
        val shadow = shadowOf(gatt)
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val write = BluetoothGattCharacteristic(
            WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        val notify = BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        notify.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ))
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        val app = shadow.gattCallback
        val main = Handler(Looper.getMainLooper())
        device.send = { chunk -> main.post { app.onCharacteristicChanged(gatt, notify, chunk) } }
        device.after = { ms, action -> main.postDelayed(action, ms) }
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(g, mtu, status)
            override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(g, rssi, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val value = c.value.clone()
                app.onCharacteristicWrite(g, c, status)
                if (c.uuid == WRITE) main.post { device.onWrite(value) }
            }
        })
        shadow.notifyConnection(device.mac)
        val manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, gatt.device)
    }
}
