package com.landanex.home

import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonArray
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.widget.wheelview.view.WheelView
import com.landanex.home.activity.RecordBloodSugarActivity
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.service.SvcTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** Recording a blood-sugar value (H8): the checks before saving and the confirm when the period already has a value. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
@LooperMode(LooperMode.Mode.PAUSED)
class RecordBloodSugarTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = SvcTestSupport.startBackend()
    }

    private lateinit var userId: String

    @Before
    fun start() {
        userId = SvcTestSupport.start()
    }

    /** The record screen as its route opens it (the plan page's web bridge fires it, see ChronicRecordRouteTest). */
    private fun recordScreen(): RecordBloodSugarActivity {
        RouteUtil.toRecordBloodSugarPage()
        return SvcTestSupport.openNext()
    }

    private fun sugarRecords(): JsonArray =
        SvcTestSupport.server.state.data("newdevice/bloodSugar") { ConcurrentHashMap<String, JsonArray>() }.getOrPut(userId) { JsonArray() }

    private fun tap(activity: RecordBloodSugarActivity, id: Int) = SvcTestSupport.tap(activity.findViewById(id))

    @Test
    fun dateTimeAndMealPeriodMustBeSetBeforeSaving() {
        val activity = recordScreen()
        val date = activity.findViewById<TextView>(R.id.tvMeasurementData)
        val time = activity.findViewById<TextView>(R.id.tvMeasurementTime)
        val period = activity.findViewById<TextView>(R.id.tvPeriod)
        assertTrue("the screen starts with today's date, the time now and its meal period", date.text.isNotEmpty() && time.text.isNotEmpty() && period.text.isNotEmpty())
        val prefix = activity.getString(R.string.c_operating_29)

        date.text = ""
        tap(activity, R.id.btConfirm)
        assertTrue(ToastCheck.shown(activity, prefix + activity.getString(R.string.r_xy_xt_5)))

        date.text = "2026/12/16"
        time.text = ""
        tap(activity, R.id.btConfirm)
        assertTrue(ToastCheck.shown(activity, prefix + activity.getString(R.string.r_xy_xt_6)))

        time.text = "08:40"
        period.text = ""
        tap(activity, R.id.btConfirm)
        assertTrue(ToastCheck.shown(activity, prefix + activity.getString(R.string.r_xy_xt_11)))
    }

    @Test
    fun aValueForTheSamePeriodAsksForConfirmationBeforeSavingAgain() {
        val activity = recordScreen()
        activity.findViewById<TextView>(R.id.tvMeasurementData).text = "2026/12/16"
        activity.findViewById<TextView>(R.id.tvMeasurementTime).text = "08:40"

        // first value of the period: saved at once, no question asked
        tap(activity, R.id.btConfirm)
        assertNotNull("saved", SvcTestSupport.await { sugarRecords().takeIf { it.size() == 1 } })
        val before = ShadowDialog.getLatestDialog()

        // second value of the same period: the confirm comes first, and saving follows the confirm
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val again = recordScreen()
        again.findViewById<TextView>(R.id.tvMeasurementData).text = "2026/12/16"
        again.findViewById<TextView>(R.id.tvMeasurementTime).text = "08:40"
        tap(again, R.id.btConfirm)
        val dialog = SvcTestSupport.await { ShadowDialog.getShownDialogs().lastOrNull { it !== before && it.isShowing && it.findViewById<android.view.View>(com.landanex.common.R.id.rightbtn) != null } }
        assertNotNull("a confirm dialog is shown", dialog)
        assertEquals(1, sugarRecords().size())
        assertTrue(activity.getString(R.string.r_xy_xt_15) in listOf(dialog!!.findViewById<TextView>(com.landanex.common.R.id.bodys).text.toString()))
        dialog.findViewById<TextView>(com.landanex.common.R.id.rightbtn).performClick()
        assertNotNull("saved after the confirm", SvcTestSupport.await { sugarRecords().takeIf { it.size() == 2 } })
    }

    @Test
    fun timePickerOfTodayEndsAtThisHour() {
        val activity = recordScreen()
        tap(activity, R.id.llMeasurementTime)
        val hours = SvcTestSupport.await { SvcTestSupport.dialogs().lastOrNull()?.findViewById<WheelView>(R.id.hourWheelView) }!!
        assertEquals("no hour after now", DateUtils.get24Hour() + 1, hours.itemsCount)
    }
}
