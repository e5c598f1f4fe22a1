package com.landanex.home

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.common.CommonTestApp
import com.landanex.common.bean.ComWebViewBean
import com.landanex.home.activity.HealthPlanWebActivity
import com.landanex.home.activity.RecordBloodPressureActivity
import com.landanex.home.activity.RecordBloodSugarActivity
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The health-plan page's web bridge (H7/H8 entry): chronicDiseaseRecord("1"/"2") opens the
 * blood-pressure or blood-sugar record screen through its route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonTestApp::class, shadows = [ShadowARouterClassUtils::class])
class ChronicRecordRouteTest {
    @Before
    fun routes() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        ARouter.openLog()
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    private fun page(): HealthPlanWebActivity =
        Robolectric.buildActivity(HealthPlanWebActivity::class.java,
            Intent().putExtra("h5Url", "about:blank").putExtra("title", "Plan")).setup().get()

    private fun nextScreen(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun recordTypeFromThePageOpensTheMatchingRecordScreen() {
        val page = page()
        page.jsImp(ComWebViewBean("gotoChronicDiseaseRecord", data = "2"))
        assertEquals(RecordBloodSugarActivity::class.java.name, nextScreen())
        Thread.sleep(1100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.jsImp(ComWebViewBean("gotoChronicDiseaseRecord", data = "1"))
        assertEquals(RecordBloodPressureActivity::class.java.name, nextScreen())
        Thread.sleep(1100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.jsImp(ComWebViewBean("gotoChronicDiseaseRecord", data = "9"))
        assertNull("other record types open nothing", nextScreen())
    }
}
