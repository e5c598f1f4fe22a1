/*
 * Settings screen with two rows that each open WebActivity on a policy page. initView sets the
 * toolbar title. initListener sends clicks from both rows, by view id, to a helper that builds the
 * intent. Each helper passes the address from ParamsUtils as the h5Url extra, together with a
 * title string.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.user.R
import com.landanex.user.databinding.ActivityPrivacyBinding
import com.landanex.user.viewmodel.request.AboutFutureWearModel

/**
 * 隐私
 */
class PrivacyActivity : TopBarBaseActivity<AboutFutureWearModel, ActivityPrivacyBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_privacy
    }

    /**
     * Nothing is observed: this screen uses no data from AboutFutureWearModel.
     */
    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                titleResource = getString(R.string.m_setting_1),
                isNeedLine = false
            )
        )
    }

    override fun initListener() {
        //隐私政策和用户协议
        setOnclickNoRepeat(findViewById<RelativeLayout>(R.id.rl_privacy),
            findViewById<RelativeLayout>(R.id.rl_terms_use)) {
            when(it.id){
                R.id.rl_privacy->{
                    clickUserPrivacyPolicy()
                }
                R.id.rl_terms_use->{
                    clickTermsUse()
                }
            }

        }
    }

    /**
     * 点击了服务条款
     */
    private fun clickTermsUse() {
        // Titled with m_setting_10 here; PrivacyClauseActivity opens the same address under
        // m_privacy_4.
        val intent = Intent(this, WebActivity::class.java).putExtras("h5Url" to ParamsUtils.get().appTermsOfUseUrl ,"title" to getString(R.string.m_setting_10))
        startActivity(intent)
    }

    /**
     * 点击了隐私策略
     */
    private fun clickUserPrivacyPolicy() {
        val intent = Intent(this, WebActivity::class.java).putExtras("h5Url" to ParamsUtils.get().appPrivacyPolicyUrl ,"title" to getString(R.string.m_setting_9))
        startActivity(intent)
    }
}
