package com.landanex.home

import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landanex.common.CommonTestApp
import com.landanex.common.bean.AuthInfoBean
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.home.activity.RecordBloodSugarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** Recording a blood-sugar value (H8): the checks before saving and the confirm when the period already has a value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonTestApp::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecordBloodSugarTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = StandInServer.start()
        }
    }

    private fun signIn(): String {
        val account = server.state.addAccount(JsonObject().apply { addProperty("email", "sugar@example.org") })
        val userId = account.get("pkId").asString
        AuthInfoUtils.get().setAuthInfo(AuthInfoBean(access_token = server.state.issueToken(userId), token_type = "bearer"))
        return userId
    }

    private fun sugarRecords(userId: String): JsonArray =
        server.state.data("newdevice/bloodSugar") { ConcurrentHashMap<String, JsonArray>() }.getOrPut(userId) { JsonArray() }

    private fun tap(activity: RecordBloodSugarActivity, id: Int) {
        // the screen's tap guard (AntiShakeUtils) measures the wall clock: taps are spaced as a user's are
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun dateTimeAndMealPeriodMustBeSetBeforeSaving() {
        val activity = Robolectric.buildActivity(RecordBloodSugarActivity::class.java).setup().get()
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
        val userId = signIn()
        val activity = Robolectric.buildActivity(RecordBloodSugarActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.tvMeasurementData).text = "2026/12/16"
        activity.findViewById<TextView>(R.id.tvMeasurementTime).text = "08:40"

        // first value of the period: saved at once, no question asked
        tap(activity, R.id.btConfirm)
        assertNotNull("saved", await { sugarRecords(userId).takeIf { it.size() == 1 } })
        val before = ShadowDialog.getLatestDialog()

        // second value of the same period: the confirm comes first, and saving follows the confirm
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val again = Robolectric.buildActivity(RecordBloodSugarActivity::class.java).setup().get()
        again.findViewById<TextView>(R.id.tvMeasurementData).text = "2026/12/16"
        again.findViewById<TextView>(R.id.tvMeasurementTime).text = "08:40"
        tap(again, R.id.btConfirm)
        val dialog = await { ShadowDialog.getShownDialogs().lastOrNull { it !== before && it.isShowing && it.findViewById<android.view.View>(com.landanex.common.R.id.rightbtn) != null } }
        assertNotNull("a confirm dialog is shown", dialog)
        assertEquals(1, sugarRecords(userId).size())
        assertTrue(activity.getString(R.string.r_xy_xt_15) in listOf(dialog!!.findViewById<TextView>(com.landanex.common.R.id.bodys).text.toString()))
        dialog.findViewById<TextView>(com.landanex.common.R.id.rightbtn).performClick()
        assertNotNull("saved after the confirm", await { sugarRecords(userId).takeIf { it.size() == 2 } })
    }
}
