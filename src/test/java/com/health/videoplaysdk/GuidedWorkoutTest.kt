package com.health.videoplaysdk

import com.alibaba.fastjson.JSON
import com.health.videoplaysdk.bean.SportExecuteModel
import com.health.videoplaysdk.util.FileUtil
import com.landanex.common.CommonTestApp
import com.landanex.service.SvcTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.hst.HstEndpoints
import java.io.File

/** The guided-workout SDK (V1) as the AI-course screen drives it: a lesson is fetched and made ready to play. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonTestApp::class)
class GuidedWorkoutTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = SvcTestSupport.startBackend()
    }

    @Test
    fun v1_lessonWhoseVideosAreCachedIsReadyWithoutDownloadingUnderTheCallersSequence() {
        SvcTestSupport.put(HstEndpoints.EXECUTE_MODELS, """{"c1":{"courseId":"c1","courseSeq":"server","courseName":"Neck flow","moduleId":"m1",
            "nodeAxis":[{"actionId":"a1","actionName":"Nod","nodeNum":0,"zipUrl":"https://assets.example/a1.zip","actionVideo":{"name":"a1.mp4"}}]}}""")
        val app = RuntimeEnvironment.getApplication()
        HealthVideoSdk.init(app, "app-id", "app-secret", false)
        File(FileUtil.getVideoDir(), "a1.mp4").writeText("")
        val sdk = HealthVideoSdk.getInstance()
        val steps = mutableListOf<String>()
        var info: String? = null
        sdk.setDownloadListener(object : HealthVideoSdk.DownloadListener {
            override fun downloadComplete() { steps.add("complete") }
            override fun downloadProgress(progress: Float) {}
            override fun downloadStart() { steps.add("start") }
            override fun downloadError(code: Int, msg: String?) { steps.add("error $msg") }
        })
        sdk.setVideoInfoListener { info = it }
        sdk.startVideoPlayActivity(app, "m1", "c1", "seq-7")
        assertNotNull("the lesson is handed to the player", SvcTestSupport.await { info })
        val model = JSON.parseObject(info, SportExecuteModel::class.java)
        assertEquals("seq-7", model.courseSeq)
        assertEquals("Nod", model.nodeAxis[0].actionName)
        assertEquals(listOf("start", "complete"), steps)
    }
}
