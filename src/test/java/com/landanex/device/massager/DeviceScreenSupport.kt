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
import com.landanex.device.massager.adapter.SearchResultListAdapter
import com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel
import com.tencent.mmkv.MMKV
import device.neck.NeckMassager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StandInServer
import server.bluetooth.BluetoothEndpoints
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** Shared set-up of the device screen tests: the backend and neck massager stand-ins, a signed-in account, waiting. */
object DeviceScreenSupport {
    val server: StandInServer
        get() = StandInServer.start()
    private var macSeq = 0

    /**
     * A massager the app has not met yet in this JVM (one per test: the BLE layer keeps what it knew of the last), playing
     * the catalogue's product [name]: its Bluetooth name and serviceFlag.
     */
    fun newMassager(name: String = "SKG K5 Neck") = NeckMassager("C0:11:22:33:4A:%02X".format(++macSeq), name,
        serviceFlag = BluetoothEndpoints.byName(server.state, name)!!.get("serviceFlag").asString)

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

    /** The account's device list on the backend holds the massager, bound through the app's bind call (the record the backend makes from its catalogue). */
    fun boundOnServer(device: NeckMassager) {
        val search = DeviceSearchViewModel().apply { bindDeviceV2(device.mac, device.name, device.deviceType) }
        await { search.liveDataBleConnect.value }!!
        DeviceHelper.getBoundDevices().clear()
    }

    /**
     * Signed in from the launcher, [device] bound as a user binds it: Device tab → Add device → its row among the scan
     * results → bind → the panel the app opens once connected, left again: the main screen back on its Device tab, with the row.
     * [main]: the main screen of a session already started, to bind another device in it.
     */
    fun bindFromSearch(device: NeckMassager, main: ActivityController<*> = signedIn()): Activity {
        main.get().findViewById<View>(R.id.rbAddDevice).tap()
        main.pause().stop()
        val results = UserTestSupport.startNext()!!.also { opened.add(it) }.get().findViewById<RecyclerView>(R.id.rv)
        val adapter = results.adapter as SearchResultListAdapter
        val index = await(15_000) { adapter.data.indexOfFirst { it.deviceMac == device.mac }.takeIf { it >= 0 } }!!
        row(results, adapter.headerLayoutCount + index).performClick()
        assertTrue(nextStarted()!!.getStringExtra("key_bluetooth_mac") == device.mac)
        main.restart().resume()
        return main.get().also { m -> await { m.findViewById<RecyclerView>(R.id.swipe_target).adapter?.itemCount?.takeIf { it > 0 } } }
    }

    /** The launcher started signed in to a new account: the main screen on its Device tab (no scan results of an earlier test, as in a new process). */
    fun signedIn(): ActivityController<Activity> {
        DeviceHelper.getScanResultList().clear()
        return UserTestSupport.startSignedIn("d${System.nanoTime()}@example.com").also { opened.add(it) }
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
