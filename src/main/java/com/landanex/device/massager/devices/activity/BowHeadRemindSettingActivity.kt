/*
 * Lets the user turn the head-down reminder on or off and opens a sub-screen for its time. onStart
 * asks the view model for the current reminder state, and the overridden update callbacks copy the
 * state they receive into the switch and the time label. A switch click sends the new on/off state
 * with the cached isSmart, time and angle, then records an analytics event. The time row opens
 * BowHeadRemindSettingTimerActivity for a result. If that result carries the close-window flag,
 * this screen passes the flag on and finishes too.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.device.databinding.ActivityWearBowHeadRemindSettingBinding
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.DeviceInfoViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

class BowHeadRemindSettingActivity :
    BaseControllerActivity<DeviceInfoViewModel, ActivityWearBowHeadRemindSettingBinding>() {

    /**
     * 低头提醒 时间功能配置
     */
    var mDeviceFunctionBowHeadRemindBean: DeviceFunctionBean? = null

    /**
     * 点击开关
     */
    private fun clickBowHeadRemindSwitch() {
        // With no device bean the click does nothing more, so the switch keeps whatever state the
        // click gave it.
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (!userDeviceBean.isSmartMassage) {
                // A rejected click forces the switch back off, so the screen never shows an
                // enabled state that was never sent.
                findViewById<ToggleButton>(com.landanex.device.R.id.switchBowHead).isChecked = false
                showToast(getString(com.landanex.device.R.string.d_controller_111))
                return
            }
            // The same rollback and toast apply when the device's voice model is
            // VOICE_MODEL_CLOSE.
            if (userDeviceBean.voiceModel() == WearConstants.VoiceModel.VOICE_MODEL_CLOSE) {
                findViewById<ToggleButton>(com.landanex.device.R.id.switchBowHead).isChecked = false
                showToast(getString(com.landanex.device.R.string.d_controller_112))
                return
            }
            // Only sends once the reminder info has been read. The change reuses isSmart, time and
            // angle from mBowHeadRemindInfo, so only the on/off state differs from what is cached.
            if (userDeviceBean.isReadBowHeadRemindInfo) {
                val mBowHeadRemindInfo = userDeviceBean.mBowHeadRemindInfo
                if(mBowHeadRemindInfo!=null){
                    mViewModel.changeBowHeadRemindStatus(
                        findViewById<ToggleButton>(com.landanex.device.R.id.switchBowHead).isChecked,
                        mBowHeadRemindInfo.isSmart,
                        mBowHeadRemindInfo.time,
                        mBowHeadRemindInfo.angle
                    )
                }
                // The event is recorded even when mBowHeadRemindInfo is null and nothing was sent.
                // deviceVersionInfo must be non-null here, or the !! throws.
                val switchStatus = if (findViewById<ToggleButton>(com.landanex.device.R.id.switchBowHead).isChecked) "开" else "关"
                DataAcquisitionUtil.getInstance().headDownVoiceReminderSwitchEvent(
                    userDeviceBean.bluetoothName,
                    userDeviceBean.deviceVersionInfo!!.softwareVersion,
                    userDeviceBean.deviceClass,
                    switchStatus
                )
            } else {
                // In this branch nothing is sent and the switch is not rolled back.
                Logger.t("BowHeadRemindSettingActivity").w("clickBowHeadRemindSwitch readBowHeadRemindInfo is false")
            }
        }
    }

    /**
     * 低头提醒时间选择
     */
    private fun clickBowHeadRemindTime() {
        // The timer screen opens only when AntiShakeUtils.isFastClick() returns true.
        if (AntiShakeUtils.isFastClick()) {
            val mIntent = Intent(this, BowHeadRemindSettingTimerActivity::class.java)
            // Hands the current bleMac to the timer screen under key_bluetooth_mac.
            mIntent.putExtra("key_bluetooth_mac", bleMac)
            startActivityForResult(
                mIntent,
                ActivityRequestCode.OPEN_BOW_HEAD_REMIND_SETTING_TIMER_REQUEST_CODE.getCode()
            )
        }
    }

    override fun initImmersionBar() {
        // Places the toolbar under the white status bar with dark icons, and resizes the window
        // when the keyboard shows.
        ImmersionBar.with(this)
            .titleBar(com.landanex.device.R.id.toolbar)
            .navigationBarColor(com.landanex.device.R.color.white)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .statusBarColor(com.landanex.device.R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initListener() {
        super.initListener()
        val views = mutableListOf<View>()
        views.add(findViewById<ToggleButton>(com.landanex.device.R.id.switchBowHead))
        views.add(findViewById<RelativeLayout>(com.landanex.device.R.id.llCustomRemindTime))
        // Both views share one handler that dispatches on view id.
        setOnclick(*(views.toTypedArray())) {
            when (it.id) {
                com.landanex.device.R.id.switchBowHead -> {
                    clickBowHeadRemindSwitch()
                }

                com.landanex.device.R.id.llCustomRemindTime -> {
                    clickBowHeadRemindTime()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.titleResource = getString(com.landanex.device.R.string.d_controller_109)
        customToolBarBean.isNeedBackImg = true
        setToolbar(customToolBarBean)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if(userDeviceBean!=null){
            val mBowHeadRemindInfo = userDeviceBean.mBowHeadRemindInfo
            // The first label always uses the custom-time format. For example, time 30 is
            // formatted into d_details_20 as "30". The query callback later replaces it with the
            // smart text when isSmart is set.
            if (mBowHeadRemindInfo != null) {
                val tvBowHeadRemindTime =
                    findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindTime)
                tvBowHeadRemindTime?.text =
                    getString(com.landanex.device.R.string.d_details_20, mBowHeadRemindInfo.time.toString())
            }
            val functionBeans = userDeviceBean.functionList
            mDeviceFunctionBowHeadRemindBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_BOWHEADREMIND_TIME.getKey(), functionBeans
            )
        }
    }

    override fun layoutId(): Int {
        return com.landanex.device.R.layout.activity_wear_bow_head_remind_setting
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCode.OPEN_BOW_HEAD_REMIND_SETTING_TIMER_REQUEST_CODE.getCode()) {
            // Only the close-window flag matters here; the result code is not checked. The same
            // flag is returned with RESULT_OK, so a caller of this screen can close in turn.
            if (data != null && data.getBooleanExtra("key_is_close_window", false)) {
                setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from the timer screen, so a time changed there
        // shows up here.
        mViewModel.queryBowHeadRemindInfo()
    }

    override fun updateChangeBowHeadRemindForView(
        mIsOpen: Boolean, mIsSmart: Boolean, mTime: Int,
        angle: Int
    ) {
        super.updateChangeBowHeadRemindForView(mIsOpen, mIsSmart, mTime, angle)
        // The switch follows mIsOpen from the change. When mIsSmart is set, the label shows the
        // fixed d_details_21 text; otherwise it shows mTime formatted into d_details_20.
        findViewById<ToggleButton>(com.landanex.device.R.id.switchBowHead).isChecked = mIsOpen
        if (mIsSmart) {
            val tvBowHeadRemindTime =
                findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindTime)
            tvBowHeadRemindTime?.text = getText(com.landanex.device.R.string.d_details_21)
        } else {
            val tvBowHeadRemindTime =
                findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindTime)
            tvBowHeadRemindTime?.text =
                getString(com.landanex.device.R.string.d_details_20, mTime.toString())
        }
    }

    override fun updateQueryBowHeadRemindForView(
        mIsOpen: Boolean, mIsSmart: Boolean, mTime: Int,
        smartTime: Int, angle: Int
    ) {
        super.updateQueryBowHeadRemindForView(mIsOpen, mIsSmart, mTime, smartTime, angle)
        // Same display rule as the change callback. smartTime is not shown on this screen; only
        // mTime is used for the custom label.
        findViewById<ToggleButton>(com.landanex.device.R.id.switchBowHead).isChecked = mIsOpen
        if (mIsSmart) {
            val tvBowHeadRemindTime =
                findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindTime)
            tvBowHeadRemindTime?.text = getText(com.landanex.device.R.string.d_details_21)
        } else {
            val tvBowHeadRemindTime =
                findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindTime)
            tvBowHeadRemindTime?.text =
                getString(com.landanex.device.R.string.d_details_20, mTime.toString())
        }
    }
}
