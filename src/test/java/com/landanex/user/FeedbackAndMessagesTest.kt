package com.landanex.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.state.ResultState
import com.landanex.common.utils.InJavaScript
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.FeedBackListActivity
import com.landanex.user.activity.HealthReportActivity
import com.landanex.user.activity.MessageBoxMessageDetailActivity
import com.landanex.user.activity.MessageBoxSettingActivity
import com.landanex.user.activity.ProblemFeedbackActivity
import com.landanex.user.adapter.FeedBackListAdapter
import com.landanex.user.adapter.MessageBoxMessageDetailListAdapter
import com.landanex.user.adapter.MessageBoxTypeListAdapter
import com.landanex.user.viewmodel.request.HealthGoldCoinViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** F1-F2 feedback with photos and its reply; M1-M4 the message box; the coin reminder and reports; from the app's start, tabs and routes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class FeedbackAndMessagesTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    private fun pickPhoto(screen: ProblemFeedbackActivity, name: String) {
        val png = File(RuntimeEnvironment.getApplication().cacheDir, name)
        FileOutputStream(png).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val result = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        result.isAccessible = true
        // 1987: the album request of ProblemFeedbackActivity
        result.invoke(screen, 1987, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
    }

    /** A list's rows once the backend's answer is in, laid out so that they can be tapped. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        UserTestSupport.await { list.adapter!!.itemCount.takeIf { it > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The message box's toolbar menu (mark all read, notification settings). */
    private fun boxMenu(box: Activity, item: Int) {
        box.findViewById<View>(R.id.iv_right).tap()
        UserTestSupport.tapText(UserTestSupport.dialogWith(box.getString(item))!!.window!!.decorView, box.getString(item))
    }

    @Test
    fun feedbackNeedsTextAndAPhotoThenItsReplyIsListed() {
        val main = UserTestSupport.mineTab("feedback@mail.example")
        val settings = UserTestSupport.open(main.findViewById(R.id.rl_setting))
        val screen = UserTestSupport.open(settings.findViewById(R.id.rl_feed_back)) as ProblemFeedbackActivity
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        submit.tap()
        assertEquals(screen.getString(R.string.m_en_feedback_5), UserTestSupport.awaitToast(screen.getString(R.string.m_en_feedback_5)))
        screen.findViewById<EditText>(R.id.etContent).setText("The strap came loose")
        submit.tap()
        assertEquals(screen.getString(R.string.m_en_feedback_7), UserTestSupport.awaitToast(screen.getString(R.string.m_en_feedback_7)))

        pickPhoto(screen, "strap.png")
        submit.tap()
        UserTestSupport.await { screen.isFinishing.takeIf { it } }
        assertTrue(screen.isFinishing)

        val again = UserTestSupport.open(settings.findViewById(R.id.rl_feed_back))
        val list = UserTestSupport.open(again.findViewById(R.id.iv_right))
        assertEquals(FeedBackListActivity::class.java, list.javaClass)
        val adapter = UserTestSupport.await { (list.findViewById<RecyclerView>(R.id.recyView).adapter as FeedBackListAdapter).takeIf { it.data.isNotEmpty() } }!!
        assertEquals("The strap came loose", adapter.data[0].content)
        assertTrue(adapter.data[0].replyContent!!.contains("1 photo"))
        assertTrue(UserTestSupport.texts(laidOut(list.findViewById(R.id.recyView))).any { it.contains("The strap came loose") })
    }

    @Test
    fun messageBoxListsReadsAndMarksAllRead() {
        UserTestSupport.startSignedIn("messages@mail.example")
        val box = UserTestSupport.route { RouteUtil.toMessageBox() }
        val rv = laidOut(box.findViewById(R.id.recyclerView))
        val types = rv.adapter as MessageBoxTypeListAdapter
        val welcome = types.data.indexOfFirst { it.type == 3 }
        assertEquals(1, types.data[welcome].unReadNum)

        val detail = UserTestSupport.open(rv.getChildAt(welcome))
        assertEquals(MessageBoxMessageDetailActivity::class.java, detail.javaClass)
        val messages = UserTestSupport.await {
            (detail.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageBoxMessageDetailListAdapter).takeIf { it.data.isNotEmpty() }
        }!!
        assertFalse(messages.data[0].read)

        boxMenu(box, R.string.m_message_box_5)
        UserTestSupport.await { types.data.takeIf { list -> list.all { it.unReadNum == 0 } } }
        assertTrue(types.data.all { it.unReadNum == 0 })
    }

    @Test
    fun pushSettingsAreSavedOnTheServer() {
        UserTestSupport.startSignedIn("push@mail.example")
        val box = UserTestSupport.route { RouteUtil.toMessageBox() }
        boxMenu(box, R.string.m_message_box_9)
        val screen = (UserTestSupport.startNext() ?: error("no settings screen")).get()
        assertEquals(MessageBoxSettingActivity::class.java, screen.javaClass)
        val first = laidOut(screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById<ToggleButton>(R.id.switchSetting)
        assertTrue(first.isChecked)
        first.performClick()
        val vm = com.landanex.user.viewmodel.request.MessageBoxSettingViewModel()
        val saved = UserTestSupport.await(5_000) {
            vm.getPushSettingList()
            UserTestSupport.await { (vm.getPushSettingListResult.value as? ResultState.Success)?.data }?.takeIf { !it[0].isOpen }
        }!!
        assertFalse(saved[0].isOpen)
        assertTrue(saved.drop(1).all { it.isOpen })
    }

    @Test
    fun coinReminderIsKeptPerAccount() {
        fun state(): Boolean? {
            val vm = HealthGoldCoinViewModel()
            vm.getHealthCoinNotifyState()
            return UserTestSupport.await { vm.healthCoinNotifyRelease.value as? ResultState.Success }!!.data?.notify
        }
        UserTestSupport.signIn("coins@mail.example")
        val vm = HealthGoldCoinViewModel()
        vm.updateHealthCoinNotifyState(true)
        UserTestSupport.await { vm.updateHealthCoinNotifyRelease.value as? ResultState.Success }
        assertEquals(true, state())
        UserTestSupport.signIn("other.coins@mail.example")
        assertFalse(state() == true)
        UserTestSupport.signIn("coins@mail.example")
        assertEquals(true, state())
    }

    /** The reports screen as the coin page opens it, for a new account holding the readings given. */
    private fun reportScreen(email: String, readings: String = "[]"): Activity {
        UserTestSupport.startSignedIn(email)
        UserTestSupport.backend().state.data<MutableMap<String, JsonArray>>("newdevice/bloodPressure") { HashMap() }[UserInfoUtils.get().getUserId()] =
            JsonParser.parseString(readings).asJsonArray
        val coins = UserTestSupport.route { RouteUtil.toHealthGoldCoin("https://service.example/appPage?type=coins") }
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val page = UserTestSupport.await { webView(coins.window.decorView) }!!
        (shadowOf(page).getJavascriptInterface("android") as InJavaScript).gotoHealthReportPage()
        val screen = (UserTestSupport.startNext() ?: error("the page opened nothing")).get()
        assertEquals(HealthReportActivity::class.java, screen.javaClass)
        return screen
    }

    @Test
    fun reportsWithoutEntriesShowTheEmptyState() {
        val screen = reportScreen("reports@mail.example")
        val empty = screen.findViewById<View>(R.id.llHealthReportEmpty)
        UserTestSupport.await { empty.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(empty.isShown)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llHealthReport).visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachWeeksReportShowsItsOwnPicture() {
        val screen = reportScreen("report@mail.example", """[{"measureTime":"2026-12-16 08:40:00","sbp":"146","dbp":"95"},
            {"measureTime":"2026-12-08 07:10:00","sbp":"128","dbp":"82"}]""")
        val list = laidOut(screen.findViewById(R.id.swipe_target))
        // each card's picture once the server's has arrived (its background at the corner)
        fun picture(row: Int) = UserTestSupport.await {
            (list.getChildAt(row).findViewById<ImageView>(R.id.iv_photo).drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(0, 0) == 0xFFEAF2F7.toInt() }
        }
        val (newer, older) = picture(0) to picture(1)
        assertTrue("the report cards show the server's pictures", newer != null && older != null)
        assertFalse("the weeks' pictures differ", newer!!.sameAs(older))
    }

    @Test
    fun categorisedFeedbackNeedsACategoryAndText() {
        UserTestSupport.startSignedIn("help@mail.example")
        val screen = UserTestSupport.route { RouteUtil.toUserFeedbackPage("Cannot connect") }
        val commit = screen.findViewById<android.widget.Button>(R.id.btnCommit)
        val typeName = screen.findViewById<android.widget.TextView>(R.id.tvFeedTypeName)
        assertEquals("Cannot connect", UserTestSupport.await { typeName.text.toString().takeIf { it.isNotEmpty() } })
        screen.findViewById<EditText>(R.id.etContent).setText("   ")
        assertFalse(commit.isEnabled)
        screen.findViewById<EditText>(R.id.etContent).setText("It does not pair")
        assertTrue(commit.isEnabled)
    }

    /** The message box as the app's screens open it (route /user/messageBox), once a row of [type] is listed: that row, laid out. */
    private fun boxRow(type: Int): Pair<Activity, android.view.View> {
        com.landanex.common.aroute.RouteUtil.toMessageBox()
        val box = UserTestSupport.startNext()!!.get()
        val rv = box.findViewById<RecyclerView>(R.id.recyclerView)
        val index = UserTestSupport.await { (rv.adapter as MessageBoxTypeListAdapter).data.indexOfFirst { it.type == type }.takeIf { it >= 0 } }!!
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return box to rv.getChildAt(index)
    }

    /** M5: the health-coin row opens the coin page that the backend's category names. */
    @Test
    fun healthCoinRowOpensTheCoinPage() {
        UserTestSupport.startSignedIn("coin.row@mail.example")
        val state = UserTestSupport.backend().state
        server.user.UserStore.addMessage(state, com.landanex.common.utils.UserInfoUtils.get().getUserId(), 2, "Health coins", "Sharing earned you health coins.")
        boxRow(2).second.tap()
        val coins = UserTestSupport.startNext()!!.get()
        assertEquals(com.landanex.user.activity.HealthGoldCoinActivity::class.java, coins.javaClass)
        assertEquals(server.start.StartEndpoints.params(state).get("app_health_coin_h5").asString, coins.intent.getStringExtra("h5Url"))
    }

    /** M3: a message that names a screen of the app (urlType 1, its class) opens that screen when tapped. */
    @Test
    fun aMessageOpensTheScreenItNames() {
        UserTestSupport.startSignedIn("message.link@mail.example")
        server.user.UserStore.addMessage(UserTestSupport.backend().state, com.landanex.common.utils.UserInfoUtils.get().getUserId(), 6,
            "Friend request", "Ann wants to add you as a friend.", 1, com.landanex.user.activity.friends.MyFriendsHomeActivity::class.java.name, com.google.gson.JsonObject())
        boxRow(6).second.tap()
        val detail = UserTestSupport.startNext()!!.get()
        val rv = detail.findViewById<RecyclerView>(R.id.recyclerView)
        UserTestSupport.await { rv.adapter!!.itemCount.takeIf { it > 0 } }
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.getChildAt(0).tap()
        val opened = UserTestSupport.startNext()!!.get()
        assertEquals(com.landanex.user.activity.friends.MyFriendsHomeActivity::class.java, opened.javaClass)
    }

    /**
     * F1: a categorised feedback reaches the backend with its category, text and contact. Sent without a photo: a photo
     * goes to object storage first, and the app can't make its storage client (its key for the storage keys is a
     * placeholder, so their decryption fails), so a feedback with a photo stops at the upload.
     */
    @Test
    fun categorisedFeedbackReachesTheBackendWithWhatWasSent() {
        UserTestSupport.startSignedIn("help.sent@mail.example")
        com.landanex.common.aroute.RouteUtil.toUserFeedbackPage("Cannot connect")
        val screen = UserTestSupport.startNext()!!.get()
        UserTestSupport.await { screen.findViewById<android.widget.TextView>(R.id.tvFeedTypeName).text.toString().takeIf { it.isNotEmpty() } }
        screen.findViewById<EditText>(R.id.etContent).setText("It does not pair")
        screen.findViewById<EditText>(R.id.etContactWay).setText("555-0101")
        screen.findViewById<android.view.View>(R.id.btnCommit).tap()
        UserTestSupport.await { screen.isFinishing.takeIf { it } }
        val all = UserTestSupport.backend().state.data("user/feedback") { java.util.concurrent.ConcurrentHashMap<String, com.google.gson.JsonArray>() }
        val sent = all[com.landanex.common.utils.UserInfoUtils.get().getUserId()]!![0].asJsonObject
        assertEquals("Device / Cannot connect", sent.get("categoryName").asString)
        assertEquals("It does not pair", sent.get("content").asString)
        assertEquals("555-0101", sent.get("contact").asString)
    }
}
