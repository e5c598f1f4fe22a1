package com.landanex.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.common.bean.AppUseParamBean
import com.landanex.common.service.TimeService
import com.landanex.common.utils.MmkvUtil
import com.landanex.business.activity.WebActivity
import com.landanex.device.massager.devices.activity.DeviceSearchPlusActivity
import com.landanex.home.ToastCheck
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.service.SvcTestSupport.await
import com.landanex.service.SvcTestSupport.awaitText
import com.landanex.service.SvcTestSupport.dialogWith
import com.landanex.service.SvcTestSupport.events
import com.landanex.service.SvcTestSupport.find
import com.landanex.service.SvcTestSupport.host
import com.landanex.service.SvcTestSupport.nextScreen
import com.landanex.service.SvcTestSupport.put
import com.landanex.service.SvcTestSupport.server
import com.landanex.service.SvcTestSupport.tap
import com.landanex.service.activity.HealthRecordActivity
import com.landanex.service.activity.HealthTodayTaskActivity
import com.landanex.service.fragment.ServiceFragment
import com.landanex.teaching.activity.TeachingPlayerActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.content.ContentEndpoints
import java.time.Duration

/** The neck/shoulder service page (S1-S8), today's plan tasks (S9) and the record-card manager (S10). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w360dp-h2400dp")
class ServiceJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = SvcTestSupport.startBackend()
    }

    private val stat = """{"customPlan":{"latestPics":[],"total":"12","url":"https://h5.vendor.example/plan","desc":""},
        "statInfo":{"keepDay":"3","ndiDesc":"mild","ndiScore":30,"vasDesc":"light","vasScore":-1,"url":"https://h5.vendor.example/stat"}}"""
    private val task = """{"assessments":[{"badge":"","develop":"","pic":"","title":"Neck test","url":"https://h5.vendor.example/ndi"},
          {"badge":"","develop":"Coming soon","pic":"","title":"Back test","url":"https://h5.vendor.example/odi"}],
        "painFeels":[{"pic":"","title":"Pain today","url":"https://h5.vendor.example/pain"}],
        "planProgress":{"performDay":3,"performTask":5,"progressTask":40.0,"totalDay":21,"totalTask":42},
        "taskToday":{"courseList":[{"name":"Morning","optionList":[
          {"name":"Neck stretch","pic":"","pkId":11,"selected":false,"type":1,"url":"https://video.example/neck.mp4"},
          {"name":"Posture","pic":"","pkId":12,"selected":false,"type":2,"url":"https://h5.vendor.example/posture"}]}],
          "encouragement":"Keep going","url":"https://h5.vendor.example/today"}}"""

    private lateinit var userId: String

    @Before
    fun setUp() {
        userId = SvcTestSupport.start()
        put(ContentEndpoints.STATISTICAL, stat)
        put(ContentEndpoints.HEALTH_TASK, task)
    }

    private fun servicePage(): View {
        val fragment = ServiceFragment.newInstance()
        host(fragment)
        val root = fragment.requireView()
        assertNotNull("today's courses arrive", awaitText(root, "Neck stretch"))
        return root
    }

    private fun opened(cls: Class<*>, url: String) {
        val intent = nextScreen()
        assertEquals(cls.name, intent?.component?.className)
        assertEquals(url, intent!!.getStringExtra(if (cls == TeachingPlayerActivity::class.java) "playerUrl" else "h5Url"))
    }

    @Test
    fun dashboardShowsScoresPlanProgressAndTodaysCourses() {
        val root = servicePage()
        assertEquals("30%", root.findViewById<TextView>(R.id.tvObstaclesRatio).text.toString())
        assertEquals("a negative pain score hides its block", View.GONE, root.findViewById<View>(R.id.llPainScore).visibility)
        assertEquals("3/21", root.findViewById<TextView>(R.id.tv_progress_desc).text.toString())
        assertEquals("Keep going", root.findViewById<TextView>(R.id.tv_encouragement).text.toString())
        assertNotNull(find(root, "Pain today"))
        assertNotNull(find(root, "Neck test"))
    }

    @Test
    fun cardsOpenTheirPages() {
        val root = servicePage()
        tap(root.findViewById(R.id.fl_high_frequency_hint))
        opened(WebActivity::class.java, "https://h5.vendor.example/stat")
        tap(root, "Pain today")
        opened(WebActivity::class.java, "https://h5.vendor.example/pain")
        tap(root.findViewById(R.id.ll_encouragement))
        opened(WebActivity::class.java, "https://h5.vendor.example/today")
    }

    @Test
    fun withoutAStatusTheCustomPlanPanelOpensTheQuestionnaire() {
        put(ContentEndpoints.STATISTICAL, """{"customPlan":{"latestPics":[],"total":"12","url":"https://h5.vendor.example/plan","desc":""}}""")
        val fragment = ServiceFragment.newInstance()
        host(fragment)
        val root = fragment.requireView()
        assertNotNull("the status panel gives way", await { root.findViewById<View>(R.id.llServicePlan).takeIf { it.visibility == View.GONE } })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.llServicePlanEmpty).visibility)
        tap(root.findViewById(R.id.bt_confirm))
        opened(WebActivity::class.java, "https://h5.vendor.example/plan")
    }

    @Test
    fun assessmentIsReportedAndOpensUnlessStillInDevelopment() {
        val root = servicePage()
        tap(root, "Neck test")
        opened(WebActivity::class.java, "https://h5.vendor.example/ndi")
        assertNotNull(await { events().firstOrNull { it.toString().contains("click_health_service_page") && it.toString().contains("Neck test") } })
        tap(root, "Back test")
        assertTrue(ToastCheck.shown(root.context as android.app.Activity, "Coming soon"))
        assertNull("nothing opens", nextScreen())
    }

    @Test
    fun videoCourseIsReportedWhenPlayedToTheEndAndArticleAtOnce() {
        val root = servicePage()
        tap(root, "Neck stretch")
        val intent = nextScreen()!!
        assertEquals(TeachingPlayerActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(TeachingPlayerActivity::class.java, intent).setup().get()
        val video = generateSequence(listOf<View>(player.window.decorView)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<VideoView>().first()
        shadowOf(video).onCompletionListener.onCompletion(null)
        assertNotNull("the finished course is reported", await { events().firstOrNull { it.toString().contains("\"courseId\":\"11\"") } })
        assertNotNull("growth dialog", dialogWith("Task completed"))

        SvcTestSupport.scrollListOf(root, "Neck stretch", 1)
        tap(root, "Posture")
        val web = nextScreen()!!
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("Posture", web.getStringExtra("title"))
        assertNotNull(await { events().firstOrNull { it.toString().contains("\"courseId\":\"12\"") } })
    }

    @Test
    fun withNoDeviceTheStatusOffersRecommendedDevicesAndSearch() {
        val root = servicePage()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.clUnboundDevice).visibility)
        tap(root.findViewById(R.id.tvStatus))
        val dialog = dialogWith(root.context.getString(R.string.h_service_47))
        assertNotNull("recommend dialog", dialog)
        tap(dialog!!.findViewById(com.landanex.common.R.id.btn_bottom))
        assertEquals(DeviceSearchPlusActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun todaysTasksListAndOpenTheirCourses() {
        put(ContentEndpoints.TODAY_TASK, """{"hasAddPlanBtn":false,"addPlanBtnUrl":"",
            "preparePlanList":[{"btnName":"Go","pic":"","subtitle":"","title":"Warm-up first","type":0}],"recommendPlanList":[],
            "taskList":[{"encouragement":"Nearly there","finishedPlan":false,"performDay":1,"performTask":1,"progressTask":10,"resetBtnName":"Again",
              "resetBtnUrl":"https://h5.vendor.example/reset","title":"Neck plan","totalDay":7,"totalTask":14,"type":1,"url":"https://h5.vendor.example/neck",
              "taskToday":[{"pic":"","id":21,"selected":false,"subtitle":"5 min","title":"Shoulder rolls","type":1,"url":"https://video.example/rolls.mp4","ext":{}}]}]}""")
        ARouter.getInstance().build("/service/HealthTodayTask").withString("title", "My plan").navigation()
        val intent = nextScreen()!!
        assertEquals(HealthTodayTaskActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(HealthTodayTaskActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        assertNotNull(awaitText(root, "My plan"))
        tap(root, "Shoulder rolls")
        opened(TeachingPlayerActivity::class.java, "https://video.example/rolls.mp4")
        tap(root, "Warm-up first")
        assertTrue("a preparation without a link asks to refresh", ToastCheck.shown(page, "网址链接有误，请刷新重试"))
    }

    private val overview = """{"list":[
        {"type":3,"date":"","selected":true,"status":"","statusColor":"#333333","statusBgColor":"#FFFFFF","tag":"","title":"Blood pressure","unit":"mmHg","url":"https://h5.vendor.example/bp","value":"120"},
        {"type":5,"date":"","selected":false,"status":"","statusColor":"#333333","statusBgColor":"#FFFFFF","tag":"","title":"Heart rate","unit":"bpm","url":"https://h5.vendor.example/hr","value":"70"}],
        "dailyActivities":{"dailyList":[],"selected":false,"type":99,"updateTime":"","url":""},"moreName":"","moreUrl":0,"name":"","updateTime":""}"""

    private fun recordManager(): HealthRecordActivity {
        put(ContentEndpoints.RECORD_OVERVIEW, overview)
        ARouter.getInstance().build("/service/HealthRecord").navigation()
        val intent = nextScreen()!!
        assertEquals(HealthRecordActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(HealthRecordActivity::class.java, intent).setup().get()
        assertNotNull(awaitText(page.window.decorView, "Heart rate"))
        tap(page.findViewById(R.id.llCardManager))
        return page
    }

    private fun checkBoxOf(page: HealthRecordActivity, title: String): CheckBox {
        val sort = page.findViewById<RecyclerView>(R.id.recyclerViewSort)
        var v: View = find(sort, title)!!
        while (v.parent !== sort) v = v.parent as View
        return v.findViewById(R.id.checkbox)
    }

    @Test
    fun chosenCardsAreSavedInTheirOrder() {
        val page = recordManager()
        tap(checkBoxOf(page, "Heart rate"))
        tap(page.window.decorView, page.getString(R.string.h_service_54))
        assertNotNull(await { server.state.data("content/recordSort/$userId") { com.google.gson.JsonObject() }.get("typeList") })
        assertEquals("[3,5]", server.state.data("content/recordSort/$userId") { com.google.gson.JsonObject() }.get("typeList").toString())
        assertTrue(await { page.isFinishing.takeIf { it } } ?: false)
    }

    @Test
    fun savingWithNoCardChosenIsRefused() {
        val page = recordManager()
        tap(checkBoxOf(page, "Blood pressure"))
        tap(page.window.decorView, page.getString(R.string.h_service_54))
        assertTrue(ToastCheck.shown(page, page.getString(R.string.h_service_52)))
        assertTrue(!page.isFinishing)
    }

    /** App use time: once the span restarts on the upload trigger, the report no longer carries the last span's minutes and signature. */
    @Test
    fun appUseReportAfterTheUploadTriggerIsTheNewSpans() {
        MmkvUtil.setParam("app_online_time_interval", 6) // a trigger every 60 s
        var bean: AppUseParamBean? = null
        val intent = Intent().putExtra("messenger", Messenger(Handler(Looper.getMainLooper()) { bean = it.obj as? AppUseParamBean ?: bean; true }))
        val service = Robolectric.buildService(TimeService::class.java, intent).create()
        (service.get().onBind(intent) as TimeService.IScanner).startTiming()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        service.destroy()
        assertEquals(0, bean!!.useMinutes)
        assertEquals("", bean!!.signature)
    }
}
