/*
 * Login entry screen, drawn under transparent system bars, that offers phone or email sign-in.
 * initView hides the ll_zh_splash section and shows ll_ovrseas_splash. The two buttons open
 * LoginActivity or EmailLoginActivity through setOnclickNoRepeat.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.user.R
import com.landanex.user.databinding.ActivityLoginSplashBinding
import kotlinx.android.synthetic.main.include_china_login_splash.*
import kotlinx.android.synthetic.main.include_overseas_login_splash.*

/**
 * 欢迎登录 登录主页面
 */
@Route(path = "/user/Splash")
class LoginSplashActivity : BaseActivity<BaseViewModel, ActivityLoginSplashBinding>() {

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .transparentBar()
            .init()
    }

    override fun layoutId(): Int = R.layout.activity_login_splash

    override fun initView(savedInstanceState: Bundle?) {
        // The layout includes both sections; only the overseas one is made visible here.
        ll_zh_splash.visibility = View.GONE
        ll_ovrseas_splash.visibility = View.VISIBLE
    }

    override fun createObserver() {}

    override fun initListener() {
        // One no-repeat handler serves both buttons and picks the target screen by the clicked
        // view's id.
        setOnclickNoRepeat(bt_phone_login, bt_email_login) {
            when (it.id) {
                R.id.bt_phone_login -> {
                    startActivity(LoginActivity::class)
                }
                R.id.bt_email_login -> {
                    startActivity(EmailLoginActivity::class)
                }
            }
        }
    }
}
