package com.landanex.teaching

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.activity.WebActivity
import com.landanex.common.aroute.provider.ICommunityProvide
import com.landanex.common.aroute.provider.ITeachingProvide
import com.landanex.common.constants.Constants
import com.landanex.home.ToastCheck
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.service.SvcTestSupport
import com.landanex.service.SvcTestSupport.await
import com.landanex.service.SvcTestSupport.community
import com.landanex.service.SvcTestSupport.awaitText
import com.landanex.service.SvcTestSupport.dialogWith
import com.landanex.service.SvcTestSupport.events
import com.landanex.service.SvcTestSupport.find
import com.landanex.service.SvcTestSupport.host
import com.landanex.service.SvcTestSupport.nextScreen
import com.landanex.service.SvcTestSupport.put
import com.landanex.service.SvcTestSupport.server
import com.landanex.service.SvcTestSupport.tap
import com.landanex.teaching.activity.CommunityQaActivity
import com.landanex.teaching.activity.MyAnswerActivity
import com.landanex.teaching.activity.TeachingPlayerActivity
import com.landanex.teaching.activity.UseGuideActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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

/** Courses by product tab and their player (T1-T3), the community hub and its Q&A (T4-T9), use guides (T10). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w360dp-h2400dp")
class TeachingJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = SvcTestSupport.startBackend()
    }

    private lateinit var userId: String

    @Before
    fun setUp() {
        userId = SvcTestSupport.start()
        put(ContentEndpoints.TEACH_TABS, """[{"name":"Neck","pkId":"1"},{"name":"Waist","pkId":"2"}]""")
        put(ContentEndpoints.TEACH_LISTS, """{"1":{"preheatings":[{"pkId":"p1","name":"Spring offer","pic":null,"url":"https://h5.vendor.example/banner"}],
            "teachs":[{"name":"Basics","sortIndex":"1","courseList":[
              {"pkId":"5","name":"Warm up","pic":"","type":"1","url":"https://video.example/warm.mp4"},
              {"pkId":"6","name":"Read me","pic":"","type":"0","url":"https://h5.vendor.example/read"}]}]}}""")
    }

    private fun teaching(): View {
        val provider = ARouter.getInstance().build("/teaching/Main").navigation() as ITeachingProvide
        val fragment = provider.mainTeachingFragment
        host(fragment)
        val root = fragment.requireView()
        assertNotNull("the first tab's courses arrive", awaitText(root, "Warm up"))
        return root
    }

    private fun question(text: String, owner: String = "someone", state: Int = 0, answers: Int = 0): Int {
        val pk = server.state.newId().toInt()
        server.state.data(ContentEndpoints.QUESTIONS) { JsonArray() }.add(JsonParser.parseString("""{"pkId":$pk,"userId":0,"question":"$text","categoryId":1,
            "resourcesList":[],"addTime":"","addTimeSecond":"0","addTimeStr":"today","lastUpdateTime":"","lastUpdateTimeStr":"today","lastAnswerTime":"",
            "lastAnswerId":0,"answerTotal":$answers,"browseTotal":0,"recommendState":0,"state":$state,"owner":"$owner"}"""))
        return pk
    }

    private fun answer(questionId: Int, text: String, owner: String = "someone"): Int {
        val pk = server.state.newId().toInt()
        server.state.data(ContentEndpoints.ANSWERS) { JsonArray() }.add(JsonParser.parseString("""{"pkId":$pk,"questionId":$questionId,"answer":"$text",
            "resourcesList":[],"resources":"","nickName":"Ann","avatarUrl":"","addTime":"","addTimeSecond":0,"addTimeStr":"today","lastLikeTime":"",
            "lastUpdateTime":"","lastUpdateTimeSecond":0,"likeTotal":0,"isLike":false,"recommendState":0,"state":0,"userId":0,"owner":"$owner","likedBy":[]}"""))
        return pk
    }

    private fun selectTab(root: View, index: Int) {
        root.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        SvcTestSupport.idle()
    }

    @Test
    fun productTabsEachShowTheirCourses() {
        val root = teaching()
        val tabs = root.findViewById<SlidingTabLayout>(R.id.stl_product)
        assertEquals(2, tabs.tabCount)
        tabs.currentTab = 1
        SvcTestSupport.idle()
        assertEquals(1, root.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertNotNull("a tab without courses shows the empty state", awaitText(root, root.context.getString(R.string.t_main_2)))
    }

    @Test
    fun withNoProductTabsTheScreenStillOpens() {
        put(ContentEndpoints.TEACH_TABS, "[]")
        val fragment = (ARouter.getInstance().build("/teaching/Main").navigation() as ITeachingProvide).mainTeachingFragment
        host(fragment)
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertNotNull("the answer is shown", await { pager.takeIf { it.isShown } })
        assertEquals(0, fragment.requireView().findViewById<SlidingTabLayout>(R.id.stl_product).tabCount)
    }

    @Test
    fun videoCourseIsCountedAndPlaysToItsEnd() {
        val root = teaching()
        tap(root, "Warm up")
        val intent = nextScreen()!!
        assertEquals(TeachingPlayerActivity::class.java.name, intent.component?.className)
        assertEquals("https://video.example/warm.mp4", intent.getStringExtra("playerUrl"))
        assertNotNull(await { events().firstOrNull { it.toString().contains("click_teach_course_url") && it.toString().contains("\"identifier\":5") } })

        val completed = mutableListOf<Boolean>()
        LiveEventBus.get(Constants.PLAYER_COMPLETE, Boolean::class.java).observeForever { completed.add(it) }
        val player = Robolectric.buildActivity(TeachingPlayerActivity::class.java, intent).setup().get()
        assertNotNull("title shown", find(player.window.decorView, "Warm up"))
        shadowOf(videoOf(player.window.decorView)).onCompletionListener.onCompletion(null)
        assertNotNull(await { completed.firstOrNull() })
    }

    /** A pull-to-refresh that brings back no courses ends: the empty state shows, not a refresh left turning. */
    @Test
    fun aRefreshThatFindsNoCoursesEnds() {
        val root = teaching()
        var v: View = find(root, "Warm up")!!
        while (v !is SmartRefreshLayout) v = v.parent as View
        val refresh = v as SmartRefreshLayout
        refresh.setRefreshHeader(ClassicsHeader(refresh.context)) // the header a pull shows, without which no refresh starts
        put(ContentEndpoints.TEACH_LISTS, "{}")
        refresh.autoRefresh()
        assertNotNull("reloaded", awaitText(refresh.parent as View, root.context.getString(R.string.t_main_2)))
        assertEquals(RefreshState.None, await { refresh.state.takeIf { it == RefreshState.None } } ?: refresh.state)
    }

    private fun videoOf(v: View): VideoView? {
        if (v is VideoView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) videoOf(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun articleCourseOpensAsAWebPage() {
        val root = teaching()
        SvcTestSupport.scrollListOf(root, "Warm up", 1)
        tap(root, "Read me")
        val intent = nextScreen()!!
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        assertEquals("https://h5.vendor.example/read", intent.getStringExtra("h5Url"))
        assertEquals("Read me", intent.getStringExtra("title"))
    }

    @Test
    fun hubOpensUseGuidesWhichOpenVideoOrPage() {
        val root = community()
        val ctx = root.context
        assertEquals(3, root.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        tap(root, ctx.getString(R.string.c_title_4))
        assertTrue("knowledge is not available yet", ToastCheck.shown(null, ctx.getString(R.string.c_title_31)))
        tap(root, ctx.getString(R.string.c_title_1))
        val intent = nextScreen()!!
        assertEquals(UseGuideActivity::class.java.name, intent.component?.className)

        put(ContentEndpoints.USE_GUIDES, """[{"pkId":1,"sortIndex":1,"name":"Fit the collar","summary":"","type":1,"pic":"","url":"https://video.example/fit.mp4","teachType":0},
            {"pkId":2,"sortIndex":2,"name":"Clean the pads","summary":"","type":0,"pic":"","url":"https://h5.vendor.example/clean","teachType":0}]""")
        val guides = Robolectric.buildActivity(UseGuideActivity::class.java, intent).setup().get().window.decorView
        tap(guides, "Fit the collar")
        val video = nextScreen()!!
        assertEquals(TeachingPlayerActivity::class.java.name, video.component?.className)
        assertEquals("https://video.example/fit.mp4", video.getStringExtra("playerUrl"))
        tap(guides, "Clean the pads")
        val page = nextScreen()!!
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertEquals("https://h5.vendor.example/clean", page.getStringExtra("h5Url"))
    }

    @Test
    fun pendingQuestionIsAnswered() {
        val pk = question("Can I use it while driving?")
        val root = community()
        selectTab(root, 1)
        val title = awaitText(root, "Can I use it while driving?")
        assertNotNull(title)
        var row: View = title!!
        while (row.findViewById<View>(R.id.btnIWillAnswer) == null) row = row.parent as View
        tap(row.findViewById(R.id.btnIWillAnswer))
        val dialog = await { SvcTestSupport.dialogs().lastOrNull { it.findViewById<View>(R.id.etContent) != null } }
        assertNotNull("the answer sheet opens", dialog)
        dialog!!.findViewById<android.widget.EditText>(R.id.etContent).setText("Better not.")
        tap(dialog.findViewById(R.id.btnCommit))
        assertNotNull(await { server.state.data(ContentEndpoints.ANSWERS) { JsonArray() }.firstOrNull { it.asJsonObject.get("questionId").asInt == pk && it.asJsonObject.get("answer").asString == "Better not." } })
        assertNotNull("posted", await { ToastCheck.shown(null, root.context.getString(R.string.c_title_34)).takeIf { it } })
    }

    @Test
    fun afterTheHubIsRebuiltItsCategoryButtonsStillReloadTheShownList() {
        question("Is it waterproof?")
        val provider = ARouter.getInstance().build("/teaching/Community").navigation() as ICommunityProvide
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, provider.communityFragment).commitNow()
        assertNotNull(awaitText(screen.get().window.decorView, "Is it waterproof?"))
        screen.recreate() // as a rotation does: the pager restores its pages itself
        assertNotNull(awaitText(screen.get().window.decorView, "Is it waterproof?"))
        question("Can children use it?")
        tap(screen.get().findViewById<View>(R.id.tvProduct))
        assertNotNull("the shown list reloads", awaitText(screen.get().window.decorView, "Can children use it?"))
    }

    @Test
    fun questionOthersAskOpensItsDetailWhereAnAnswerIsLiked() {
        val pk = question("Does it help with headaches?", answers = 1)
        val a = answer(pk, "It helped me.")
        tap(community(), "Does it help with headaches?")
        val root = SvcTestSupport.openNext<CommunityQaActivity>().window.decorView
        assertNotNull(awaitText(root, "Does it help with headaches?"))
        var row: View = awaitText(root, "It helped me.")!!
        while (row.findViewById<View>(R.id.ivLike) == null) row = row.parent as View
        tap(row.findViewById(R.id.ivLike))
        assertNotNull(await { server.state.data(ContentEndpoints.ANSWERS) { JsonArray() }.map { it.asJsonObject }.firstOrNull { it.get("pkId").asInt == a && it.get("likeTotal").asInt == 1 } })
        assertNotNull("the row shows the like at once", await {
            var r: View = find(root, "It helped me.")!!
            while (r.findViewById<View>(R.id.tvLikeNum) == null) r = r.parent as View
            r.findViewById<TextView>(R.id.tvLikeNum).takeIf { it.text.toString() == "1" }
        })
    }

    @Test
    fun myQuestionsOpenTheirDetailAndAnswersToRemovedQuestionsDoNot() {
        val mine = question("My own question", owner = userId)
        val removed = question("A removed question", state = -1, answers = 1)
        answer(removed, "My answer there", owner = userId)
        val root = community()
        selectTab(root, 2)
        tap(root, "提问 My own question")
        val intent = nextScreen()!!
        assertEquals(CommunityQaActivity::class.java.name, intent.component?.className)
        assertEquals(mine, intent.getIntExtra("id", -1))
        assertEquals(true, intent.getBooleanExtra("state", false))
        tap(root, "回答 A removed question")
        assertTrue(ToastCheck.shown(null, root.context.getString(R.string.c_title_35)))
        assertNull("not opened", nextScreen())
    }
}
