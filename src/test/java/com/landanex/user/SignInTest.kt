package com.landanex.user

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.verificationCode.VerificationCodeView
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.EmailLoginActivity
import com.landanex.user.activity.ImprovePersonalProfileActivity
import com.landanex.user.activity.LoginActivity
import com.landanex.user.activity.LoginSplashActivity
import com.landanex.user.activity.NewLoginActivity
import com.landanex.user.activity.OneKeyLoginActivity
import com.landanex.user.activity.PrivacyClauseActivity
import com.landanex.user.activity.VerifyCodeActivity
import org.junit.After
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

/** U1-U7 from the app's start signed out: choosing a sign-in way, email and phone codes, the agreement, and the stand-in sign-ins that sign no one in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class SignInTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    @Test
    fun newUserSignsInWithTheEmailedCodeFromTheSplashAndAgrees() {
        val splash = UserTestSupport.startSignedOut().get()
        assertEquals(LoginSplashActivity::class.java, splash.javaClass)
        assertTrue(splash.findViewById<View>(R.id.ll_ovrseas_splash).isShown)
        assertFalse(splash.findViewById<View>(R.id.ll_zh_splash).isShown)
        val screen = UserTestSupport.open(splash.findViewById(R.id.bt_email_login))
        assertEquals(EmailLoginActivity::class.java, screen.javaClass)

        val email = screen.findViewById<EditText>(R.id.et_email)
        val next = screen.findViewById<ButtonView>(R.id.bt_confirm)
        email.setText("new.user@")
        assertFalse(next.isEnabled)
        email.setText("  new.user@mail.example ")
        assertTrue(next.isEnabled)
        val verify = UserTestSupport.open(next)
        assertEquals(VerifyCodeActivity::class.java, verify.javaClass)
        val shown = UserTestSupport.texts(verify.window.decorView)
        assertTrue(shown.toString(), "new.user@mail.example" in shown && verify.getString(R.string.m_vcode_5) in shown)

        val code = UserTestSupport.await { UserTestSupport.codeFor("new.user@mail.example") }!!
        val input = verify.findViewById<VerificationCodeView>(R.id.verifyCode)
        val confirm = verify.findViewById<ButtonView>(R.id.bt_confirm)
        input.editText.setText(code.substring(0, 5))
        assertFalse("a 5-digit code is not accepted", confirm.isEnabled)
        input.editText.setText(code)
        assertTrue(confirm.isEnabled)
        confirm.tap()

        val privacy = (UserTestSupport.startNext() ?: error("signing in opened nothing")).get()
        assertEquals(PrivacyClauseActivity::class.java, privacy.javaClass)
        assertEquals("new.user@mail.example", UserInfoUtils.get().getEmail())
        assertNotEquals("", AuthInfoUtils.get().getAccessToken())
        val agree = privacy.findViewById<ButtonView>(R.id.bt_confirm)
        assertFalse(agree.isEnabled)
        privacy.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        assertTrue(agree.isEnabled)
        val onboarding = UserTestSupport.open(agree)
        assertFalse(CacheUtil.isStartAgreement)
        assertEquals("a new account is led to the profile steps", ImprovePersonalProfileActivity::class.java, onboarding.javaClass)
    }

    /** A new account that signs in by phone code, on an install that has agreed before, is led to the profile steps. */
    @Test
    fun newPhoneUserIsLedToTheProfileSteps() {
        UserTestSupport.startSignedOut()
        CacheUtil.isStartAgreement = false
        val login = UserTestSupport.route { RouteUtil.toLogin() }
        login.findViewById<EditText>(R.id.et_phone).setText("13900139000")
        val verify = UserTestSupport.open(login.findViewById(R.id.bt_confirm))
        verify.findViewById<VerificationCodeView>(R.id.verifyCode).editText.setText(UserTestSupport.await { UserTestSupport.codeFor("13900139000") }!!)
        verify.findViewById<View>(R.id.bt_confirm).tap()
        val next = (UserTestSupport.startNext() ?: error("signing in opened nothing")).get()
        assertEquals(ImprovePersonalProfileActivity::class.java, next.javaClass)
    }

    /** Error path: the code screen opened directly, with the email the previous screen hands it. */
    @Test
    fun wrongCodeSignsNobodyIn() {
        UserTestSupport.backend()
        AuthInfoUtils.get().clear()
        val address = "wrong.code@mail.example"
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerifyCodeActivity::class.java)
            .putExtra("email", address)
        val screen = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
        val code = UserTestSupport.await { UserTestSupport.codeFor(address) }!!
        val wrong = if (code == "000000") "111111" else "000000"
        screen.findViewById<VerificationCodeView>(R.id.verifyCode).editText.setText(wrong)
        screen.findViewById<ButtonView>(R.id.bt_confirm).tap()
        assertTrue(UserTestSupport.await { UserTestSupport.toastText()?.takeIf { it.contains("code") } } != null)
        assertNull(UserTestSupport.nextStarted(screen))
        assertEquals("", AuthInfoUtils.get().getAccessToken())
    }

    /** U3: the old phone screen, by its route. */
    @Test
    fun phonePatternGatesTheOldPhoneScreen() {
        UserTestSupport.startSignedOut()
        val screen = UserTestSupport.route { RouteUtil.toLogin() }
        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertTrue(screen.getString(R.string.m_login_1) in UserTestSupport.texts(screen.window.decorView))
        val phone = screen.findViewById<EditText>(R.id.et_phone)
        val next = screen.findViewById<ButtonView>(R.id.bt_confirm)
        phone.setText("1234")
        next.tap()
        assertNull(UserTestSupport.nextStarted(screen))
        phone.setText("13800138000")
        assertEquals("138 0013 8000", phone.text.toString())
        val verify = UserTestSupport.open(next)
        assertEquals(VerifyCodeActivity::class.java, verify.javaClass)
        assertTrue("138 0013 8000" in UserTestSupport.texts(verify.window.decorView))
        assertTrue(UserTestSupport.await { UserTestSupport.codeFor("13800138000") } != null)
    }

    /** U3: backspace with the cursor just after a space deletes the digit before it. */
    @Test
    fun backspaceAfterASpaceDeletesTheDigitBeforeIt() {
        UserTestSupport.startSignedOut()
        val phone = UserTestSupport.route { RouteUtil.toLogin() }.findViewById<EditText>(R.id.et_phone)
        phone.setText("13800138000")
        phone.setSelection(4)
        phone.text!!.delete(3, 4)
        assertEquals("130 0138 000", phone.text.toString())
    }

    /** U4-U6: the one-key screen, by its route: one-key and WeChat sign no one in; the other-phone way needs 11 digits, a 6-digit code and the agreement. */
    @Test
    fun oneKeyScreenSignsNobodyInAndPhoneSignInNeedsDigitsCodeAndAgreement() {
        UserTestSupport.startSignedOut()
        val oneKey = UserTestSupport.route { RouteUtil.toOneKeyLoginSplash() }
        assertEquals(OneKeyLoginActivity::class.java, oneKey.javaClass)
        oneKey.findViewById<View>(R.id.bt_one_key_login).tap()
        oneKey.findViewById<View>(R.id.ivWechatLogin).tap()
        UserTestSupport.await(500) { null }
        assertEquals(View.VISIBLE, oneKey.findViewById<View>(R.id.flReadingTips).visibility)
        assertEquals("", AuthInfoUtils.get().getAccessToken())

        val screen = UserTestSupport.open(oneKey.findViewById(R.id.tv_other_phone_login))
        assertEquals(NewLoginActivity::class.java, screen.javaClass)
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
}
