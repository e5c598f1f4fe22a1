package com.landanex.device.newStructure

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.king.bluetooth.fastble.BleManager
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.device.module.conversiondata.DeviceTestApp
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.newStructure.activity.pain.CommonPainNeckDeviceControlWebActivity
import com.landanex.device.newStructure.activity.pain.G5OneGeneraNeckPainDeviceControlActivity
import com.landanex.device.newStructure.activity.sleep.W5EyesSleepDeviceControlActivity
import device.pain.SkgV2Device
import device.watch.S7Watch
import android.view.View
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.newStructure.activity.pain.PainDeviceInfoActivity
import android.content.ComponentName
import android.media.AudioManager
import android.os.Vibrator
import android.provider.Settings
import com.landanex.business.service.MyNotificationListenerService
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enums.ApplicationNotificationType
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.business.event.MessageNotificationDataEvent
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.utils.EventBusUtil
import com.landanex.device.newStructure.activity.wear.watch.FindPhoneActivity
import com.landanex.device.newStructure.activity.wear.watch.S7WatchWearDeviceControlActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowDialog
import com.landanex.common.widget.dialog.manager.SYDialogsManager
import com.google.gson.JsonObject
import com.landanex.common.utils.AuthInfoUtils
import server.StandInServer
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
 * Jobs 22-30: the new-architecture control screens, opened the way
 * DeviceUtils.gotoWearControllerPage opens them (deviceId, protocolList, jumpPage), driving the
 * stand-in device over GATT.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceTestApp::class)
class NewDeviceJobsTest {

    private val io = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { io }
        BleManager.getInstance().init(RuntimeEnvironment.getApplication())
        HttpRequestUrlUtils.get().initHttpRequestConfig(true, HttpRequestUrlUtils.FOREIGN, "onPrd", "", "")
    }

    @After
    fun tearDown() {
        DeviceBusinessManager.destroy()
        DeviceHelper.removeAllConnectedDevice()
        BleManager.getInstance().destroy()
        RxJavaPlugins.reset()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What the device list does before it opens a new-architecture panel: the control is made and connected. */
    private fun connected(device: SkgV2Device, id: String, jumpPage: Int, protocol: FactoryProtocolBean, className: String): IBaseDeviceControl =
        connected(device.mac, device.name, device::onWrite, { device.send = it }, id, jumpPage, protocol, className)

    private fun connected(
        mac: String, name: String, onWrite: (ByteArray) -> Unit, bindSend: ((ByteArray) -> Unit) -> Unit,
        id: String, jumpPage: Int, protocol: FactoryProtocolBean, className: String
    ): IBaseDeviceControl {
        DeviceHost.install(mac, name, onWrite, bindSend = bindSend)
        val control = DeviceBusinessManager.createAndAddDevice(InitProtocolMappingBean(id, mutableListOf(protocol), null, jumpPage), className)
        control.setDeviceInfo(UserPolymorphicDeviceBean().apply {
            deviceId = id; deviceMac = mac; bluetoothName = name; deviceName = name; deviceModel = "1$id"; this.jumpPage = jumpPage
            factoryProtocolManagerList = arrayListOf(protocol)
            // what the device list gets from the server for the product (its panels index these gears)
            functionList = arrayListOf(
                DeviceFunctionBean(gear = (1..15).map { "$it" }.toMutableList(), name = "Pulse", type = "pulse"),
                DeviceFunctionBean(gear = mutableListOf("Voice", "Tone", "Silent"), name = "Shutdown voice", type = FunctionType.FUNCTION_TYPE_SHUT_DOWN_VOICE.key)
            )
        })
        var ok = false
        control.connDevice(object : IConnStateCallBack {
            override fun onStartConn(deviceId: String, moduleId: String) {}
            override fun onConnSuccess(serviceStatus: Int, deviceId: String, moduleBeanId: String) { ok = true }
            override fun onConnFail(errorCode: Int, serviceStatus: Int, errorMsg: String?, deviceId: String, moduleBeanId: String) {}
            override fun onDisConnected(deviceId: String, moduleBeanId: String, isActive: Boolean) {}
        })
        idle(1500)
        assertTrue("not connected", ok)
        return control
    }

    private fun panelIntent(cls: Class<*>, id: String, jumpPage: Int, protocol: FactoryProtocolBean) =
        Intent(RuntimeEnvironment.getApplication(), cls)
            .putExtra("deviceId", id)
            .putExtra("jumpPage", jumpPage)
            .putExtra("bluetoothName", "SKG")
            .putParcelableArrayListExtra("protocolList", arrayListOf(protocol))

    @Test
    fun nativePainPanelSetsLevelsAndShowsTheDeviceState() {
        val device = SkgV2Device("C0:11:22:33:44:66", "SKG G5")
        val protocol = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")
        val control = connected(device, "101", 32, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl")
        val activity = Robolectric.buildActivity(
            G5OneGeneraNeckPainDeviceControlActivity::class.java,
            panelIntent(G5OneGeneraNeckPainDeviceControlActivity::class.java, "101", 32, protocol)
        ).setup().get()
        idle()
        // the panel works on the control the device list connected
        assertSame(control, activity.mViewModel.mDeviceControl)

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

    /** The pain panel (jumpPage 32) on a connected G5, then its "more" button: the device settings screen it opens. */
    private fun painSettings(device: SkgV2Device, id: String): PainDeviceInfoActivity {
        val protocol = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")
        connected(device, id, 32, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl")
            .deviceInfo!!.serviceFlag = "1" // OTA supported
        val panel = Robolectric.buildActivity(
            G5OneGeneraNeckPainDeviceControlActivity::class.java,
            panelIntent(G5OneGeneraNeckPainDeviceControlActivity::class.java, id, 32, protocol)
        ).setup().get()
        idle()
        panel.clickRight()
        val next = shadowOf(panel).nextStartedActivity
        assertEquals(PainDeviceInfoActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(PainDeviceInfoActivity::class.java, next).setup().get().also { idle() }
    }

    /** Job 26: the shutdown voice chosen in the device settings goes to the device. */
    @Test
    fun painSettingsChangeTheShutdownVoice() {
        val device = SkgV2Device("C0:11:22:33:44:67", "SKG G5")
        val settings = painSettings(device, "102")
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rlShutdownVoice).visibility)
        settings.changeShutDownVoice(2) // what the voice wheel's confirm calls with the picked index
        idle()
        // function 0x24: shutdown voice, 2 = silent
        assertEquals(2, device.settings[0x24]!![0].toInt())
    }

    /**
     * Job 25: tapping "upgrade" reads the device's firmware and asks the server for a newer one for
     * its model; a newer one is flagged and offered in the upgrade dialog.
     */
    @Test
    fun painSettingsOfferNewerFirmwareFromTheServer() {
        val server = StandInServer.start()
        val user = server.state.addAccount(JsonObject().apply { addProperty("phoneNumber", "555-0150") }).get("pkId").asString
        AuthInfoUtils.get().setAccessToken(server.state.issueToken(user))
        server.state.data("device/firmware") { ConcurrentHashMap<String, JsonObject>() }["SKG G5"] = JsonObject().apply {
            addProperty("firmwareVersion", "9.9"); addProperty("changeContent", "Quieter motor"); addProperty("rawFilePath", "https://assets.example/fw.bin")
        }
        val device = SkgV2Device("C0:11:22:33:44:69", "SKG G5")
        val settings = painSettings(device, "103")
        settings.findViewById<View>(R.id.rlDeviceUpgrade).performClick()
        val end = System.currentTimeMillis() + 20_000
        while (settings.mViewModel.userDeviceBean!!.deviceRemoteVersionInfo == null && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(50)
        }
        assertEquals("9.9", settings.mViewModel.userDeviceBean!!.deviceRemoteVersionInfo!!.firmwareVersion)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvUpgradeTip).visibility)
        // the dialog queue is an app-wide singleton: a dialog left open by an earlier test's screen would hold it
        SYDialogsManager::class.java.getDeclaredField("showing").apply { isAccessible = true }.setBoolean(SYDialogsManager.getInstance(), false)
        (SYDialogsManager::class.java.getDeclaredField("queue").apply { isAccessible = true }.get(SYDialogsManager.getInstance()) as MutableList<*>).clear()
        Thread.sleep(600) // the row ignores a second tap within 500 ms
        val shown = ShadowDialog.getShownDialogs().size
        settings.findViewById<View>(R.id.rlDeviceUpgrade).performClick() // now the upgrade dialog
        idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun webPanelPassesPageCommandsToTheDevice() {
        val device = SkgV2Device("C0:11:22:33:44:77", "SKG K5-3")
        val protocol = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")
        connected(device, "201", 33, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.pain.neck.CommonPainNeckDeviceControl")
        val activity = Robolectric.buildActivity(
            CommonPainNeckDeviceControlWebActivity::class.java,
            panelIntent(CommonPainNeckDeviceControlWebActivity::class.java, "201", 33, protocol)
        ).setup().get()
        idle()
        // what the page's h5ToApp bridge hands the app
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{\"functionCode\":\"OperationCode_SetPulseLevel\",\"data\":{\"level\":5}}"))
        idle()
        assertEquals(5, device.settings[0x05]!![0].toInt())
        // malformed page data is ignored
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{not json"))
        idle()
        assertEquals(5, device.settings[0x05]!![0].toInt())
    }

    /** Job 23 from the web panel: the page names technique ids as hex digits ("11" = 0x11); the device drops that one. */
    @Test
    fun webPanelDeletesATechniqueFromTheDevice() {
        val device = SkgV2Device("C0:11:22:33:44:78", "SKG K5-3")
        device.techniques[0x11] = "TECH0001".toByteArray()
        device.techniques[0x12] = "TECH0002".toByteArray()
        val protocol = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")
        connected(device, "202", 33, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.pain.neck.CommonPainNeckDeviceControl")
        val activity = Robolectric.buildActivity(
            CommonPainNeckDeviceControlWebActivity::class.java,
            panelIntent(CommonPainNeckDeviceControlWebActivity::class.java, "202", 33, protocol)
        ).setup().get()
        idle()
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{\"functionCode\":\"OperationCode_DeleteTechniques\",\"data\":{\"modeList\":[11]}}"))
        idle()
        assertEquals(listOf(0x12), device.techniques.keys.toList())
    }

    @Test
    fun sleepMaskScreenStartsTheHeartbeatLoop() {
        val mask = SkgV2Device("C0:11:22:33:44:88", "SKG W5")
        val protocol = FactoryProtocolBean("3", "1.0.0", "BLE", "SKG_SLEEP")
        connected(mask, "301", 34, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.sleep.eye.W5EyeSleepDeviceControl")
        val activity = Robolectric.buildActivity(
            W5EyesSleepDeviceControlActivity::class.java,
            panelIntent(W5EyesSleepDeviceControlActivity::class.java, "301", 34, protocol)
        ).setup().get()
        idle()
        assertNotNull(activity.mViewModel.mDeviceControl)
        val before = mask.requests.size
        activity.findViewById<TextView>(R.id.tvStartHeartLoop).performClick()
        io.triggerActions() // the loop subscribes on the io scheduler
        Thread.sleep(100) // its first tick (at 0 ms, on the computation thread) is handed back to io
        io.triggerActions()
        idle()
        assertTrue("no heartbeat reached the mask", mask.requests.size > before)
    }

    /** The S7 panel (jumpPage 29) on a connected watch, as the device list opens it. */
    private fun watchPanel(watch: S7Watch, id: String): S7WatchWearDeviceControlActivity {
        val protocol = FactoryProtocolBean("2", "1.0.0", "BLE", "SKG_WATCH")
        connected(watch.mac, watch.name, watch::onWrite, { watch.send = it }, id, 29, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl")
        // the device list records the connected watch; background forwarding looks it up there
        DeviceHelper.addConnectedDevice(watch.mac, UserDeviceBean(jumpPage = 29, factoryProtocolManagerList = mutableListOf(protocol))
            .apply { deviceId = id.toLong(); deviceMac = watch.mac })
        val activity = Robolectric.buildActivity(
            S7WatchWearDeviceControlActivity::class.java,
            panelIntent(S7WatchWearDeviceControlActivity::class.java, id, 29, protocol)
        ).setup().get()
        idle(4000) // the health-record requests after connecting
        return activity
    }

    private fun h5(code: String, data: String) = ComWebViewBean(type = "h5ToApp", data = "{\"functionCode\":\"$code\",\"data\":$data}")

    /** Job 27: a reminder set in the watch page is written to the watch. */
    @Test
    fun watchPanelSetsTheSedentaryReminderOnTheWatch() {
        val watch = S7Watch("C0:11:22:33:66:11", "SKG WATCH S7")
        val activity = watchPanel(watch, "401")
        activity.jsImp(h5("OperationCode_SetSedentaryReminder", "{\"isOpen\":1,\"startHour\":9,\"startMinute\":0,\"endHour\":18," +
            "\"endMinute\":0,\"repeate\":\"1111100\",\"interval\":60,\"isDisturb\":0,\"noonStartHour\":12,\"noonStartMinute\":0," +
            "\"noonEndHour\":14,\"noonEndMinute\":0}"))
        idle(500)
        assertTrue(watch.received.contains(3 to 7))
        assertNotNull(watch.settings[7])
        assertEquals(0, watch.badCrc)
    }

    /** Job 28: a phone message reaches the watch only while the page's notification switch is on. */
    @Test
    fun phoneMessagesReachTheWatchOnlyWhileTheSwitchIsOn() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, MyNotificationListenerService::class.java).flattenToString())
        val watch = S7Watch("C0:11:22:33:66:12", "SKG WATCH S7")
        val activity = watchPanel(watch, "402")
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

    /** Job 29: the find-phone screen rings at full music volume and vibrates; "stop" restores the volume and closes it. */
    @Test
    fun findPhoneRingsLoudUntilStopped() {
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(AudioManager::class.java)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val activity = Robolectric.buildActivity(FindPhoneActivity::class.java, Intent(app, FindPhoneActivity::class.java)).setup().get()
        idle()
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)

        activity.findViewById<android.view.View>(R.id.btnStop).performClick()
        idle()
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        assertTrue(activity.isFinishing)
    }
}
