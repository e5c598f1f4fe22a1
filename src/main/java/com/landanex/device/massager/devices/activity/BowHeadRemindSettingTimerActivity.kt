/*
 * Picks how the head-down reminder time is set: smart, or a custom value typed into a dialog. Both
 * choices call changeBowHeadRemindStatus with the cached switchState and angle kept unchanged,
 * then record a bowRemindTimeEvent. The display comes from updateCheckImageState, driven first by
 * cached info in initView and then by each reported change. The custom value must be a whole
 * number from 1 to 255; other input keeps the dialog open and shows a toast.
 */
package com.landanex.device.massager.devices.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.XEditText
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.UnderlineEditViewHolder
import com.landanex.device.databinding.ActivityWearBowHeadRemindSettingTimerBinding
import com.landanex.device.massager.devices.viewmodel.DeviceInfoViewModel
import com.landanex.device.massager.util.CustomDialogUtils

class BowHeadRemindSettingTimerActivity :
    BaseControllerActivity<DeviceInfoViewModel, ActivityWearBowHeadRemindSettingTimerBinding>() {

    private fun clickBowHeadRemindTimerCustom() {
        // The dialog opens only when the no-argument AntiShakeUtils.isFastClick() returns true.
        if (AntiShakeUtils.isFastClick()) {
            // The dialog cannot be cancelled by outside touch or back. The trailing lambda sets up
            // its edit field before it is shown.
            CustomDialogUtils.showUnderlineEditDialogView(
                this,
                getString(com.landanex.device.R.string.d_details_23),
                rightListener = object : UnderlineEditViewHolder.IDialogClickListener {
                    override fun onClickOk(content: String, dialog: IDialog) {
                        // Order of checks: empty input shows c_operating_25, and out-of-range
                        // input shows d_details_24, for example "0" or "300". In both cases the
                        // dialog stays open, because dismiss is only reached for valid values like
                        // "45".
                        if (StringUtils.isEmpty(content)) {
                            showToast(getString(com.landanex.device.R.string.c_operating_25))
                        } else if (content.toInt() < 1 || content.toInt() > 255) {
                            showToast(getString(com.landanex.device.R.string.d_details_24))
                        } else {
                            // 关闭弹窗
                            dialog.dismiss()
                            // 当前是自定义选项 更新低头提醒时间
                            val userDeviceBean = mViewModel.getUserDeviceBean()
                            // The dialog is already dismissed at this point. If the device bean or
                            // reminder info is missing, or the info was not read, it closes
                            // without sending anything.
                            if (userDeviceBean != null) {
                                val mBowHeadRemindInfo = userDeviceBean.mBowHeadRemindInfo
                                if (mBowHeadRemindInfo != null) {
                                    if (userDeviceBean.isReadBowHeadRemindInfo) {
                                        // Switches to custom mode with the typed time. For
                                        // example, "45" sends isSmart=false and time 45, with the
                                        // switch state and angle unchanged.
                                        mViewModel.changeBowHeadRemindStatus(
                                            mBowHeadRemindInfo.switchState,
                                            false,
                                            content.toInt(),
                                            mBowHeadRemindInfo.angle
                                        )
                                        // The analytics value is the raw typed string.
                                        // deviceVersionInfo must be non-null, or the !! throws.
                                        DataAcquisitionUtil.getInstance().bowRemindTimeEvent(
                                            userDeviceBean.bluetoothName,
                                            userDeviceBean.deviceVersionInfo!!.softwareVersion,
                                            userDeviceBean.deviceClass,
                                            content
                                        )
                                    } else {
                                        // Logged under the BowHeadRemindSettingActivity tag, so
                                        // messages from both screens share one log filter.
                                        Logger.t("BowHeadRemindSettingActivity")
                                            .w("clickBowHeadRemindTime2 readBowHeadRemindInfo is false")
                                    }
                                }


                            }
                        }
                    }

                    override fun onClickCancel(
                        content: String,
                        etContent: XEditText,
                        dialog: IDialog
                    ) {
                    }
                },
                cancelable = false,
                label = getString(com.landanex.device.R.string.d_measure_38)
            ) { dialog, xEditText ->
                xEditText.inputType = InputType.TYPE_CLASS_NUMBER
                // The numeric input type with a 3-character limit still allows values up to 999,
                // so the 1–255 check in onClickOk is still needed.
                xEditText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            }
        }
    }

    private fun clickBowHeadRemindTimerSmart() {
        // This debounce is keyed on the smart row's id, unlike the custom row, which uses the
        // no-argument check.
        if (AntiShakeUtils.isFastClick(com.landanex.device.R.id.rlBowHeadRemindTimerSmart)) {
            val userDeviceBean = mViewModel.getUserDeviceBean()
            if (userDeviceBean != null) {
                val mBowHeadRemindInfo = userDeviceBean.mBowHeadRemindInfo
                if (mBowHeadRemindInfo != null) {
                    if (userDeviceBean.isReadBowHeadRemindInfo) {
                        // Smart mode sends the cached smartTime as the time, not the custom time.
                        mViewModel.changeBowHeadRemindStatus(
                            mBowHeadRemindInfo.switchState,
                            true,
                            mBowHeadRemindInfo.smartTime,
                            mBowHeadRemindInfo.angle
                        )

                        // "1" is the analytics value recorded for choosing smart mode.
                        DataAcquisitionUtil.getInstance().bowRemindTimeEvent(
                            userDeviceBean.bluetoothName,
                            userDeviceBean.deviceVersionInfo!!.softwareVersion,
                            userDeviceBean.deviceClass,
                            "1"
                        )
                    } else {
                        Logger.t("BowHeadRemindSettingActivity")
                            .w("clickBowHeadRemindTime1 readBowHeadRemindInfo is false")
                    }
                }
            }
        }
    }

    /**
     * Smart mode shows the smart check mark, hides the custom one with INVISIBLE (the row keeps
     * its layout space) and removes the custom time label with GONE. Custom mode reverses the
     * marks and shows the time, for example 45 formatted into d_details_20.
     */
    private fun updateCheckImageState(isSmart: Boolean, time: Int) {
        if (isSmart) {
            findViewById<ImageView>(com.landanex.device.R.id.ivBowHeadRemindTimerSmart).visibility =
                View.VISIBLE
            findViewById<ImageView>(com.landanex.device.R.id.ivBowHeadRemindTimerCustom).visibility =
                View.INVISIBLE
            findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindCustomTime).visibility =
                View.GONE
        } else {
            findViewById<ImageView>(com.landanex.device.R.id.ivBowHeadRemindTimerSmart).visibility =
                View.INVISIBLE
            findViewById<ImageView>(com.landanex.device.R.id.ivBowHeadRemindTimerCustom).visibility =
                View.VISIBLE
            findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindCustomTime).visibility =
                View.VISIBLE
            findViewById<TextView>(com.landanex.device.R.id.tvBowHeadRemindCustomTime).text =
                getString(com.landanex.device.R.string.d_details_20, time.toString())
        }
    }

    override fun initImmersionBar() {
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
        views.add(findViewById<RelativeLayout>(com.landanex.device.R.id.rlBowHeadRemindTimerSmart))
        views.add(findViewById<RelativeLayout>(com.landanex.device.R.id.rlBowHeadRemindTimerCustom))
        setOnclick(*(views.toTypedArray())) {
            when (it.id) {
                com.landanex.device.R.id.rlBowHeadRemindTimerSmart -> {
                    // 智能时间
                    clickBowHeadRemindTimerSmart()
                }
                com.landanex.device.R.id.rlBowHeadRemindTimerCustom -> {
                    // 自定义时间
                    clickBowHeadRemindTimerCustom()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.titleResource = getString(com.landanex.device.R.string.d_details_22)
        customToolBarBean.isNeedBackImg = true
        setToolbar(customToolBarBean)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            val mBowHeadRemindInfo = userDeviceBean.mBowHeadRemindInfo
            if (mBowHeadRemindInfo != null) {
                // Sets the first display from cached info until the next reported change.
                updateCheckImageState(mBowHeadRemindInfo.isSmart, mBowHeadRemindInfo.time)
            }
        }
    }

    override fun layoutId(): Int {
        return com.landanex.device.R.layout.activity_wear_bow_head_remind_setting_timer
    }

    override fun updateChangeBowHeadRemindForView(
        mIsOpen: Boolean, mIsSmart: Boolean, mTime: Int,
        angle: Int
    ) {
        super.updateChangeBowHeadRemindForView(mIsOpen, mIsSmart, mTime, angle)
        // Only mIsSmart and mTime affect this screen. Whenever a change is reported, the check
        // marks follow the new mode.
        updateCheckImageState(mIsSmart, mTime)
    }
}
