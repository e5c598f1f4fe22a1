/*
 * A two-page wizard in which the user sets sex and birth date, then weight and height, and saves
 * the profile through MyProfileViewModel. requestParams comes from the intent or the stored user
 * info and is handed to both fragments together with beforeParams, a snapshot of the values on
 * entry; that same requestParams object is what the save sends. The confirm button moves from page
 * 0 to page 1, and on page 1 it uploads; createObserver closes the screen once the save succeeds.
 * When entered from the S7 watch flow, back on page 0, bind replies and connection events open
 * dialogs that post sticky EventBus messages and finish the screen.
 */
package com.landanex.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.landanex.business.enums.EnterEditPersonalType
import com.landanex.business.fragment.SexOrBirthFragment
import com.landanex.business.fragment.WeightOrHeightFragment
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.adapter.BaseFragmentStateAdapter
import com.landanex.common.bean.MessageEvent
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.EventBusUtil
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.user.databinding.ActivityCompletePersonalHealthInfoBinding
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.newStructure.enums.WatchPairingStateType
import com.landanex.user.R
import com.landanex.user.viewmodel.request.MyProfileViewModel
import kotlinx.android.synthetic.main.activity_complete_personal_health_info.*

@Route(path = "/user/completePersonalHealthInfo")
class CompletePersonalHealthInfoActivity : TopBarBaseActivity<MyProfileViewModel, ActivityCompletePersonalHealthInfoBinding>() {

    // Index of the page being shown, 0 or 1. nextStep and previousStep change it before calling
    // setCurrentItem, and onPageSelected writes the real position back.
    private var currentIndex: Int = 0
    // 1 while page 1 is shown, otherwise 0. Only onPageSelected sets it, and it decides whether
    // confirm uploads and whether back returns to page 0.
    private var operationType: Int = 0

    /**
     * 从哪里进入的类型
     */
    var enterType = -1

    private var adapter: BaseFragmentStateAdapter? = null
    private var fragmentList: MutableList<Fragment> = mutableListOf()
    // Read from the intent extra. initFragment replaces it with the stored profile when it is
    // empty, and a successful save replaces it with the server's copy.
    var requestParams: UserProfileBean by extraAct("key_detection_personal_profile", UserProfileBean())
    // One instance for the activity's lifetime. setBeforeInfo overwrites its fields instead of
    // replacing it, so the fragments that received this reference see each refresh.
    private val beforeParams by lazy { UserProfileBean() }

    var isUpdatePersonalInfo: Boolean by extraAct(
        DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr, false
    )

    companion object {
        const val TYPE_SEX_BIRTH = 0
        const val TYPE_WEIGHT_HEIGHT = 1
    }


    // Needed so receiveEvent gets the bind reply and connection status events.
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.activity_complete_personal_health_info
    }

    // Defaults to -1 when no "type" extra is passed. initView and the page callback read
    // enterType, so this must have run before them.
    override fun initIntentData() {
        enterType = intent.getIntExtra("type", -1)
    }

    override fun initListener() {
        // The click is only acted on for btConfirm's own id.
        setOnclickNoRepeat(btConfirm) {
            if (it.id == R.id.btConfirm) {
                clickComplete()
            }
        }
    }

    // Builds the toolbar, disables confirm and creates both pages.
    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleResource = ""
        if( enterType == EnterEditPersonalType.ENTER_TYPE_S7_WATCH.code){
            customToolBarBean.leftResource = R.mipmap.ico_back
        }else{
            customToolBarBean.leftResource = R.mipmap.ico_back
        }
        setToolbar(customToolBarBean)
        // Confirm starts disabled and stays that way until the first fragment reports through its
        // setBtConfirm callback.
        setBtnState(false)
        initFragment()
    }


    private fun clickComplete() {
        nextStep()
    }

    // On page 1, back returns to page 0 instead of leaving. On page 0, an S7 entry asks for
    // confirmation through exitS7Pairing. Any other entry closes with RESULT_CANCELED and
    // key_is_close_window set to true.
    override fun onBackClick() {
        if (operationType == 1) {
            previousStep()
            return
        }

        if( enterType == EnterEditPersonalType.ENTER_TYPE_S7_WATCH.code){
            exitS7Pairing()
        }else{
            setResult(Activity.RESULT_CANCELED, Intent().putExtra("key_is_close_window", true))
            finish()
        }
    }

    // Routes the hardware back key through the same logic as the toolbar back button.
    override fun onBackPressed() {
        onBackClick()
    }

    /**
     * 初始化所有子fragment
     */
    private fun initFragment() {
        // An empty bean falls back to the stored profile, or to a new bean when no profile is
        // stored.
        if (requestParams.isEmpty()) {
            requestParams = UserInfoUtils.get().getUserInfo().profile ?: UserProfileBean()
        }
        // The snapshot is filled before the fragments are created, so both fragments get the entry
        // values.
        setBeforeInfo(requestParams)
        fragmentList.add(SexOrBirthFragment.newInstance(requestParams, beforeParams).apply {
            // Only the first page reports whether confirm may be enabled. On page 1 the button
            // keeps whatever state it had when page 0 was left.
            setBtConfirm {
                setBtnState(it)
            }
        })
        fragmentList.add(WeightOrHeightFragment.newInstance(requestParams, beforeParams))

        adapter = BaseFragmentStateAdapter(this, fragmentList)
        mViewPager.apply {
            adapter = this@CompletePersonalHealthInfoActivity.adapter
            // The limit equals the page count, 2, so both fragments are kept alive. Swiping is
            // turned off, so pages change only through nextStep and previousStep.
            offscreenPageLimit = fragmentList.size
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    // Page 1 always shows a back arrow, uses the S7 label for confirm on S7
                    // entries and calls initRuler on the weight and height page. Page 0 shows a
                    // close icon for S7 entries because back there leaves pairing.
                    operationType = if (currentIndex == 1) {
                        customToolBarBean.leftResource = R.mipmap.ico_back
                        setToolbar(customToolBarBean)
                        if( enterType == EnterEditPersonalType.ENTER_TYPE_S7_WATCH.code){
                            btConfirm.text =  getString(R.string.m_profile_5)
                        }else{
                            btConfirm.text =  getString(R.string.c_dialog_24)
                        }
                        (fragmentList[1] as WeightOrHeightFragment).initRuler()
                        1
                    } else {
                        btConfirm.text = getString(R.string.c_dialog_24)
                        if( enterType == EnterEditPersonalType.ENTER_TYPE_S7_WATCH.code){
                            customToolBarBean.leftResource = R.drawable.icon_close_gray2_32
                        }else{
                            customToolBarBean.leftResource = R.mipmap.ico_back
                        }
                        setToolbar(customToolBarBean)
                        0
                    }
                }
            })
        }
    }

    // On page 0 this calls setBirth on the first fragment and then moves one page forward.
    // currentIndex is capped at the last index, so 0 becomes 1 and stays 1. operationType only
    // turns to 1 once onPageSelected fires, so the upload happens on the next tap.
    private fun nextStep() {
        if (operationType == 1) {
            uploadProfileInfo()
        } else {
            if (currentIndex < fragmentList.size - 1) {
                currentIndex++
            }
            (fragmentList[0] as SexOrBirthFragment).setBirth()
            mViewPager.setCurrentItem(currentIndex, false)
        }
    }

    // Steps back one page and stops at 0, so from 1 it goes to 0 and from 0 it stays at 0.
    private fun previousStep() {
        //上一步
        if (currentIndex > 0) {
            currentIndex--
        }
        mViewPager.setCurrentItem(currentIndex, false)
    }


    // Copies sex, birth, weight and height into the snapshot and pushes them to the UserInfoUtils
    // cache. Age and birthday are written only when birth is not empty, but sex, weight, height
    // and job are written even when empty. Job goes to the cache only, not into beforeParams.
    fun setBeforeInfo(bean: UserProfileBean) {
        beforeParams.sex = bean.sex
        beforeParams.birth = bean.birth
        beforeParams.weight = bean.weight
        beforeParams.height = bean.height
        if (StringUtils.isNotEmpty(bean.birth)) {
            // Age counts whole years. For example, birth 1990-05-20 gives 34 from 2024-05-20 on
            // and 33 before. An empty birth leaves age and birthday unchanged.
            UserInfoUtils.get().age = DateUtils.getAge(bean.birth)
            UserInfoUtils.get().setBirthday(bean.birth)
        }
        UserInfoUtils.get().sex = bean.sex
        UserInfoUtils.get().weight = bean.weight
        UserInfoUtils.get().height = bean.height
        UserInfoUtils.get().apply {
            setJob(bean.job)
        }
    }

    // When the save succeeds with a non-null bean, the returned profile is stored, replaces
    // requestParams and refreshes the snapshot. S7 entries then post a sticky cloud-bind request
    // so the pairing flow can go on. A null bean leaves the screen open, and a failure shows the
    // error message and stays on the page.
    override fun createObserver() {
        mViewModel.saveUserProfileResult.observe(this) { bean ->
            parseState(bean, {
                it?.let { it ->
                    UserInfoUtils.get().profile = it
                    requestParams = it
                    setBeforeInfo(requestParams)
                    if( enterType == EnterEditPersonalType.ENTER_TYPE_S7_WATCH.code){
                        EventBusUtil.sendStickyEvent(
                            MessageEvent(MessageEventCode.EVENT_CODE_SET_REQUEST_CLOUD_BIND.code, true)
                        )
                    }
                    finish()
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    /**
     * 设置按钮状态
     * @param isAgree true可编辑，false不可编辑
     */
    private fun setBtnState(isAgree: Boolean = true) {
        // Enabling and disabling also swap the fill colour, so the button's look follows its
        // state.
        btConfirm.isEnabled = isAgree
        if (isAgree) {
            btConfirm.solidColor = ResourceUtils.getColor(R.color.color_42C8C8)
        } else {
            btConfirm.solidColor = ResourceUtils.getColor(R.color.color_b4b4b4)
        }
    }

    private fun uploadProfileInfo() {
        // Sends the same object the fragments were given.
        mViewModel.saveUserProfile(requestParams)
    }


    // 接收消息通知
    override fun receiveEvent(event: MessageEvent) {
        // Events are handled only for S7 entries; all other entries ignore them.
        super.receiveEvent(event)
        if( enterType == EnterEditPersonalType.ENTER_TYPE_S7_WATCH.code){
            when (event.code) {
                MessageEventCode.EVENT_CODE_GET_BIND_REQUEST.code -> {
                    // A successful reply passes its result code to checkWatchBindState. A failed
                    // reply is handled the same way as a refusal.
                    val serverBindEvent = event.data  as CommonDataEvent<AboutDeviceInfoBean>
                    serverBindEvent.let {
                        if( it.isSuccess){
                            checkWatchBindState(it.data!!.data.result)
                        }else{
                            checkWatchBindState(WatchPairingStateType.WATCH_PAIRING_REFUSE.type)
                        }
                    }
                }
                MessageEventCode.EVENT_CODE_GET_CONNECT_STATUS.code -> {
                    val connectionStatusDataEvent = event.data as ConnectionStatusDataEvent
                    // Returns when the event carries no data.
                    connectionStatusDataEvent.data?:return
                    val status = connectionStatusDataEvent.data!!.data.status
                    // A disconnected or error state shows a dialog whose confirm button posts the
                    // bind timeout event and finishes the screen. The left button text is empty.
                    if( status == DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key  || status == DeviceConnectStateCode.DEVICE_CODE_CONNECT_STATE_ERROR.key ){
                        val wainText = getString(R.string.error_un_bind_device_dis_conn)
                        val btnSettingText = getString(R.string.confirm)
                        DialogUtils.showDialogTip(this@CompletePersonalHealthInfoActivity,
                            content = wainText,
                            leftBtnStr = "",
                            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener { override fun onClick(etContent: String, dialog: IDialog) {} },
                            rightBtnStr = btnSettingText,
                            rightBtnColor = com.landanex.device.R.color.text_red,
                            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                                override fun onClick(content: String, dialog: IDialog) {
                                EventBusUtil.sendStickyEvent(
                                    MessageEvent(
                                        MessageEventCode.EVENT_CODE_SET_REQUEST_CLOUD_BIND_TIME_OUT.code,
                                        true
                                    )
                                )
                                this@CompletePersonalHealthInfoActivity.finish()
                            }
                            }
                        )
                    }
                }
            }
        }
    }


    // Any result other than WATCH_PAIRING_ALLOW shows the timeout dialog, and its confirm posts
    // the timeout event and finishes. An allowed result does nothing here.
    private fun checkWatchBindState(bindData: Int){
        if( bindData != WatchPairingStateType.WATCH_PAIRING_ALLOW.type){
            //绑定绑定响应拒绝弹窗
            val wainText = getString(R.string.error_un_bind_time_out)
            val btnSettingText = getString(R.string.confirm)
            DialogUtils.showDialogTip(this,
                content = wainText,
                leftBtnStr = "",
                leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener { override fun onClick(etContent: String, dialog: IDialog) {} },
                rightBtnStr = btnSettingText,
                rightBtnColor = com.landanex.device.R.color.text_red,
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                                override fun onClick(content: String, dialog: IDialog) {
                    EventBusUtil.sendStickyEvent(
                        MessageEvent(
                            MessageEventCode.EVENT_CODE_SET_REQUEST_CLOUD_BIND_TIME_OUT.code,
                            true
                        )
                    )
                    this@CompletePersonalHealthInfoActivity.finish()
                }
                            }
            )
        }
    }

    // Asks before leaving pairing. Confirm posts a sticky EVENT_CODE_EXIT_PAIRING and finishes
    // without setting a result. The cancel listener does nothing itself.
    private fun  exitS7Pairing(){
        val wainText = getString(R.string.error_un_bind_tips)
        val cancelText = getString(com.landanex.device.R.string.c_dialog_3)
        val btnSettingText = getString(R.string.c_dialog_27)
        DialogUtils.showDialogTip(this,
            content = wainText,
            leftBtnStr = cancelText,
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener { override fun onClick(etContent: String, dialog: IDialog) {} },
            rightBtnStr = btnSettingText,
            rightBtnColor = com.landanex.device.R.color.text_red,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                                override fun onClick(content: String, dialog: IDialog) {
                EventBusUtil.sendStickyEvent(MessageEvent(MessageEventCode.EVENT_CODE_EXIT_PAIRING.code, true))
                this@CompletePersonalHealthInfoActivity.finish()
            }
                            }
        )
    }

}
