/*
 * Runs the one-time-code sign-in screen for either a phone number or an email address taken from
 * the launching intent. When both are present, the phone is used. initView picks the mode, fills
 * the labels and requests the first code. createObserver reacts to the request view model's code
 * and login results, and initListener wires up resend, confirm and the code input. A successful
 * code request starts a countdown that keeps resend disabled until zero, and a successful login
 * stores auth and user data before isDoPrivacyClause picks the next screen.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.utils.RegexUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.verificationCode.VerificationCodeView
import com.landanex.user.R
import com.landanex.user.constants.UserConstants
import com.landanex.user.databinding.ActivityVerifyCodeBinding
import com.landanex.user.viewmodel.request.RequestLoginRegisterViewModel
import com.landanex.user.viewmodel.state.LoginRegisterViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 验证码登录页面
 */
class VerifyCodeActivity : TopBarBaseActivity<LoginRegisterViewModel, ActivityVerifyCodeBinding>() {

    /**
     * Activity-scoped view model that makes the network calls; its result LiveData are observed in
     * createObserver, and its requests come from initView and the click handler.
     */
    private val requestLoginRegisterViewModel: RequestLoginRegisterViewModel by viewModels()

    /**
     * Read from the intent on first access; in phone mode this value, not the phone number itself,
     * is shown in tvAccountNumber.
     */
    private val phoneDivision: String? by lazy {
        intent.getStringExtra("phoneDivision")
    }
    /**
     * A non-empty value selects phone mode everywhere in this class; otherwise the email is used.
     */
    private val phone: String? by lazy {
        intent.getStringExtra("phone")
    }
    /**
     * Only consulted when phone is empty; if both are empty, no code is requested and confirm and
     * resend do nothing.
     */
    private val email: String? by lazy {
        intent.getStringExtra("email")
    }

    //倒计时60秒，一次1秒
    private var countDown = UserConstants.MAX_COUNT_DOWN_TIME

    override fun layoutId() = R.layout.activity_verify_code

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean( titleResource = getString(R.string.m_vcode_1), isNeedLine = true))

        // Lets the base class react to the request view model's loading state during code and
        // login calls.
        addLoadingObserve(requestLoginRegisterViewModel)

        mDatabind?.viewmodel = mViewModel
        // Sets the hint texts and the resend label and colour once; startCountDown later rewrites
        // tvResend on each tick using the same phone-or-email test.
        if (StringUtils.isNotEmpty(phone)) {
            //手机号登录
            findViewById<TextView>(R.id.tv_hint1).text = getString(R.string.m_vcode_2)
            findViewById<TextView>(R.id.tv_hint2).text = getString(R.string.m_vcode_3)
            findViewById<TextView>(R.id.tvResend).text = getString(R.string.m_vcode_6)
            findViewById<TextView>(R.id.tvResend).setTextColor(ResourceUtils.getColor(R.color.color_42C8C8))
            findViewById<TextView>(R.id.tvAccountNumber).text = phoneDivision.toString()
            // The non-null assertion relies on the isNotEmpty check above; the first code is
            // requested as soon as the screen opens.
            requestLoginRegisterViewModel.getSmsVerificationCode(phone!!)
        } else {
            //邮箱登录或注册
            findViewById<TextView>(R.id.tv_hint1).text = getString(R.string.m_vcode_3)
            findViewById<TextView>(R.id.tv_hint2).text = getString(R.string.m_vcode_5)
            findViewById<TextView>(R.id.tvResend).text = getString(R.string.m_vcode_7)
            findViewById<TextView>(R.id.tvResend).setTextColor(ResourceUtils.getColor(R.color.text_colors))
            findViewById<TextView>(R.id.tvAccountNumber).text = email.toString()
            // In email mode the labels are set even for an empty email, but the request is only
            // sent for a non-empty address.
            if (StringUtils.isNotEmpty(email)) {
                requestLoginRegisterViewModel.getEmailVerificationCode(email!!)
            }
        }
    }

    override fun onBackPressed() {
        // super runs first, then the keyboard is hidden as the screen closes.
        super.onBackPressed()
        KeyBoardUtils.hideInput(this)
    }

    override fun createObserver() {

        //登录/注册 返回
        requestLoginRegisterViewModel.loginResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // A success with a null body is ignored, so the user stays on this screen with no
                // message.
                if (it != null) {
                    //用户登录成功事件上报
                    DataAcquisitionUtil.instance.clickUserLoginSuccessEvent()
                    //  保存用户授权信息
                    AuthInfoUtils.get().setAuthInfo(it.auth)
                    // Auth and user info are both saved before isDoPrivacyClause navigates away.
                    UserInfoUtils.get().setUserInfo(it.user)
                    //设置用户id
                    DataAcquisitionUtil.instance.setUserIdEvent(it.user.pkId)
                    //已经同意了隐私条款,是直接跳转到主页面，没有的话跳转到同意隐私条款的页面
                    isDoPrivacyClause(it.user.toGuide)
                }
            }, {
                showToast(it.errorMsg)
            })
        })

        //获取验证码返回
        requestLoginRegisterViewModel.smsVerificationCodeResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Every successful code request, first or resent, shows this toast and starts
                // startCountDown from the current countDown value.
                showToast(ResourceUtils.getString(R.string.m_vcode_9))
                // Focus and keyboard are deferred 500 ms by posting to the code view rather than
                // done inside this callback.
                findViewById<VerificationCodeView>(R.id.verifyCode).postDelayed({
                    findViewById<VerificationCodeView>(R.id.verifyCode).editText.requestFocus()
                    KeyBoardUtils.openKeybord(findViewById<VerificationCodeView>(R.id.verifyCode).editText, this)
                }, 500)
                //开始倒计时
                startCountDown()
            }, {
                showToast(it.errorMsg)
            }
            )
        })

        //邮箱登录/注册 返回
        requestLoginRegisterViewModel.loginEmailResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Unlike the phone branch, no login-success event is reported here; only the user
                // id is set.
                if (it != null) {
                    //保存用户身份认证信息
                    AuthInfoUtils.get().setAuthInfo(it.auth)
                    UserInfoUtils.get().setUserInfo(it.user)
                    //设置用户id
                    DataAcquisitionUtil.instance.setUserIdEvent(it.user.pkId)
                    // A new account (toGuide) goes through the profile steps, as after phone login.
                    isDoPrivacyClause(it.user.toGuide)
                }
            }, {
                //失败回调
                showToast(it.errorMsg)
            })
        })

        //获取验证码返回
        requestLoginRegisterViewModel.emailVerificationCodeResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Same handling as the SMS result: toast, delayed focus with keyboard, then
                // countdown.
                showToast(ResourceUtils.getString(R.string.m_vcode_9))
                findViewById<VerificationCodeView>(R.id.verifyCode).postDelayed({
                    findViewById<VerificationCodeView>(R.id.verifyCode).editText.requestFocus()
                    KeyBoardUtils.openKeybord(findViewById<VerificationCodeView>(R.id.verifyCode).editText, this)
                }, 500)
                //开始倒计时
                startCountDown()
            }, {
                showToast(it.errorMsg)
            }
            )
        })
    }

    override fun initListener() {
        // One click handler for three views, dispatched on view id.
        setOnclickNoRepeat(
            findViewById<TextView>(R.id.tvResend),
            findViewById<ButtonView>(R.id.bt_confirm),
            findViewById<LinearLayout>(R.id.ll_content)
        ) {
            when (it.id) {
                R.id.tvResend -> {
                    // Uses the same phone-first order as initView; it only fires while tvResend is
                    // enabled, and startCountDown disables it during a countdown.
                    if (StringUtils.isNotEmpty(phone)) {
                        //获取手机验证码
                        requestLoginRegisterViewModel.getSmsVerificationCode(phone!!)
                    } else if (StringUtils.isNotEmpty(email)) {
                        //获取邮箱验证码
                        requestLoginRegisterViewModel.getEmailVerificationCode(email!!)
                    }
                }

                R.id.bt_confirm -> {
                    // Sends the code held in mViewModel.verificationCode, which only inputComplete
                    // sets; checkLoginState decides whether this button is enabled.
                    if (StringUtils.isNotEmpty(phone)) {
                        //手机号登录/注册
                        requestLoginRegisterViewModel.loginOrRegister(phone!!, mViewModel.verificationCode.value)
                    } else if (StringUtils.isNotEmpty(email)) {
                        //邮箱登录/注册
                        requestLoginRegisterViewModel.emailLoginOrRegister(email!!, mViewModel.verificationCode.value)
                    }
                }
                // Tapping the content area only hides the keyboard.
                R.id.ll_content -> {
                    KeyBoardUtils.hideInput(this)
                }
            }
        }
        findViewById<VerificationCodeView>(R.id.verifyCode).setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                // The completed input is stored before validation, so confirm sends the same
                // string that checkLoginState checked.
                mViewModel.verificationCode.value = findViewById<VerificationCodeView>(R.id.verifyCode).getInputContent()
                checkLoginState(findViewById<VerificationCodeView>(R.id.verifyCode).getInputContent())
            }

            override fun deleteContent() {
                // Deleting a digit only re-checks the button; verificationCode keeps the last
                // completed value.
                checkLoginState(findViewById<VerificationCodeView>(R.id.verifyCode).getInputContent())
            }

        })
    }

    /**
     * 是否已经执行了隐私条款
     */
    private fun isDoPrivacyClause(toGuide: Boolean = false) {
        //提前隐藏键盘
        KeyBoardUtils.hideInput(this)
        // When CacheUtil.isStartAgreement is true, PrivacyClauseActivity is opened with toGuide
        // passed on, and only this activity is finished; toGuide itself is not checked in this
        // branch.
        if (CacheUtil.isStartAgreement) {//已经同意了隐私条款,是直接跳转到主页面，没有的话跳转到同意隐私条款的页面
                startActivity(PrivacyClauseActivity::class, "toGuide" to toGuide)
                finish()
        } else if (toGuide) {
            // Reached when toGuide is true and isStartAgreement is false:
            // ImprovePersonalProfileActivity is started and then finishAllActivity is called.
            startActivity(ImprovePersonalProfileActivity::class.java)
            ActivityUtils.getInstance().finishAllActivity()
        } else {
            // The default toGuide of false leads here whenever isStartAgreement is false.
            RouteUtil.toMain()
            //结束所有activity,使不能返回到之前的页面
            ActivityUtils.getInstance().finishAllActivity()
        }
    }

    /**
     * 校验登录状态
     */
    private fun checkLoginState(verCode: String) {
        // Confirm is enabled only for non-empty input that matches RegexUtils.matcherSmsCode, and
        // the same rule applies to email codes; the grey or teal fill follows the enabled state.
        if (StringUtils.isEmpty(verCode) || !RegexUtils.matcherSmsCode(verCode)) {
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = false
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.color_b4b4b4))
        } else {
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = true
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
        }
    }

    /**
     *开始倒计时
     */
    private fun startCountDown() {
        // Each tick launches a new coroutine that waits 1000 ms, decrements countDown and calls
        // this method again, so a full run is 61 launches (60 down to 0) before the reset. The
        // chain lives in the activity's lifecycle scope, so it ends with this screen.
        lifecycleScope.launch {
            //0 代表完成倒计时
            if (countDown <= 0) {
                // Zero ends the countdown: resend becomes clickable again and its text returns to
                // the mode's resend label.
                findViewById<TextView>(R.id.tvResend).isEnabled = true
                if (StringUtils.isNotEmpty(phone)) {
                    //待验证的是手机
                    findViewById<TextView>(R.id.tvResend).text = getString(R.string.m_vcode_6)
                    findViewById<TextView>(R.id.tvResend).setTextColor(ResourceUtils.getColor(R.color.color_42C8C8))
                    // In email mode tvCodeTime is never changed, because the remaining seconds are
                    // shown inside tvResend.
                    findViewById<TextView>(R.id.tvCodeTime).visibility = View.GONE
                } else {
                    //待验证的是邮箱
                    findViewById<TextView>(R.id.tvResend).text = getString(R.string.m_vcode_7)
                    findViewById<TextView>(R.id.tvResend).setTextColor(ResourceUtils.getColor(R.color.text_colors))
                }
                // Reset so the next successful code request counts down from the full value again.
                countDown = UserConstants.MAX_COUNT_DOWN_TIME
            } else {
                //显示倒计时时间
                findViewById<TextView>(R.id.tvResend).isEnabled = false
                if (StringUtils.isNotEmpty(phone)) {
                    findViewById<TextView>(R.id.tvResend).text = getString(R.string.m_vcode_6)
                    findViewById<TextView>(R.id.tvResend).setTextColor(ResourceUtils.getColor(R.color.color_42C8C8))
                    findViewById<TextView>(R.id.tvCodeTime).visibility = View.VISIBLE
                    // Example: with countDown at 5, tvCodeTime shows m_vcode_8 formatted with "5";
                    // a second later the relaunched call shows "4", and so on until 0 takes the
                    // branch above.
                    findViewById<TextView>(R.id.tvCodeTime).text = getString(R.string.m_vcode_8, countDown.toString())
                } else {
                    findViewById<TextView>(R.id.tvResend).text = getString(R.string.m_vcode_8, countDown.toString())
                    findViewById<TextView>(R.id.tvResend).setTextColor(ResourceUtils.getColor(R.color.text_colors))
                }
                // delay suspends without blocking the main thread; if the lifecycle scope is
                // cancelled during the wait, the decrement and the next call never run.
                delay(1000)
                // The decrement comes after the wait, so each value stays on screen for about one
                // second.
                countDown--
                startCountDown()
            }
        }
    }
}
