package com.landanex.user

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landanex.business.activity.WebActivity
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.XEditText
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.verificationCode.VerificationCodeView
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.FemaleProfileActivity
import com.landanex.user.activity.HealthIssueProfileActivity
import com.landanex.user.activity.ImprovePersonalProfileActivity
import com.landanex.user.activity.MyProfileActivity
import com.landanex.user.activity.StartHealthLifeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** U8-U13: a new account's profile steps from the app's start (nickname, sex and birth, weight and height, life stage, at most two concerns, a starter plan), the watch pairing profile and the profile's ranges. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class OnboardingTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    private fun items(screen: Activity): RecyclerView {
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        UserTestSupport.await { rv.adapter!!.itemCount.takeIf { it > 0 } }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /** A new account signs in by email from the app's start and agrees: the app leads it to the profile steps. */
    private fun newAccount(email: String): Activity {
        val splash = UserTestSupport.startSignedOut().get()
        val login = UserTestSupport.open(splash.findViewById(R.id.bt_email_login))
        login.findViewById<EditText>(R.id.et_email).setText(email)
        val verify = UserTestSupport.open(login.findViewById(R.id.bt_confirm))
        verify.findViewById<VerificationCodeView>(R.id.verifyCode).editText.setText(UserTestSupport.await { UserTestSupport.codeFor(email) }!!)
        verify.findViewById<View>(R.id.bt_confirm).tap()
        val privacy = (UserTestSupport.startNext() ?: error("signing in opened nothing")).get()
        privacy.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        return UserTestSupport.open(privacy.findViewById(R.id.bt_confirm))
    }

    @Test
    fun newAccountGoesThroughTheProfileStepsToAStarterPlan() {
        val steps = newAccount("steps@mail.example")
        assertEquals(ImprovePersonalProfileActivity::class.java, steps.javaClass)
        val confirm = steps.findViewById<ButtonView>(R.id.btConfirm)
        steps.findViewById<EditText>(R.id.etNickname).setText("Robin")
        confirm.tap()
        UserTestSupport.await { UserInfoUtils.get().getNickName().takeIf { it == "Robin" } }
        assertEquals("Robin", UserInfoUtils.get().getNickName())

        UserTestSupport.await { steps.findViewById<View>(com.landanex.business.R.id.rivFemale).takeIf { it.isShown } }
        assertFalse("no sex chosen yet", confirm.isEnabled)
        steps.findViewById<View>(com.landanex.business.R.id.rivFemale).tap()
        assertTrue(confirm.isEnabled)
        confirm.tap()
        assertEquals("160.0", steps.findViewById<TextView>(com.landanex.business.R.id.tvHeight).text.toString())
        confirm.tap()
        val stage = (UserTestSupport.startNext() ?: error("saving the profile opened nothing")).get()
        assertEquals(2, UserInfoUtils.get().profile?.sex)
        assertEquals(160f, UserInfoUtils.get().profile?.height)

        assertEquals(FemaleProfileActivity::class.java, stage.javaClass)
        val stageConfirm = stage.findViewById<ButtonView>(R.id.btConfirm)
        val stages = items(stage)
        assertFalse(stageConfirm.isEnabled)
        stages.getChildAt(1).tap()
        assertTrue(stageConfirm.isEnabled)
        val concerns = UserTestSupport.open(stageConfirm)

        assertEquals(HealthIssueProfileActivity::class.java, concerns.javaClass)
        val concernsConfirm = concerns.findViewById<ButtonView>(R.id.btConfirm)
        val rv = items(concerns)
        assertFalse(concernsConfirm.isEnabled)
        rv.getChildAt(0).tap()
        rv.getChildAt(1).tap()
        rv.getChildAt(2).tap()
        assertTrue(rv.getChildAt(0).isSelected && rv.getChildAt(1).isSelected)
        assertFalse("a third concern is not taken", rv.getChildAt(2).isSelected)
        rv.getChildAt(0).tap()
        rv.getChildAt(1).tap()
        assertFalse("nothing chosen, nothing to confirm", concernsConfirm.isEnabled)
        rv.getChildAt(3).tap()
        val plans = UserTestSupport.open(concernsConfirm)

        assertEquals(StartHealthLifeActivity::class.java, plans.javaClass)
        items(plans).getChildAt(0).tap()
        val started = generateSequence { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.component?.className == WebActivity::class.java.name && it.getStringExtra("h5Url")!!.contains("plan?concern=4") })
    }

    /** A life stage is picked on a screen that shows fewer rows than there are stages. */
    @Test
    fun aStageIsPickedWhenNotAllRowsFit() {
        UserTestSupport.startSignedIn("short.screen@mail.example")
        val screen = Robolectric.buildActivity(FemaleProfileActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        UserTestSupport.await { rv.adapter!!.itemCount.takeIf { it > 0 } }
        val height = (120 * screen.resources.displayMetrics.density).toInt()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, height)
        assertTrue(rv.childCount < rv.adapter!!.itemCount)
        rv.getChildAt(0).tap()
        assertTrue(rv.getChildAt(0).isSelected)
        assertTrue(screen.findViewById<ButtonView>(R.id.btConfirm).isEnabled)
    }

    /** U13's choices and ranges: its screen has no opener in this build, so it is opened directly. */
    @Test
    fun sexIsChosenFromTheListAndHeightAndWeightMustBeInRange() {
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.rl_gender).tap()
        val wheel = AppStart.shownDialogs().last()
        wheel.findViewById<View>(com.landanex.common.R.id.iv_right).tap()
        assertEquals("Male", screen.findViewById<TextView>(R.id.tvGender).text.toString())
        fun enter(row: Int, value: String) {
            screen.findViewById<View>(row).tap()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = AppStart.shownDialogs().last().window!!.decorView
            find(dialog) { it is XEditText }!!.let { (it as XEditText).setText(value) }
            find(dialog) { it is TextView && it.text.toString() == screen.getString(com.landanex.common.R.string.c_dialog_2) }!!.tap()
            shadowOf(Looper.getMainLooper()).idle()
        }
        enter(R.id.rl_height, "260")
        assertEquals(screen.getString(R.string.m_profile_12, "50-250"), UserTestSupport.awaitToast(screen.getString(R.string.m_profile_12, "50-250")))
        AppStart.shownDialogs().forEach { it.dismiss() }
        enter(R.id.rl_height, "172")
        assertEquals("172cm", screen.findViewById<TextView>(R.id.tvHeight).text.toString())
        enter(R.id.rl_weight, "301")
        assertEquals(screen.getString(R.string.m_profile_12, "300"), UserTestSupport.awaitToast(screen.getString(R.string.m_profile_12, "300")))
    }

    /** U12: the watch pairing screen opens the profile steps by their route. */
    @Test
    fun watchPairingProfileIsSavedAfterBothSteps() {
        UserTestSupport.startSignedIn("watch@mail.example")
        val screen = UserTestSupport.route { RouteUtil.toCompletePersonalHealthInfoPage() }
        val confirm = screen.findViewById<ButtonView>(R.id.btConfirm)
        assertFalse(confirm.isEnabled)
        screen.findViewById<View>(com.landanex.business.R.id.rivMale).tap()
        assertTrue(confirm.isEnabled)
        confirm.tap()
        assertEquals("170.0", screen.findViewById<TextView>(com.landanex.business.R.id.tvHeight).text.toString())
        confirm.tap()
        UserTestSupport.await { screen.isFinishing.takeIf { it } }
        assertTrue(screen.isFinishing)
        assertEquals(1, UserInfoUtils.get().sex)
    }

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v) && v.isShown) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }
}
