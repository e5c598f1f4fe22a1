/*
 * Runs SMS-code phone login in two modes picked by the "type" extra: plain phone login that
 * requires the agreement checkbox, or WeChat binding that sends the openid from the "entity"
 * extra. Text listeners copy the inputs into phone and verificationCode and enable the buttons.
 * The get-code click calls requestLoginRegisterViewModel, and its SMS observer starts
 * startCountDown. The confirm click runs doLogin. The loginResult observer stores auth and user
 * info, then goes to profile completion or to the main screen. countDown and countDownJob are
 * shared by the countdown chain and the phone listener that re-enables the get-code button.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.landanex.business.bean.CommThirdPartyUserBean
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.RegexUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.BubbleLayout
import com.landanex.common.widget.XEditText
import com.landanex.user.R
import com.landanex.user.constants.UserConstants
import com.landanex.user.databinding.ActivityNewLoginBinding
import com.landanex.user.network.enum_.LoginOrRegisterType
import com.landanex.user.util.AppUtils
import com.landanex.user.viewmodel.request.RequestLoginRegisterViewModel
import com.landanex.user.viewmodel.state.LoginRegisterViewModel
import kotlinx.android.synthetic.main.activity_new_login.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 类简介: 登录
 */
class NewLoginActivity : TopBarBaseActivity<LoginRegisterViewModel, ActivityNewLoginBinding>() {
    private val TAG = "NewLoginActivity"

    /**
     * Holds the network requests and their LiveData results, separate from the base-class
     * LoginRegisterViewModel. createObserver must subscribe to it before any request result
     * arrives.
     */
    private val requestLoginRegisterViewModel: RequestLoginRegisterViewModel by viewModels()

    //手机号码正则校验
    private var isRegexCheck = true

    //验证码获取倒计时
    private var countDown = UserConstants.MAX_COUNT_DOWN_TIME

    /**
     * Points to the latest tick coroutine, because each tick replaces it. Once the final tick
     * resets the button, that job completes and isActive turns false.
     */
    private var countDownJob: Job? = null

    /**
     * Copied from the phone field on each text change, and read by the get-code click and by
     * doLogin.
     */
    private var phone = ""
    private var verificationCode = ""
    /**
     * Read from the intent extra "type", defaulting to 0. It picks the screen texts in initView
     * and the request sent in doLogin.
     */
    private var entryMode: Int by extraAct("type", OTHER_MOBILE_PHONES_LOGIN_TYPE)

    //第三方三方用户信息对象
    private var thirdPartyUserBean: CommThirdPartyUserBean by extraAct("entity", CommThirdPartyUserBean())

    /**
     * Plain vals, not const; entryMode is compared against 0 for phone login and 1 for WeChat.
     */
    companion object {
        //其它手机号登录类型
        val OTHER_MOBILE_PHONES_LOGIN_TYPE = 0

        //微信登录类型
        val WECHAT_LOGIN_TYPE = 1

    }

    override fun layoutId(): Int {
        return R.layout.activity_new_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = ""
            )
        )
        //为复选框设置大小为10dp*10dp
        var drawable = resources.getDrawable(R.drawable.checkbox_privacy_clause_selector)
        // setCompoundDrawables uses the drawable's own bounds, so without this setBounds the icon
        // would have no size; here it is sized 10dp by 10dp.
        drawable.setBounds(0, 0, AppUtils.dp2px(10f), AppUtils.dp2px(10f))
        findViewById<CheckBox>(R.id.cbAgreement).setCompoundDrawables(drawable, null, null, null)

        // WeChat mode hides the agreement row, and doLogin skips the checkbox test in that mode to
        // match.
        if (entryMode == WECHAT_LOGIN_TYPE) {//微信登录
            tvTitle.text = getString(R.string.m_phone_login_14)
            tvTips.text = getString(R.string.m_phone_login_15)
            btLoginConfirm.text = getString(R.string.m_phone_login_16)
            llAgreement.visibility = View.GONE
        } else {
            tvTitle.text = getString(R.string.m_phone_login_4)
            tvTips.text = getString(R.string.m_phone_login_5)
            btLoginConfirm.text = getString(R.string.m_phone_login_8)
            llAgreement.visibility = View.VISIBLE
        }

    }

    /**
     * Navigates to the main route first and then calls finishAllActivity. It also clears
     * CacheUtil.isStartAgreement and hides the keyboard beforehand.
     */
    private fun LoginSuccessEnd() {
        KeyBoardUtils.hideInput(this)
        CacheUtil.isStartAgreement = false
        RouteUtil.toMain()
        //销毁所有其它页面
        ActivityUtils.getInstance().finishAllActivity()
    }

    /**
     * Same cleanup as LoginSuccessEnd, but opens ImprovePersonalProfileActivity instead of the
     * main route.
     */
    private fun improvePersonalProfile() {
        KeyBoardUtils.hideInput(this)
        CacheUtil.isStartAgreement = false
        startActivity(ImprovePersonalProfileActivity::class.java)
        //销毁所有其它页面
        ActivityUtils.getInstance().finishAllActivity()
    }

    override fun createObserver() {
        //请求登录or注册成功
        requestLoginRegisterViewModel.loginResult.observe(this) {
            // Success and failure go to separate lambdas; a null success body does nothing, and a
            // failure shows errorMsg as a toast.
            parseState(it, { loginResponse ->
                loginResponse?.also {
                    DataAcquisitionUtil.getInstance().clickUserLoginSuccessEvent()
                    // Auth and user info are stored before any navigation, so both are already set
                    // when the next screen starts.
                    AuthInfoUtils.get().setAuthInfo(loginResponse.auth)
                    UserInfoUtils.get().setUserInfo(loginResponse.user)
                    DataAcquisitionUtil.getInstance().setUserIdEvent(loginResponse.user.pkId)
                    // Only an explicit true goes to profile completion; false or a null user both
                    // end in LoginSuccessEnd.
                    if (loginResponse.user?.toGuide == true) {
                        this@NewLoginActivity.improvePersonalProfile()
                    } else {
                        this@NewLoginActivity.LoginSuccessEnd()
                    }
                }
            },{
               this@NewLoginActivity.showToast(it.errorMsg)
            })
        }
        //获取短信验证码
        requestLoginRegisterViewModel.smsVerificationCodeResult.observe(this) {
            parseState(it, { vcode ->
                ResourceUtils.getString(R.string.m_vcode_9).also { showToast(it) }
                etVerificationCode.postDelayed({
                    //在打开页面的时候调用软件盘使用起来不是很流畅，可在edittext上使用focus获取焦点之后，做延时操作，这样软件盘会很快会弹出来
                    etVerificationCode.requestFocus()
                    KeyBoardUtils.openKeybord(etVerificationCode, this)
                }, 500)
                // Starts right away, not after the 500 ms focus delay, so the button is disabled
                // as soon as the code is sent.
                this@NewLoginActivity.startCountDown()
            }, {
                this@NewLoginActivity.showToast(it.errorMsg)
            })

        }
    }

    /**
     * 启动验证码 1分钟倒计时
     */
    private fun startCountDown() {
        // Each tick launches a new coroutine in the activity's lifecycle scope and calls itself again, so
        // the countdown stops when that scope is cancelled. Calling this while a countdown is
        // running starts a second chain that shares countDown, making it drop twice per second.
        // Starting from 60, the label shows 60 down to 1, one per second, then the button is
        // re-enabled and countDown is reset to 60 for the next request.
        countDownJob = lifecycleScope.launch {
            // Final tick: re-enables the button, restores its label and resets countDown for the
            // next request.
            if (countDown <= 0) {
                tvGetVerificationCode.isEnabled = true
                tvGetVerificationCode.text = getString(R.string.m_phone_login_2)
                countDown = UserConstants.MAX_COUNT_DOWN_TIME
            } else {
                tvGetVerificationCode.isEnabled = false
                tvGetVerificationCode.text =
                    getString(R.string.m_phone_login_3, countDown)
                // The coroutine is tied to lifecycleScope, so this suspension ends when the
                // activity is destroyed.
                delay(1000)
                countDown--
                startCountDown()
            }
        }
    }

    override fun initListener() {
        etPhoneNumber.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                phone = etPhoneNumber.text.toString()
                // At exactly 11 characters the button is enabled only if no countdown is active.
                // For example, entering the 11th digit while "45" is showing keeps it disabled,
                // and deleting any digit disables it.
                if (phone?.length == 11) {
                    this@NewLoginActivity.tvGetVerificationCode.isEnabled = countDownJob?.isActive != true
                    // Runs on each text change while the length is 11, so an invalid number shows
                    // a toast again after each edit at that length.
                    this@NewLoginActivity.checkInput(phone)
                } else {
                    this@NewLoginActivity.tvGetVerificationCode.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        etVerificationCode.setOnXTextChangeListener(object :
            XEditText.OnXTextChangeListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                verificationCode = s.toString()
                // Confirm is enabled only at exactly 6 characters, so 5 or 7 digits both disable
                // it.
                btLoginConfirm.isEnabled = verificationCode.length == 6
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Each check change updates the reading-tips bubble via checkLoginState.
        cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            checkLoginState()
        }
        setOnclick(tv_description) {
            if (it.id == R.id.tv_description) {
                // Toggling the checkbox in code also fires the listener above, so the tip bubble
                // updates too.
                cbAgreement.isChecked = !cbAgreement.isChecked
            }
        }
        setOnclickNoRepeat(tvUserAgreement, tvPrivacyPolicy, btLoginConfirm, tvGetVerificationCode) {
            // Routes by view id for the two agreement links, the confirm button and the get-code
            // button.
            when (it.id) {
                R.id.tvUserAgreement -> {//我们的用户协议
                    this@NewLoginActivity.clickTermsUse()
                }
                R.id.tvPrivacyPolicy -> {//我们的隐私政策
                    this@NewLoginActivity.clickUserPrivacyPolicy()
                }

                R.id.btLoginConfirm -> {//立即登录/立即绑定并登录
                    this@NewLoginActivity.doLogin()
                }
                R.id.tvGetVerificationCode -> {//获取验证码
                    // The button is enabled by length alone, so the regex is checked again here
                    // before any SMS request is made.
                    if (RegexUtils.matcherMobileNo(phone)) {
                        requestLoginRegisterViewModel.getSmsVerificationCode(phone)
                    } else {
                        getString(R.string.m_phone_login_1).also { showToast(it) }
                    }
                }
            }
        }
    }

    /**
     * 勾选复选框
     */
    private fun checkLoginState() {
        // The bubble shows while the agreement is unchecked and hides once it is checked.
        findViewById<BubbleLayout>(R.id.flReadingTips).visibility = if (!findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 开始登录
     */
    private fun doLogin() {
        // The mobile regex is checked first in both modes, and an invalid number only shows a
        // toast.
        if (RegexUtils.matcherMobileNo(phone)) {
            if (entryMode == WECHAT_LOGIN_TYPE) {//微信登录
                // WeChat binding sends the openid from the extra and LOGIN_WEIXIN's key with the
                // phone and code, with no agreement check.
                requestLoginRegisterViewModel.otherLoginOrRegister(phone, verificationCode, thirdPartyUserBean?.openid!!, LoginOrRegisterType.LOGIN_WEIXIN.key)
            } else {
                if (cbAgreement.isChecked) {
                    requestLoginRegisterViewModel.loginOrRegister(phone, verificationCode)
                } else {
                    // No request is made while the box is unchecked; the tip bubble is shown
                    // instead.
                    checkLoginState()
                }
            }
        } else {
            getString(R.string.m_phone_login_1).also { showToast(it) }
        }
    }

    /**
     * 查看我们的用户协议
     */
    private fun clickTermsUse() {
        // Opens WebActivity with the terms URL from ParamsUtils under "h5Url" and a localized
        // "title".
        startActivity(
                Intent(this, WebActivity::class.java).putExtras(
                        "h5Url" to ParamsUtils.get().appTermsOfUseUrl,
                        "title" to getString(R.string.m_privacy_4)
                )
        )
    }

    /**
     * 查看我们的隐私政策
     */
    private fun clickUserPrivacyPolicy() {
        // Same as clickTermsUse, but with the privacy policy URL and title.
        startActivity(
                Intent(this, WebActivity::class.java).putExtras(
                        "h5Url" to ParamsUtils.get().appPrivacyPolicyUrl,
                        "title" to getString(R.string.m_privacy_6)
                )
        )
    }


    /**
     * 输入手机号监听回调
     */
    private fun checkInput(phone: String) {
        // isRegexCheck is set true and is never changed in this class, so this validation always
        // runs.
        if (isRegexCheck) {
            if (!RegexUtils.matcherMobileNo(phone)) {
                getString(R.string.m_phone_login_1).let {
                    showToast(it)
                }
            }
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden after the default back handling runs.
        super.onBackPressed()
        KeyBoardUtils.hideInput(this)
    }
}
