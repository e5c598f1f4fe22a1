package com.health.videoplaysdk

import android.Manifest
import android.app.Activity
import android.view.View
import com.health.videoplaysdk.bean.SportExecuteModel
import com.health.videoplaysdk.ui.VideoPlayView
import com.health.videoplaysdk.util.AppContext
import com.health.videoplaysdk.util.FileUtil
import com.health.videoplaysdk.widget.TextureVideoView
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.bean.JkyyVideoPlayParamBean
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.log.report.LogReport
import com.landanex.home.R
import com.landanex.home.activity.JkyyVideoPlayActivity
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.service.SvcTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.content.ContentEndpoints
import java.io.File

/** The guided-workout SDK (V1) as the AI-course screen drives it: a lesson is fetched and handed to the player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class GuidedWorkoutTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = SvcTestSupport.startBackend()
    }

    /** The lesson c1 (two 3-second actions without demonstrations, their video cached) opened as the AI-course screen opens it, its player shown. */
    private fun openLesson(): JkyyVideoPlayActivity {
        SvcTestSupport.start()
        SvcTestSupport.put(ContentEndpoints.EXECUTE_MODELS, """{"c1":{"courseId":"c1","courseSeq":"server","courseName":"Neck flow","moduleId":"m1",
            "videoMillisecond":"6000","nodeAxis":[{"actionId":"a1","actionName":"Nod","nodeNum":0,"followMillisecond":3000,"zipUrl":"https://assets.example/a1.zip","actionVideo":{"name":"a1.mp4"}},
            {"actionId":"a2","actionName":"Turn","nodeNum":1,"followMillisecond":3000,"zipUrl":"https://assets.example/a1.zip","actionVideo":{"name":"a1.mp4"}}]}}""")
        val app = RuntimeEnvironment.getApplication()
        // the lesson's video was downloaded before, into the SDK's video folder
        AppContext.setContext(app)
        File(FileUtil.getVideoDir(), "a1.mp4").writeText("")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RouteUtil.toJkyyVideoPlayPage(JkyyVideoPlayParamBean(courseId = "c1", courseSeq = "seq-7", moduleId = "m1"))
        val page = SvcTestSupport.openNext<JkyyVideoPlayActivity>()
        assertNotNull("the player shows", SvcTestSupport.await { page.findViewById<View>(R.id.video_play_view).takeIf { it.visibility == View.VISIBLE } })
        return page
    }

    @Test
    fun lessonWhoseVideosAreCachedPlaysWithoutDownloading() {
        val page = openLesson()
        assertEquals(View.GONE, page.findViewById<View>(R.id.llLoad).visibility)
        assertFalse(page.findViewById<View>(R.id.tvMsg).isShown)
        // the lesson the player was handed: the server's, under the caller's sequence
        val player = page.findViewById<VideoPlayView>(R.id.video_play_view)
        val lesson = VideoPlayView::class.java.getDeclaredField("mSportExecuteModel").apply { isAccessible = true }.get(player) as SportExecuteModel
        assertEquals("seq-7", lesson.courseSeq)
        assertEquals("Nod", lesson.nodeAxis[0].actionName)
    }

    /** A lesson the server doesn't hold: its screen shows the server's answer instead of loading forever. */
    @Test
    fun lessonTheServerLacksShowsItsErrorInsteadOfLoading() {
        SvcTestSupport.start()
        SvcTestSupport.put(ContentEndpoints.EXECUTE_MODELS, "{}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        RouteUtil.toJkyyVideoPlayPage(JkyyVideoPlayParamBean(courseId = "c9", courseSeq = "seq-7", moduleId = "m1"))
        val page = SvcTestSupport.openNext<JkyyVideoPlayActivity>()
        assertNotNull("the error shows", SvcTestSupport.awaitText(page.window.decorView, "no such course"))
    }

    /** An action whose video is missing is passed over: the player is left on the next action's video, not handed the missing one. */
    @Test
    fun actionWithoutItsVideoGivesWayToTheNext() {
        AppContext.setContext(RuntimeEnvironment.getApplication())
        val next = File(FileUtil.getVideoDir(), "a2.mp4").apply { writeText("") }
        val player = VideoPlayView(Robolectric.buildActivity(Activity::class.java).setup().get())
        player.startPlay("""{"courseId":"c2","moduleId":"m1","videoMillisecond":"6000","nodeAxis":[
            {"actionId":"a1","actionName":"Nod","nodeNum":0,"followMillisecond":3000,"actionVideo":{"name":"gone.mp4"}},
            {"actionId":"a2","actionName":"Turn","nodeNum":1,"followMillisecond":3000,"actionVideo":{"name":"a2.mp4"}}]}""", 0)
        assertEquals(next.path, player.findViewById<TextureVideoView>(com.health.videoplaysdk.R.id.video_view).videoPath)
    }

    @Test
    fun finishedLessonIsReportedAndClosesItsScreen() {
        val page = openLesson()
        // the app's crash log (CrashWriter, as the app's start sets it up)
        val crashLog = File(LogReport.getInstance().logFilePath, "Log/crash")
        fun crashes() = crashLog.listFiles()?.sumOf { it.length() } ?: 0L
        val before = crashes()
        // both actions play out (the second, without a demonstration, starts after the first)
        val closed = SvcTestSupport.await { page.takeIf { it.isFinishing } }
        assertEquals("nothing in the crash log", before, crashes())
        assertNotNull("the finished lesson closes its screen", closed)
        val me = UserInfoUtils.get().getUserId()
        assertNotNull("its end is reported", SvcTestSupport.events().firstOrNull { it.asJsonObject.get("kind")?.asString == "finishTask" && it.asJsonObject.get("userId")?.asString == me })
    }
}
