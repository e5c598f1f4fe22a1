/*
 * Shows an About screen with the app version, two links that open in WebActivity, and an update
 * check. A version-check click calls AppRemindUtil, then asks the view model using the current
 * version code. The observer on liveDataAppRelease stores the result back into AppRemindUtil. The
 * red dot is always drawn from the stored remind data, both at start and after an update is found.
 */
package com.landanex.user.activity

import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.landanex.business.activity.WebActivity
import com.landanex.business.utils.AppRemindUtil
import com.landanex.business.utils.AppVersionUpdateUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.flyco.tablayout.utils.UnreadMsgUtils
import com.flyco.tablayout.widget.MsgView
import com.landanex.user.R
import com.landanex.user.databinding.ActivityAboutUsBinding
import com.landanex.user.viewmodel.request.AboutFutureWearModel

class AboutusActivity :
        TopBarBaseActivity<AboutFutureWearModel, ActivityAboutUsBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.m_cn_main_4)
            )
        )
        // The version text fills R.string.m_about_3 with AppUtils.getAppVersionName().
        findViewById<TextView>(R.id.tvVersion).text = getString(R.string.m_about_3, AppUtils.getAppVersionName())
        // Draws the dot from stored remind data at start, before any check runs on this screen.
        showVersionRedDot()
    }

    override fun layoutId(): Int = R.layout.activity_about_us

    override fun initListener() {
        // One handler serves all three rows and dispatches by view id; any other id does nothing.
        setOnclickNoRepeat(
            findViewById<RelativeLayout>(R.id.rlUserAgreement),
            findViewById<RelativeLayout>(R.id.rlPrivacyAgreement),
            findViewById<RelativeLayout>(R.id.rlCheckVersion)
        ) {
            when (it.id) {
                R.id.rlUserAgreement -> clickTermsUse()
                R.id.rlPrivacyAgreement -> clickUserPrivacyPolicy()
                R.id.rlCheckVersion -> appCheck()
            }
        }
    }


    override fun createObserver() {
        mViewModel.liveDataAppRelease.observe(this@AboutusActivity) {
            // parseState receives only a success handler here.
            parseState(it, { bean ->
                if (bean == null) {
                    // A null release means no update: remind data is stored as false with AppUtils.getAppVersionCode()
                    // and a toast is shown.
                    AppRemindUtil.setAppRemindData(false, AppUtils.getAppVersionCode())
                    showToast(getString(R.string.m_about_9))
                } else {
                    // Stores the release's code and bean before redrawing, so showVersionRedDot
                    // reads the new data. It then runs the update check with true.
                    AppRemindUtil.setAppRemindData(true, bean.code, bean)
                    showVersionRedDot()
                    AppVersionUpdateUtil.checkVersionUpdates(this, true)
                }
            })
        }
    }


    private fun appCheck() {
        // hideAbout2UnreadRedDot(true) runs before the request, so the remind flag is already
        // changed when the observer redraws the dot.
        AppRemindUtil.hideAbout2UnreadRedDot(true)
        mViewModel.appCheck(AppUtils.getAppVersionCode())
    }

    //打开条约使用
    private fun clickTermsUse() {
        // Both links open WebActivity with the extras "h5Url" and "title". Each URL is read from
        // ParamsUtils at click time.
        startActivity(
            Intent(
                this@AboutusActivity,
                WebActivity::class.java
            ).putExtras(
                "h5Url" to ParamsUtils.get().appTermsOfUseUrl,
                "title" to getString(R.string.m_about_6)
            )
        )
    }

    //打开用户隐私政策
    private fun clickUserPrivacyPolicy() {
        // Uses the same extras as the terms page, with the privacy policy URL and the
        // R.string.m_about_7 title.
        startActivity(
            Intent(
                this@AboutusActivity,
                WebActivity::class.java
            ).putExtras(
                "h5Url" to ParamsUtils.get().appPrivacyPolicyUrl,
                "title" to getString(R.string.m_about_7)
            )
        )
    }


    //显示红点
    private fun showVersionRedDot() {
        // show is called with 0 to prepare the dot view; its visibility is set below.
        UnreadMsgUtils.show(findViewById(R.id.tvVersionUnreadMsg), 0)
        val appRemindBean = AppRemindUtil.getAppRemindBean()
        // The dot shows only if all three conditions hold. For example, with an update and the
        // flag set but isExceedMaxDays() true, it is GONE.
        val isShow = appRemindBean.isShowAbout2UnreadRedDot
                && appRemindBean.isAppVersionUpdate
                && !appRemindBean.isExceedMaxDays()
        findViewById<MsgView>(R.id.tvVersionUnreadMsg).visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
