package com.landanex.business

import com.landanex.common.utils.OperationConfigInfo
import com.landanex.common.utils.ParamsUtils
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer

/** J-B5: at the app's start (launcher, splash) it loads its params and config from the backend and keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class AppConfigTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandInServer.start()
        }
    }

    @Test
    fun paramsAndConfigAreLoadedAndKeptAtStart() {
        AppStart.launch()
        val privacy = AppStart.await({ ParamsUtils.get().appPrivacyPolicyUrl.takeIf { it.isNotEmpty() } }, 20_000)
        assertEquals("https://service.example/appPage?type=2", privacy)
        val check = AppStart.await({ OperationConfigInfo.get().getProductCheckUrl().takeIf { it.isNotEmpty() } }, 20_000)
        assertEquals("https://service.example/appPage?type=check", check)
        AppStart.closeDialogs()
    }
}
