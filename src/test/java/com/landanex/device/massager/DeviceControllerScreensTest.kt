package com.landanex.device.massager

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.flyco.tablayout.SegmentTabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.common.widget.wheelview.view.WheelView
import com.landanex.device.R
import com.landanex.device.massager.DeviceScreenSupport.assertShown
import com.landanex.device.massager.DeviceScreenSupport.await
import com.landanex.device.massager.DeviceScreenSupport.idle
import com.landanex.device.massager.devices.activity.BaseControllerActivity
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.device.massager.devices.activity.WearControllerT5Activity
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.bluetooth.BluetoothEndpoints
import kotlin.math.roundToInt

/** The generic and each model's control panel, reached by binding its catalogue product, and the anti-counterfeit check. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class DeviceControllerScreensTest {
    private var device = DeviceScreenSupport.newMassager()

    @Before
    fun setUp() {
        DeviceScreenSupport.start(device)
    }

    @After
    fun tearDown() = DeviceScreenSupport.stop()

    /** The product's panel reached as the user does: bound from the search screen, then its row on the Device tab tapped. */
    private fun panel(name: String = device.name): Activity {
        if (name != device.name) device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager(name))
        return DeviceScreenSupport.openPanel(DeviceScreenSupport.bindFromSearch(device), device)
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
        raiseThreeTimes(panel() as WearControllerActivity, R.id.isbFun2, R.id.ivFunPlus2)
    }

    /** "-" at gear 0 keeps gear 0 on the panel and the massager. */
    @Test
    fun theGenericPanelsMinusAtGearZeroStaysAtZero() {
        device.pulseGear = 0
        val panel = panel() as WearControllerActivity
        idle(600)
        panel.findViewById<View>(R.id.ivFunReduce2).performClick()
        idle(600)
        assertEquals(0, panel.mViewModel.userDeviceBean!!.deviceRunParamsInDTO!!.pulseGear)
        assertEquals(0, device.pulseGear)
    }

    @Test
    fun theT5PanelRaisesTheIntensityOnTheMassager() {
        raiseThreeTimes(panel("SKG_T5") as WearControllerT5Activity, R.id.isbIntensity, R.id.ivUpshift)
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

    /** On its first heartbeat the panel reads the massager's SN and has it checked; one the maker doesn't know is a fake, and the panel closes. */
    @Test
    fun aCounterfeitMassagerIsReportedAndItsPanelCloses() {
        device.sn = "FAKE00000001"
        antiCounterfeitCheckOn {
            val panel = panel()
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

    /** The generic panel: both -/+ rows and the dial under the title bar; a heat of 2 reads back as 2 on the heat bar, which has the
     *  catalogue's heat gears, and "+" takes the massager and the bar to 3. */
    @Test
    fun theGenericPanelShowsItsControlsAndTheHeatLevel() {
        device.temperature = 2
        val panel = panel() as WearControllerActivity
        assertShown(panel, R.id.ivFunReduce1, R.id.isbFun1, R.id.ivFunPlus1, R.id.ivFunReduce2, R.id.isbFun2, R.id.ivFunPlus2, R.id.asb, R.id.rv, R.id.ivControl)
        val title = IntArray(2).also { panel.findViewById<View>(R.id.toolbar).getLocationOnScreen(it) }[1] + panel.findViewById<View>(R.id.toolbar).height
        assertTrue(IntArray(2).also { panel.findViewById<View>(R.id.asb).getLocationOnScreen(it) }[1] >= title)
        assertEquals(2, await { shownGear(panel.findViewById(R.id.isbFun1)).takeIf { it == 2 } })
        val heat = panel.mViewModel.userDeviceBean!!.functionList.single { it.type == FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key }
        assertEquals(heat.gear.size, panel.findViewById<IndicatorSeekBar>(R.id.isbFun1).tickCount)
        idle(600)
        panel.findViewById<View>(R.id.ivFunPlus1).performClick()
        assertEquals(3, await { device.temperature.takeIf { it == 3 } })
        assertEquals(3, shownGear(panel.findViewById(R.id.isbFun1)))
    }

    @Test
    fun theW5PanelShowsItsControls() =
        assertShown(panel("SKG_W5 TE"), R.id.rvPattern, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress, R.id.ivTimer)

    /** [name]'s catalogue entry changed by [edit] while [block] runs (binding copies it into the device's record). */
    private fun withCatalogue(name: String, edit: (JsonObject) -> Unit, block: () -> Unit) {
        val entry = BluetoothEndpoints.byName(DeviceScreenSupport.server.state, name)!!
        val saved = entry.deepCopy()
        edit(entry)
        try {
            block()
        } finally {
            saved.entrySet().forEach { (key, value) -> entry.add(key, value) }
        }
    }

    /** A W5 whose record lists no modes opens with its controls. */
    @Test
    fun theW5PanelOpensWithoutModes() = withCatalogue("SKG_W5 TE", { it.add("controlModeList", JsonArray()) }) {
        assertShown(panel("SKG_W5 TE"), R.id.rvPattern, R.id.isbIntensity, R.id.tabHotCompress)
    }

    /** An X7 Pro whose heat gears have no unit shows them as its heat tabs. */
    @Test
    fun theX7ProPanelShowsHeatGearsWithoutAUnit() = withCatalogue("SKG X7 Pro", { entry ->
        entry.getAsJsonArray("functionList").map { it.asJsonObject }.single { it["type"].asString == "hotCompress" }.addProperty("unit", "")
    }) {
        val tabs = panel("SKG X7 Pro").findViewById<SegmentTabLayout>(R.id.tabHotCompress)
        assertEquals(listOf("Off", "40", "45", "50"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
    }

    /** W7: the mode library row, with "Edit" as its catalogue entry supports added modes, sits on screen with the intensity and heat controls. */
    @Test
    fun theW7PanelShowsItsModeRowAndControls() {
        val panel = panel("SKG W7")
        assertShown(panel, R.id.rvData, R.id.tvEdit, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress, R.id.ivTimer)
        assertTrue(panel.findViewById<ViewGroup>(R.id.rvData).getChildAt(0).let { it.isShown && it.width > 0 && it.height > 0 })
        timerOpensOnTheMassagersMinutes(panel)
    }

    /** X7 Pro, first bound: the speed tip is placed beside the speed title (its RelativeLayout parent) and shown. */
    @Test
    fun theX7ProPanelShowsItsSpeedTipAndControls() {
        val panel = panel("SKG X7 Pro")
        assertShown(panel, R.id.tvChooseSpeed, R.id.tvFunctionSpeed, R.id.islSpeed, R.id.tabHotCompress, R.id.tvChooseMassageHead, R.id.ivTimer)
        timerOpensOnTheMassagersMinutes(panel)
    }

    /** K5 smart: the vibrate and infrared switches sit in the middle row. */
    @Test
    fun theK5SmartPanelShowsItsMiddleRowAndControls() {
        val panel = panel("SKG K5-2 Smart")
        assertShown(panel, R.id.llMiddleOperation, R.id.tbVibrate, R.id.tbInfrared, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.rv)
        // each score card holds its own score (the card's click opens that score's report)
        assertNotNull(panel.findViewById<View>(R.id.rl_posture_score).findViewById(R.id.tv_posture_score_status))
        assertNotNull(panel.findViewById<View>(R.id.rl_habit_score).findViewById(R.id.tv_habit_score_value))
    }

    /** ZP13, HiK3 and K6X share the -/+ intensity row. */
    @Test
    fun theZp13PanelShowsItsIntensityRow() =
        assertShown(panel("SKG ZP13"), R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress, R.id.rvData)

    @Test
    fun theHiK3PanelShowsItsIntensityRow() {
        val panel = panel("SKG Hi-K3")
        assertShown(panel, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.rvData, R.id.ivTimer)
        timerOpensOnTheMassagersMinutes(panel)
    }

    /** The timer wheel first opens on the minutes the massager runs, so its OK keeps them; its two buttons show, side by side. */
    private fun timerOpensOnTheMassagersMinutes(panel: Activity) {
        panel.findViewById<View>(R.id.ivTimer).performClick()
        val wheel = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { views(it.window!!.decorView).filterIsInstance<WheelView>().firstOrNull() } }!!
        assertEquals(device.workMinute.toString(), wheel.adapter.getItem(wheel.currentItem))
        val (left, right) = listOf(R.id.iv_left, R.id.iv_right).map { wheel.rootView.findViewById<ImageView>(it) }
        listOf(left, right).forEach { assertTrue(it.isShown && it.width > 0 && it.height > 0 && it.drawable != null) }
        assertTrue("left beside right", left.right <= right.left && left.top == right.top)
    }

    /** K6X and CV P7 list their modes on backgrounds the panel fills in. */
    @Test
    fun theK6xPanelShowsItsModesAndIntensityRow() {
        val panel = panel("SKG K6X")
        assertShown(panel, R.id.rvData, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.tabHotCompress)
        // one title bar, the base's, with the device's name
        assertEquals(1, views(panel.window.decorView).count { it.id == R.id.toolbar })
        assertTrue("Neck massager" in texts(panel.findViewById(R.id.toolbar)))
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theCervicalP7PanelShowsItsModesAndControls() {
        val panel = panel("SKG P7 R")
        assertShown(panel, R.id.mGridView, R.id.vpNeckModel, R.id.isbIntensity, R.id.tabAllHotCompress, R.id.toolbar)
        // the mode grid is as tall as its page of modes
        val pager = panel.findViewById<ViewGroup>(R.id.vpNeckModel)
        assertTrue(pager.getChildAt(0).height in 1..pager.height)
    }

    @Test
    fun theP7PanelShowsItsControls() =
        assertShown(panel("SKG P7 Neck"), R.id.rvData, R.id.isbIntensity, R.id.tabHotCompress, R.id.ivTimer)

    /** Waist W7 Pro: its content under the special controller's bar, with the -/+ gear row. */
    @Test
    fun theWaistPanelShowsItsGearRow() {
        val panel = panel("SKG W7 Pro")
        assertShown(panel, R.id.ivDecrease, R.id.tvPowerLevel, R.id.ivIncrease, R.id.mGridView, R.id.toolbar)
        listsItsModesAndPicture(panel)
    }

    /** A waist panel lists its model's modes from the model's technique pack and shows the running mode's device picture. */
    private fun listsItsModesAndPicture(panel: Activity) {
        assertEquals(listOf("Knead", "Press"), await { texts(panel.findViewById(R.id.mGridView)).filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() } })
        assertNotNull(await { (panel.findViewById<ImageView>(R.id.iv_basemap).drawable as? BitmapDrawable)?.bitmap })
    }

    /** Waist G7 first and K3 second (numeric models): the gear row, and "more" as their catalogue entries support added modes. */
    @Test
    fun theWaistG7FirstPanelShowsItsGearRowAndMore() {
        val panel = panel("SKG G7 Waist")
        assertShown(panel, R.id.ivDecrease, R.id.tvPowerLevel, R.id.ivIncrease, R.id.tvModelMore)
        listsItsModesAndPicture(panel)
    }

    @Test
    fun theWaistK3SecondPanelShowsItsGearRowAndMore() {
        val panel = panel("SKG K3 Second")
        assertShown(panel, R.id.ivDecrease, R.id.tvPowerLevel, R.id.ivIncrease, R.id.tvModelMore)
        listsItsModesAndPicture(panel)
    }

    /** G7x: one button per catalogue function in a row, the first function's gear bar under it, the start button. */
    @Test
    fun theG7xPanelShowsItsFunctionRowAndGearBar() {
        val panel = panel("SKG_G7-1")
        assertShown(panel, R.id.rv, R.id.rvFunction, R.id.isb_gear, R.id.btnControl)
        val row = panel.findViewById<ViewGroup>(R.id.rvFunction)
        assertTrue(row.childCount > 1 && row.getChildAt(1).let { it.isShown && it.right <= row.width })
    }

    /** G7x, a massager running at gear 3 shows 3 on its first function's bar and "Stop" on its button. */
    @Test
    fun theG7xPanelShowsTheGearAndStateOfARunningMassager() {
        device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG_G7-1").apply { running = true })
        val panel = panel()
        assertEquals(3, await { shownGear(panel.findViewById(R.id.isb_gear)).takeIf { it == 3 } })
        assertEquals(panel.getString(R.string.d_controller_30), panel.findViewById<TextView>(R.id.btnControl).text.toString())
    }

    /**
     * G7x, a stopped massager: the panel opens on the massager's mode without the update prompt and reads Start;
     * raised on its intensity bar it runs (Stop), and stopped from the button it reads Start again, heartbeat after heartbeat.
     */
    @Test
    fun theG7xPanelOpensWithoutTheUpdatePromptAndReadsStartOnceStopped() {
        device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG_G7-1").apply { pulseGear = 0 })
        val panel = panel() as BaseControllerActivity<*, *>
        val button = panel.findViewById<TextView>(R.id.btnControl)
        fun afterHeartbeat2(): String {
            val last = panel.mViewModel.liveDataBtNeckHeartBeat2.value
            await { panel.mViewModel.liveDataBtNeckHeartBeat2.value?.takeIf { it !== last } }
            return button.text.toString()
        }
        assertEquals("Start", afterHeartbeat2())
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && panel.getString(R.string.d_controller_42) in texts(it.window!!.decorView) })
        panel.findViewById<IndicatorSeekBar>(R.id.isb_gear).apply { setProgressFromSegment(5) }
            .onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(5, await { device.pulseGear.takeIf { it == 5 } })
        assertEquals("Stop", afterHeartbeat2())
        idle(600) // past the button's double-click guard
        button.performClick()
        assertEquals(0, await { device.pulseGear.takeIf { it == 0 } })
        assertEquals("Start", afterHeartbeat2())
        assertEquals("Start", afterHeartbeat2())
    }

    /** CV P7: the massage gear -/+ row (shown for a catalogue with vibration) and the pulse bar inside the scrolling content. */
    @Test
    fun theCervicalP7PanelShowsItsGearRows() {
        val panel = panel("SKG P7 R")
        assertShown(panel, R.id.vibrateGear, R.id.ivDecrease, R.id.tvPowerLevel, R.id.ivIncrease, R.id.ivDownshift, R.id.ivUpshift)
        assertNotNull(panel.findViewById<ViewGroup>(R.id.vibrateGear).findViewById(R.id.ivIncrease))
    }

    /** T5: modes, the -/+ intensity row and the timer. */
    @Test
    fun theT5PanelShowsItsControls() =
        assertShown(panel("SKG_T5"), R.id.rv, R.id.ivDownshift, R.id.isbIntensity, R.id.ivUpshift, R.id.ivTimer)

    /** The K5 e-sports variant of the generic panel: its own layout with both -/+ rows and the start button. */
    @Test
    fun theK5EsportsPanelShowsItsControls() {
        device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG_K5_ESPORTS").apply { pulseGear = 0 })
        val panel = panel()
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
