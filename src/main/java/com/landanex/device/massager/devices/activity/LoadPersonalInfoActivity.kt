/*
 * Shows a progress bar that fills from 0 to 100 in steps of 10, one step every 100 ms. For self
 * detection it loads the user's profile at the same time. When the bar completes, it opens
 * PerfectProfileActivity with the profile and several flags, then finishes after that page
 * returns, passing a close-window result back if asked. A Handler drives the progress by posting
 * messages to itself and holds the activity only weakly. A failed profile load sets
 * isPersonalInfoError and shows a dialog; the flag stops the completed animation from navigating,
 * and the dialog's button closes the page. An analytics event describing the kind of detection is
 * posted once, in initView.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.ProgressBar

import com.blankj.utilcode.util.TimeUtils
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.parseState
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityLoadPersonalinfoBinding
import com.landanex.device.massager.devices.viewmodel.LoadPersonalInfoViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.massager.enum_.RoleType

import java.lang.ref.WeakReference

class LoadPersonalInfoActivity :
    BaseControllerActivity<LoadPersonalInfoViewModel, ActivityLoadPersonalinfoBinding>() {

    /**
     * Compared against RoleType ordinals; when the intent has no role, self detection is assumed.
     */
    var role: Int by extraAct("key_detection_role", RoleType.ROLE_TYPE_SELF.ordinal)
    private var currProgress: Int = 0
    /**
     * Marks a progress tick; LOAD_COMPLETE_CODE marks the end of the animation. The Handler tells
     * the two apart by these values.
     */
    private val LOAD_ONGOING_CODE = 110
    private val LOAD_COMPLETE_CODE = 0x29A
    /**
     * Set only by a failed profile load. The Handler checks it so that a completed animation does
     * not open the next page after an error.
     */
    var isPersonalInfoError: Boolean = false

    private lateinit var mHandler: LooperHandler

    /**
     * Forwarded as key_personal_profile_is_empty. initView sets it from the starting
     * requestParams, and a successful load overwrites it later.
     */
    var isPersonalInfoEmpty: Boolean = true

    /**
     * 是否为检测弹窗
     */
    var isDetectionFromDialog: Boolean by extraAct("key_is_detection_from_dialog", false)


    /**
     * 是否为修改个人信息
     */
    var isUpdatePersonalInfo: Boolean by extraAct(
        DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr,
        false
    )

    //检测使用的个人资料
    var requestParams: UserProfileBean =
        UserInfoUtils.get().getUserInfo().profile ?: UserProfileBean()


    override fun createObserver() {
        // On success, the loaded profile is copied into UserInfoUtils. Age and birthday are
        // updated only when birth is non-empty, so an empty value never replaces a stored
        // birthday.
        mViewModel.userProfileResult.observe(this) {
            parseState(it, {
                it?.let { userProfileBean ->
                    userProfileBean.profile?.let { userProfile ->
                        if (StringUtils.isNotEmpty(userProfile.birth)) {
                            UserInfoUtils.get().age = DateUtils.getAge(userProfile.birth)
                            UserInfoUtils.get().setBirthday(userProfile.birth)
                        }
                        UserInfoUtils.get().sex = userProfile.sex
                        UserInfoUtils.get().weight = userProfile.weight
                        UserInfoUtils.get().height = userProfile.height
                        UserInfoUtils.get().setJob(userProfile.job)
                        isPersonalInfoEmpty = userProfile.checkNotEmpty()


                        // Only self detection replaces the profile to send; for other roles
                        // requestParams keeps the cached profile, or an empty bean if none was
                        // cached.
                        if (role == RoleType.ROLE_TYPE_SELF.ordinal) {
                            requestParams = userProfile
                        }
                    }
                }
            }, {
                // The flag is set before the dialog is shown, so a completion message that arrives
                // later will not navigate.
                isPersonalInfoError = true
                //显示错误弹窗，点击关闭
                showFailureDialog(it.errorMsg)

            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be created before start(), which posts the first message through it.
        mHandler = LooperHandler(this)
        if (role == RoleType.ROLE_TYPE_SELF.ordinal) {
            //只有自己的检测才拉取个人信息
            mViewModel.getUserProfile()
        }
        // Computed from the starting profile; the asynchronous load may overwrite it. Whatever
        // value is present when the animation ends is what gets sent.
        isPersonalInfoEmpty = requestParams.isEmpty()
        start()

        //埋点
        mViewModel.userDeviceBean?.let {
            // Worked cases: opened from a dialog gives isDialog "1" and testStart "0"; self gives
            // "0" and "1"; other gives "0" and "2"; any other role gives "0" and "0".
            var isDialog = "0"
            var testStart = "0"
            if (isDetectionFromDialog) {
                //为弹窗检测
                isDialog = "1"
                testStart = "0"
            } else {
                when (role) {
                    RoleType.ROLE_TYPE_SELF.ordinal -> {
                        testStart = "1"
                        isDialog = "0"
                    }

                    RoleType.ROLE_TYPE_OTHER.ordinal -> {
                        isDialog = "0"
                        testStart = "2"
                    }

                    else -> {
                        testStart = "0"
                        isDialog = "0"
                    }
                }


            }
            // The event is posted only when the device has version info. The timestamp is
            // formatted to the minute.
            it.deviceVersionInfo?.apply {
                DataAcquisitionUtil.getInstance().postureDetectionCountEvent(
                    isDialog,
                    it.bluetoothName,
                    softwareVersion,
                    it.deviceClass,
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                    testStart
                )
            }
        }


    }

    override fun initListener() {

    }

    override fun showMsg(msgCode: Int, bundle: Boolean) {

    }

    override fun layoutId(): Int = R.layout.activity_load_personalinfo

    // 开始加载进度
    private fun start() {
        // The first tick carries currProgress (0). Ticks at 0, 10, … 100 are spaced by 100 ms, so
        // the bar fills in about one second before the completion message goes out.
        val youMeg = Message.obtain()
        youMeg.what = LOAD_ONGOING_CODE
        youMeg.arg1 = currProgress
        mHandler.sendMessage(youMeg)
    }

    //  动画结束时调用。
    private fun goToPerfectProfile() {
        // Runs only from the completion message and only when no load error was recorded. bleMac
        // comes from the base activity.
        val intent = Intent(this, PerfectProfileActivity::class.java)
        intent.apply {
            putExtra("key_bluetooth_mac", bleMac)
            putExtra("key_detection_role", role)
            putExtra("key_is_detection_from_dialog", isDetectionFromDialog)
            putExtra(
                "key_detection_personal_profile",
                requestParams
            )
            putExtra("key_personal_profile_is_empty", isPersonalInfoEmpty)
            // 是否为修改个人信息
            putExtra(
                DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr,
                isUpdatePersonalInfo
            )

        }
        // The result comes back in onActivityResult under the same request code.
        startActivityForResult(intent, ActivityRequestCode.OPEN_PERFECT_PROFILE_REQUEST_CODE.code)

    }

    /**
     * 显示拉取失败信息，点击确定关闭页面
     */
    fun showFailureDialog(msg: String?) {
        // The message is padded with blank lines above and below; the left button closes this
        // page.
        DialogUtils.showDialogTip(
            this,
            content = "\n${msg}\n",
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    finish()
                }
            }
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the profile page closes this page. Only RESULT_OK with the close flag
        // sends a result back; otherwise no result is set here.
        when (requestCode) {
            //完善个人信息
            ActivityRequestCode.OPEN_PERFECT_PROFILE_REQUEST_CODE.code -> {
                if (resultCode == RESULT_OK && data != null) {
                    //检测完成后，是否需要关闭界面
                    val isCloseWindow =
                        data.getBooleanExtra("key_is_close_window", false)
                    if (isCloseWindow) {
                        //把关闭标记回传给上一页面
                        setResult(
                            RESULT_OK, Intent().putExtra(
                                "key_is_close_window", true
                            )
                        )
                    }
                }
                finish()
            }

        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates it, here the main thread
     * in initView. The weak reference means queued delayed messages do not keep a destroyed
     * activity alive; if the activity has been collected, incoming messages are dropped.
     */
    private class LooperHandler(activity: LoadPersonalInfoActivity) : Handler() {
        private val activityWeakReference: WeakReference<LoadPersonalInfoActivity?> =
            WeakReference<LoadPersonalInfoActivity?>(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mainActivity = activityWeakReference.get()
            if (mainActivity != null) {
                // Shows the carried value, then either schedules the next step 100 ms later or, at
                // 100 and above, posts the completion message at once.
                if (msg.what == mainActivity.LOAD_ONGOING_CODE) {
                    var progress = msg.arg1
                    val pb = mainActivity.findViewById<ProgressBar>(R.id.progressBar)
                    pb.progress = progress
                    if (progress < 100) {
                        progress += 10
                        val youMeg = Message.obtain()
                        youMeg.what = mainActivity.LOAD_ONGOING_CODE
                        youMeg.arg1 = progress
                        sendMessageDelayed(youMeg, 100)
                    } else {
                        //前往完善个人资料页面
                        val youMeg = Message.obtain()
                        youMeg.what = mainActivity.LOAD_COMPLETE_CODE
                        sendMessage(youMeg)
                    }
                } else if (msg.what == mainActivity.LOAD_COMPLETE_CODE && !mainActivity.isPersonalInfoError) {
                    mainActivity.goToPerfectProfile()
                }
            }
        }

    }

    /**
     * Dropping pending messages stops progress ticks and the completion message from running after
     * destruction, and so stops navigation from a closed page.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清除掉Handler中的消息
        mHandler.removeCallbacksAndMessages(null)
    }
}
