package com.landanex.user

import android.app.Activity
import com.landanex.common.base.BaseApplication
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.common.state.ResultState
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.FeedBackListActivity
import com.landanex.user.activity.MessageBoxMessageDetailActivity
import com.landanex.user.activity.MessageBoxSettingActivity
import com.landanex.user.activity.MessageBoxTypeActivity
import com.landanex.user.activity.ProblemFeedbackActivity
import com.landanex.user.adapter.FeedBackListAdapter
import com.landanex.user.adapter.MessageBoxMessageDetailListAdapter
import com.landanex.user.adapter.MessageBoxPushSettingListAdapter
import com.landanex.user.adapter.MessageBoxTypeListAdapter
import com.landanex.user.viewmodel.request.MessageBoxTypeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** F1-F2 feedback with photos and its reply; M1-M4 the message box. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class FeedbackAndMessagesTest {

    @Before
    fun router() {
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    private fun pickPhoto(screen: ProblemFeedbackActivity, name: String) {
        val png = File(RuntimeEnvironment.getApplication().cacheDir, name)
        FileOutputStream(png).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val result = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        result.isAccessible = true
        // 1987: the album request of ProblemFeedbackActivity
        result.invoke(screen, 1987, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
    }

    @Test
    fun feedbackNeedsTextAndAPhotoThenItsReplyIsListed() {
        UserTestSupport.signIn("feedback@mail.example")
        val screen = Robolectric.buildActivity(ProblemFeedbackActivity::class.java).setup().get()
        val submit = screen.findViewById<android.view.View>(R.id.btnSubmit)
        submit.tap()
        assertEquals(screen.getString(R.string.m_en_feedback_5), UserTestSupport.awaitToast(screen.getString(R.string.m_en_feedback_5)))
        screen.findViewById<EditText>(R.id.etContent).setText("The strap came loose")
        submit.tap()
        assertEquals(screen.getString(R.string.m_en_feedback_7), UserTestSupport.awaitToast(screen.getString(R.string.m_en_feedback_7)))

        pickPhoto(screen, "strap.png")
        submit.tap()
        UserTestSupport.await { screen.isFinishing.takeIf { it } }
        assertTrue(screen.isFinishing)

        val list = Robolectric.buildActivity(FeedBackListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyView)
        val adapter = UserTestSupport.await { (rv.adapter as FeedBackListAdapter).takeIf { it.data.isNotEmpty() } }!!
        assertEquals("The strap came loose", adapter.data[0].content)
        assertTrue(adapter.data[0].replyContent!!.contains("1 photo"))
    }

    @Test
    fun messageBoxListsReadsAndMarksAllRead() {
        UserTestSupport.signIn("messages@mail.example")
        val box = Robolectric.buildActivity(MessageBoxTypeActivity::class.java).setup().get()
        val types = UserTestSupport.await {
            (box.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageBoxTypeListAdapter).takeIf { it.data.isNotEmpty() }
        }!!
        val welcome = types.data.first { it.type == 3 }
        assertEquals(1, welcome.unReadNum)

        val intent = Intent(RuntimeEnvironment.getApplication(), MessageBoxMessageDetailActivity::class.java)
            .putExtra("type", welcome.type).putExtra("title", welcome.title)
        val detail = Robolectric.buildActivity(MessageBoxMessageDetailActivity::class.java, intent).setup().get()
        val messages = UserTestSupport.await {
            (detail.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageBoxMessageDetailListAdapter).takeIf { it.data.isNotEmpty() }
        }!!
        assertFalse(messages.data[0].read)

        val vm = MessageBoxTypeViewModel()
        vm.messageBoxSetupAllRead()
        UserTestSupport.await { vm.readAllMessageResult.value as? ResultState.Success }
        vm.getMessageBoxList()
        val after = UserTestSupport.await { (vm.messageBoxListResult.value as? ResultState.Success)?.data }!!
        assertTrue(after.all { it.unReadNum == 0 })
    }

    @Test
    fun pushSettingsAreSavedOnTheServer() {
        UserTestSupport.signIn("push@mail.example")
        val screen = Robolectric.buildActivity(MessageBoxSettingActivity::class.java).setup().get()
        val adapter = UserTestSupport.await {
            (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageBoxPushSettingListAdapter).takeIf { it.data.isNotEmpty() }
        }!!
        assertTrue(adapter.data.all { it.isOpen })
        adapter.data[0].isOpen = false
        val vm = com.landanex.user.viewmodel.request.MessageBoxSettingViewModel()
        vm.setPushSettingList(adapter.data)
        UserTestSupport.await { vm.setPushSettingListResult.value as? ResultState.Success }
        vm.getPushSettingList()
        val saved = UserTestSupport.await { (vm.getPushSettingListResult.value as? ResultState.Success)?.data }!!
        assertFalse(saved[0].isOpen)
    }

    @Test
    fun coinReminderIsKeptPerAccount() {
        UserTestSupport.signIn("coins@mail.example")
        val vm = com.landanex.user.viewmodel.request.HealthGoldCoinViewModel()
        vm.updateHealthCoinNotifyState(true)
        UserTestSupport.await { vm.updateHealthCoinNotifyRelease.value as? ResultState.Success }
        vm.getHealthCoinNotifyState()
        val state = UserTestSupport.await { (vm.healthCoinNotifyRelease.value as? ResultState.Success)?.data }!!
        assertTrue(state.notify)
    }

    @Test
    fun reportsWithoutEntriesShowTheEmptyState() {
        UserTestSupport.signIn("reports@mail.example")
        val screen = Robolectric.buildActivity(com.landanex.user.activity.HealthReportActivity::class.java).setup().get()
        val empty = screen.findViewById<android.view.View>(R.id.llHealthReportEmpty)
        UserTestSupport.await { empty.takeIf { it.visibility == android.view.View.VISIBLE } }
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.llHealthReport).visibility)
    }

    @Test
    fun categorisedFeedbackNeedsACategoryAndText() {
        UserTestSupport.signIn("help@mail.example")
        val intent = Intent(RuntimeEnvironment.getApplication(), com.landanex.user.activity.HelpAndFeedbackActivity::class.java)
            .putExtra("feedbackTypeName", "Cannot connect")
        val screen = Robolectric.buildActivity(com.landanex.user.activity.HelpAndFeedbackActivity::class.java, intent).setup().get()
        val commit = screen.findViewById<android.widget.Button>(R.id.btnCommit)
        val typeName = screen.findViewById<android.widget.TextView>(R.id.tvFeedTypeName)
        UserTestSupport.await { typeName.text.toString().takeIf { it.isNotEmpty() } }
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
