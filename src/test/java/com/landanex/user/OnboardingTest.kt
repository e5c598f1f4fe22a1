package com.landanex.user

import com.landanex.common.base.BaseApplication
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.landanex.business.activity.WebActivity
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.XEditText
import com.landanex.common.widget.button.ButtonView
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.FemaleProfileActivity
import com.landanex.user.activity.HealthIssueProfileActivity
import com.landanex.user.activity.ImprovePersonalProfileActivity
import com.landanex.user.activity.MyProfileActivity
import com.landanex.user.activity.StartHealthLifeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** U8-U13: onboarding steps (nickname, life stage, at most two concerns, a starter plan) and the profile's ranges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class OnboardingTest {

    @Before
    fun router() {
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    private fun items(screen: android.app.Activity): RecyclerView {
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        UserTestSupport.await { rv.adapter!!.itemCount.takeIf { it > 2 } }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    @Test
    fun nicknameIsSavedFromTheFirstStep() {
        UserTestSupport.signIn("nickname@mail.example")
        val screen = Robolectric.buildActivity(ImprovePersonalProfileActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.widget.EditText>(R.id.etNickname).setText("Robin")
        screen.findViewById<View>(R.id.btConfirm).tap()
        UserTestSupport.await { UserInfoUtils.get().getNickName().takeIf { it == "Robin" } }
        assertEquals("Robin", UserInfoUtils.get().getNickName())
    }

    @Test
    fun lifeStageNeedsAChoice() {
        UserTestSupport.signIn("stage@mail.example")
        val screen = Robolectric.buildActivity(FemaleProfileActivity::class.java).setup().get()
        val confirm = screen.findViewById<ButtonView>(R.id.btConfirm)
        val rv = items(screen)
        assertFalse(confirm.isEnabled)
        rv.getChildAt(1).tap()
        assertTrue(confirm.isEnabled)
        confirm.tap()
        val next = UserTestSupport.await { UserTestSupport.nextStarted(screen) }!!
        assertEquals(HealthIssueProfileActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun atMostTwoConcernsAndAtLeastOne() {
        UserTestSupport.signIn("concerns@mail.example")
        val screen = Robolectric.buildActivity(HealthIssueProfileActivity::class.java).setup().get()
        val confirm = screen.findViewById<ButtonView>(R.id.btConfirm)
        val rv = items(screen)
        assertFalse(confirm.isEnabled)
        rv.getChildAt(0).tap()
        rv.getChildAt(1).tap()
        rv.getChildAt(2).tap()
        assertTrue(rv.getChildAt(0).isSelected && rv.getChildAt(1).isSelected)
        assertFalse("a third concern is not taken", rv.getChildAt(2).isSelected)
        rv.getChildAt(0).tap()
        rv.getChildAt(1).tap()
        assertFalse("nothing chosen, nothing to confirm", confirm.isEnabled)
        rv.getChildAt(3).tap()
        confirm.tap()
        val next = UserTestSupport.await { UserTestSupport.nextStarted(screen) }!!
        assertEquals(StartHealthLifeActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun starterPlanOpensItsPage() {
        UserTestSupport.signIn("plans@mail.example")
        // the concern chosen on the screen before (the plans follow it)
        UserTestSupport.backend().state.accountByEmail("plans@mail.example").add("healthConcerns", com.google.gson.JsonArray().apply { add(1) })
        val screen = Robolectric.buildActivity(StartHealthLifeActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        UserTestSupport.await { rv.adapter!!.itemCount.takeIf { it > 0 } }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.getChildAt(0).tap()
        val started = generateSequence { UserTestSupport.nextStarted(screen) }.toList()
        assertTrue(started.any { it.component?.className == WebActivity::class.java.name && it.getStringExtra("h5Url")!!.contains("plan?concern=1") })
    }

    @Test
    fun heightAndWeightMustBeInRange() {
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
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

    @Test
    fun watchPairingProfileIsSavedAfterBothSteps() {
        UserTestSupport.signIn("watch@mail.example")
        val screen = Robolectric.buildActivity(com.landanex.user.activity.CompletePersonalHealthInfoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.findViewById<ButtonView>(R.id.btConfirm)
        assertFalse(confirm.isEnabled)
        screen.findViewById<View>(com.landanex.business.R.id.rivMale).tap()
        assertTrue(confirm.isEnabled)
        confirm.tap()
        shadowOf(Looper.getMainLooper()).idle()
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
