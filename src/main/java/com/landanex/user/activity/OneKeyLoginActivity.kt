/*
 * Entry screen that sends the user down one of several login paths. It observes the phone-binding
 * verification result from RequestLoginRegisterViewModel. A returned account is saved, then sent
 * to profile completion or to the main screen. A null result, or error code 20001, passes the
 * third-party user data on to NewLoginActivity instead. Clicks are dispatched by view id, the
 * agreement checkbox controls whether the reading tip is shown, and the start-up view picks one of
 * two layouts by channel, looping a bundled video for non-overseas channels.
 */
package com.landanex.user.activity

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.bean.CommThirdPartyUserBean
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.BaseActivity
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.enums.ChannelType
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.ChannelUtil
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.user.R
import com.landanex.user.config.BaseUIConfig
import com.landanex.user.databinding.ActivityLoginSplashBinding
import com.landanex.user.viewmodel.request.RequestLoginRegisterViewModel
import kotlinx.android.synthetic.main.activity_one_key_login.*

/**
 * @desc: 登录/注册的中转界面
 */
@Route(path = "/user/oneKeyLogin")
class OneKeyLoginActivity : BaseActivity<BaseViewModel, ActivityLoginSplashBinding>() {
    private val TAG = "LoginSplashActivity"
    val AUTH_SECRET = "YOUR_AUTH_SECRET"
    // Gates two paths: while true, the one-key button calls getLoginToken; while false, it shows a
    // toast and onWindowFocusChanged re-runs sdkInit.
    private var sdkAvailable = true // 标识预取号接口是否有效
    private var mUIConfig: BaseUIConfig? = null // 自定义授权页UI样式
    private var isAuthorize = false //用户是否选择授权登录

    // Sent unchanged as the "entity" extra to NewLoginActivity whenever verification gives no user
    // or returns error code 20001.
    private var thirdPartyUserBean: CommThirdPartyUserBean = CommThirdPartyUserBean()

    // Created lazily through viewModels() and scoped to this activity, so the observer in
    // createObserver keeps receiving results after configuration changes.
    private val requestLoginRegisterViewModel: RequestLoginRegisterViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.activity_one_key_login
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
    }

    override fun createObserver() {
        //是否绑定手机号，返回结果-数据
        requestLoginRegisterViewModel.verifyLoginPhoneBindingResult.observe(this, Observer { resultState ->
            parseState(resultState,
                {
                    // A non-null payload means an account exists, so auth and user info are stored
                    // before any navigation and the next screen can read them.
                    if (it != null) {
                        DataAcquisitionUtil.getInstance().clickUserLoginSuccessEvent()
                        AuthInfoUtils.get().setAuthInfo(it.auth)
                        UserInfoUtils.get().setUserInfo(it.user)
                        DataAcquisitionUtil.getInstance().setUserIdEvent(it.user.pkId)

                        // A null user or a null or false toGuide all lead to loginSuccessEnd; only
                        // an explicit true leads to profile completion.
                        if (it.user?.toGuide == true) {
                            improvePersonalProfile()
                        } else {
                            loginSuccessEnd()
                        }
                    } else { //微信登录
                        doThirdPartyLogin()
                    }
                },
                {
                    // Error code 20001 takes the same third-party path as a null success payload;
                    // every other error only shows its message.
                    if (it.errCode == 20001) {
                        doThirdPartyLogin()
                    } else {
                        showToast(it.errorMsg)
                    }
                })
        })
    }

    fun doThirdPartyLogin() {
        //传递微信数据
        startActivity<NewLoginActivity>(Pair("type", NewLoginActivity.WECHAT_LOGIN_TYPE), "entity" to thirdPartyUserBean)
    }

    fun improvePersonalProfile() {
        CacheUtil.isStartAgreement = false//登录成功，不再弹出隐私弹窗
        startActivity(ImprovePersonalProfileActivity::class.java) //补充用户基本信息
        ActivityUtils.getInstance().finishAllActivity()
    }

    fun loginSuccessEnd() {
        CacheUtil.isStartAgreement = false//登录成功，不再弹出隐私弹窗
        RouteUtil.toMain() //跳转首页
        ActivityUtils.getInstance().finishAllActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-initialisation runs only when the window gains focus and sdkAvailable is false, so
        // returning from another screen with sdkAvailable true does nothing.
        if (hasFocus && !sdkAvailable) {
            sdkInit(AUTH_SECRET)
        }
    }

    fun sdkInit(authSecret: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sdkInit(AUTH_SECRET)
    }

    fun getLoginToken(timeout: Int) {
    }

    override fun initListener() {
        // One shared handler covers six views, and the when below chooses the action by view id.
        setOnclickNoRepeat(
            bt_one_key_login,
            bt_email_login,
            tv_other_phone_login,
            ivWechatLogin,
            tvUserAgreement,
            tvPrivacyPolicy
        ) {
            when (it.id) {
                R.id.bt_one_key_login -> {
                    if (sdkAvailable) {
                        // Asks for a login token with a timeout of 5000.
                        getLoginToken(5000)
                    } else {
                        showToast(getString(R.string.m_one_key_login_3))
                    }
                }
                R.id.tv_other_phone_login -> {
                    startActivity<NewLoginActivity>()
                }
                R.id.bt_email_login -> {
                    startActivity<EmailLoginActivity>()
                }
                R.id.tvUserAgreement -> {
                    clickTermsUse()
                }
                R.id.tvPrivacyPolicy -> {
                    clickUserPrivacyPolicy()
                }
                R.id.ivWechatLogin -> { //微信登录
                    clickWechatLogin()
                }

            }

        }

        //描述点击事件
        setOnclick(tv_description) {
            when (it.id) {
                R.id.tv_description -> {
                    // Toggling the checkbox here fires the checked-change listener set below, so
                    // the reading tip updates the same way as a direct tap on the box.
                    cbAgreement.isChecked = !cbAgreement.isChecked
                }
            }
        }
        //用户协议和隐私协议勾选框选中事件
        cbAgreement.setOnCheckedChangeListener { _, _ ->
            checkLoginState()
        }
    }

    private fun clickWechatLogin() {
        // Only the unchecked case is handled here, and it reveals the reading tip through
        // checkLoginState.
        if (!cbAgreement.isChecked) {
            checkLoginState()
        }
    }

    /**
     * 设置是否已经勾选，才能进行第三方登录
     */
    private fun checkLoginState() {
        // Keeps the tip visible exactly while the agreement box is unchecked: checked gives GONE,
        // unchecked gives VISIBLE.
        flReadingTips.visibility = if (cbAgreement.isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun accelerateLoginPage(timeout: Int) {

    }

    fun getResultWithToken(token: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The overseas channel shows the overseas layout and plays no video; every other channel
        // shows the other layout and starts the animation.
        if (ChannelUtil.getChannelIntNum(this) == ChannelType.OVERSEAS.key) {
            ll_zh_splash.visibility = View.GONE
            ll_ovrseas_splash.visibility = View.VISIBLE
        } else {
            ll_zh_splash.visibility = View.VISIBLE
            ll_ovrseas_splash.visibility = View.GONE
            // Builds an android.resource URI from the package name and the raw resource id of the
            // start clip.
            val uri = "android.resource://${AppUtils.getInstance(this).getPackageName()}/${R.raw.start}"

            //  设置视频控制器
            val controller = MediaController(this)

            // The controller is attached but hidden, so no playback controls appear over the
            // animation.
            controller.visibility = View.GONE
            fv_animation.setMediaController(controller)
            //  设置视频路径
            fv_animation.setVideoURI(Uri.parse(uri))

            //  开始播放视频
            fv_animation.start()

            // Looping is set on the MediaPlayer once it is prepared, so the clip repeats for as
            // long as the screen is shown.
            fv_animation.setOnPreparedListener(MediaPlayer.OnPreparedListener { mediaPlayer ->
                mediaPlayer.start()
                mediaPlayer.isLooping = true
            })
        }
    }

    private fun clickTermsUse() {
        // Opens WebActivity with the terms-of-use URL from ParamsUtils under "h5Url" and a
        // localized title under "title"; clickUserPrivacyPolicy uses the same keys.
        startActivity(
            Intent(this, WebActivity::class.java).putExtras(
                "h5Url" to ParamsUtils.get().appTermsOfUseUrl,
                "title" to getString(R.string.m_privacy_4)
            )
        )
    }

    private fun clickUserPrivacyPolicy() {
        startActivity(
            Intent(this, WebActivity::class.java).putExtras(
                "h5Url" to ParamsUtils.get().appPrivacyPolicyUrl,
                "title" to getString(R.string.m_privacy_6)
            )
        )
    }
}
