/*
 * Shows a screen with an empty toolbar title and a continue button. Tapping the button, wired
 * through setOnclickNoRepeat, opens ConfirmLogoutActivity. This screen is not finished, so
 * pressing back there returns here.
 */
package com.landanex.user.activity

import android.content.Intent
import android.os.Bundle
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.widget.button.ButtonView
import com.landanex.user.R
import com.landanex.user.databinding.ActivityUnsubscribeBinding

class UnsubscribeActivity : TopBarBaseActivity<BaseViewModel, ActivityUnsubscribeBinding>() {
    override fun createObserver() {

    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.btnContinue)) {
            when (it.id) {
                R.id.btnContinue-> {

                    ClickContinue()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An empty string is passed on purpose, so the toolbar shows no title text.
        setToolbar(CustomToolBarBean( titleResource = ""))
    }

    override fun layoutId(): Int = R.layout.activity_unsubscribe

    private fun ClickContinue() {
        // An explicit intent with no extras; the next screen gets no data from this one.
        val intent = Intent()
        intent.setClass(this, ConfirmLogoutActivity::class.java)
        startActivity(intent)

    }
}
