package com.landanex.user

import com.landanex.common.base.BaseApplication
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.verificationCode.VerificationCodeView
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.EmailLoginActivity
import com.landanex.user.activity.LoginActivity
import com.landanex.user.activity.LoginSplashActivity
import com.landanex.user.activity.NewLoginActivity
import com.landanex.user.activity.OneKeyLoginActivity
import com.landanex.user.activity.PrivacyClauseActivity
import com.landanex.user.activity.VerifyCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** U1-U7: choosing a sign-in way, email and phone codes, the agreement, and the stand-in sign-ins that sign no one in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class SignInTest {

    @Test
    fun splashOffersEmailSignIn() {
        val splash = Robolectric.buildActivity(LoginSplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.ll_ovrseas_splash).visibility)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.ll_zh_splash).visibility)
        splash.findViewById<View>(R.id.bt_email_login).tap()
        assertEquals(EmailLoginActivity::class.java.name, UserTestSupport.nextStarted(splash)!!.component!!.className)
    }

    @Test
    fun emailPatternGatesTheNextStep() {
        val screen = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        val email = screen.findViewById<EditText>(R.id.et_email)
        val next = screen.findViewById<ButtonView>(R.id.bt_confirm)
        email.setText("someone@")
        assertFalse(next.isEnabled)
        email.setText("  someone@mail.example ")
        assertTrue(next.isEnabled)
        next.tap()
        val started = UserTestSupport.nextStarted(screen)!!
        assertEquals(VerifyCodeActivity::class.java.name, started.component!!.className)
        assertEquals("someone@mail.example", started.getStringExtra("email"))
    }

    @Test
    fun newUserSignsInWithTheEmailedCodeAndIsAskedToAgree() {
        UserTestSupport.backend()
        CacheUtil.isStartAgreement = true
        val address = "new.user@mail.example"
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerifyCodeActivity::class.java)
            .putExtra("email", address)
        val screen = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
        val code = UserTestSupport.await { UserTestSupport.codeFor(address) }!!
        val input = screen.findViewById<VerificationCodeView>(R.id.verifyCode)
        val confirm = screen.findViewById<ButtonView>(R.id.bt_confirm)

        input.editText.setText(code.substring(0, 5))
        assertFalse("a 5-digit code is not accepted", confirm.isEnabled)
        input.editText.setText(code)
        assertTrue(confirm.isEnabled)
        confirm.tap()

        val next = UserTestSupport.await { UserTestSupport.nextStarted(screen) }!!
        assertEquals(PrivacyClauseActivity::class.java.name, next.component!!.className)
        assertTrue("a new account is led to the profile steps", next.getBooleanExtra("toGuide", false))
        assertEquals(address, UserInfoUtils.get().getEmail())
        assertNotEquals("", AuthInfoUtils.get().getAccessToken())
    }

    @Test
    fun wrongCodeSignsNobodyIn() {
        UserTestSupport.backend()
        AuthInfoUtils.get().setAccessToken("")
        val address = "wrong.code@mail.example"
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerifyCodeActivity::class.java)
            .putExtra("email", address)
        val screen = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
        val code = UserTestSupport.await { UserTestSupport.codeFor(address) }!!
        val wrong = if (code == "000000") "111111" else "000000"
        screen.findViewById<VerificationCodeView>(R.id.verifyCode).editText.setText(wrong)
        screen.findViewById<ButtonView>(R.id.bt_confirm).tap()
        UserTestSupport.await { UserTestSupport.toastText()?.takeIf { it.contains("code") } }
        assertNull(UserTestSupport.nextStarted(screen))
        assertEquals("", AuthInfoUtils.get().getAccessToken())
    }

    @Test
    fun privacyClauseNeedsTheBoxTicked() {
        CacheUtil.isStartAgreement = true
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PrivacyClauseActivity::class.java)
            .putExtra("toGuide", true)
        val screen = Robolectric.buildActivity(PrivacyClauseActivity::class.java, intent).setup().get()
        val box = screen.findViewById<CheckBox>(R.id.cbAgreement)
        val confirm = screen.findViewById<ButtonView>(R.id.bt_confirm)
        assertFalse(confirm.isEnabled)
        box.isChecked = true
        assertTrue(confirm.isEnabled)
        confirm.tap()
        assertFalse(CacheUtil.isStartAgreement)
        assertEquals(com.landanex.user.activity.ImprovePersonalProfileActivity::class.java.name,
            UserTestSupport.nextStarted(screen)!!.component!!.className)
    }

    @Test
    fun phonePatternGatesTheOldPhoneScreen() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = screen.findViewById<EditText>(R.id.et_phone)
        val next = screen.findViewById<ButtonView>(R.id.bt_confirm)
        phone.setText("1234")
        next.tap()
        assertNull(UserTestSupport.nextStarted(screen))
        phone.setText("13800138000")
        next.tap()
        val started = UserTestSupport.nextStarted(screen)!!
        assertEquals("13800138000", started.getStringExtra("phone"))
    }

    @Test
    fun phoneSignInNeedsElevenDigitsSixDigitCodeAndTheAgreement() {
        UserTestSupport.backend()
        AuthInfoUtils.get().setAccessToken("")
        val screen = Robolectric.buildActivity(NewLoginActivity::class.java).setup().get()
        val getCode = screen.findViewById<TextView>(R.id.tvGetVerificationCode)
        val login = screen.findViewById<View>(R.id.btLoginConfirm)
        screen.findViewById<EditText>(R.id.etPhoneNumber).setText("1380013800")
        assertFalse(getCode.isEnabled)
        screen.findViewById<EditText>(R.id.etPhoneNumber).setText("13800138001")
        assertTrue(getCode.isEnabled)
        getCode.tap()
        val code = UserTestSupport.await { UserTestSupport.codeFor("13800138001") }!!
        screen.findViewById<EditText>(R.id.etVerificationCode).setText(code.substring(0, 5))
        assertFalse(login.isEnabled)
        screen.findViewById<EditText>(R.id.etVerificationCode).setText(code)
        assertTrue(login.isEnabled)
        login.tap()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.flReadingTips).visibility)
        assertEquals("", AuthInfoUtils.get().getAccessToken())
    }

    @Test
    fun oneKeyAndWechatStandInsSignNobodyIn() {
        AuthInfoUtils.get().setAccessToken("")
        val screen = Robolectric.buildActivity(OneKeyLoginActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.bt_one_key_login).tap()
        screen.findViewById<View>(R.id.ivWechatLogin).tap()
        UserTestSupport.await(500) { null }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.flReadingTips).visibility)
        assertEquals("", AuthInfoUtils.get().getAccessToken())
        assertNull(UserTestSupport.nextStarted(screen))
    }
}
