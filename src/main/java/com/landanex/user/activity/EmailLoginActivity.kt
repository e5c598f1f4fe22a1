/*
 * Collects an email address on the login screen and, once it passes RegexUtils.matcherEmail, hides
 * the keyboard and opens VerifyCodeActivity with the trimmed address. A TextWatcher re-runs
 * checkInput and checkLoginState on every edit, so the TextInputLayout error and the confirm
 * button's enabled state and fill colour follow the current text. Both checks read the
 * isRegexCheck flag, which decides whether the email pattern is enforced. Pressing confirm with
 * invalid text sets that flag and re-runs both checks so the error and disabled button appear.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.textfield.TextInputLayout
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.utils.RegexUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.user.R
import com.landanex.user.databinding.ActivityEmailLoginBinding
import com.landanex.user.viewmodel.state.LoginRegisterViewModel

@Route(path = "/user/emailLogin")
class EmailLoginActivity : TopBarBaseActivity<LoginRegisterViewModel, ActivityEmailLoginBinding>() {


    override fun layoutId(): Int = R.layout.activity_email_login

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.m_login_1),
                isNeedLine = true
            )
        )
        // The safe call skips binding the LoginRegisterViewModel to the layout's viewmodel
        // variable when mDatabind is null.
        mDatabind?.viewmodel = mViewModel
    }

    override fun createObserver() {
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.bt_confirm)) {
            when (it.id) {
                R.id.bt_confirm -> {
                    // The field is read and trimmed afresh, so an address with surrounding spaces
                    // still passes and is sent trimmed under the email key.
                    if (RegexUtils.matcherEmail(findViewById<EditText>(R.id.et_email).text.toString().trim())) {
                        KeyBoardUtils.hideInput(this)
                        val bundle: Bundle = Bundle()
                        bundle.putString("email", findViewById<EditText>(R.id.et_email).text.toString().trim())
                        showActivity(VerifyCodeActivity::class.java, bundle)
                    } else {
                        isRegexCheck = true
                        // The two checks update separate views (button and input layout), so
                        // calling them in the opposite order from the watcher changes nothing.
                        checkLoginState(findViewById<EditText>(R.id.et_email).text.toString().trim())
                        checkInput(findViewById<EditText>(R.id.et_email).text.toString().trim())
                    }
                }
            }
        }

        findViewById<EditText>(R.id.et_email).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so deleting all text disables the button and drops any
                // error shown.
                checkInput(s.toString().trim())
                checkLoginState(s.toString().trim())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * Gates both checks: when false, checkInput changes nothing and checkLoginState enables the
     * button for any non-empty text.
     */
    private var isRegexCheck = true

    //验证输入框是否合法
    private fun checkInput(text: String) {
        if (isRegexCheck) {
            // Empty text counts as acceptable here so a cleared field shows the helper text
            // instead of the error; the button for empty text is handled by checkLoginState.
            if (RegexUtils.matcherEmail(text) || text!!.isEmpty()) {
                findViewById<TextInputLayout>(R.id.til_email)
                    .let { editText ->
                        editText.setHelperText(ResourceUtils.getString(R.string.m_login_8))
                        // Clearing the error text and turning error mode off removes the error
                        // state left by an earlier invalid entry.
                        editText.setError("")
                        editText.isErrorEnabled = false
                    }
            } else {
                findViewById<TextInputLayout>(R.id.til_email)
                    .let { editText ->
                        editText.setError(ResourceUtils.getString(R.string.m_login_10))
                        editText.isErrorEnabled = true
                    }
            }
        }
    }

    //检查是否可以登录
    private fun checkLoginState(text: String) {
        // Empty text disables the button with the b4b4b4 fill whatever isRegexCheck is, for
        // example after typing and then deleting every character.
        if (!StringUtils.isEmpty(text)) {
            if (isRegexCheck && RegexUtils.matcherEmail(text!!)) {
                findViewById<ButtonView>(R.id.bt_confirm).let {
                    it.isEnabled = true
                    it.setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
                }
            } else if (isRegexCheck) {
                findViewById<ButtonView>(R.id.bt_confirm).let {
                    it.isEnabled = false
                    it.setSolidColor(ResourceUtils.getColor(R.color.color_b4b4b4))
                }
            } else {
                findViewById<ButtonView>(R.id.bt_confirm).let {
                    it.isEnabled = true
                    it.setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
                }
            }
        } else {
            findViewById<ButtonView>(R.id.bt_confirm).let {
                it.isEnabled = false
                it.setSolidColor(ResourceUtils.getColor(R.color.color_b4b4b4))
            }
        }
    }
}
