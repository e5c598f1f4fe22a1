package com.landanex.device.massager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.device.R
import com.landanex.device.massager.DeviceScreenSupport.assertShown
import com.landanex.device.massager.DeviceScreenSupport.await
import com.landanex.device.massager.DeviceScreenSupport.idle
import com.landanex.device.massager.DeviceScreenSupport.nextStarted
import com.landanex.device.massager.DeviceScreenSupport.open
import com.landanex.device.massager.base.BaseBluetoothViewModel
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.BaseControllerActivity
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.device.massager.devices.activity.WearControllerT5Activity
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import device.neck.NeckMassager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.math.roundToInt

/** Jobs 10, 11 and 34: the generic and a model-specific control panel, opened by the app's dispatch for a connected massager, and its anti-counterfeit check. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class DeviceControllerScreensTest {
    private val device = DeviceScreenSupport.newMassager()

    class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        DeviceScreenSupport.start(device)
    }

    @After
    fun tearDown() = DeviceScreenSupport.stop()

    /** A bound massager, connected the way the device list connects it, then its panel opened by DeviceUtils.gotoWearControllerPage. */
    private fun <A : Activity> openPanel(jumpPage: Int, cls: Class<A>): A {
        val bean = UserDeviceBean().apply {
            deviceMac = device.mac
            bluetoothName = device.name
            deviceName = "Neck massager"
            deviceType = "K5"
            serviceFlag = device.serviceFlag
            this.jumpPage = jumpPage
            functionList = mutableListOf(DeviceFunctionBean(gear = (0..9).map { it.toString() }.toMutableList(), type = "power"))
        }
        DeviceHelper.addBoundDevice(device.mac, bean)
        BaseBluetoothViewModel().apply { onObserve(Owner()) }.connect(bean)
        val connected = await { DeviceHelper.getConnectDevice(device.mac) }
        assertNotNull(connected)
        DeviceUtils.gotoWearControllerPage(RuntimeEnvironment.getApplication(), connected!!)
        val intent = nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent).also { idle(300) }
    }

    private fun shownGear(bar: IndicatorSeekBar) = (bar.progressFloat / bar.seekBarSegment).roundToInt()

    /** "+" three times: each time the massager takes the next gear, and the panel and its view model show the gear it answered. */
    private fun raiseThreeTimes(panel: BaseControllerActivity<*, *>, bar: Int, plus: Int) {
        val seekBar = panel.findViewById<IndicatorSeekBar>(bar)
        val start = shownGear(seekBar)
        assertEquals(device.pulseGear, start)
        for (gear in start + 1..start + 3) {
            idle(600) // past the button's double-click guard
            panel.findViewById<View>(plus).performClick()
            assertEquals(gear, await { device.pulseGear.takeIf { it == gear } })
            assertEquals(gear, await { panel.mViewModel.liveDataBtNeckChangePulseGare.value?.takeIf { it == gear } })
            assertEquals(gear, shownGear(seekBar))
        }
    }

    @Test
    fun theGenericPanelRaisesTheIntensityOnTheMassager() {
        raiseThreeTimes(openPanel(1, WearControllerActivity::class.java), R.id.isbFun2, R.id.ivFunPlus2)
    }

    @Test
    fun theT5PanelRaisesTheIntensityOnTheMassager() {
        raiseThreeTimes(openPanel(4, WearControllerT5Activity::class.java), R.id.isbIntensity, R.id.ivUpshift)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dialog up now that shows [text], waiting for the panel's first heartbeats and the backend. */
    private fun dialogShowing(text: String) = await(30_000) {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }
    }

    /** Job 34: on its first heartbeat the panel reads the massager's SN and has it checked; one the maker doesn't know is a fake, and the panel closes. */
    @Test
    fun aCounterfeitMassagerIsReportedAndItsPanelCloses() {
        device.sn = "FAKE00000001"
        antiCounterfeitCheckOn {
            val panel = openPanel(1, WearControllerActivity::class.java)
            val dialog = dialogShowing(panel.getString(R.string.d_anti_fake_3))!!
            dialog.findViewById<View>(com.landanex.common.R.id.rightbtn).performClick()
            assertTrue(panel.isFinishing)
        }
    }

    private fun antiCounterfeitCheckOn(block: () -> Unit) {
        val config = DeviceScreenSupport.server.state.data("device/antiConfig") { JsonObject() }
        config.addProperty("isActiveValid", 1)
        try {
            block()
        } finally {
            config.remove("isActiveValid")
        }
    }

    /** Issue 17: a model panel reached from the Device tab as the user does (signed-in start, tap the bound device's row). */
    private fun panelFromDeviceTab(jumpPage: Int): Activity {
        val userId = DeviceScreenSupport.signIn()
        DeviceScreenSupport.boundOnServer(userId, device, jumpPage)
        return DeviceScreenSupport.openPanel(DeviceScreenSupport.startOnDeviceTab(userId), device)
    }

    /** The generic panel: both -/+ rows and the dial under the title bar; a heat of 2 reads back as 2 on the heat bar. */
    @Test
    fun theGenericPanelShowsItsControlsAndTheHeatLevel() {
        device.temperature = 2
        val panel = panelFromDeviceTab(1)
        assertShown(panel, R.id.ivFunReduce1, R.id.isbFun1, R.id.ivFunPlus1, R.id.ivFunReduce2, R.id.isbFun2, R.id.ivFunPlus2, R.id.asb, R.id.rv, R.id.ivControl)
        val title = IntArray(2).also { panel.findViewById<View>(R.id.toolbar).getLocationOnScreen(it) }[1] + panel.findViewById<View>(R.id.toolbar).height
        assertTrue(IntArray(2).also { panel.findViewById<View>(R.id.asb).getLocationOnScreen(it) }[1] >= title)
        assertEquals(2, await { shownGear(panel.findViewById(R.id.isbFun1)).takeIf { it == 2 } })
    }

    @Test
    fun theW5PanelShowsItsControls() =
        assertShown(panelFromDeviceTab(3), R.id.rvPattern, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress, R.id.ivTimer)

    /** W7: the mode library row sits on screen with the intensity and heat controls. */
    @Test
    fun theW7PanelShowsItsModeRowAndControls() {
        val panel = panelFromDeviceTab(9)
        assertShown(panel, R.id.rvData, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress, R.id.ivTimer)
        assertTrue(panel.findViewById<ViewGroup>(R.id.rvData).getChildAt(0).let { it.isShown && it.width > 0 && it.height > 0 })
    }

    /** X7 Pro, first bound: the speed tip is placed beside the speed title (its RelativeLayout parent) and shown. */
    @Test
    fun theX7ProPanelShowsItsSpeedTipAndControls() =
        assertShown(panelFromDeviceTab(10), R.id.tvChooseSpeed, R.id.tvFunctionSpeed, R.id.islSpeed, R.id.tabHotCompress, R.id.tvChooseMassageHead, R.id.ivTimer)

    /** K5 smart: the vibrate and infrared switches sit in the middle row. */
    @Test
    fun theK5SmartPanelShowsItsMiddleRowAndControls() {
        val panel = panelFromDeviceTab(8)
        assertShown(panel, R.id.llMiddleOperation, R.id.tbVibrate, R.id.tbInfrared, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.rv)
        // each score card holds its own score (the card's click opens that score's report)
        assertNotNull(panel.findViewById<View>(R.id.rl_posture_score).findViewById(R.id.tv_posture_score_status))
        assertNotNull(panel.findViewById<View>(R.id.rl_habit_score).findViewById(R.id.tv_habit_score_value))
    }

    /** ZP13, HiK3 and K6X share the -/+ intensity row. */
    @Test
    fun theZp13PanelShowsItsIntensityRow() =
        assertShown(panelFromDeviceTab(11), R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress, R.id.rvData)

    @Test
    fun theHiK3PanelShowsItsIntensityRow() =
        assertShown(panelFromDeviceTab(15), R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.rvData, R.id.ivTimer)

    /** K6X and CV P7 list their modes on backgrounds the panel fills in. */
    @Test
    fun theK6xPanelShowsItsModesAndIntensityRow() {
        val panel = panelFromDeviceTab(16)
        assertShown(panel, R.id.rvData, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress)
        // one title bar, the base's, with the device's name
        assertEquals(1, views(panel.window.decorView).count { it.id == R.id.toolbar })
        assertTrue("Neck massager" in texts(panel.findViewById(R.id.toolbar)))
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theCervicalP7PanelShowsItsModesAndControls() {
        val panel = panelFromDeviceTab(28)
        assertShown(panel, R.id.mGridView, R.id.vpNeckModel, R.id.isbIntensity, R.id.tabAllHotCompress, R.id.toolbar)
        // the mode grid is as tall as its page of modes
        val pager = panel.findViewById<ViewGroup>(R.id.vpNeckModel)
        assertTrue(pager.getChildAt(0).height in 1..pager.height)
    }

    @Test
    fun theP7PanelShowsItsControls() =
        assertShown(panelFromDeviceTab(12), R.id.rvData, R.id.isbIntensity, R.id.tabHotCompress, R.id.ivTimer)

    /** Waist W7 Pro: its content under the special controller's bar, with the -/+ gear row. */
    @Test
    fun theWaistPanelShowsItsGearRow() =
        assertShown(panelFromDeviceTab(30), R.id.ivDecrease, R.id.tvPowerLevel, R.id.ivIncrease, R.id.mGridView, R.id.toolbar)

    /** G7x: one button per catalogue function in a row, the first function's gear bar under it, the start button. */
    @Test
    fun theG7xPanelShowsItsFunctionRowAndGearBar() {
        val panel = panelFromDeviceTab(5)
        assertShown(panel, R.id.rv, R.id.rvFunction, R.id.isb_gear, R.id.btnControl)
        val row = panel.findViewById<ViewGroup>(R.id.rvFunction)
        assertTrue(row.childCount > 1 && row.getChildAt(1).let { it.isShown && it.right <= row.width })
    }

    /** Issue 26: G7x, a massager running at gear 3 shows 3 on its first function's bar and "Stop" on its button. */
    @Test
    fun theG7xPanelShowsTheGearAndStateOfARunningMassager() {
        device.running = true
        val panel = panelFromDeviceTab(5)
        assertEquals(3, await { shownGear(panel.findViewById(R.id.isb_gear)).takeIf { it == 3 } })
        assertEquals(panel.getString(R.string.d_controller_30), panel.findViewById<TextView>(R.id.btnControl).text.toString())
    }

    /** CV P7: the massage gear -/+ row (shown for a catalogue with vibration) and the pulse bar inside the scrolling content. */
    @Test
    fun theCervicalP7PanelShowsItsGearRows() {
        val panel = panelFromDeviceTab(28)
        assertShown(panel, R.id.vibrateGear, R.id.ivDecrease, R.id.tvPowerLevel, R.id.ivIncrease, R.id.ivDownshift, R.id.ivUpshift)
        assertNotNull(panel.findViewById<ViewGroup>(R.id.vibrateGear).findViewById(R.id.ivIncrease))
    }

    /** T5: modes, the -/+ intensity row and the timer. */
    @Test
    fun theT5PanelShowsItsControls() =
        assertShown(panelFromDeviceTab(4), R.id.rv, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.ivTimer)

    /** The K5 e-sports variant of the generic panel: its own layout with both -/+ rows and the start button. */
    @Test
    fun theK5EsportsPanelShowsItsControls() {
        val device = NeckMassager("C0:11:22:33:4C:01", "SKG_K5_ESPORTS").apply { pulseGear = 0 }
        DeviceScreenSupport.start(device)
        val userId = DeviceScreenSupport.signIn()
        DeviceScreenSupport.boundOnServer(userId, device, 1)
        val panel = DeviceScreenSupport.openPanel(DeviceScreenSupport.startOnDeviceTab(userId), device)
        assertShown(panel, R.id.ivFunReduce1, R.id.isbFun1, R.id.ivFunPlus1, R.id.ivFunReduce2, R.id.isbFun2, R.id.ivFunPlus2, R.id.asb, R.id.ivControl)
        // the heat bar and the intensity bar named as such; play/stop on the idle massager says it is not running
        assertEquals(listOf("Heat", "Intensity"), listOf(R.id.tvFun1, R.id.tvFun2).map { panel.findViewById<TextView>(it).text.toString() })
        panel.findViewById<View>(R.id.ivControl).performClick()
        assertEquals("The device is not running", UserTestSupport.awaitToast("The device is not running"))
        // its four heat gears: the heat it runs at shows on the bar
        device.temperature = 3
        assertEquals(3, await { shownGear(panel.findViewById(R.id.isbFun1)).takeIf { it == 3 } })
    }
}
