package com.landanex.home

import android.os.Looper
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.bean.ComWebViewBean
import com.landanex.home.activity.HealthPlanWebActivity
import com.landanex.home.activity.RecordBloodPressureActivity
import com.landanex.home.activity.RecordBloodSugarActivity
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.service.SvcTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
@Config(shadows = [ShadowARouterClassUtils::class])
class ChronicRecordRouteTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = SvcTestSupport.startBackend()
    }

    private fun nextScreen(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun recordTypeFromThePageOpensTheMatchingRecordScreen() {
        SvcTestSupport.start()
        RouteUtil.toHealthPlanWebPage("about:blank", "Plan")
        val page = SvcTestSupport.openNext<HealthPlanWebActivity>()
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
