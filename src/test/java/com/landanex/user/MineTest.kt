package com.landanex.user

import android.app.Activity
import com.landanex.common.base.BaseApplication
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.host.ShadowARouterClassUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.constants.Constants
import com.landanex.main.activity.MainProgramActivity
import com.landanex.overseas.App
import com.landanex.user.activity.ConfirmLogoutActivity
import com.landanex.user.activity.PrivacyActivity
import com.landanex.user.activity.ProblemFeedbackActivity
import com.landanex.user.activity.SettingActivity
import com.landanex.user.activity.UnsubscribeActivity
import com.landanex.user.fragment.PersonalFragment
import com.landanex.user.viewmodel.request.MyProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

/** The Mine tab and Settings: header, avatar, H5 pages, version, privacy, account deletion, profile refresh (log out: business.LogoutTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class MineTest {

    @Before
    fun router() {
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    private fun mineTab(): Pair<AppCompatActivity, PersonalFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PersonalFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }

    @Test
    fun headerShowsTheEmailCutToTwentyCharacters() {
        UserInfoUtils.get().setEmail("a.rather.long.address@mail.example")
        val (_, fragment) = mineTab()
        assertEquals("a.rather.long.addres...", fragment.requireView().findViewById<TextView>(R.id.tvPhoneNuberEn).text.toString())
    }

    @Test
    fun avatarFromTheAlbumIsUploadedAndShown() {
        val login = UserTestSupport.signIn("avatar@mail.example")
        val (_, fragment) = mineTab()
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        FileOutputStream(png).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fragment.onActivityResult(1989, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val url = UserTestSupport.await { UserInfoUtils.get().getAvatarUrl().takeIf { it.contains(login.user.pkId) } }
        assertTrue(url!!.startsWith("https://app.example:9999/center/user/avatar/"))
    }

    @Test
    fun aboutContactAndServicesOpenTheirPages() {
        val (host, fragment) = mineTab()
        val titles = mapOf(R.id.rl_en_about to R.string.m_en_main_2, R.id.rl_connect_us to R.string.m_en_main_1,
            R.id.rl_exclusive_services to R.string.m_en_main_4)
        for ((row, title) in titles) {
            fragment.requireView().findViewById<View>(row).tap()
            val started = UserTestSupport.nextStarted(host)!!
            assertEquals(WebActivity::class.java.name, started.component!!.className)
            assertEquals(host.getString(title), started.getStringExtra("title"))
        }
    }

    @Test
    fun settingsShowTheVersionAndOpenFeedbackAndPrivacy() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(settings.findViewById<TextView>(R.id.tv_version).text.toString().startsWith("Version "))
        settings.findViewById<View>(R.id.rl_feed_back).tap()
        assertEquals(ProblemFeedbackActivity::class.java.name, UserTestSupport.nextStarted(settings)!!.component!!.className)
        settings.findViewById<View>(R.id.rl_privacy_and_terms).tap()
        assertEquals(PrivacyActivity::class.java.name, UserTestSupport.nextStarted(settings)!!.component!!.className)

        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.rl_privacy).tap()
        assertEquals(privacy.getString(R.string.m_setting_9), UserTestSupport.nextStarted(privacy)!!.getStringExtra("title"))
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServer() {
        val first = UserTestSupport.signIn("deleted@mail.example")
        val warning = Robolectric.buildActivity(UnsubscribeActivity::class.java).setup().get()
        warning.findViewById<View>(R.id.btnContinue).tap()
        assertEquals(ConfirmLogoutActivity::class.java.name, UserTestSupport.nextStarted(warning)!!.component!!.className)

        val confirm = Robolectric.buildActivity(ConfirmLogoutActivity::class.java).setup().get()
        confirm.findViewById<View>(R.id.btnContinue).tap()
        UserTestSupport.await { AuthInfoUtils.get().getAccessToken().takeIf { it.isEmpty() } }
        assertEquals("", AuthInfoUtils.get().getAccessToken())
        val again = UserTestSupport.signIn("deleted@mail.example")
        assertNotEquals("the old account is gone, so a new one is made", first.user.pkId, again.user.pkId)
    }

    /** S3: the main screen, started the app's way, refreshes the profile when UPDATE_USER_PROFILE is posted (as the H5 profile page does). */
    @Test
    @Config(application = App::class)
    fun profileRefreshBringsTheServerProfileHome() {
        val main = UserTestSupport.startSignedIn("refresh@mail.example").get()
        assertTrue(main is MainProgramActivity)
        val save = MyProfileViewModel()
        save.saveUserProfile(UserProfileBean().apply { sex = 2; height = 165f; weight = 55f; birth = "1990-05-01"; job = "Teacher" })
        UserTestSupport.await { save.saveUserProfileResult.value?.takeIf { it is com.landanex.common.state.ResultState.Success } }
        UserInfoUtils.get().height = 0f
        LiveEventBus.get<Boolean>(Constants.UPDATE_USER_PROFILE).post(false)
        UserTestSupport.await { UserInfoUtils.get().height.takeIf { it > 0 } }
        assertEquals(165f, UserInfoUtils.get().height)
        assertEquals("Teacher", UserInfoUtils.get().getJob())
    }

    @Test
    fun aboutSaysTheAppIsUpToDate() {
        UserTestSupport.backend()
        val about = Robolectric.buildActivity(com.landanex.user.activity.AboutusActivity::class.java).setup().get()
        about.findViewById<View>(R.id.rlCheckVersion).tap()
        val toast = UserTestSupport.await { UserTestSupport.toastText() }
        assertEquals(about.getString(R.string.m_about_9), toast)
    }
}
