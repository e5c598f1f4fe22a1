package com.landanex.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.constants.Constants
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.activity.MainProgramActivity
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.ConfirmLogoutActivity
import com.landanex.user.activity.PrivacyActivity
import com.landanex.user.activity.ProblemFeedbackActivity
import com.landanex.user.activity.SettingActivity
import com.landanex.user.activity.UnsubscribeActivity
import com.landanex.user.fragment.PersonalFragment
import com.landanex.user.viewmodel.request.MyProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

/** The Mine tab and Settings, from the app's start: header, avatar, H5 pages, version, privacy, account deletion, profile refresh (log out: business.LogoutTest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class MineTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    /** The page a WebActivity shows: the title in its toolbar and the URL its WebView loaded. */
    private fun page(web: Activity): Pair<List<String>, String?> {
        fun webView(v: View): WebView? = v as? WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        val view = UserTestSupport.await(5_000) { webView(web.window.decorView) } ?: error("no web view on ${web.javaClass.simpleName}")
        return UserTestSupport.texts(web.window.decorView) to shadowOf(view).lastLoadedUrl
    }

    @Test
    fun headerShowsTheEmailCutToTwentyCharacters() {
        val main = UserTestSupport.mineTab("a.rather.long.address@mail.example")
        assertEquals("a.rather.long.addres...", main.findViewById<TextView>(R.id.tvPhoneNuberEn).text.toString())
    }

    @Test
    fun avatarFromTheAlbumIsUploadedAndShown() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        val main = UserTestSupport.mineTab("avatar@mail.example")
        main.findViewById<View>(R.id.civAvatarEn).tap()
        AppStart.shownDialogs().last().findViewById<View>(R.id.btn_album).tap()
        val pick = UserTestSupport.await { shadowOf(main).nextStartedActivityForResult }!!
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        val png = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        FileOutputStream(png).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val fragment = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        fragment.onActivityResult(1989, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val url = UserTestSupport.await { UserInfoUtils.get().getAvatarUrl().takeIf { it.contains(UserInfoUtils.get().getUserId()) } }
        assertTrue(url!!.startsWith("https://app.example:9999/center/user/avatar/"))
        assertEquals(main.getString(R.string.c_operating_5), UserTestSupport.awaitToast(main.getString(R.string.c_operating_5)))
    }

    /** The system recreates the main screen while the camera is open; the cropped photo still becomes the avatar. */
    @Test
    fun avatarFromTheCameraSurvivesTheScreenBeingRecreated() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val start = UserTestSupport.startSignedIn("camera@mail.example")
        start.get().findViewById<android.view.ViewGroup>(com.landanex.main.R.id.llFootMenu).getChildAt(1).tap()
        start.get().findViewById<View>(R.id.civAvatarEn).tap()
        AppStart.shownDialogs().last().findViewById<View>(R.id.btn_photograph).tap()
        val capture = UserTestSupport.await { shadowOf(start.get()).nextStartedActivityForResult }!!
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        fun mine() = (start.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        val photo = mine().cropPhoto!!
        photo.parentFile!!.mkdirs()
        FileOutputStream(photo).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        start.recreate()
        mine().onActivityResult(1990, Activity.RESULT_OK, null)
        val url = UserTestSupport.await { UserInfoUtils.get().getAvatarUrl().takeIf { it.contains(UserInfoUtils.get().getUserId()) } }
        assertTrue(url!!.startsWith("https://app.example:9999/center/user/avatar/"))
    }

    @Test
    fun aboutContactAndServicesOpenTheirPages() {
        val main = UserTestSupport.mineTab("pages@mail.example")
        val rows = listOf(
            Triple(R.id.rl_en_about, R.string.m_en_main_2, ParamsUtils.get().appAboutFutureWearUrl),
            Triple(R.id.rl_connect_us, R.string.m_en_main_1, ParamsUtils.get().appContactUsUrl),
            Triple(R.id.rl_exclusive_services, R.string.m_en_main_4, ParamsUtils.get().appExclusiveServicesUrl))
        for ((row, title, url) in rows) {
            val web = UserTestSupport.open(main.findViewById(row))
            assertEquals(WebActivity::class.java, web.javaClass)
            val (texts, loaded) = page(web)
            assertTrue(texts.toString(), main.getString(title) in texts)
            assertTrue("the page of ${main.getString(title)} has no address", url.startsWith("https://service.example/"))
            assertEquals(url, loaded)
        }
    }

    @Test
    fun settingsShowTheVersionAndOpenFeedbackAndPrivacy() {
        val main = UserTestSupport.mineTab("settings@mail.example")
        val settings = UserTestSupport.open(main.findViewById(R.id.rl_setting))
        assertEquals(SettingActivity::class.java, settings.javaClass)
        assertTrue(settings.findViewById<TextView>(R.id.tv_version).text.toString().startsWith("Version "))
        val feedback = UserTestSupport.open(settings.findViewById(R.id.rl_feed_back))
        assertEquals(ProblemFeedbackActivity::class.java, feedback.javaClass)
        assertTrue(main.getString(R.string.m_en_feedback_1) in UserTestSupport.texts(feedback.window.decorView))

        val privacy = UserTestSupport.open(settings.findViewById(R.id.rl_privacy_and_terms))
        assertEquals(PrivacyActivity::class.java, privacy.javaClass)
        val web = UserTestSupport.open(privacy.findViewById(R.id.rl_privacy))
        val (texts, loaded) = page(web)
        assertTrue(texts.toString(), main.getString(R.string.m_setting_9) in texts)
        assertEquals("https://service.example/appPage?type=2", loaded)
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServer() {
        val main = UserTestSupport.mineTab("deleted@mail.example")
        val first = UserInfoUtils.get().getUserId()
        val settings = UserTestSupport.open(main.findViewById(R.id.rl_setting))
        val warning = UserTestSupport.open(settings.findViewById(R.id.rlEnLogOutUser))
        assertEquals(UnsubscribeActivity::class.java, warning.javaClass)
        val confirm = UserTestSupport.open(warning.findViewById(R.id.btnContinue))
        assertEquals(ConfirmLogoutActivity::class.java, confirm.javaClass)
        confirm.findViewById<View>(R.id.btnContinue).tap()
        UserTestSupport.await { AuthInfoUtils.get().getAccessToken().takeIf { it.isEmpty() } }
        assertEquals("", AuthInfoUtils.get().getAccessToken())
        val again = UserTestSupport.signIn("deleted@mail.example")
        assertNotEquals("the old account is gone, so a new one is made", first, again.user.pkId)
    }

    /** S3: the main screen refreshes the profile when UPDATE_USER_PROFILE is posted (as the H5 profile page does). */
    @Test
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

    /** The about screen's update check (its row is in the China settings, so it is opened directly). */
    @Test
    fun aboutSaysTheAppIsUpToDate() {
        UserTestSupport.backend()
        val about = Robolectric.buildActivity(com.landanex.user.activity.AboutusActivity::class.java).setup().get()
        assertTrue(UserTestSupport.texts(about.window.decorView).contains(about.getString(R.string.m_cn_main_4)))
        about.findViewById<View>(R.id.rlCheckVersion).tap()
        val toast = UserTestSupport.await { UserTestSupport.toastText() }
        assertEquals(about.getString(R.string.m_about_9), toast)
    }
}
