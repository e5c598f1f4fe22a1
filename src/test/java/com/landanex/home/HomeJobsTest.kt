package com.landanex.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.activity.WebActivity
import com.landanex.business.event.ShortcutMenuEvent
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.JkyyVideoPlayParamBean
import com.landanex.common.constants.Constants
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.wheelview.view.WheelView
import com.landanex.device.massager.devices.activity.DeviceSearchPlusActivity
import com.landanex.home.activity.FamilyFriendsHealthDetailsActivity
import com.landanex.home.activity.HealthPlanWebActivity
import com.landanex.home.activity.HealthyTaskGuideActivity
import com.landanex.home.activity.JkyyVideoPlayActivity
import com.landanex.home.activity.RecordBloodPressureActivity
import com.landanex.home.fragment.HomeFragment
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.service.SvcTestSupport
import com.landanex.service.activity.HealthRecordActivity
import com.landanex.service.activity.HealthTodayTaskActivity
import com.landanex.teaching.activity.TeachingPlayerActivity
import com.landanex.user.activity.friends.AddFriendsConfirmActivity
import com.landanex.user.activity.MessageBoxTypeActivity
import com.landanex.user.UserTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * The home jobs (H1-H14, H16's entry), the app started signed in: HomeFragment (no tab holds it here) hosted
 * in a plain activity, its data from the backend stand-in, its taps followed to the screens the app's routes open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = SvcTestSupport.startBackend()

        const val PLAN_NONE = """{"state":"noPlan","noPlan":{"btnName":"Customize","name":"My plan","pic":"","subtitle":"No plan yet","title":"Plan","url":"https://h5.example/plan/new"}}"""
        const val PLAN_TASKS = """{"state":"taskPlan","taskPlan":{"keepDay":"3","moreName":"More","moreUrl":"","name":"Neck care","totalPlan":"7","list":[
            {"id":"c1","pic":"","subtitle":"Video","title":"Neck stretch","type":1,"planType":1,"url":"https://video.example/stretch.mp4","ext":{}},
            {"id":"c2","pic":"","subtitle":"AI","title":"AI course","type":1,"planType":2,"url":"","ext":{"courseId":"k9","courseSeq":"1","moduleId":"m1","moduleType":"2"}},
            {"id":"c3","pic":"","subtitle":"Read","title":"Posture","type":2,"planType":1,"url":"https://h5.example/read","ext":{}}]}}"""
        const val ASSESSMENT = """{"name":"Self-checks","moreName":"More","moreUrl":"https://h5.example/assess","list":[{"pkId":"a1","pic":"","title":"Neck video","type":1,"url":"https://video.example/a1.mp4"}]}"""
        const val RECOMMEND = """{"name":"For you","mode":1,"moreName":"More","list":[{"index":0,"addTime":"","author":{"uname":"Dr. Lee","avatar":"","label":"Physio"},"category":{},
            "lastUpdateTime":"","stats":{"reply":0,"isLike":false,"like":0},"mode":1,"pic":"","pkId":41,"summary":"Why posture matters","title":"Sit well","type":1,"userId":1,"video":"",
            "url":"https://h5.example/article/41","readTotal":0,"readDescribe":"12"}]}"""
        const val RECORDS = """{"name":"My records","moreName":"All","moreUrl":"","url":"","updateTime":"","dailyActivities":{"dailyList":[],"selected":false,"type":0,"updateTime":"","url":""},"list":[
            {"type":4,"title":"Blood pressure","value":"120/80","unit":"mmHg","date":"12-16","tag":"Manual","url":"https://h5.example/record/bp"},
            {"type":7,"title":"ECG","value":"","url":""},
            {"type":2,"title":"Neck","value":"","tag":"SKG K5","url":""}]}"""
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = SvcTestSupport.server

    @Before
    fun signedInWithContent() {
        SvcTestSupport.start()
        CacheUtil.setHealthyUseGuide(true)
        UserInfoUtils.get().setNickName("Abcdefghijklmnopqrst")
        store("content/healthPlan", PLAN_NONE)
        store("content/healthAssessment", ASSESSMENT)
        store("content/healthRecommend", RECOMMEND)
        store("content/recordOverview", RECORDS)
    }

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    // ---- support ----

    private fun store(key: String, json: String) = SvcTestSupport.put(key, json)

    private fun events() = SvcTestSupport.events()

    private fun <T> await(ms: Long = 15_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(30)
        }
    }

    /** HomeFragment in a plain activity, as IHomeProvide's host tab would hold it; waits for the record grid. */
    private fun home(): Pair<AppCompatActivity, HomeFragment> = homeIn(Robolectric.buildActivity(AppCompatActivity::class.java).setup())

    private fun homeIn(controller: ActivityController<AppCompatActivity>): Pair<AppCompatActivity, HomeFragment> {
        val host = controller.get()
        val fragment = HomeFragment.getInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull("home loaded", await { row(host, R.id.rvHealthRecord, 0) })
        return host to fragment
    }

    private fun row(root: Activity, rvId: Int, i: Int): View? = row(root.findViewById<RecyclerView>(rvId), i)
    /** Row i of a list, scrolled to as a user would when it lies below the list's visible part. */
    private fun row(rv: RecyclerView, i: Int): View? = rv.findViewHolderForAdapterPosition(i)?.itemView
        ?: if (i < (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rv.findViewHolderForAdapterPosition(i)?.itemView
        } else null

    /** A tap as a user makes it: the app ignores taps closer than its anti-shake interval. */
    private fun View.tap() {
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun next(): Intent? = await(3_000) { shadowOf(app).nextStartedActivity }

    private fun texts(v: View?, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    // ---- one test a job ----

    @Test
    fun dashboardShowsWhatTheServerHolds() {
        val (host, _) = home()
        assertEquals("a long nickname is cut to 13 characters", "Abcdefghijklm...", host.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("Self-checks", await { host.findViewById<TextView>(R.id.tvAssessmentName).text.toString().ifEmpty { null } })
        assertNotNull(await { row(host, R.id.rvHealthRecommend, 0)?.takeIf { "Sit well" in texts(it) } })
        assertNotNull(await { row(host, R.id.rvHealthPlan, 0)?.takeIf { "My plan" in texts(it) } })
        assertEquals("My records", host.findViewById<TextView>(R.id.tvRecordName).text.toString())
        assertEquals("three records are padded to four, two columns", 4, host.findViewById<RecyclerView>(R.id.rvHealthRecord).adapter!!.itemCount)
        assertTrue("120/80" in texts(row(host, R.id.rvHealthRecord, 0)))
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.llFriendsEmpty).visibility)
        assertNotNull("the new account's welcome message: a badge of 1", await { host.findViewById<TextView>(R.id.tvNoticeNumber).takeIf { it.visibility == View.VISIBLE && it.text.toString() == "1" } })
    }

    @Test
    fun planCardOpensThePlanPageOrTodaysTasks() {
        val (host, _) = home()
        await { row(host, R.id.rvHealthPlan, 0) }!!.findViewById<View>(R.id.llHealthPlan).tap()
        val web = next()!!
        assertEquals(HealthPlanWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://h5.example/plan/new", web.getStringExtra("h5Url"))

        store("content/healthPlan", PLAN_TASKS)
        LiveEventBus.get<Boolean>(Constants.REFRESH_HOME).post(true)
        val card = await { row(host, R.id.rvHealthPlan, 0)?.takeIf { "Neck care" in texts(it) } }!!
        card.findViewById<View>(R.id.llHealthPlan).tap()
        val today = next()!!
        assertEquals(HealthTodayTaskActivity::class.java.name, today.component!!.className)
        assertEquals("Neck care", today.getStringExtra("title"))
    }

    @Test
    fun placeholderOfAnEmptyTaskListOpensTodaysTasks() {
        store("content/healthPlan", """{"state":"taskPlan","taskPlan":{"keepDay":"3","moreName":"More","moreUrl":"","name":"Neck care","totalPlan":"7","list":[]}}""")
        val (host, _) = home()
        await { row(host, R.id.rvHealthPlan, 0)?.findViewById<View>(R.id.ll_empty_plan)?.takeIf { it.isShown } }!!.tap()
        val today = next()!!
        assertEquals(HealthTodayTaskActivity::class.java.name, today.component!!.className)
        assertEquals("Neck care", today.getStringExtra("title"))
    }

    @Test
    fun taskRowOpensItsCourseAndItsCompletionIsReported() {
        store("content/healthPlan", PLAN_TASKS)
        val (host, _) = home()
        val before = events().size
        LiveEventBus.get<Boolean>(Constants.PLAYER_COMPLETE).post(true)
        await(1_000) { null }
        assertEquals("no task opened yet: a finished player reports nothing", before, events().size)

        val tasks = await { row(host, R.id.rvHealthPlan, 0)?.findViewById<RecyclerView>(R.id.rv_health_task)?.takeIf { row(it, 2) != null } }!!
        row(tasks, 0)!!.tap()
        val player = next()!!
        assertEquals(TeachingPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://video.example/stretch.mp4", player.getStringExtra("playerUrl"))

        LiveEventBus.get<Boolean>(Constants.PLAYER_COMPLETE).post(true)
        assertNotNull(await { events().firstOrNull { it.isJsonObject && it.asJsonObject.get("courseId")?.asString == "c1" } })
        assertNotNull("growth dialog", await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && "Task completed" in texts(it.window!!.decorView) } })
        AppStart.closeDialogs()

        // an AI course (planType 2) opens the Jkyy player with the course of the task (H16's entry)
        row(tasks, 1)!!.tap()
        val jkyy = next()!!
        assertEquals(JkyyVideoPlayActivity::class.java.name, jkyy.component!!.className)
        assertEquals("k9", jkyy.getParcelableExtra<JkyyVideoPlayParamBean>("entity")!!.courseId)
        // any other kind opens its web page
        row(tasks, 2)!!.tap()
        assertEquals("https://h5.example/read", next()!!.getStringExtra("h5Url"))
    }

    @Test
    fun assessmentBannerAndMoreOpenTheirPages() {
        val (host, _) = home()
        val image = await { host.findViewById<View>(R.id.assessmentBanner).let { b -> findAll(b, R.id.image).firstOrNull() } }!!
        (image.parent as View).tap()
        val player = next()!!
        assertEquals(TeachingPlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://video.example/a1.mp4", player.getStringExtra("playerUrl"))
        host.findViewById<View>(R.id.llAssessment).tap()
        assertEquals("https://h5.example/assess", next()!!.getStringExtra("h5Url"))
    }

    private fun findAll(v: View, id: Int, out: MutableList<View> = mutableListOf()): List<View> {
        if (v.id == id) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) findAll(v.getChildAt(i), id, out)
        return out
    }

    @Test
    fun articleOpensAndItsLikeGoesToTheServer() {
        val (host, _) = home()
        val article = await { row(host, R.id.rvHealthRecommend, 0) }!!
        article.tap()
        val page = next()!!
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/article/41", page.getStringExtra("h5Url"))

        article.findViewById<View>(R.id.ll_praise).tap()
        assertNotNull("the row shows the server's count", await { row(host, R.id.rvHealthRecommend, 0)?.findViewById<TextView>(R.id.tvPraiseNmu)?.takeIf { it.text.toString() == "1" } })
        row(host, R.id.rvHealthRecommend, 0)!!.findViewById<View>(R.id.ll_praise).tap()
        assertNotNull("a second tap takes the like back", await { row(host, R.id.rvHealthRecommend, 0)?.findViewById<TextView>(R.id.tvPraiseNmu)?.takeIf { it.text.toString() == "0" } })
    }

    @Test
    fun recordOpensItsPageThePlaceholderTheRecordManager() {
        val (host, _) = home()
        row(host, R.id.rvHealthRecord, 0)!!.tap()
        assertEquals("https://h5.example/record/bp", next()!!.getStringExtra("h5Url"))
        row(host, R.id.rvHealthRecord, 3)!!.tap()
        assertEquals(HealthRecordActivity::class.java.name, next()!!.component!!.className)
        host.findViewById<View>(R.id.llRecord).tap()
        assertEquals(HealthRecordActivity::class.java.name, next()!!.component!!.className)
        row(host, R.id.rvHealthRecord, 1)!!.tap()
        assertNull("the ECG route has no screen in this build", next())
    }

    @Test
    fun deviceIconsOpenDeviceSearchWhenNothingIsConnected() {
        val (host, _) = home()
        val label = row(host, R.id.rvHealthRecord, 2)!!.findViewById<TextView>(R.id.tvDeviceLabel)
        assertEquals("SKG K5", label.text.toString())
        label.tap()
        val search = next()!!
        assertEquals(DeviceSearchPlusActivity::class.java.name, search.component!!.className)
        assertEquals(1, search.getIntExtra("position", -1))
        host.findViewById<View>(R.id.ivAddDevice).tap()
        assertEquals(DeviceSearchPlusActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun noRelativesShowsThePlaceholderThatAddsOne() {
        val (host, _) = home()
        host.findViewById<View>(R.id.llFriendsEmpty).tap()
        assertEquals(AddFriendsConfirmActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun messageBoxOpensAndTheBadgeIsReadAgainOnReturn() {
        val box = server.state.data("user/messages") { ConcurrentHashMap<String, JsonArray>() }
            .getOrPut(UserInfoUtils.get().getUserId()) { JsonArray() }
        synchronized(box) { repeat(120) { box.add(JsonObject().apply { addProperty("type", 3); addProperty("read", false) }) } }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val (host, _) = homeIn(controller)
        val badge = host.findViewById<TextView>(R.id.tvNoticeNumber)
        assertNotNull("more than 99 unread: dots", await { badge.takeIf { it.visibility == View.VISIBLE && it.text.toString() == "· · ·" } })
        host.findViewById<View>(R.id.ivNotice).tap()
        assertEquals(MessageBoxTypeActivity::class.java.name, next()!!.component!!.className)
        synchronized(box) { box.forEach { it.asJsonObject.addProperty("read", it !== box[0]) } } // all read there but one
        controller.pause().stop().restart().start().resume() // back from the message box
        assertNotNull("the count is read again", await { badge.takeIf { it.text.toString() == "1" } })
    }

    @Test
    fun plusIconAsksForTheShortcutMenuWithTheCurrentTask() {
        store("content/healthPlan", PLAN_TASKS)
        val (host, _) = home()
        await { row(host, R.id.rvHealthPlan, 0)?.takeIf { "Neck care" in texts(it) } }!!
        var asked: ShortcutMenuEvent? = null
        LiveEventBus.get<ShortcutMenuEvent>(Constants.MAIN_EVENT_KEY_SHOW_PLUS_SIGN_DIALOG).observeForever { asked = it }
        host.findViewById<View>(R.id.ivPlusSign).tap()
        assertNotNull(await { asked })
        assertEquals("Neck care", asked!!.currentTaskTitle)
    }

    @Test
    fun firstRunGuideOpensOnceAndSkipStoresIt() {
        CacheUtil.setHealthyUseGuide(false)
        home()
        val guide = next()!!
        assertEquals(HealthyTaskGuideActivity::class.java.name, guide.component!!.className)
        val page = Robolectric.buildActivity(HealthyTaskGuideActivity::class.java, guide).setup().get()
        page.findViewById<View>(R.id.tvSkip).tap()
        assertTrue(CacheUtil.getIsHealthyUseGuide())
        assertNotNull(await { page.takeIf { it.isFinishing } })
        home()
        assertNull("seen once: not again", next())
    }

    @Test
    fun relativesPageWithNoSharedFriendsOffersToAddOne() {
        val (host, _) = home()
        host.findViewById<View>(R.id.llFriends).tap()
        val intent = next()!!
        assertEquals(FamilyFriendsHealthDetailsActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(FamilyFriendsHealthDetailsActivity::class.java, intent).setup().get()
        assertNotNull(await { page.findViewById<View>(R.id.llEmptyFriends).takeIf { it.visibility == View.VISIBLE } })
        page.findViewById<View>(R.id.btnAddFriends).tap()
        assertEquals(AddFriendsConfirmActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun relativesPageHighlightsThePickedDay() {
        val relative = UserTestSupport.signIn("rel${System.nanoTime()}@example.org").user.pkId
        val me = SvcTestSupport.start()
        val friends = server.state.data("user/friends") { ConcurrentHashMap<String, JsonArray>() }
        friends[me] = JsonParser.parseString("""[{"pkId":"1","userId":"$me","rfUserId":"$relative","nickName":"Sis","bindStatus":1,"rfConfig":"","logout":0}]""").asJsonArray
        // the relative shares with me
        friends[relative] = JsonParser.parseString("""[{"pkId":"2","userId":"$relative","rfUserId":"$me","nickName":"Me","bindStatus":1,"rfConfig":"1","logout":0}]""").asJsonArray
        RouteUtil.toFamilyFriendsHealthDetailsPage()
        val page = SvcTestSupport.openNext<FamilyFriendsHealthDetailsActivity>()
        await { page.findViewById<View>(R.id.llContent).takeIf { it.visibility == View.VISIBLE } }!!
        page.findViewById<View>(R.id.tvRecordDate).tap()
        val picker = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.day) != null } }!!
        picker.findViewById<WheelView>(R.id.day).setCurrentItem(0) // the 1st of this month
        picker.findViewById<View>(R.id.iv_right).tap()
        val white = page.getColor(R.color.white)
        assertNotNull("the 1st is the highlighted day", await(3_000) { row(page.findViewById<RecyclerView>(R.id.rvCalendar), 0)?.findViewById<TextView>(R.id.tvDay)?.takeIf { it.currentTextColor == white } })
    }

    @Test
    fun painScoreFromThePlanPageIsSubmitted() {
        RouteUtil.toHealthPlanWebPage("about:blank", "Plan")
        val page = SvcTestSupport.openNext<HealthPlanWebActivity>()
        Thread.sleep(1100)
        page.jsImp(ComWebViewBean("gotoPainScore"))
        val dialog = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(com.landanex.business.R.id.btnSave) != null } }!!
        dialog.findViewById<View>(com.landanex.business.R.id.btnSave).tap()
        val sent = await { events().firstOrNull { it.isJsonObject && it.asJsonObject.get("kind")?.asString == "painLevel" } }
        assertEquals("[5]", sent!!.asJsonObject.getAsJsonObject("body").get("options").toString())
    }

    @Test
    fun bloodPressureIsSavedWithHeartRate() {
        val userId = UserInfoUtils.get().getUserId()
        RouteUtil.toRecordBloodPressurePage()
        val page = SvcTestSupport.openNext<RecordBloodPressureActivity>()
        page.findViewById<TextView>(R.id.tvMeasurementData).text = "2026/12/16"
        page.findViewById<TextView>(R.id.tvMeasurementTime).text = "08:40"
        page.findViewById<View>(R.id.iv_add_heart_rate).tap()
        page.findViewById<View>(R.id.btConfirm).tap()
        val saved = await { server.state.data("newdevice/bloodPressure") { ConcurrentHashMap<String, JsonArray>() }[userId]?.firstOrNull() }!!.asJsonObject
        assertEquals("128", saved.get("sbp").asString)
        assertEquals("88", saved.get("dbp").asString)
        assertEquals("60", saved.get("heartRate").asString)
        assertNotNull("the page closes", await { page.takeIf { it.isFinishing } })
        assertTrue("the reading is on the blood-pressure card", "128/88" in texts(row(home().first, R.id.rvHealthRecord, 0)))
    }

    @Test
    fun bloodPressureNeedsDateAndTime() {
        RouteUtil.toRecordBloodPressurePage()
        val page = SvcTestSupport.openNext<RecordBloodPressureActivity>()
        val prefix = page.getString(R.string.c_operating_29)
        page.findViewById<TextView>(R.id.tvMeasurementData).text = ""
        page.findViewById<View>(R.id.btConfirm).tap()
        assertTrue(ToastCheck.shown(page, prefix + page.getString(R.string.r_xy_xt_5)))
        page.findViewById<TextView>(R.id.tvMeasurementData).text = "2026/12/16"
        page.findViewById<TextView>(R.id.tvMeasurementTime).text = ""
        page.findViewById<View>(R.id.btConfirm).tap()
        assertTrue(ToastCheck.shown(page, prefix + page.getString(R.string.r_xy_xt_6)))
    }

    @Test
    fun timePickerOfTodayEndsAtThisHour() {
        RouteUtil.toRecordBloodPressurePage()
        val page = SvcTestSupport.openNext<RecordBloodPressureActivity>()
        page.findViewById<View>(R.id.llMeasurementTime).tap()
        val hours = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<WheelView>(R.id.hourWheelView) }!!
        assertEquals("no hour after now", DateUtils.get24Hour() + 1, hours.itemsCount)
    }

    @Test
    fun timePickerOfTodayReturnsTheHourItShows() {
        RouteUtil.toRecordBloodPressurePage()
        val page = SvcTestSupport.openNext<RecordBloodPressureActivity>()
        fun shown() = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }!!
        page.findViewById<View>(R.id.llDate).tap()
        shown().findViewById<WheelView>(R.id.year).setCurrentItem(0) // a past year: not today
        shown().findViewById<View>(R.id.iv_right).tap()
        page.findViewById<View>(R.id.llMeasurementTime).tap()
        shown().findViewById<WheelView>(R.id.hourWheelView).apply { setCurrentItem(23); onItemSelected() }
        shown().findViewById<View>(R.id.iv_right).tap()
        page.findViewById<View>(R.id.llDate).tap()
        shown().findViewById<View>(R.id.iv_right).tap() // today again
        page.findViewById<View>(R.id.llMeasurementTime).tap()
        val hourShown = shown().findViewById<WheelView>(R.id.hourWheelView).currentItem // 00, or 23 in the day's last hour
        shown().findViewById<View>(R.id.iv_right).tap()
        assertEquals("the hour shown is confirmed", "%02d".format(hourShown), page.findViewById<TextView>(R.id.tvMeasurementTime).text.toString().substringBefore(":"))
    }
}
