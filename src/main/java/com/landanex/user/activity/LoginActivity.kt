/*
 * Collects a mobile number for phone login and, once it matches RegexUtils.matcherMobileNo, opens
 * VerifyCodeActivity with it. The field groups digits 3-4-4 with spaces, and every check reads
 * getNonSeparatorText so the separators never reach validation. Validation is lenient until the
 * first rejected confirm. At that point isRegexCheck turns on, and from then on each text change
 * re-runs checkLoginState for the button and checkInput for the error hint.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.text.Editable
import com.alibaba.android.arouter.facade.annotation.Route
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.utils.RegexUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.edit.WillDivisionEditText
import com.landanex.user.R
import com.landanex.user.databinding.ActivityLoginBinding
import com.landanex.user.viewmodel.state.LoginRegisterViewModel
import kotlinx.android.synthetic.main.activity_login.*

/**
 * 手机号登录页面
 */
@Route(path = "/user/Login")
class LoginActivity : TopBarBaseActivity<LoginRegisterViewModel, ActivityLoginBinding>() {

    //是否开启了正则检测
    private var isRegexCheck = false

    override fun initView(savedInstanceState: Bundle?) {

        val titleStr = getString(R.string.m_login_1)

        // 初始化导航栏
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = titleStr)
        )
        //初始化 viedbinding
        mDatabind?.viewmodel = mViewModel

        // With pattern 3,4,4 and a space separator, the eleven typed digits 12345678901 show as
        // 123 4567 8901.
        et_phone.setPattern(intArrayOf(3, 4, 4))
        et_phone.setSeparator(" ")
    }

    override fun layoutId(): Int {
        return R.layout.activity_login
    }

    override fun createObserver() {

    }

    override fun initListener() {
        //点击事件

        //下一步
        setOnclickNoRepeat(bt_confirm) {
            when (it.id) {
                R.id.bt_confirm -> {
                    //防止直接使用错误的文本
                    val nonSeparatorText = et_phone.getNonSeparatorText()
                    // The match runs on the separator-free text, so the spaces the field inserts
                    // cannot cause a valid number to fail.
                    if (RegexUtils.matcherMobileNo(nonSeparatorText!!)) {
                        KeyBoardUtils.hideInput(this)
                        val bundle = Bundle()
                        // Both forms are passed on: phoneDivision keeps the spaced display text,
                        // and phone keeps the bare digits.
                        bundle.putString("phoneDivision", et_phone.text.toString())
                        bundle.putString("phone", et_phone.getNonSeparatorText())
                        showActivity(VerifyCodeActivity::class.java, bundle)
                    } else {
                        // A failed confirm turns on strict checking for the rest of this screen's
                        // life; nothing here sets it back to false.
                        isRegexCheck = true
                        checkLoginState(et_phone.getNonSeparatorText())
                        checkInput(et_phone.getNonSeparatorText())
                    }

                }
            }
        }


        //监听文本变化的输入事件
        et_phone.setOnTextChangeListener(object :
            WillDivisionEditText.OnTextChangeListener {
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // This runs on every edit, so once strict checking is on, the button and the error
                // hint follow the input live.
                checkLoginState(et_phone.getNonSeparatorText())
                checkInput(et_phone.getNonSeparatorText())
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     *校验logic
     */
    private fun checkLoginState(
        loginText: String?
    ) {
        // Empty text always disables the button. Non-empty text enables it unless strict checking
        // is on and the number fails the match. For example, 123 enables the button before any
        // confirm, but after a failed confirm it disables it.
        if (!StringUtils.isEmpty(loginText)) {
            //启动正则
            if (isRegexCheck && RegexUtils.matcherMobileNo(loginText)) {
                bt_confirm.isEnabled = true
                bt_confirm.setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
            } else if (isRegexCheck) {
                bt_confirm.isEnabled = false
                bt_confirm.setSolidColor(ResourceUtils.getColor(R.color.color_b4b4b4))
            } else {
                bt_confirm.isEnabled = true
                bt_confirm.setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
            }
        } else {
            bt_confirm.isEnabled = false
            bt_confirm.setSolidColor(ResourceUtils.getColor(R.color.color_b4b4b4))
        }
    }

    /**
     * 输入框检查
     */
    private fun checkInput(loginText: String?) {
        // Before the first failed confirm this leaves the helper and error untouched. Afterwards,
        // a match clears the error and sets the m_login_5 helper, while a mismatch shows the
        // m_login_8 error.
        if (isRegexCheck) {
            if (RegexUtils.matcherMobileNo(loginText)) {
                til_phone.helperText = ResourceUtils.getString(R.string.m_login_5)
                til_phone.error = ""
                til_phone.isErrorEnabled = false
            } else {
                til_phone.error = ResourceUtils.getString(R.string.m_login_8)
                til_phone.isErrorEnabled = true
            }
        }
    }
}
