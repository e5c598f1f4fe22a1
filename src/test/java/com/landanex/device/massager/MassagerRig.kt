package com.landanex.device.massager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.scan.BleScanRuleConfig
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.NeckMassagerHost
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.massager.base.BaseBluetoothViewModel
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.DeviceOperateStateMonitor
import com.tencent.mmkv.MMKV
import device.neck.NeckMassager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Shared setup of the massager settings, usage and technique tests: a signed-in account on the backend stand-in and a connected neck massager stand-in. */
object MassagerRig {
    val server: StandInServer by lazy { StandInServer.start() }
    private var macSeq = 0x20
    /** The app's computation scheduler while the rig runs (its heartbeat timer among them). */
    var ticks = io.reactivex.schedulers.TestScheduler()
        private set

    fun start() {
        // as DeviceControlJobsTest: no timed heartbeats on other threads
        ticks = io.reactivex.schedulers.TestScheduler()
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { ticks }
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler { io.reactivex.schedulers.Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        ResourceUtils.init(app)
        MMKV.initialize(app)
        val account = server.state.addAccount(JsonObject().apply { addProperty("email", "b${System.nanoTime()}@example.com") })
        AuthInfoUtils.get().setAccessToken(server.state.issueToken(account.get("pkId").asString))
    }

    fun stop() {
        DeviceHelper.getBoundDevices().clear()
        DeviceHelper.removeAllConnectedDevice()
        BleManager.getInstance().disconnectAllDevice()
        io.reactivex.plugins.RxJavaPlugins.reset()
    }

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits (real time, for the backend's thread) until [value] gives something. */
    fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(30)
        }
    }

    /** What the device list does before it opens a controller: the bound massager is connected and registered. */
    fun connect(jumpPage: Int = 1, serviceFlag: String = "1111110", configure: UserDeviceBean.() -> Unit = {}): Pair<NeckMassager, UserDeviceBean> {
        val app = RuntimeEnvironment.getApplication()
        val mac = "C0:11:22:33:46:%02X".format(macSeq++)
        val device = NeckMassager(mac, serviceFlag = serviceFlag)
        NeckMassagerHost.install(device)
        val service = BleNeckService.get()
        service.bleManager.init(app)
        service.bleManager.setConnectOverTime(TimeUnit.SECONDS.toMillis(5)).setOperateTimeout(5000)
        service.bleManager.initScanRule(BleScanRuleConfig.Builder().setDeviceName(true, "SKG").setScanTimeOut(5000).build())
        DeviceOperateStateMonitor.init()
        val bean = UserDeviceBean().apply {
            deviceMac = mac; bluetoothName = device.name; deviceType = "K5"; this.serviceFlag = serviceFlag
            this.jumpPage = jumpPage; deviceId = 1L; deviceModel = device.model
        }
        DeviceHelper.addBoundDevice(mac, bean)
        BaseBluetoothViewModel().connect(bean)
        repeat(40) { idle() }
        val connected = DeviceHelper.getConnectDevice(mac) ?: error("the stand-in massager did not connect")
        // the first heartbeat, as the controllers start it after connecting: it sets the key of the encrypted reads
        service.startHeartBeat(5, TimeUnit.SECONDS, mac)
        heartbeat()
        connected.configure()
        return device to connected
    }

    /** The heartbeats due now (the app's own timer runs on the test scheduler). */
    fun heartbeat() {
        ticks.triggerActions()
        repeat(10) { idle() }
    }

    fun <A : Activity> open(cls: Class<A>, mac: String, extras: Intent.() -> Unit = {}): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).putExtra("key_bluetooth_mac", mac).apply(extras)
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        repeat(10) { idle() }
        return a
    }

    /** The control frames (0xA5 0xC0 cmd ...) the massager received with command [cmd]. */
    fun NeckMassager.frames(cmd: Int) = received.filter { it.size > 4 && it[1] == 0xC0.toByte() && (it[3].toInt() and 0xFF) == cmd }
}

/** Presses a button of the app's newest tip dialog (com.landanex.common R.id.leftbtn / rightbtn). */
fun clickDialog(id: Int) {
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()
    MassagerRig.idle()
}
