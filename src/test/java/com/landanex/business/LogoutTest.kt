package com.landanex.business

import android.view.View
import android.view.ViewGroup
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.R
import com.landanex.user.UserTestSupport
import com.landanex.user.activity.LoginSplashActivity
import com.landanex.user.activity.SettingActivity
import com.landanex.user.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J-B6 (U17): from the app's start, Mine -> Settings -> log out asks first, then clears the account and opens the sign-in splash. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class LogoutTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    @Test
    fun logOutAsksThenClearsTheAccountAndOpensSignInSplash() {
        val main = UserTestSupport.startSignedIn("logout@mail.example").get()
        main.findViewById<ViewGroup>(R.id.llFootMenu).getChildAt(1).tap()
        main.findViewById<View>(R.id.rl_setting).tap()
        val settings = UserTestSupport.startNext()!!.get()
        assertEquals(SettingActivity::class.java, settings.javaClass)

        settings.findViewById<View>(R.id.tv_log_out).tap()
        assertNotEquals("", AuthInfoUtils.get().getAccessToken())
        AppStart.shownDialogs().last().findViewById<View>(com.landanex.common.R.id.rightbtn).tap()

        assertEquals("", UserInfoUtils.get().getUserId())
        assertEquals("", AuthInfoUtils.get().getAccessToken())
        val next = UserTestSupport.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(LoginSplashActivity::class.java.name, next!!.component!!.className)
    }
}
