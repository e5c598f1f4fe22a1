package com.landanex.business

import android.os.Looper
import com.landanex.business.utils.LoginOutUtil
import com.landanex.common.base.BaseApplication
import com.landanex.common.enums.LoginOutType
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J-B6: logging out clears the account on the phone and returns to the sign-in splash (/user/Splash). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class])
class LogoutTest {

    @Test
    fun logOutClearsAccountAndOpensSignInSplash() {
        val app = RuntimeEnvironment.getApplication()
        UserInfoUtils.get().setUserId("4242")
        AuthInfoUtils.get().setAccessToken("token-1")

        LoginOutUtil.logOut(type = LoginOutType.TYPE_ACCOUNT_EXIT.type)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", UserInfoUtils.get().getUserId())
        assertEquals("", AuthInfoUtils.get().getAccessToken())
        assertEquals("com.landanex.user.activity.LoginSplashActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }
}
