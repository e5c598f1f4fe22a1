package com.landanex.device.newStructure

import android.os.Looper
import android.widget.TextView
import com.king.bluetooth.fastble.BleManager
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.R
import com.landanex.device.massager.DeviceScreenSupport
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import com.landanex.user.tap
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.newStructure.activity.pain.CommonPainNeckDeviceControlWebActivity
import com.landanex.device.newStructure.activity.pain.G5OneGeneraNeckPainDeviceControlActivity
import com.landanex.device.newStructure.activity.sleep.W5EyesSleepDeviceControlActivity
import device.pain.SkgV2Device
import device.watch.S7Watch
import android.view.View
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.newStructure.activity.pain.PainDeviceInfoActivity
import android.content.ComponentName
import android.media.AudioManager
import android.os.Vibrator
import android.provider.Settings
import com.landanex.business.service.MyNotificationListenerService
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enums.ApplicationNotificationType
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.business.event.MessageNotificationDataEvent
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.utils.EventBusUtil
import com.landanex.device.newStructure.activity.wear.watch.FindPhoneActivity
import com.landanex.device.newStructure.activity.wear.watch.S7WatchWearDeviceControlActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowMediaPlayer
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * The new-architecture control screens, reached as the user reaches them: the app from
 * its launcher, signed in, a bound device's row tapped on the Device tab (the device list connects
 * it and opens its panel), driving the stand-in device over GATT.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class NewDeviceJobsTest {

    private val io = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { io }
    }

    @After
    fun tearDown() {
        AppStart.closeDialogs()
        DeviceBusinessManager.destroy()
        DeviceHelper.removeAllConnectedDevice()
        BleManager.getInstance().destroy()
        RxJavaPlugins.reset()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private val pain = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")

    /** What the server holds for a pain product's functions (its panels index these gears). */
    private val painFunctions = """[{"gear":[${(1..15).joinToString(",") { "\"$it\"" }}],"name":"Pulse","type":"pulse"},
        {"gear":["Voice","Tone","Silent"],"name":"Shutdown voice","type":"${FunctionType.FUNCTION_TYPE_SHUT_DOWN_VOICE.key}"}]"""

    /**
     * The app from its launcher, signed in, the device bound to the account: its row on the Device
     * tab is tapped and the panel the app opens for it is returned.
     */
    private fun <A : android.app.Activity> fromDeviceTab(cls: Class<A>, mac: String, name: String, jumpPage: Int, protocol: FactoryProtocolBean): A {
        val (main, _) = DeviceHost.startSignedIn("${mac.replace(":", "")}@mail.example",
            DeviceHost.bound(mac, name, jumpPage, protocol, functions = painFunctions))
        DeviceHost.openRow(main, mac)
        return next(cls)
    }

    private fun install(device: SkgV2Device) = DeviceHost.install(device.mac, device.name, device::onWrite) { device.send = it }

    @Test
    fun nativePainPanelSetsLevelsAndShowsTheDeviceState() {
        val device = SkgV2Device("C0:11:22:33:44:66", "SKG G5")
        install(device)
        val activity = fromDeviceTab(G5OneGeneraNeckPainDeviceControlActivity::class.java, device.mac, device.name, 32, pain)
        // the panel works on the control the device list connected
        assertSame(DeviceBusinessManager.getDeviceList().single(), activity.mViewModel.mDeviceControl)

        activity.changePulseGears(7)
        idle()
        assertEquals(7, device.settings[0x05]!![0].toInt())
        // the device's answer comes back to this panel's view model through the event bus
        assertEquals(7, activity.mViewModel.setPulseLevelLiveData.value!!.data!!.data.level)

        device.battery = 42
        activity.sendSingleHeartBeat()
        idle()
        assertEquals(42, activity.mViewModel.heartBeatLiveData.value!!.data!!.data.electricity)
    }

    /** The pain panel (jumpPage 32) of a G5 opened from the Device tab, then its "more" button: the device settings screen. */
    private fun painSettings(device: SkgV2Device): PainDeviceInfoActivity {
        install(device)
        val panel = fromDeviceTab(G5OneGeneraNeckPainDeviceControlActivity::class.java, device.mac, device.name, 32, pain)
        panel.findViewById<View>(com.landanex.common.R.id.iv_right).tap()
        return next(PainDeviceInfoActivity::class.java)
    }

    /** The shutdown voice chosen in the device settings goes to the device. */
    @Test
    fun painSettingsChangeTheShutdownVoice() {
        val device = SkgV2Device("C0:11:22:33:44:67", "SKG G5")
        val settings = painSettings(device)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rlShutdownVoice).visibility)
        settings.changeShutDownVoice(2) // what the voice wheel's confirm calls with the picked index
        idle()
        // function 0x24: shutdown voice, 2 = silent
        assertEquals(2, device.settings[0x24]!![0].toInt())
        // the next heartbeat reports it, and the label stays on the choice
        settings.mViewModel.mDeviceControl!!.sendSingleHeartBeat()
        idle()
        assertEquals("Silent", settings.findViewById<TextView>(R.id.tvShutdownVoiceName).text.toString())
        assertEquals(listOf(settings.getString(R.string.d_bind_7)), UserTestSupport.texts(settings.findViewById(R.id.btnUnbind)))
    }

    /** The screen the app opened last (of [cls]), built as the system would, with the app's clock running. */
    private fun <A : android.app.Activity> next(cls: Class<A>): A = opened(cls).get()

    private fun <A : android.app.Activity> opened(cls: Class<A>): org.robolectric.android.controller.ActivityController<A> {
        val intent = DeviceHost.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component!!.className == cls.name } }
            ?: error("${cls.simpleName} was not opened")
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    /** Taps the button of the dialog on top that reads [text]. */
    private fun tapDialogButton(text: String) {
        val dialog = DeviceHost.waitFor { AppStart.shownDialogs().lastOrNull { d -> UserTestSupport.texts(d.window!!.decorView).contains(text) } }!!
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.tap()
    }

    /**
     * From the Device tab: the G5's row opens its panel, "more" its settings; "upgrade"
     * asks the server for the model's newer firmware, downloads it and writes it to the device.
     */
    @Test
    fun firmwareUpgradeFromTheDeviceInfoScreenReachesTheDevice() {
        RxJavaPlugins.reset() // the heartbeat loop runs on real threads here
        val device = SkgV2Device("C0:11:22:33:44:69", "SKG G5")
        val image = ByteArray(0x600) { (it * 7).toByte() }.also { it[0x500] = 0; it[0x501] = 9; it[0x502] = 0; it[0x503] = 9 }
        val state = UserTestSupport.backend().state
        state.data("newdevice/files") { ConcurrentHashMap<String, ByteArray>() }["g5-9.9.bin"] = image
        state.data("device/firmware") { ConcurrentHashMap<String, JsonObject>() }["SKG G5"] = JsonObject().apply {
            addProperty("firmwareVersion", "9.9"); addProperty("changeContent", "Quieter motor")
            addProperty("rawFilePath", "https://api.vendor.example:9999/device/file/g5-9.9.bin")
        }
        val settings = painSettings(device)
        settings.findViewById<View>(R.id.rlDeviceUpgrade).tap() // reads the device's version and asks the server
        DeviceHost.waitFor { settings.mViewModel.userDeviceBean!!.deviceRemoteVersionInfo }
        assertNotNull(DeviceHost.waitFor { settings.findViewById<View>(R.id.tvUpgradeTip).takeIf { it.visibility == View.VISIBLE } })
        assertTrue(UserTestSupport.texts(settings.findViewById(R.id.rlDeviceUpgrade)).containsAll(listOf(settings.getString(R.string.d_upgrade_10), settings.getString(R.string.d_upgrade_2))))
        DeviceHost.waitFor { settings.mViewModel.heartBeatLiveData.value } // the upgrade waits for the device's battery
        settings.findViewById<View>(R.id.rlDeviceUpgrade).tap()
        tapDialogButton(settings.getString(R.string.d_upgrade_1))
        DeviceHost.waitFor(30_000) { device.otaState?.takeIf { it != "transfer" } }
        assertEquals("ok", device.otaState)
        assertTrue(image.contentEquals(device.otaImage.toByteArray()))
        // the settings screen tells of the success
        assertNotNull(DeviceHost.waitFor { AppStart.shownDialogs().lastOrNull { UserTestSupport.texts(it.window!!.decorView).contains(settings.getString(R.string.d_details_10)) } })
    }

    @Test
    fun webPanelPassesPageCommandsToTheDevice() {
        val device = SkgV2Device("C0:11:22:33:44:77", "SKG K5-3")
        install(device)
        val activity = fromDeviceTab(CommonPainNeckDeviceControlWebActivity::class.java, device.mac, device.name, 33, pain)
        fun web(v: View): android.webkit.WebView? = v as? android.webkit.WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        assertTrue("the panel's page is the stand-in's", shadowOf(web(activity.window.decorView)!!).lastLoadedUrl.startsWith("https://service.example/h5/pain/SKG_K5-3/"))
        // what the page's h5ToApp bridge hands the app
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{\"functionCode\":\"OperationCode_SetPulseLevel\",\"data\":{\"level\":5}}"))
        idle()
        assertEquals(5, device.settings[0x05]!![0].toInt())
        // malformed page data is ignored
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{not json"))
        idle()
        assertEquals(5, device.settings[0x05]!![0].toInt())
        // the page's heartbeat request: the device's answer reaches the page, with the modes it runs
        activity.jsImp(h5("OperationCode_SendSingleHeartBeat", "{}"))
        idle()
        assertTrue(shadowOf(web(activity.window.decorView)!!).lastEvaluatedJavascript.contains("OperationCode_SendSingleHeartBeat"))
    }

    /** From the web panel: the page names technique ids as hex digits ("11" = 0x11); the device drops that one. */
    @Test
    fun webPanelDeletesATechniqueFromTheDevice() {
        val device = SkgV2Device("C0:11:22:33:44:78", "SKG K5-3")
        device.techniques[0x11] = "TECH0001".toByteArray()
        device.techniques[0x12] = "TECH0002".toByteArray()
        install(device)
        val activity = fromDeviceTab(CommonPainNeckDeviceControlWebActivity::class.java, device.mac, device.name, 33, pain)
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{\"functionCode\":\"OperationCode_DeleteTechniques\",\"data\":{\"modeList\":[11]}}"))
        idle()
        assertEquals(listOf(0x12), device.techniques.keys.toList())
    }

    @Test
    fun sleepMaskScreenStartsTheHeartbeatLoop() {
        val mask = SkgV2Device("C0:11:22:33:44:88", "SKG W5")
        install(mask)
        val activity = fromDeviceTab(W5EyesSleepDeviceControlActivity::class.java, mask.mac, mask.name, 34, FactoryProtocolBean("3", "1.0.0", "BLE", "SKG_SLEEP"))
        assertNotNull(activity.mViewModel.mDeviceControl)
        val before = mask.requests.size
        activity.findViewById<TextView>(R.id.tvStartHeartLoop).performClick()
        io.triggerActions() // the loop subscribes on the io scheduler
        Thread.sleep(100) // its first tick (at 0 ms, on the computation thread) is handed back to io
        io.triggerActions()
        idle()
        assertTrue("no heartbeat reached the mask", mask.requests.size > before)
    }

    /** The S7 panel (jumpPage 29) of a watch opened from the Device tab. */
    private fun watchPanel(watch: S7Watch): S7WatchWearDeviceControlActivity {
        DeviceHost.install(watch.mac, watch.name, watch::onWrite) { watch.send = it }
        return fromDeviceTab(S7WatchWearDeviceControlActivity::class.java, watch.mac, watch.name, 29, FactoryProtocolBean("2", "1.0.0", "BLE", "SKG_WATCH"))
            .also { idle(4000) } // the health-record requests after connecting
    }

    private fun h5(code: String, data: String) = ComWebViewBean(type = "h5ToApp", data = "{\"functionCode\":\"$code\",\"data\":$data}")

    /** A reminder set in the watch page is written to the watch. */
    @Test
    fun watchPanelSetsTheSedentaryReminderOnTheWatch() {
        val watch = S7Watch("C0:11:22:33:66:11", "SKG WATCH S7")
        val activity = watchPanel(watch)
        activity.jsImp(h5("OperationCode_SetSedentaryReminder", "{\"isOpen\":1,\"startHour\":9,\"startMinute\":0,\"endHour\":18," +
            "\"endMinute\":0,\"repeate\":\"1,2,3,4,5\",\"interval\":60,\"isDisturb\":0,\"noonStartHour\":12,\"noonStartMinute\":0," +
            "\"noonEndHour\":14,\"noonEndMinute\":0}"))
        idle(500)
        assertTrue(watch.received.contains(3 to 7))
        val set = watch.settings[7]!!
        assertEquals(1, set[0].toInt()) // on
        assertEquals(0b0011_1110, set[1].toInt()) // Monday to Friday: bits 1-5 (Sunday is bit 0)
        assertEquals(60, set[2].toInt()) // minutes between reminders (LE)
        assertEquals(9, set[4].toInt())
        assertEquals(0, watch.badCrc)
    }

    /** A phone message reaches the watch only while the page's notification switch is on. */
    @Test
    fun phoneMessagesReachTheWatchOnlyWhileTheSwitchIsOn() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, MyNotificationListenerService::class.java).flattenToString())
        val watch = S7Watch("C0:11:22:33:66:12", "SKG WATCH S7")
        val activity = watchPanel(watch)
        val message = NotificationBarBean(messageType = ApplicationNotificationType.MAIL_TYPE, title = "Ann", content = "Lunch at one?",
            packageName = "org.example.mail", appName = "Mail", time = 1_700_000_000_000L)

        activity.jsImp(h5("OperationCode_SetNotificationMainSwitch", "{\"isOpenNotification\":1}"))
        var before = watch.received.size
        // what the notification listener service posts for each phone notification
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_MESSAGE.code, MessageNotificationDataEvent(message)))
        idle(500)
        assertTrue("message not forwarded", watch.received.size > before)

        activity.jsImp(h5("OperationCode_SetNotificationMainSwitch", "{\"isOpenNotification\":0}"))
        before = watch.received.size
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_MESSAGE.code, MessageNotificationDataEvent(message)))
        idle(500)
        assertEquals(before, watch.received.size)
    }

    /**
     * From the Device tab: with the watch's panel open, the watch asks to find the phone; the
     * find-phone screen opens and rings at full music volume and vibrates, until the watch stops it.
     */
    @Test
    fun theWatchRingsThePhone() {
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val watch = S7Watch("C0:11:22:33:66:13", "SKG WATCH S7")
        watchPanel(watch)
        watch.notify(5, 7, byteArrayOf(1)) // other operation: start finding the phone
        val ringing = next(FindPhoneActivity::class.java)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)

        watch.notify(5, 7, byteArrayOf(2)) // stop finding the phone
        DeviceHost.waitFor(5_000) { ringing.isFinishing.takeIf { it } }
        assertTrue(ringing.isFinishing)
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
    }

    /** C14 from the Device tab: the heart-rate records the watch holds are synced when its panel connects it, and saved on the backend. */
    @Test
    fun theWatchsHeartRateRecordsReachTheBackend() {
        val watch = S7Watch("C0:11:22:33:66:14", "SKG WATCH S7")
        watch.heartRateRecords.add(1_700_000_000L to intArrayOf(61, 72, 83))
        watchPanel(watch)
        val saves = UserTestSupport.backend().state.data("newdevice/heartRate") { ConcurrentHashMap<String, com.google.gson.JsonArray>() }
        val saved = DeviceHost.waitFor { saves[com.landanex.common.utils.UserInfoUtils.get().getUserId()]?.firstOrNull()?.asJsonObject }!!
        assertEquals(watch.mac, saved["deviceMac"].asString)
        assertEquals("1700000000000", saved["restingHeartDate"].asString)
        assertEquals(listOf(61, 72, 83), saved["list"].asJsonArray.map { it.asJsonObject["heartRate"].asInt })
    }

    /** The pain panel's content sits in its scrolling frame under the bar, the pulse -/+ row shown. */
    @Test
    fun nativePainPanelShowsItsPulseRow() {
        val device = SkgV2Device("C0:11:22:33:44:6A", "SKG G5")
        install(device)
        val panel = fromDeviceTab(G5OneGeneraNeckPainDeviceControlActivity::class.java, device.mac, device.name, 32, pain)
        DeviceScreenSupport.assertShown(panel, com.landanex.common.R.id.toolbar, R.id.nestedScrollView, R.id.llPulseGears, R.id.ivDecrease, R.id.tvPowerLevel, R.id.ivIncrease)
        assertNotNull(panel.findViewById<android.view.ViewGroup>(R.id.llPulseGears).findViewById(R.id.ivIncrease))
    }

    /** The sleep pillow (page 36) opens the G7x panel: its modes, one button per function and the gear bar. */
    @Test
    fun pillowPanelShowsItsFunctionsAndModes() {
        val pillow = SkgV2Device("C0:11:22:33:44:8A", "SKG Pillow")
        install(pillow)
        val bound = DeviceHost.bound(pillow.mac, pillow.name, 36, FactoryProtocolBean("5", "1.0.0", "BLE", "SKG_SLEEP"), functions = painFunctions)
            .apply { add("controlModeList", com.google.gson.JsonParser.parseString("""[{"name":"Rest","cmdIndex":1,"specialFlag":0}]""")) }
        val (main, _) = DeviceHost.startSignedIn("pillow@mail.example", bound)
        DeviceHost.openRow(main, pillow.mac)
        val panel = next(com.landanex.device.massager.devices.activity.WearControllerG7xActivity::class.java)
        DeviceScreenSupport.assertShown(panel, R.id.rv, R.id.rvFunction, R.id.isb_gear, R.id.btnControl)
    }

    /**
     * From the Device tab: the G5 panel's "more" opens the native technique store; a technique added there is
     * downloaded, installed on the device and kept by the panel's reconcile when the panel opens again.
     */
    @Test
    fun aTechniqueFromTheNativeStoreStaysOnThePainDevice() {
        RxJavaPlugins.reset()
        val device = SkgV2Device("C0:11:22:33:44:6B", "SKG G5")
        install(device)
        val state = UserTestSupport.backend().state
        state.data("newdevice/techniqueCategories") { com.google.gson.JsonArray() }.add(com.google.gson.JsonParser.parseString("""{"pkId":81,"name":"Relax","modelId":"3201"}"""))
        state.data("newdevice/techniques") { com.google.gson.JsonArray() }.add(com.google.gson.JsonParser.parseString("""{"pkId":581,"categoryId":81,"modelId":3201,
            "name":"Deep press","recipeId":"17","recipeVersion":1,"cmdIndex":3,"specialFlag":1,"basePic":"","coverPic":"","modePic":"","normalPic":"",
            "startPic":"","remark":"","downloadCount":"","deviceControlModePicRelateList":[]}"""))
        val functions = painFunctions.dropLast(1) + """,{"gear":["1"],"name":"Pulse modes","type":"modes"}]"""
        val bound = DeviceHost.bound(device.mac, device.name, 32, pain, "3201", functions).apply { addProperty("supportAddMode", true); addProperty("serviceFlag", "1000011") }
        val (main, _) = DeviceHost.startSignedIn("store6b@mail.example", bound)
        DeviceHost.openRow(main, device.mac)
        val panelControl = opened(G5OneGeneraNeckPainDeviceControlActivity::class.java)
        val panel = panelControl.get()
        DeviceHost.waitFor { panel.mViewModel.userDeviceBean?.takeIf { it.deviceRunParams.electricity > 0 } }
        panel.findViewById<View>(R.id.tvPulseModelMore).tap()
        val store = next(com.landanex.device.newStructure.activity.pain.MassageTechniqueStoreActivity::class.java)
        panelControl.pause().stop() // behind the store, as Android leaves it
        val tabs = DeviceHost.waitFor { store.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTab).takeIf { (it.adapter?.itemCount ?: 0) > 1 } }!!
        tabs.measure(0, 0); tabs.layout(0, 0, 1080, 200)
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.tap() // "Relax", after the recommended tab
        val cards = DeviceHost.waitFor { store.supportFragmentManager.fragments.filterIsInstance<com.landanex.device.newStructure.fragment.pain.MassageTechniqueChildFragment>().map { it.getRecyclerView() }
            .firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }!!
        cards.measure(0, 0); cards.layout(0, 0, 1080, 4000)
        cards.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        tapDialogButton("Add to device")
        assertEquals("Deep pre", DeviceHost.waitFor(30_000) { device.techniques.values.firstOrNull() }?.let { String(it) })
        DeviceHost.waitFor { store.takeIf { it.isFinishing } }
        // back on the panel: it reads the device's techniques (recipe id "17" read as hex) and keeps the account's special one
        panelControl.restart().resume()
        assertNotNull(DeviceHost.waitFor { panel.mViewModel.getTechniqueInfoLiveData.value?.data?.data?.modeList?.takeIf { it == listOf(0x17) } })
        idle(1000)
        assertEquals(listOf(0x17), device.techniques.keys.toList())
    }

    @Test
    fun aScannedPlainTextCodeIsRejectedWithATip() {
        val scan = Robolectric.buildActivity(com.landanex.device.newStructure.activity.DeviceScanQrCodeActivity::class.java).setup().get()
        scan.onScanResult(com.huawei.hms.ml.scan.HmsScan("hello", com.huawei.hms.ml.scan.HmsScanBase.QRCODE_SCAN_TYPE))
        assertEquals(scan.getString(R.string.qr_code_2), UserTestSupport.awaitToast(scan.getString(R.string.qr_code_2)))
    }
}
