/*
 * Lets the user edit their nickname. At start, the stored nickname goes into an XEditText, and
 * after a delay the field takes focus and the keyboard opens. Each edit or clear rebuilds the
 * toolbar, whose right action is greyed and inert while the trimmed text is empty and green and
 * submitting otherwise. Submitting records the text in sentNickName and passes it to the view
 * model. On success, the observer of changeUserInfoResult caches the nickname and closes the
 * screen.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.ext.parseState
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.XEditText
import com.landanex.user.R
import com.landanex.user.databinding.ActivitySettingBinding
import com.landanex.user.viewmodel.request.ModifyUserInfoViewModel
import kotlinx.android.synthetic.main.activity_modifyuser_info.*

/**
 * 修改昵称
 */
class ModifyUserInfoActivity : TopBarBaseActivity<ModifyUserInfoViewModel, ActivitySettingBinding>() {

    // Text from the last submit. It stays null until updateNickname runs, so the success handler
    // then falls back to the field's current text.
    private var sentNickName: String? = null


    override fun createObserver() {

        mViewModel.changeUserInfoResult.observe(this) {
            parseState(it, {
               // On success the cached nickname is the value that was sent with the request,
               // not whatever the field shows when the result arrives.
               UserInfoUtils.get().setNickName(sentNickName ?: findViewById<XEditText>(R.id.et_content).getTextEx())
                finish()
            })
        }

    }

    override fun initListener() {
        et_content.setOnClearListener(object : XEditText.OnClearListener {
            override fun onClear() {
                setTitleView(true)
            }
        })
        // Only whitespace counts as empty: "  " trims to "" and disables submit, while " a"
        // enables it.
        et_content.setOnXTextChangeListener(object : XEditText.OnXTextChangeListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (StringUtils.isNotEmpty(s.toString().trim())) {
                    setTitleView(false)
                } else {
                    setTitleView(true)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Submit starts enabled, even for an empty stored nickname, and is only re-evaluated when
        // the text changes or is cleared.
        setTitleView(false)
        initUserInfo()
    }

    override fun layoutId(): Int {
        return R.layout.activity_modifyuser_info
    }

    private fun initUserInfo() {
        val userNickName = UserInfoUtils.get().getNickName()
        et_content.setTextEx(userNickName)
        // Focus, cursor placement and keyboard opening run 300 ms after the text is set. For a
        // 5-character nickname the cursor lands at index 5, after the last character. Cursor
        // placement is skipped for an empty name.
        et_content.postDelayed(Runnable {
            et_content.requestFocus()
            if (StringUtils.isNotEmpty(userNickName)) {
                et_content.setSelection(userNickName.length)
            }
            KeyBoardUtils.openKeybord(et_content, this@ModifyUserInfoActivity)
        }, 300)
    }

    // Rebuilds the shared customToolBarBean and reapplies it. The branches differ only in the
    // right text colour and whether rightClick is set, so a disabled toolbar ignores taps on the
    // right action.
    private fun setTitleView(isdisable: Boolean = false) {
        if (isdisable) {
            customToolBarBean.isNeedBackImg = true
            customToolBarBean.titleResource = getString(R.string.m_cn_main_15)
            customToolBarBean.rightResource = getString(R.string.c_operating_26)
            customToolBarBean.rightTextColor = R.color.grey_D2D5D9
            customToolBarBean.rightClick = null
            customToolBarBean.isNeedLine = false
        } else {
            customToolBarBean.isNeedBackImg = true
            customToolBarBean.titleResource = getString(R.string.m_cn_main_15)
            customToolBarBean.rightResource = getString(R.string.c_operating_26)
            customToolBarBean.rightTextColor = R.color.green_42D7C8
            customToolBarBean.rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    updateNickname()
                }
            }
            customToolBarBean.isNeedLine = false
        }
        setToolbar(customToolBarBean)

    }

    private fun updateNickname() {
        // The untrimmed field text is sent, so leading and trailing spaces reach the view model
        // and, on success, the cache.
        val nickName = findViewById<XEditText>(R.id.et_content).getTextEx()
        sentNickName = nickName
        mViewModel.changeUserInfo(nickName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the keyboard that initUserInfo opened, so it does not stay up after the screen
        // goes.
        KeyBoardUtils.closeKeybord(et_content, this)
    }


}
