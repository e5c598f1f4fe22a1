/*
 * Asks the user to tick an agreement box before going on to the profile setup or the main screen.
 * A tip popup anchored under the checkbox is shown while the box is unchecked, both on window
 * focus changes and after unticking, and is dismissed on ticking. The popupWindow field holds that
 * single popup across those calls until onDestroy drops it. checkLoginState also enables and
 * recolors the confirm button on each change. Confirm clears CacheUtil.isStartAgreement, starts
 * the next screen and then finishes the activities held by ActivityUtils.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import com.landanex.business.activity.WebActivity
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.button.ButtonView
import com.landanex.user.R
import com.landanex.user.databinding.ActivityPrivacyClauseBinding

/**
 * 隐私政策弹窗
 */
class PrivacyClauseActivity : BaseActivity<BaseViewModel, ActivityPrivacyClauseBinding>() {
    //弹窗
    private var popupWindow: PopupWindow? = null

    override fun layoutId(): Int {
        return R.layout.activity_privacy_clause
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        popupWindow?.let {
            // Dismissed before the reference is dropped, so the popup's window does not outlive
            // the activity.
            it.dismiss()
            popupWindow = null
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Runs on every focus change, gained or lost; the popup is created once and shown again each
     * time while the box is unchecked.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val agreementCheckBox = findViewById<CheckBox>(R.id.cbAgreement)
        if (!agreementCheckBox.isChecked) {
            showReadingTipsPopupWindow(agreementCheckBox)
        }
    }

    override fun initListener() {
        val agreementCheckBox = findViewById<CheckBox>(R.id.cbAgreement)
        // Fires for any change, by a tap on the box or by the tv_description toggle below.
        agreementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            checkLoginState()
        }
        setOnclick(findViewById<TextView>(R.id.tv_description)) {
            when (it.id) {
                R.id.tv_description -> {
                    // Setting isChecked in code still fires the listener above, so the button and
                    // popup update the same way as a direct tap.
                    agreementCheckBox.isChecked = !agreementCheckBox.isChecked
                }
            }
        }
        setOnclickNoRepeat(
            findViewById<TextView>(R.id.tvUserAgreement),
            findViewById<TextView>(R.id.tvPrivacyPolicy),
            findViewById<ButtonView>(R.id.bt_confirm)
        ) {
            when(it.id){
                R.id.tvUserAgreement->{
                    clickTermsUse()
                }
                R.id.tvPrivacyPolicy->{
                    clickUserPrivacyPolicy()
                }
                R.id.bt_confirm->{
                    CacheUtil.isStartAgreement = false
                    // A new account goes on to the profile steps instead of main.
                    if (intent.getBooleanExtra("toGuide", false)) {
                        startActivity(Intent(this, ImprovePersonalProfileActivity::class.java))
                    } else {
                        RouteUtil.toMain()
                    }
                    // Called after the next screen is started, so that start request is made
                    // before ActivityUtils finishes the activities it holds.
                    ActivityUtils.getInstance().finishAllActivity()
                }

            }


        }
    }

    /**
     * 确认按钮是否可以点击
     */
    private fun checkLoginState() {
        // The checked state is read from the view, not passed in, so every caller sees the current
        // value.
        if (findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
            popupWindow?.dismiss()
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = true
            // The enabled and disabled states are told apart by these two colors.
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
        } else {
            // Unticking shows the tip again, reusing the instance held in popupWindow, besides
            // disabling the button.
            showReadingTipsPopupWindow(findViewById<CheckBox>(R.id.cbAgreement))
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = false
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.color_b4b4b4))
        }
    }

    /**
     * 点击了服务条款
     */
    private fun clickTermsUse() {
        // Same address as the privacy settings screen uses, but titled with m_privacy_4.
        val intent = Intent(this, WebActivity::class.java).putExtras("h5Url" to ParamsUtils.get().appTermsOfUseUrl ,"title" to getString(R.string.m_privacy_4))
        startActivity(intent)
    }

    /**
     * 点击了隐私策略
     */
    private fun clickUserPrivacyPolicy() {
        val intent = Intent(this, WebActivity::class.java).putExtras("h5Url" to ParamsUtils.get().appPrivacyPolicyUrl ,"title" to getString(R.string.m_privacy_6))
        startActivity(intent)
    }

    /**
     * 显示阅读提示
     */
    private fun showReadingTipsPopupWindow(view: View) {
        // Built once; later calls only show the existing instance again.
        if (popupWindow == null) {
            val root: View =
                LayoutInflater.from(this).inflate(R.layout.dialog_agreement_and_policy, null, false)
            // Sized to wrap the inflated layout; the last argument makes it non-focusable.
            popupWindow = PopupWindow(
                root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false
            )
        }
        // Neither focusable nor closed by outside touches, so the tip stays until the box is
        // ticked or the activity ends.
        popupWindow?.isFocusable = false
        popupWindow?.isOutsideTouchable = false
        // Shown below the checkbox with no offset and gravity 0; if the popup is already showing,
        // the call returns without change, so repeated focus events do not stack popups.
        popupWindow?.showAsDropDown(view, 0, 0, 0)
    }

}
