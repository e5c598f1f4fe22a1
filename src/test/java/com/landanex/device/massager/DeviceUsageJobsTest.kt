package com.landanex.device.massager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.landanex.business.activity.WebActivity
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.massager.MassagerRig.await
import com.landanex.device.massager.MassagerRig.idle
import com.landanex.device.massager.bean.BowHeadChallengeSuccessInfo
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.devices.activity.DeviceWebActivity
import com.landanex.device.massager.devices.activity.LoadPersonalInfoActivity
import com.landanex.device.massager.devices.activity.MoreDeviceActivity
import com.landanex.device.massager.devices.activity.PerfectProfileActivity
import com.landanex.device.massager.devices.useDuration.AccumulateSecond
import com.landanex.device.massager.devices.useDuration.ExtendBowHeadChallengeDurationQueue
import com.landanex.device.massager.devices.viewmodel.BindDeviceListViewModel
import com.landanex.device.massager.devices.viewmodel.WearControllerK5SmartViewModel
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.user.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import server.business.BusinessEndpoints
import java.time.Duration

/**
 * Posture measurement's entry, the head-down challenge report, use-time
 * reporting, and the all-products page.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeviceUsageJobsTest {

    class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() = MassagerRig.start()

    @After
    fun tearDown() = MassagerRig.stop()

    /** A running massager's time is counted; when it stops, the controller reports it, signed. */
    @Test
    fun useTimeIsCountedAndReportedWhenTheMassagerStops() {
        val mac = "C0:11:22:33:47:01"
        val reports = MassagerRig.server.state.data("device/useTimes") { JsonArray() }
        val before = reports.size()
        val controller = BindDeviceListViewModel()
        controller.onObserve(Owner())
        val run = DeviceRunParamsInDTO().apply { pulseGear = 3 }
        val counter = AccumulateSecond("7", "K5", "K5PRO001", "SKG K5 Neck", "13800000000", 1, mac, run)
        counter.startTimer()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        run.pulseGear = 0
        idle(1500)
        val report = await { reports.takeIf { it.size() > before }?.get(before)?.asJsonObject }
        assertNotNull(report)
        assertEquals(mac, report!!.get("mac").asString)
        assertEquals(2, report.get("useMinutes").asInt)
        val start = report.get("startTime").asString
        assertEquals(EncryptUtils.encryptMD5ToString("${start}2713800000000").lowercase(), report.get("signature").asString)
    }

    /** A head-down challenge is reported with its md5 signature; a refused report is queued again. */
    @Test
    fun aChallengeReportIsSignedAndARefusedOneIsQueued() {
        val worked = MassagerRig.server.state.data("massager/habitsWorked") { JsonArray() }
        val vm = WearControllerK5SmartViewModel()
        val done = worked.size()
        vm.reportExtendChallengeDuration(30, 1_700_000_000_000, "")
        await { worked.takeIf { it.size() > done } }
        assertEquals(30, worked[done].asJsonObject.get("workedTime").asInt)

        // signed with another phone number than the account's: refused, and kept for later
        vm.reportExtendChallengeDuration(31, 1_700_000_000_001, "13900000000")
        val queued = await { ExtendBowHeadChallengeDurationQueue.getBowHeadChallengeSuccessInfo().takeIf { it.isNotEmpty() } }
        assertEquals(listOf(BowHeadChallengeSuccessInfo(31, 1_700_000_000_001, "13900000000")), queued)
    }

    /** Measuring starts by loading the profile, then the profile page opens for this device. */
    @Test
    fun postureMeasurementOpensTheProfilePage() {
        val (_, bean) = MassagerRig.connect(8)
        val screen = MassagerRig.open(LoadPersonalInfoActivity::class.java, bean.deviceMac)
        repeat(30) { idle(100) }
        val next = await { shadowOf(screen).nextStartedActivity }
        assertEquals(PerfectProfileActivity::class.java.name, next!!.component!!.className)
        assertEquals(bean.deviceMac, next.getStringExtra("key_bluetooth_mac"))
    }

    /** The posture report goes back to the panel on back only; a volume key leaves it open. */
    @Test
    fun theReportPageStaysOpenOnAVolumeKey() {
        val page = org.robolectric.Robolectric.buildActivity(DeviceWebActivity::class.java, android.content.Intent()
            .putExtra("h5Url", "https://service.example/postureReport?score=80")
            .putExtra("key_back_operation_type", com.landanex.common.bean.enums.WebBackOperationType.TYPE_SCORING_RESULTS.type)).setup().get()
        page.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP))
        assertTrue(!page.isFinishing)
    }

    /** All products are listed by category; tapping one opens its page with the model id. */
    @Test
    fun allProductsOpenTheProductPage() {
        HttpRequestUrlUtils.get().initHttpRequestConfig(true, 2, "onPrd", "https://service.example:9999/", "https://service.example/")
        val catalogue = MassagerRig.server.state.data(BusinessEndpoints.CATALOGUE) { JsonArray() }
        if (catalogue.size() == 0) catalogue.add(JsonParser.parseString(
            """{"key":"neck","name":"Neck","useLever":"1","childList":[{"key":"k5","name":"K5 series","useLever":"1",
            "childList":[{"name":"K5 Pro","modelId":"501","modelName":"K5-3","bluetoothName":"SKG_K5"}]}]}"""))
        val screen = org.robolectric.Robolectric.buildActivity(MoreDeviceActivity::class.java).setup().get()
        val series = screen.findViewById<RecyclerView>(com.landanex.business.R.id.rvDevice)
        await { series.adapter?.itemCount?.takeIf { it > 0 } }
        series.measure(0, 0); series.layout(0, 0, 1080, 2000)
        val products = series.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(com.landanex.business.R.id.rvDevice)
        products.measure(0, 0); products.layout(0, 0, 1080, 1000)
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("h5Url")!!.endsWith("?modelId=501"))
    }

    /**
     * On the K5 smart panel, opened from the Device tab: it shows the habit score the backend computed from
     * the angles the panel sends, and its posture row opens the report of the posture the measuring screen sent.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = [com.landanex.main.host.ShadowARouterClassUtils::class])
    fun theK5PanelShowsTheScoresTheBackendComputed() {
        val device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG K5-2 Smart"))
        val main = DeviceScreenSupport.bindFromSearch(device)
        // the measuring screen's posture (10 degrees off the standard one) and the panel's synced angles (2 of 3 upright)
        val measure = com.landanex.device.massager.devices.viewmodel.StartMeasureViewModel()
        val tilted = com.landanex.device.massager.bean.AngleValue(0.0, Math.sin(Math.toRadians(10.0)), Math.cos(Math.toRadians(10.0)))
        measure.sendPostureDetectionToNet(0, com.landanex.common.bean.UserProfileBean(),
            com.landanex.device.massager.bean.AngleDetectionData(tilted, com.landanex.device.massager.bean.AngleValue(0.0, 0.0, 1.0)))
        await { measure.calcPostureDetectionScoreResult.value as? com.landanex.common.state.ResultState.Success }
        val habits = WearControllerK5SmartViewModel()
        habits.calcHabitsDetectionScore(arrayListOf(com.landanex.device.massager.bean.AngleValue(0.0, 0.0, 1.0),
            com.landanex.device.massager.bean.AngleValue(0.0, 0.2, 1.0), com.landanex.device.massager.bean.AngleValue(1.0, 0.0, 0.0)))
        assertEquals(true, await { habits.calcHabitsDetectionScoreResult.value })

        val panel = DeviceScreenSupport.openPanel(main, device) as com.landanex.device.massager.devices.activity.WearControllerK5SmartActivity
        val habitScore = panel.findViewById<android.widget.TextView>(com.landanex.device.R.id.tv_habit_score_value)
        assertEquals("66", await { habitScore.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(panel.getString(com.landanex.device.R.string.d_measure_27), panel.findViewById<android.widget.TextView>(com.landanex.device.R.id.tv_posture_score_status).text.toString())
        panel.findViewById<android.view.View>(com.landanex.device.R.id.rl_posture_score).performClick()
        val report = await { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        assertEquals(com.landanex.device.massager.devices.activity.DeviceWebActivity::class.java.name, report.component!!.className)
        assertTrue(report.getStringExtra("h5Url")!!.startsWith("https://service.example/postureReport?score=80&"))
        DeviceScreenSupport.stop()
    }

    /**
     * From the Device tab: the K5 smart panel, opened the first time, offers measuring; through the profile the
     * massager's angle reports give the natural and the standard posture, and the backend's score opens as its report.
     * The habit row opens the habit page.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = [com.landanex.main.host.ShadowARouterClassUtils::class])
    fun postureMeasuringOnTheK5PanelEndsWithTheBackendsScore() {
        val device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG K5-2 Smart")).apply { posture = intArrayOf(0, 10, 100) }
        val main = DeviceScreenSupport.bindFromSearch(device)
        val state = MassagerRig.server.state
        state.account(state.userIdOf(com.landanex.common.utils.AuthInfoUtils.get().getAccessToken())).add("profile",
            JsonParser.parseString("""{"sex":1,"birth":"1990-05-01","height":175,"weight":70}"""))
        val panel = DeviceScreenSupport.openPanel(main, device)
        // the screens the panel goes on to (the panel itself may be started once more as it connects)
        fun next() = DeviceHost.waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component!!.className != panel.javaClass.name } }!!
            .let { org.robolectric.Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(android.app.Activity::class.java), it).setup().get() }
        fun dialogButton() = DeviceHost.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.rightbtn) }!!
        MassagerRig.heartbeat() // the panel's first heartbeat: the key of the encrypted reads, then its version is read
        DeviceHost.waitFor { com.landanex.device.massager.devices.DeviceHelper.getConnectDevice(device.mac)?.deviceVersionInfo }!!
        dialogButton().tap()
        next(); next() // loading the profile, then the profile page, which goes on to measuring
        val measure = next()
        val button = measure.findViewById<TextView>(R.id.btConfirm)
        fun press(text: Int) {
            DeviceHost.waitFor { button.takeIf { it.isShown && it.text == measure.getString(text) } } ?: error("no \"${measure.getString(text)}\"")
            button.tap()
        }
        press(R.string.c_dialog_24)
        press(R.string.d_measure_1) // natural posture
        press(R.string.c_dialog_24)
        device.posture = intArrayOf(0, 0, 100)
        press(R.string.d_measure_1) // standard posture
        press(R.string.d_measure_13)
        dialogButton().tap()
        val report = DeviceHost.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        assertEquals(DeviceWebActivity::class.java.name, report.component!!.className)
        // 10 of 100 off the standard: 5.7 degrees, scored 100 - 2 x 5.7
        assertTrue(report.getStringExtra("h5Url"), report.getStringExtra("h5Url")!!.startsWith("https://service.example/postureReport?score=89&"))

        panel.findViewById<View>(R.id.rl_habit_score).tap()
        val habits = DeviceHost.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertTrue(habits?.getStringExtra("h5Url"), habits!!.getStringExtra("h5Url")!!.startsWith("https://service.example/habitsReport?"))
    }
}
