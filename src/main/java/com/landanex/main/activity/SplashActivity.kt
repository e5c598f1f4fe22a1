/*
 * Launch screen that decides whether the app goes on to the main or login flow. It first closes
 * itself if it is a second launcher copy, then resets cached flags and checks the network. With a
 * connection, InitAppConfigUtils loads remote config; without one, a dialog sends the user to
 * system settings and the check runs again on return. Once params load, the user must accept the
 * first-use agreement unless already accepted. Acceptance stores the consent, initializes SDKs and
 * routes on, while declining twice finishes every activity.
 */
package com.landanex.main.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.activity.WebActivity
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.business.utils.InitAppConfigUtils
import com.landanex.business.utils.LoginOutUtil
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.ViseConfig
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.bean.BluetoothConfigManageBean
import com.landanex.common.bean.OperationConfig
import com.landanex.common.bean.ParamsBean
import com.landanex.common.enums.LoginOutType
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.main.R
import com.landanex.main.bean.AgreementBean
import com.landanex.main.databinding.ActivitySplashBinding
import com.landanex.main.util.CustomDialogUtils
import com.landanex.main.viewHolder.FirstUsersOperateViewHolder
import com.landanex.main.viewmodel.request.SplashViewModel
import me.jessyan.autosize.internal.CancelAdapt

/**
 * de:启动页
 */
class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(), CancelAdapt {
    /**
     * Request code for the system settings screen; onActivityResult matches it to rerun the
     * network check.
     */
    private val OPEN_NET_WORK = 120

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * de:初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        // A launcher MAIN intent arriving at a non-root activity means a task for the app already
        // exists, so this copy finishes without initializing anything again; every other launch
        // falls through to initData.
        if (!isTaskRoot) {
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        initData()
    }


    override fun createObserver() {
    }

    override fun initListener() {

    }

    /**
     * de:初始化数据
     */
    private fun initData() {
        MmkvUtil.clearOldAll()
        // All six device flags are set to true on every start, whatever they held before.
        CacheUtil.run {
            k52DeviceActivity = true
            k52wDeviceActivity = true
            g7DeviceActivity = true
            g7ProDeviceActivity = true
            t5DeviceActivity = true
            t5CustomizedDeviceActivity = true
        }
        // When the isStartAgreement flag is set, logout runs with the agreement-exit type before
        // any config is loaded.
        if (CacheUtil.isStartAgreement) {
            LoginOutUtil.logOut(false, LoginOutType.TYPE_AGREEMENT_EXIT.type)
        }
        checkInit()
    }

    private fun checkInit() {
        // Because onActivityResult calls this again, the no-network dialog can reappear after each
        // return from settings until a connection exists.
        if (NetworkUtils.isConnected()) {
            initAppConfig()
        } else {
            showNotNetworkDialog()
        }
    }

    /**
     * de:显示无网络对话框
     */
    private fun showNotNetworkDialog() {
        // The dialog cannot be cancelled, so its settings button is the way forward; that button
        // starts settings with OPEN_NET_WORK so the result returns to onActivityResult.
        DialogUtils.showDialogTip(this,
            title = getString(R.string.c_network_12),
            isCancelable = false,
            leftBtnStr = "",
            rightBtnStr = getString(R.string.c_network_13),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_SETTINGS
                    startActivityForResult(intent, OPEN_NET_WORK)
                }
            })
    }

    /**
     * de:初始化app数据
     */
    private fun initAppConfig() {
        // Only a successful params load moves the flow forward; the other five callbacks take no
        // action.
        InitAppConfigUtils.setListener(object : InitAppConfigUtils.InitAppConfigListener {

            override fun loadParamsSuccess(bean: ParamsBean) {
                showFirstUsersOperateDialog()
            }

            override fun loadParamsFail(errorCode: Int, errorMsg: String?) {

            }

            override fun loadOperationConfigSuccess(bean: OperationConfig) {

            }

            override fun loadOperationConfigFail(errorCode: Int, errorMsg: String?) {

            }

            override fun loadBluetoothConfigsListSuccess(bean: BluetoothConfigManageBean) {

            }

            override fun loadBluetoothConfigsListFail(errorCode: Int, errorMsg: String?) {

            }

        }).initAppConfig()

    }

    /**
     * de:显示首次启动操作对话框
     */
    private fun showFirstUsersOperateDialog(bean: AgreementBean? = null) {
        // setAuthorize sets firstUsersOperateState to true, so this dialog is shown only until the
        // user first accepts; after that, launches skip straight to setAuthorize(1). The call at
        // loadParamsSuccess passes no bean, so bean is null here.
        if (!CacheUtil.firstUsersOperateState) {
            CustomDialogUtils.showFirstUsersOperateDialogView(this, bean, object :
                FirstUsersOperateViewHolder.IDialogClickListener {
                override fun onAgreeButtonClick() {
                    // Version is left at its default, so agreementVersion is stored as 0.
                    setAuthorize(1)
                }

                override fun onNoAgreeButtonClick() {
                    // Declining does not exit yet; it opens a second confirmation dialog, and only
                    // declining there closes the app.
                    showReconfirmUsersOperateDialog(bean)
                }

                // The agreement links open WebActivity over the splash with h5Url and title
                // extras, leaving the dialog in place.
                override fun onPrivacyAgreementClick() {
                    startActivity(
                        Intent(this@SplashActivity, WebActivity::class.java).putExtras(
                            Pair(
                                "h5Url",
                                ParamsUtils.get().appPrivacyPolicyUrl
                            ),
                            Pair("title", getString(R.string.m_authorization_6))
                        )
                    )
                }

                override fun onServiceAgreementClick() {
                    startActivity(
                        Intent(this@SplashActivity, WebActivity::class.java).putExtras(
                            Pair(
                                "h5Url",
                                ParamsUtils.get().appTermsOfUseUrl
                            ),
                            Pair("title", getString(R.string.m_authorization_5))
                        )
                    )
                }
            })
        } else {
            setAuthorize(1)
        }
    }

    /**
     * de:授权
     */
    private fun setAuthorize(state: Int = 0, version: Int = 0) {
        // Any nonzero state counts as acceptance. The version and accepted flag are stored first,
        // then SDKs are initialized, and only then does routing happen. State 0 comes only from
        // the reconfirm dialog's left button and finishes all activities.
        if (state != 0) {
            CacheUtil.agreementVersion = version
            CacheUtil.firstUsersOperateState = true
            //授权后初始化sdk
            ViseConfig.instance.afterAuthorizationInitSdk()
            showMain()
        } else {
            ActivityUtils.getInstance()
                .finishAllActivity()
        }
    }

    /**
     * de:显示主页
     */
    private fun showMain() {
        // Logged-in users have their user id passed to DataAcquisitionUtil before going to the
        // main route; everyone else goes to the login splash.
        if (UserInfoUtils.get().isLogin) {
            DataAcquisitionUtil.instance
                .setUserIdEvent(UserInfoUtils.get().getUserId())
            RouteUtil.toMain()
        } else {
            RouteUtil.toLoginSplash()
        }
        // Finishing with a 0,0 transition closes the splash without an exit animation, so it
        // cannot be returned to with back.
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * de:显示重新确认首次启动操作对话框
     */
    private fun showReconfirmUsersOperateDialog(bean: AgreementBean? = null) {
        // Left button declines again and calls setAuthorize() with state 0. Right button accepts,
        // storing the bean's agreementVersion when a bean exists; with a null bean, the default
        // version of 0 is stored.
        DialogUtils.showDialogTip(
            this,
            getString(R.string.m_authorization_11),
            "",
            isCancelable = false,
            leftBtnColor = R.color.black_1B2126,
            leftBtnStr = getString(R.string.m_authorization_9),
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    setAuthorize()
                }
            },
            rightBtnStr = getString(R.string.m_authorization_10),
            rightBtnColor = R.color.green_42D7C8,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    if (ObjectUtils.isNotEmpty(bean)) {
                        setAuthorize(1, bean!!.agreementVersion)
                    } else {
                        setAuthorize(1)
                    }
                }
            })
    }

    /**
     * de:接收活动回调
     * param requestCode 请求码
     * param resultCode  返回码
     * param data        返回传递的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, so any return from settings, even without a change, runs the
        // network check again.
        if (requestCode == OPEN_NET_WORK) {
            checkInit()
        }
    }

}
