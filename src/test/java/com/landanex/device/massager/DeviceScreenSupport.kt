package com.landanex.device.massager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.scan.BleScanRuleConfig
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.NeckMassagerHost
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.R
import com.landanex.main.host.AppStart
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.DeviceOperateStateMonitor
import com.landanex.user.UserTestSupport
import com.landanex.user.tap
import com.tencent.mmkv.MMKV
import device.neck.NeckMassager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StandInServer
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** Shared set-up of the device screen tests: the backend and neck massager stand-ins, a signed-in account, waiting. */
object DeviceScreenSupport {
    val server: StandInServer
        get() = StandInServer.start()
    private var macSeq = 0

    /** A massager the app has not met yet in this JVM (one per test: the BLE layer keeps what it knew of the last). */
    fun newMassager() = NeckMassager("C0:11:22:33:4A:%02X".format(++macSeq))

    /** As the app's start does (WearApplication): key-value store, the BLE manager and its scan rule, the device event monitor. */
    fun start(device: NeckMassager): NeckMassager {
        val app = RuntimeEnvironment.getApplication()
        server
        Utils.init(app)
        MMKV.initialize(app)
        HttpRequestUrlUtils.get().initHttpRequestConfig(true, HttpRequestUrlUtils.FOREIGN, "onPrd", "", "")
        rebindRouter()
        NeckMassagerHost.install(device)
        val service = BleNeckService.get()
        service.bleManager.init(app)
        service.bleManager.setConnectOverTime(TimeUnit.SECONDS.toMillis(5)).setOperateTimeout(5000)
        service.bleManager.initScanRule(BleScanRuleConfig.Builder().setDeviceName(true, "SKG").setScanTimeOut(3000).build())
        DeviceOperateStateMonitor.init()
        return device
    }

    fun stop() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        AppStart.closeDialogs()
        DeviceHelper.getBoundDevices().clear()
        DeviceHelper.removeAllConnectedDevice()
        DeviceHelper.setCacheNewConnectedBluetoothMac("")
        BleManager.getInstance().disconnectAllDevice()
        idle(200)
    }

    /** ARouter keeps the Application of the first test of the JVM; point it at this one's, as a new process would. */
    private fun rebindRouter() {
        val app = RuntimeEnvironment.getApplication()
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        val context = router.getDeclaredField("mContext").apply { isAccessible = true }
        if (context.get(null) != null && context.get(null) !== app) {
            for (c in listOf(ARouter::class.java, router)) c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
            Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        }
        ARouter.init(app)
    }

    fun signIn(): String {
        val account = server.state.addAccount(JsonObject().apply { addProperty("email", "d${System.nanoTime()}@example.com") })
        val id = account.get("pkId").asString
        AuthInfoUtils.get().setAccessToken(server.state.issueToken(id))
        return id
    }

    /** Functions and built-in modes as a model's catalogue entry lists them (each panel shows the ones it has). */
    private const val CATALOGUE = """"functionList":[{"type":"power","name":"Intensity","gear":["0","1","2","3","4","5","6","7","8","9"]},
        {"type":"pulse","name":"Pulse","gear":["0","1","2","3","4","5","6","7","8","9"]},
        {"type":"hotCompress","name":"Heat","unit":"℃","gear":["Off","40","45","50"]},{"type":"timer","name":"Timer","unit":"min","gear":["1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20"]},
        {"type":"vibrate","name":"Vibration","gear":["0","1","2","3"]},{"type":"redRay","name":"Red light","gear":["Off","On"]},
        {"type":"speed","name":"Speed","gear":["1","2","3"]},{"type":"speedTitle","name":"Speed","gear":["Low","Mid","High"]},
        {"type":"coldCompress","name":"Cooling","unit":"min","gear":["10"]},{"type":"chooseMassageHead","name":"Heads","gear":["https://h5.vendor.example/heads"]},
        {"type":"chooseSpeed","name":"Speeds","gear":["https://h5.vendor.example/speeds"]}],
        "controlModeList":[{"name":"Knead","cmdIndex":1,"specialFlag":0},{"name":"Press","cmdIndex":2,"specialFlag":0}]"""

    /** The account's device list on the backend holds the massager with its catalogue entry, as after an earlier binding. */
    fun boundOnServer(userId: String, device: NeckMassager, jumpPage: Int = 1): JsonObject {
        val bean = JsonParser.parseString(
            """{"deviceId":1,"deviceModel":"1001","deviceType":"K5","deviceClass":"Neck massager","deviceName":"Neck massager",
            "pic":"","serviceFlag":"${device.serviceFlag}","jumpPage":$jumpPage,"deviceStatus":1,$CATALOGUE,"factoryProtocolManagerList":[]}"""
        ).asJsonObject
        bean.addProperty("pkId", server.state.newId().toLong())
        bean.addProperty("deviceMac", device.mac)
        bean.addProperty("bluetoothName", device.name)
        bean.addProperty("userId", userId.toLong())
        serverDevices(userId).add(bean)
        return bean
    }

    fun serverDevices(userId: String): JsonArray =
        server.state.data("device/userDevices") { ConcurrentHashMap<String, JsonArray>() }.computeIfAbsent(userId) { JsonArray() }

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun <T> await(timeoutMs: Long = 20_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(30)
        }
    }

    /** The next screen the app started (from any activity or the application). */
    fun nextStarted(timeoutMs: Long = 20_000): Intent? = await(timeoutMs) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts a screen; [stop] closes it again, as leaving it would. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent()): A =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    /** The row at [position] of a list, laid out as on screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The launcher started with [userId]'s account signed in: the main screen on its Device tab, once the bound list is in. */
    fun startOnDeviceTab(userId: String): Activity {
        val main = UserTestSupport.startSignedIn(server.state.account(userId).get("email").asString).also { opened.add(it) }.get()
        val list = main.findViewById<RecyclerView>(R.id.swipe_target)
        await { list.adapter?.itemCount?.takeIf { it > 0 } }
        return main
    }

    /** Taps the device's row on the Device tab and builds the panel the app starts once the massager is connected. */
    fun openPanel(main: Activity, device: NeckMassager): Activity {
        val list = main.findViewById<RecyclerView>(R.id.swipe_target)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rlContent).tap()
        await { DeviceHelper.getConnectDevice(device.mac) }
        return UserTestSupport.startNext()!!.also { opened.add(it) }.get().also { idle(500) }
    }

    /** Each view is on screen with a size (shown, not collapsed). */
    fun assertShown(activity: Activity, vararg ids: Int) = ids.forEach {
        val v = activity.findViewById<View>(it)
        assertTrue(activity.resources.getResourceEntryName(it), v != null && v.isShown && v.width > 0 && v.height > 0)
    }
}
