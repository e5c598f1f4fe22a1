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
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.R
import com.landanex.device.massager.adapter.BindDeviceListAdapter
import com.landanex.device.massager.devices.fragment.BindDeviceListFragment
import com.landanex.user.UserTestSupport
import com.landanex.user.tap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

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

    /** A device bound to an account, as the backend keeps it after a binding (UserDeviceBean shape). */
    fun bound(mac: String, name: String, jumpPage: Int, protocol: FactoryProtocolBean?, model: String = name, functions: String = "[]"): JsonObject =
        JsonParser.parseString("""{"deviceModel":"$model","deviceType":"${jumpPage}","deviceClass":"$name","deviceName":"$name",
            "pic":"","serviceFlag":"1","jumpPage":$jumpPage,"deviceStatus":1,"functionList":$functions,"controlModeList":[],
            "deviceMac":"$mac","bluetoothName":"$name","factoryProtocolManagerList":[${protocol?.let {
                """{"pkId":"${it.pkId}","protocolVersion":"${it.protocolVersion}","protocolType":"${it.protocolType}","factoryName":"${it.factoryName}"}"""
            } ?: ""}]}""").asJsonObject

    /**
     * The app started from its launcher with [email] signed in, the [devices] bound to that account
     * on the backend: the main screen, on its Device tab. Returns the account's id.
     */
    fun startSignedIn(email: String, vararg devices: JsonObject): Pair<Activity, String> {
        val user = UserTestSupport.signIn(email).user.pkId
        val state = UserTestSupport.backend().state
        val store = state.data("device/userDevices") { ConcurrentHashMap<String, JsonArray>() }.computeIfAbsent(user) { JsonArray() }
        for (d in devices) {
            d.addProperty("pkId", state.newId().toLong())
            d.addProperty("deviceId", state.newId().toLong())
            d.addProperty("userId", user.toLong())
            store.add(d)
        }
        return UserTestSupport.startSignedIn(email).get() to user
    }

    /** Taps the Device tab's row of [mac], as the user opens a bound device. */
    fun openRow(main: Activity, mac: String) {
        val tab = (main as FragmentActivity).supportFragmentManager.fragments.first { it is BindDeviceListFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.swipe_target)
        val adapter = list.adapter as BindDeviceListAdapter
        val index = UserTestSupport.await { adapter.data.indexOfFirst { it.deviceMac == mac }.takeIf { it >= 0 } }
            ?: error("no row for $mac on the Device tab")
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        list.findViewHolderForAdapterPosition(adapter.headerLayoutCount + index)!!.itemView.findViewById<View>(R.id.rlContent).tap()
    }

    /** Lets the app's clock run with real time (BLE steps, timers) until [value] gives non-null. */
    fun <T> waitFor(timeoutMs: Long = 20_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(20)
        }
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
