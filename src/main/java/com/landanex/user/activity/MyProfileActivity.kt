/*
 * Edits the user's gender, profession, birth date, height and weight through wheel and input
 * dialogs. Each pick is written into requestParams and shown in a text view. setUserProfileInfo
 * fills requestParams from a given bean or from the UserInfoUtils store, copies it into the
 * beforeParams snapshot and fills the views. Leaving by back key or toolbar compares the two beans
 * to decide whether to ask before finishing. The confirm button sends requestParams to the view
 * model's saveUserProfile, and createObserver handles the result: it stores the returned profile,
 * reloads the screen through setUserProfileInfo and finishes. heightNum and weightNum hold the
 * values prefilled into the height and weight dialogs.
 */
package com.landanex.user.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.KeyBoardUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.XEditText
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DateWheelViewHolder
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.OptionWheelViewHolder
import com.landanex.common.widget.dialog.viewhoder.UnderlineEditViewHolder
import com.landanex.user.R
import com.landanex.user.databinding.ActivitySettingBinding
import com.landanex.user.util.CustomDialogUtils
import com.landanex.user.viewmodel.request.MyProfileViewModel

import java.util.Date

class MyProfileActivity : TopBarBaseActivity<MyProfileViewModel, ActivitySettingBinding>() {

    /**
     * Snapshot of the values as loaded. It is compared with requestParams using `!=`, which relies
     * on UserProfileBean's equals. setBeforeInfo copies fields into this object, so it never
     * becomes the same instance as requestParams.
     */
    private var beforeParams = UserProfileBean()
    /**
     * Working copy that every picker writes into. setUserProfileInfo replaces the whole object.
     */
    private var requestParams = UserProfileBean()
    /**
     * Value prefilled in the height dialog. setHeightAndWeightValue and each accepted height entry
     * overwrite it; 180 is used only while sex and height give no other default.
     */
    private var heightNum = 180f//初始显示
    private var weightNum = 50f//初始显示

    /**
     * Handles only the first press-down of the back key (repeatCount 0), so a held key does not
     * open several prompts. Returning true consumes the event, so the default back handling cannot
     * finish the screen past the unsaved-change check. Every other key goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_DOWN
            && event.repeatCount == 0
        ) {
            showDataChangeDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //监听页面数据修改
    private fun showDataChangeDialog(){
        // When any field differs from the snapshot, a confirmation dialog opens and only its
        // right-button listener finishes the activity. With no changes the screen closes at once.
        if (beforeParams != requestParams) {
            DialogUtils.showDialogTip(this, getString(R.string.m_profile_10), "",
                rightBtnStr = getString(R.string.m_setting_7), leftBtnStr = getString(R.string.m_setting_8), rightBtnColor = R.color.text_red,
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        finish()
                    }
                })
        }else{
            finish()
        }
    }

    private fun clickDataBirth() {
        // The wheel opens on January 1st of the year 30 years before the one DateUtils.getYear
        // returns. The month and day are written unpadded, as "-1-1".
        val maxDayDefault = DateUtils.getYear() -30
        CustomDialogUtils.showDateWheelDialogView(
            this,
            getString(R.string.m_profile_2),
            selectDateStr = "$maxDayDefault-1-1",
            centerLabel = true,
            showYear = true,
            showMonth = true,
            showDay = true,
            rightListener = object : DateWheelViewHolder.IDialogClickListener {
                override fun onClick(date: Date) {
                    // The label uses a display pattern, while the request keeps the yyyy-MM-dd
                    // form that setUserProfileInfo later parses back with that same pattern.
                    findViewById<TextView>(R.id.tvDataBirth).text = DateUtils.formatDate(date, "yyyy\u5e74MM\u6708dd\u65e5")
                    requestParams.birth = DateUtils.formatDate(date, "yyyy-MM-dd")
                }
            })
    }

    //点击选择性别
    private fun clickGender() {
        val arrays = ResourceUtils.getStringArray(R.array.array_sex)

        CustomDialogUtils.showOptionWheelDialogView(
            this,
            getString(R.string.m_profile_1),
            mList = arrays.toMutableList(),
            rightListener = object : OptionWheelViewHolder.IDialogClickListener {
                override fun onClick(position: Int, content: String, dialog: IDialog) {
                    findViewById<TextView>(R.id.tvGender).text = content
                    // Sex is stored 1-based: wheel position 0 becomes 1 and position 1 becomes 2,
                    // which are the two cases setHeightAndWeightValue knows. If height and weight
                    // are still unset (0), choosing position 0 then makes the dialog defaults 170
                    // and 70.
                    requestParams.sex = position + 1
                    setHeightAndWeightValue(requestParams.height,requestParams.weight,requestParams.sex)//设置身高体重默认值
                }
            })
    }

    //点击选择职业
    private fun clickProfession() {
        val arrays = ResourceUtils.getStringArray(R.array.array_profession)
        CustomDialogUtils.showOptionWheelDialogView(
            this,
            getString(R.string.m_profile_13),
            mList = arrays.toMutableList(),
            rightListener = object : OptionWheelViewHolder.IDialogClickListener {
                override fun onClick(position: Int, content: String, dialog: IDialog) {
                    findViewById<TextView>(R.id.tvProfession).text = content
                    // Profession is stored as the displayed text, not as the wheel position.
                    requestParams.job = content
                }
            })
    }

    /**
     * 体重and身高
     * type==1 身高 其他 体重
     */
    private fun clickWeightOrHeight(type: Int) {

        // A type of 1 opens the height dialog; any other value opens the weight dialog.
        if(type == 1){
            CustomDialogUtils.showUnderlineEditDialogView(
                this,
                getString(R.string.m_profile_6,getString(R.string.m_profile_3)),
                label = "cm",
                content = heightNum.toString(),
                rightListener = object : UnderlineEditViewHolder.IDialogClickListener {
                    override fun onClickCancel(
                        content: String,
                        etContent: XEditText,
                        dialog: IDialog
                    ) {
                        KeyBoardUtils.closeKeybord(etContent, this@MyProfileActivity)//主动关闭键盘
                    }

                    override fun onClickOk(content: String, dialog: IDialog) {

                        // Empty input shows a toast and returns without dismissing, so the dialog
                        // stays open for another try.
                        if(StringUtils.isEmpty(content)){
                            showToast(getString(R.string.m_profile_29))
                            return
                        }
                        // Accepts heights from 50 to 250 inclusive: 49.5 is rejected, while 250 is
                        // accepted. The dialog is dismissed only on success, and a rejected value
                        // leaves requestParams unchanged.
                        if(content.toDouble() < 50 || content.toDouble() > 250){
                            showToast(getString(R.string.m_profile_12,"50-250"))
                        }else {
                            dialog.dismiss()
                            findViewById<TextView>(R.id.tvHeight).text = "${content}cm"
                            // The accepted value also goes into heightNum, so reopening the dialog
                            // prefills the last accepted height.
                            requestParams.height = content.toFloat()
                            heightNum = requestParams.height
                        }
                    }

                },
                buildChildView = {
                    dialog, etContent ->
                    etContent.filters = arrayOf(InputFilter.LengthFilter(5))
                    etContent.postDelayed({
                        // Runs after the 200 ms post on the field: it focuses the field, puts the
                        // caret after the prefilled text and opens the keyboard. For "180.0" the
                        // caret lands at index 5, which is also the five-character cap that the
                        // length filter sets.
                        etContent.requestFocus()
                        etContent.setSelection(heightNum.toString().length)
                        KeyBoardUtils.openKeybord(etContent, this@MyProfileActivity)
                    }, 200)
                }
            )
        }else{
            CustomDialogUtils.showUnderlineEditDialogView(
                this,
                getString(R.string.m_profile_6,getString(R.string.m_profile_4)),
                label = "kg",
                content = weightNum.toString(),
                rightListener = object : UnderlineEditViewHolder.IDialogClickListener {
                    override fun onClickCancel(
                        content: String,
                        etContent: XEditText,
                        dialog: IDialog
                    ) {
                        KeyBoardUtils.closeKeybord(etContent, this@MyProfileActivity)//主动关闭键盘
                    }

                    override fun onClickOk(content: String, dialog: IDialog) {

                        if(StringUtils.isEmpty(content)){
                            showToast(getString(R.string.m_profile_29))
                            return
                        }
                        // Only an upper limit of 300 is checked here. The text watcher below
                        // already clears any entry starting with "0" or ".", so a zero or
                        // fractional leading value never reaches this point.
                        if(content.toDouble() > 300){
                            showToast(getString(R.string.m_profile_12,"300"))
                        }else {
                            dialog.dismiss()
                            findViewById<TextView>(R.id.tvWeight).text = "${content}kg"
                            // The value is stored as a Float in the request and in weightNum, so
                            // the next opening of the dialog prefills it.
                            requestParams.weight = content.toFloat()
                            weightNum = requestParams.weight
                        }
                    }

                },
                buildChildView = {
                        dialog, etContent ->
                    etContent.inputType =  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL//设置为带小数的数字类型
                    etContent.filters = arrayOf(InputFilter.LengthFilter(5))
                    etContent.postDelayed({
                        etContent.requestFocus()
                        etContent.setSelection(weightNum.toString().length)
                        KeyBoardUtils.openKeybord(etContent, this@MyProfileActivity)
                    }, 200)
                    etContent.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        // Clears the whole field when the trimmed text starts with "0" or ".". For
                        // example, "0" or ".5" empties it, while "50" or "65.5" stays. The
                        // setText("") call fires this callback again with empty text, which
                        // matches neither prefix, so it does not loop.
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            //不允许以0或小数点开头
                            val str: String = s.toString().trim()
                            if (str.startsWith("0") || str.startsWith(".")) {
                                etContent.setText("")
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                        }

                    })
                })

        }
    }

    /**
     * The toolbar back arrow goes through the same unsaved-change check as the back key. Passing
     * null loads the values from the local UserInfoUtils store.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val customToolBarBean = CustomToolBarBean(
            titleResource = getString(R.string.m_cn_main_10),
            isNeedBackImg = true,
            leftClick = object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    showDataChangeDialog()
                }
            }
        )
        setToolbar(customToolBarBean)
        setUserProfileInfo(null)
    }

    /**
     * Copies field by field into the existing snapshot. Pointing beforeParams at requestParams
     * would make every picker edit change both, and the change checks would then always find them
     * equal.
     */
    private fun setBeforeInfo(requestParams: UserProfileBean){
        beforeParams.sex = requestParams.sex
        beforeParams.job = requestParams.job
        beforeParams.birth = requestParams.birth

        beforeParams.weight = requestParams.weight
        beforeParams.height = requestParams.height
    }

    /**
     * Sets the dialog defaults. A height or weight of 0 or below counts as unset and is replaced
     * by a default by sex: 1 gives 170/70, 2 gives 160/60, and anything else keeps the current
     * heightNum/weightNum. For example, (0, 65, 2) gives heightNum 160 and weightNum 65.
     */
    private fun setHeightAndWeightValue(height : Float,weight : Float,sex : Int){
        val setHeight =
        if (height <= 0f) {
            when (sex) {
                1 -> 170f
                2 -> 160f
                else -> heightNum
            }
        } else {
            height
        }

        heightNum = setHeight


        val setWeight =
            if (weight <= 0f) {
                when (sex) {
                    1 -> 70f
                    2 -> 60f
                    else -> weightNum
                }
            } else {
                weight
            }
        weightNum = setWeight
    }

    /**
     * Has two modes. With a bean (the saved result), it adopts the bean and writes each non-empty
     * field back to UserInfoUtils. With null, it builds a fresh bean from UserInfoUtils and only
     * displays the stored values.
     */
    fun setUserProfileInfo(requestParams: UserProfileBean?){
        if (requestParams != null) {
            this.requestParams = requestParams
        }else{
            this.requestParams = UserProfileBean()
            this.requestParams.sex = UserInfoUtils.get().sex
            this.requestParams.birth = UserInfoUtils.get().getBirthday()
            this.requestParams.height = UserInfoUtils.get().height
            this.requestParams.weight = UserInfoUtils.get().weight
            this.requestParams.job = UserInfoUtils.get().getJob()
        }
        // The snapshot is taken after requestParams is set, so right after loading the two beans
        // are equal and leaving needs no prompt.
        setBeforeInfo(this.requestParams)

        // This tests the parameter, not this.requestParams, which is never null here, so it picks
        // between the two modes.
        if (requestParams != null) {
            if(StringUtils.isNotEmpty(requestParams.getGender(requestParams.sex))){
                findViewById<TextView>(R.id.tvGender).text = requestParams.getGender(requestParams.sex)//显示数据
                UserInfoUtils.get().sex = requestParams.sex
            }
            // Height and weight are shown and stored only when the bean's own emptiness checks say
            // a value is present. Otherwise the earlier view text and store value stay.
            if(!requestParams.IsHeightEmpty()){
                findViewById<TextView>(R.id.tvHeight).text = requestParams.height.toString() + "cm"
                UserInfoUtils.get().height = requestParams.height
            }
            if(!requestParams.IsWeightEmpty()){
                findViewById<TextView>(R.id.tvWeight).text = requestParams.weight.toString() + "kg"
                UserInfoUtils.get().weight = requestParams.weight
            }
            if(StringUtils.isNotEmpty(requestParams.birth)){
                findViewById<TextView>(R.id.tvDataBirth).text = DateUtils.parseToString(requestParams.birth,"yyyy-MM-dd","yyyy\u5e74MM\u6708dd\u65e5")
                // The age is computed from the birth date and stored together with the birthday.
                UserInfoUtils.get().age = DateUtils.getAge(requestParams.birth)
                UserInfoUtils.get().setBirthday(requestParams.birth)
            }
            if(StringUtils.isNotEmpty(requestParams.job)){
                findViewById<TextView>(R.id.tvProfession).text = requestParams.job
                UserInfoUtils.get().setJob(requestParams.job)
            }
        }else{
            // In this mode values are only displayed. A view keeps its layout text when the store
            // has no sex string, a height or weight of 0 or below, or an empty job or birthday.
            if(StringUtils.isNotEmpty(UserInfoUtils.get().sexStr)){
                findViewById<TextView>(R.id.tvGender).text = UserInfoUtils.get().sexStr//显示数据
            }
            if(UserInfoUtils.get().height > 0f){
                findViewById<TextView>(R.id.tvHeight).text = UserInfoUtils.get().height.toString() + "cm"
            }
            if(UserInfoUtils.get().weight > 0f){
                findViewById<TextView>(R.id.tvWeight).text = UserInfoUtils.get().weight.toString() + "kg"
            }
            if(StringUtils.isNotEmpty(UserInfoUtils.get().getJob())){
                findViewById<TextView>(R.id.tvProfession).text = UserInfoUtils.get().getJob()
            }
            if(StringUtils.isNotEmpty(UserInfoUtils.get().getBirthday())){
                findViewById<TextView>(R.id.tvDataBirth).text = DateUtils.parseToString(UserInfoUtils.get().getBirthday(),"yyyy-MM-dd","yyyy\u5e74MM\u6708dd\u65e5")//显示数据
            }
        }


        // The defaults are computed from the store after both branches. In the bean mode, the
        // store has just been updated with that bean's non-empty fields.
        setHeightAndWeightValue(UserInfoUtils.get().height,UserInfoUtils.get().weight,UserInfoUtils.get().sex)
    }

    override fun layoutId(): Int = R.layout.activity_my_profile

    override fun initListener() {
        // One no-repeat click handler is shared by the five rows and the confirm button, and it
        // dispatches on the clicked view's id.
        setOnclickNoRepeat(
            findViewById<RelativeLayout>(R.id.rl_gender),
            findViewById<RelativeLayout>(R.id.rl_profession),
            findViewById<RelativeLayout>(R.id.rl_data_birth),
            findViewById<RelativeLayout>(R.id.rl_height),
            findViewById<RelativeLayout>(R.id.rl_weight),
            findViewById<ButtonView>(R.id.bt_confirm)
        ) {
            when (it.id) {

                R.id.rl_gender -> {
                    clickGender()
                }

                R.id.rl_profession -> {
                    clickProfession()
                }

                R.id.rl_data_birth -> {
                    clickDataBirth()
                }

                R.id.rl_height -> {
                    // 1 selects the height dialog.
                    clickWeightOrHeight(1)
                }

                R.id.rl_weight -> {
                    // 0 selects the weight dialog (any value other than 1 would do the same).
                    clickWeightOrHeight(0)
                }

                R.id.bt_confirm -> {
                    clickSaveUserProfile()
                }
            }
        }
    }

    //提交个人信息
    private fun clickSaveUserProfile() {
        // An incomplete profile asks first. Its right button saves only if something changed since
        // loading; otherwise it just finishes. The left button's listener is not supplied here.
        if(!requestParams.isAllFilled()){
            //信息不完整，暂不保存
            DialogUtils.showDialogTip(this, getString(R.string.m_profile_47), "",
                rightBtnStr = getString(R.string.m_profile_48), leftBtnStr = getString(R.string.m_profile_49),rightBtnColor = R.color.text_red,
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        if(beforeParams != requestParams){
                            //数据有修改
                            mViewModel.saveUserProfile(requestParams)
                        }else{
                            finish()
                        }
                    }
                })
        }else{
            // A complete profile is saved even if nothing differs from the snapshot.
            mViewModel.saveUserProfile(requestParams)
        }
    }

    override fun createObserver() {
        // On success, the returned bean becomes the stored profile and goes through
        // setUserProfileInfo, which refreshes the store fields and the snapshot before the screen
        // finishes. On failure, the error message is shown as a toast and the screen stays open
        // with the unsaved edits.
        mViewModel.saveUserProfileResult.observe(this) {
            parseState(it, {
                //更新用户信息
                UserInfoUtils.get().profile = it
                setUserProfileInfo(it)
                finish()
            }, { error ->
                showToast(error.errorMsg)
            })
        }
    }
}
