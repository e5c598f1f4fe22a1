/*
 * Drives the control screen for a P7 cervical (neck) massager worn over Bluetooth. At setup, the
 * device's function list turns on the timer, mode grid, pulse, vibration, red-light and heat
 * controls, and fills their gear labels. User taps call change methods inherited from the base
 * activity. Each command result calls mViewModel.heartBeatStart(), and the two heart-beat
 * callbacks then set every control back to the state the device reports. modelMap, keyed by device
 * command index, links the vibrationMode in the heart-beat back to the mode whose animation
 * dcaPhoto plays.
 */
package com.landanex.device.massager.devices.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.gyf.immersionbar.ImmersionBar
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.business.view.VolumeAdjustSupportSilentView
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.common.widget.rangeSeekBar.RangeSeekBar
import com.landanex.device.R
import com.landanex.device.massager.bean.ChangePainToleranceResultBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerCervicalVertebraP7ViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE
import com.landanex.device.massager.enum_.ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE
import com.landanex.device.massager.enum_.ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE
import com.landanex.device.massager.enum_.FunctionType.FUNCTION_TYPE_ADDMODE
import com.landanex.device.massager.enum_.FunctionType.FUNCTION_TYPE_HOTCOMPRESS
import com.landanex.device.massager.enum_.FunctionType.FUNCTION_TYPE_PULSE
import com.landanex.device.massager.enum_.FunctionType.FUNCTION_TYPE_REDRAY
import com.landanex.device.massager.enum_.FunctionType.FUNCTION_TYPE_VIBRATION
import com.landanex.device.massager.enum_.FunctionType.FUNCTION_TYPE_WORKHOURS
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.ConnectState
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.ModeLibraryThemeType
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.RecipeModeType
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.VoiceModel

import kotlinx.android.synthetic.main.activity_wear_controller_cv_p7.*

import kotlin.math.roundToInt

/**
 * 穿戴类设备控制页面：颈椎按摩仪 P7
 */
class WearControllerCervicalVertebraP7Activity :
    BaseSpecialControllerActivity<WearControllerCervicalVertebraP7ViewModel>() {

    /**
     * Index of the gear selected in the voice-packet dialog; it is reopened with this index
     * preselected.
     */
    private var voiceModeIndex = 0
    private var comModelList = arrayListOf<DeviceControlMode>()
    /**
     * Index preselected in the working-hours dialog, 2 until the user picks a gear, after which it
     * keeps the last pick.
     */
    private var timeIndex = 2

    private var currUIMode = -1

    /**
     * Maps each mode's cmdIndex to its mode, so the vibrationMode number from a heart-beat can
     * find its animation. If two modes share a cmdIndex, the later one in the list wins.
     */
    private val modelMap = hashMapOf<Int, DeviceControlMode>()

    /**
     * While this is null, switchVoicePacket shows no dialog.
     */
    var mDeviceFunctionVoicePacketBean: DeviceFunctionBean? = null

    /**
     * 按摩时长
     */
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null

    /**
     * 跳转自定义模式
     */
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null

    /**
     * 脉冲强度
     */
    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null

    /**
     * 推拿力度
     */
    var mDeviceFunctionVibrateBean: DeviceFunctionBean? = null

    /**
     * 红光负离子
     */
    var mDeviceFunctionRedRayBean: DeviceFunctionBean? = null
    /**
     * Labels for the red-light tabs, taken from the red-ray function's gear list; a tab position
     * is the infrared level sent and received.
     */
    private var redRayCompressGear: List<String> = ArrayList()

    private var tensPowerGearList: List<String> = ArrayList()

    /**
     * Vibration gear labels in device order. setVibrateIntensity finds the current gear by
     * matching tvPowerLevel text against this list.
     */
    private var vibrateGearList: List<String> = ArrayList()

    /**
     * 加热温度
     */
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null
    /**
     * Labels for the heat tabs; the selected tab position is passed to changeTemperatureGears as
     * the temperature gear.
     */
    private var hotCompressGear: List<String> = ArrayList()

    private var voicePacketGear: List<String> = ArrayList()

    var mDeviceFunctionPainToleranceBean: DeviceFunctionBean? = null

    /**
     * 设备模式
     */
    private var selectRecipeId = 0


    override fun addContent(): View? =
        LayoutInflater.from(this).inflate(R.layout.activity_wear_controller_cv_p7, null)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * Title fallback: brandCategoryName when non-empty, else bluetoothName when deviceName is
     * empty, else deviceName. Nothing on the page is filled when the view model has no device bean
     * yet.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.let { deviceBean ->
            customToolBarBean.titleResource = if (StringUtils.isNotEmpty(deviceBean.brandCategoryName)) {
                deviceBean.brandCategoryName
            } else {
                if (StringUtils.isEmpty(deviceBean.deviceName)) {
                    deviceBean.bluetoothName
                } else {
                    deviceBean.deviceName
                }
            }
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setDeviceView(deviceBean)
        }
        setToolbar(customToolBarBean)
    }

    /**
     * Fills the header, the mode grid and the function rows from the device bean. Each function
     * row stays hidden unless DeviceHelper returns a bean with a non-empty type or gear list.
     */
    private fun setDeviceView(bean: UserDeviceBean) {
        tvProductName.text = bean.productGeneraVersionName
        tvModelMore.visibility = if (bean.supportAddMode) View.VISIBLE else View.GONE
        tvProductName.visibility =
            if (StringUtils.isNotEmpty(bean.productGeneraVersionName)) View.VISIBLE else View.GONE
        ImageLoadUtils.loadImage(this, ivDevice, bean.mainPic, R.drawable.device_img)
        // The grid pads to 8 cells, so with 5 built-in techniques it gets 3 placeholders. A tap on
        // an existing mode starts it. A named mode that is missing on the device asks for a recipe
        // upgrade. A blank placeholder opens the technique mall.
        mGridView.setNeckPlaceholderSize(8 - getBuiltInTechniqueCount(bean)).setData(
            bean.jumpPage,
            bean.controlModeList,
            bean.supportAddMode
        ) { mode ->
            if (mode.isExist) {
                clickVibrateItemMode(mode, mGridView)
            } else {
                if (StringUtils.isNotEmpty(mode.name)) {
                    showRecipeModeNeedUpgradeDialog()
                } else {
                    skipToTrickMallActivity()
                }
            }
        }
        val controlModeList = bean.controlModeList
        // modelMap is filled here only after the recipes have been read locally. Otherwise
        // setControlModelListCmdIndex fills it once the read succeeds.
        if (bean.isReadLocalRecipe) {
            controlModeList.forEach {
                modelMap[it.cmdIndex] = it
            }
        }

        setModeList(controlModeList)

        val functionType = bean.functionList
        /**
         * 按摩时长
         */
        mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(FUNCTION_TYPE_WORKHOURS.key, functionType)
        mDeviceFunctionTimeBean?.let { mDeviceFunctionTimeBean ->
            if (mDeviceFunctionTimeBean.type.isNotEmpty()) {
                rl_timer.visibility = View.VISIBLE
            }
            tvTimerTitle.text = mDeviceFunctionTimeBean.name
        }
        /**
         * 跳转自定义模式
         */
        mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(FUNCTION_TYPE_ADDMODE.key, functionType)
        mDeviceFunctionModelBean?.let { mDeviceFunctionModelBean ->
            if (mDeviceFunctionModelBean.type.isNotEmpty()) {
                mGridView.visibility = View.VISIBLE
            }
        }
        /**
         *  值：isbIntensity     setTickCount(n)
         *  n = 此档位数量
         *  文字：isbIntensity   customTickTexts(档位描述)
         */
        mDeviceFunctionPulseBean = DeviceHelper.getFunctionGear(FUNCTION_TYPE_PULSE.key, functionType)
        // The slider gets one tick per pulse gear, labelled with the gear text. With 5 gears,
        // ticks 0 to 4 map straight to pulse gears 0 to 4.
        mDeviceFunctionPulseBean?.let { mDeviceFunctionPulseBean ->
            tvFunctionPulse.text = mDeviceFunctionPulseBean.name
            if (mDeviceFunctionPulseBean.gear.isNotEmpty()) {
                llPulseGears.visibility = View.VISIBLE
                isbIntensity.tickCount = mDeviceFunctionPulseBean.gear.size
                isbIntensity.customTickTexts(mDeviceFunctionPulseBean.gear.toTypedArray())
            }
        }
        /**
         *  档位
         */
        mDeviceFunctionVibrateBean = DeviceHelper.getFunctionGear(FUNCTION_TYPE_VIBRATION.key, functionType)
        mDeviceFunctionVibrateBean?.let { mDeviceFunctionVibrateFunctionBean ->
            if (mDeviceFunctionVibrateFunctionBean.type.isNotEmpty()) {
                vibrateGear.visibility = View.VISIBLE
            }
            tvPowerTitle.text = mDeviceFunctionVibrateFunctionBean.name
            vibrateGearList = mDeviceFunctionVibrateFunctionBean.gear
        }

        mDeviceFunctionRedRayBean = DeviceHelper.getFunctionGear(FUNCTION_TYPE_REDRAY.key, functionType)
        mDeviceFunctionRedRayBean?.let { mDeviceFunctionRedRayFunctionBean ->
            if (mDeviceFunctionRedRayFunctionBean.type.isNotEmpty()) {
                llRedRay.visibility = View.VISIBLE
            }
            redRayCompressGear = mDeviceFunctionRedRayFunctionBean.gear
            tvFunctionRedRay.text = mDeviceFunctionRedRayFunctionBean.name
            if (CollectionUtils.isNotEmpty(redRayCompressGear)) {
                tabRedRayCompress.setTabData(redRayCompressGear.toTypedArray())
            }
        }
        /**
         * 移动加热
         */
        mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(FUNCTION_TYPE_HOTCOMPRESS.key, functionType)
        mDeviceFunctionHotBean?.let { mDeviceFunctionHotFunctionBean ->
            if (mDeviceFunctionHotFunctionBean.type.isNotEmpty()) {
                llHot.visibility = View.VISIBLE
            }
            hotCompressGear = mDeviceFunctionHotFunctionBean.gear
            tvFunctionHot.text = mDeviceFunctionHotFunctionBean.name
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                tabAllHotCompress.setTabData(hotCompressGear.toTypedArray())
            }
        }
    }

    /**
     * Switches sound or vibration feedback, then sends the edited volume bean through
     * switchVoiceVibrate. The return inside let is a non-local return, so it ends clickVoice
     * itself while the device is charging.
     */
    override fun clickVoice() {
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.let { bean ->
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            val mDeviceVolumeInfoBean = bean.mDeviceVolumeInfoBean
            mDeviceVolumeInfoBean?.let { deviceVolumeInfoBean ->
                val voiceModel = deviceVolumeInfoBean.voiceModel
                // Devices with voice toggle between CLOSE and OPEN, and any model other than CLOSE
                // counts as on and goes to CLOSE. Devices without voice flip isVibrate instead. A
                // missing flag counts as false, so the first flip turns vibration on.
                if (bean.isSupportVoice) {
                    if (!deviceVolumeInfoBean.isVoiceMultiGear) {
                        showToast(getString(R.string.d_controller_28))
                        return
                    }
                    if (voiceModel == VoiceModel.VOICE_MODEL_CLOSE) {
                        bean.mDeviceVolumeInfoBean?.voiceModel = VoiceModel.VOICE_MODEL_OPEN
                    } else {
                        bean.mDeviceVolumeInfoBean?.voiceModel = VoiceModel.VOICE_MODEL_CLOSE
                    }
                } else {
                    bean.mDeviceVolumeInfoBean?.apply {
                        isVibrate = !(bean.mDeviceVolumeInfoBean?.isVibrate ?: false)
                    }
                }
                mViewModel.switchVoiceVibrate(deviceVolumeInfoBean)
            }
        }
    }


    /**
     * 计时
     */
    private fun clickTimer() {
        // Lists the working-hour gears. The chosen string goes through toInt, so every gear label
        // must be a plain integer, or a NumberFormatException is thrown.
        mDeviceFunctionTimeBean?.let {
            val string = ResourceUtils.getString(R.string.d_controller_62)
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                string, this,
                timeIndex, it.gear, null, object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(position: Int, bean: String, dialog: IDialog) {
                        timeIndex = position
                        setWorkTime(bean.toInt())
                    }
                })
        }
    }

    /**
     * 耐痛度调节
     */
    private fun clickPainToleranceView() {
        // Sends only the START control code. The pain-tolerance screen is opened later, when
        // heart-beat 2 reports isPainToleranceState.
        mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_START.code)
    }


    /**
     * From here to the other update…ForData overrides, each handles a command result by calling
     * heartBeatStart. The controls are then updated by the heart-beat callbacks, not in these
     * methods.
     */
    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }

    /**
     * Clears the SVG animation data held by dcaPhoto after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dcaPhoto != null) {
            dcaPhoto.cleanSvgData()
        }
    }

    /**
     * Rebuilds modelMap from the current controlModeList with no isReadLocalRecipe check. It is
     * called after a successful local recipe read.
     */
    override fun setControlModelListCmdIndex() {
        super.setControlModelListCmdIndex()
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.let {
            val comModelList = it.controlModeList
            comModelList.forEach {
                modelMap[it.cmdIndex] = it
            }
        }

    }

    /**
     * Default backgrounds are filled in before the list goes to the adapter, so the adapter gets
     * the list with backgrounds already set.
     */
    private fun setModeList(list: List<DeviceControlMode>) {
        fillDefaultModeBackgrounds(list)
        mModeAdapter.setList(list)

    }


    override fun updateChangePainToleranceForData(data: ChangePainToleranceResultBean) {
        super.updateChangePainToleranceForData(data)
        mViewModel.heartBeatStart()
    }

    /**
     * Returns false so the base class does not retry the connection when the signal is weak.
     */
    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return false
    }


    override fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        // Observes only when there is no active observer yet, so repeated calls don't stack
        // duplicate observers. Each start event resets the progress display to 0%.
        if (!liveData.hasActiveObservers()) liveData.observe(this) {
            upgradeContent?.text = getText(R.string.d_upgrade_42)
            upgradeTips?.text = "${0}%"
            upgradeProgressBar?.progress = 0
        }
    }

    override fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        // Progress below 90 is shown as reported. At 90 or above the bar and text are held at 97,
        // so 92 and 99 both show 97%.
        if (!liveData.hasActiveObservers()) liveData.observe(this) {
            upgradeContent?.text = getText(R.string.d_upgrade_42)
            if (it.progress >= 90) {
                upgradeTips?.text = "${97}%"
                upgradeProgressBar?.progress = 97
            } else {
                upgradeTips?.text = "${it.progress}%"
                upgradeProgressBar?.progress = it.progress
            }
        }
    }

    /**
     * 脉冲
     */
    private fun setPulseIntensity(isJian: Boolean) {
        // Steps the slider by one segment and turns the new position into a gear index. With a
        // segment of 20 at progress 40, increasing gives 60/20 = 3, which is sent if 3 is within
        // 0..tickCount-1. Decreasing from 0 gives -1, so nothing is sent.
        val changeProgress = isbIntensity.seekBarSegment
        val newProgress = if (isJian) isbIntensity.progressFloat - changeProgress
        else isbIntensity.progressFloat + changeProgress
        val roundToInt = (newProgress / changeProgress).roundToInt()
        if (roundToInt in 0..(isbIntensity.tickCount - 1)) {
            changePulseGears(roundToInt)
        }
    }

    private fun switchVoicePacket() {
        mDeviceFunctionVoicePacketBean?.let {
            val string = ResourceUtils.getString(R.string.d_controller_135)
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                string,
                this,
                voiceModeIndex,
                it.gear,
                null,
                object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(position: Int, bean: String, dialog: IDialog) {
                        voiceModeIndex = position
                        // The chosen dialog position is passed to changeUI as is, and
                        // voiceModeIndex remembers it for the next opening.
                        mViewModel.changeUI(position)
                    }
                })
        }
    }

    /**
     * Finds the current gear by matching label text and moves one step. The result is clamped to
     * the ends of the list, and the +/- buttons are enabled or disabled to match. If no label
     * matches, the current index counts as 0.
     */
    private fun setVibrateIntensity(isJian: Boolean) {
        val listSize = vibrateGearList.size
        var selectedIndex = 0
        vibrateGearList.forEachIndexed { index, tension ->
            if (tension == tvPowerLevel.text) {
                selectedIndex = index
            }
        }
        val newSelectedIndex = if (isJian) selectedIndex - 1 else selectedIndex + 1
        // 超出范围时停在两端档位
        var targetIndex = 0
        // Trace with 5 gears: from index 2, increasing gives 3, below the top index 4, so 3 is
        // sent. From index 3, increasing gives 4, which hits the top, so increase is disabled and
        // 4 is sent. From index 1, decreasing gives 0, so 0 is sent and decrease is disabled.
        if (newSelectedIndex > 0) {
            targetIndex = listSize - 1
            if (newSelectedIndex >= targetIndex) {
                ivIncrease.isEnabled = false
            } else {
                ivIncrease.isEnabled = true
                targetIndex = newSelectedIndex
            }
            ivDecrease.isEnabled = true
        } else {
            ivDecrease.isEnabled = false
        }
        changeVibrationGears(targetIndex)
    }

    /**
     * Gears outside the label list are ignored. For a valid gear the label is set, decrease is
     * enabled above 0, and increase is enabled below the last index. With 5 labels, gear 4
     * disables increase.
     */
    private fun updateGearStyleView(gear: Int) {
        if (gear < 0 || gear > (vibrateGearList.size - 1)) return
        tvPowerLevel.text = vibrateGearList[gear]
        if (gear > 0) {
            ivDecrease.isEnabled = true
            ivIncrease.isEnabled = gear != (vibrateGearList.size - 1)
        } else {
            ivDecrease.isEnabled = false
            ivIncrease.isEnabled = true
        }
    }


    /**
     * Repaints the controls from the first heart-beat: battery, remaining time, voice gear, heat
     * tab, mode animation, pulse slider and effects.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.let { bean ->
            if (!isCheckLowBatteryToast && bean.isBatteryLow && !bean.isCharging) {
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(rspInfo.electricity, ivElectricity, bean.batteryConfigList)
            if (!isDownCount) {
                // Remaining time is the set minutes converted to seconds minus seconds run, for
                // example 15 min with 100 s run gives 800 s. It is skipped while the base class
                // runs its own countdown (isDownCount).
                ivTimer.text = DateUtils.formatTime((rspInfo.workTimeMinute * 60) - rspInfo.runSecond)
            }

            val mDeviceVolumeInfoBean = bean.mDeviceVolumeInfoBean
            mDeviceVolumeInfoBean?.let { deviceVolumeInfoBean ->
                ivMultiLevelVoice.setGear(deviceVolumeInfoBean.voiceModel.ordinal)
            }


            tabAllHotCompress.currentTab = bean.temperature
            val vibrationMode = bean.vibrationMode
            // The animation changes only when local recipes have been read and the reported
            // vibrationMode is a known cmdIndex, so the !! cannot meet a missing key.
            if (bean.isReadLocalRecipe && modelMap.containsKey(vibrationMode))
                showSvg(bean.deviceClass, modelMap[vibrationMode]!!)
            isbIntensity.setProgressFromSegment(bean.pulseGears)
            dcaPhoto.showFunctionEffect(
                FUNCTION_TYPE_HOTCOMPRESS.key,
                rspInfo.currTemperature > 0
            )
            dcaPhoto.showFunctionEffect(FUNCTION_TYPE_PULSE.key, rspInfo.pulseGears > 0)

        }

    }

    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        ivTimer.text = DateUtils.formatTime(countDownSecond)
    }

    /**
     * The second heart-beat carries the vibration-side state. If the device reports pain-tolerance
     * mode, this opens its settings screen, then updates the mode grid, red-light tab, vibration
     * gear and effect overlays.
     */
    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.let {
            val painToleranceState = it.isPainToleranceState
            if (painToleranceState) {
                skipPainToleranceSetting()
            }
            updateVibrateMode(mGridView, rspInfo.vibrationMode, true, false)
            tabRedRayCompress.currentTab = rspInfo.infrared
            updateGearStyleView(rspInfo.vibrationGears)
            dcaPhoto.showFunctionEffect(FUNCTION_TYPE_VIBRATION.key, rspInfo.vibrationGears > 0)
            dcaPhoto.showFunctionEffect(FUNCTION_TYPE_REDRAY.key, rspInfo.infrared > 0)

        }
    }

    /**
     * Only the CLOSE and OPEN models change the voice icon's selected state; any other model
     * leaves it as it was.
     */
    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        when (deviceVolumeInfoBean.voiceModel) {
            VoiceModel.VOICE_MODEL_CLOSE -> {
                ivMultiLevelVoice.isSelected = false
            }

            VoiceModel.VOICE_MODEL_OPEN -> {
                ivMultiLevelVoice.isSelected = true
            }

            else -> {}
        }

    }

    /**
     * 显示模式动画
     */
    private fun showSvg(deviceClass: String, it: DeviceControlMode) {
        //设置底托动画展示
        if (StringUtils.isNotEmpty(it.basePic)) {
            dcaPhoto.setBackgroundPic(it.basePic)
        }
        //添加扫描动画
        val picList = ArrayList(it.deviceControlModePicRelateList.orEmpty())
        if (StringUtils.isNotEmpty(it.deviceScanPic)) {
            picList.add(
                0,
                DeviceControlModePicRelateBean("", it.deviceScanPic, "", "", "deviceScanPic")
            )
        }
        if (CollectionUtils.isNotEmpty(picList)) {
            dcaPhoto.setSvgData(picList, deviceClass)
        } else {
            dcaPhoto.cleanSvgData()
        }

    }

    override fun updateStarModeForData(mode: Int) {
        super.updateStarModeForData(mode)
        mViewModel.heartBeatStart()
    }

    override fun updateVibrationGearForData(gear: Int) {
        super.updateVibrationGearForData(gear)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForData(gear: Int) {
        super.updatePulseGearForData(gear)
        mViewModel.heartBeatStart()
    }

    override fun updateInfraredForData(infrared: Int) {
        super.updateInfraredForData(infrared)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForData(mode: Int) {
        super.updatePulseModeForData(mode)
        mViewModel.heartBeatStart()
    }

    override fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForData(deviceVolumeInfoBean)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(gear: Int) {
        super.updatePulseGearForView(gear)
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        tabAllHotCompress.currentTab = temperatureResultBean.all
    }

    /**
     * The tab is changed only when a device bean exists and red-light labels were loaded, so a
     * device without those gears leaves the empty tab bar alone.
     */
    override fun updateInfraredForView(infrared: Int) {
        super.updateInfraredForView(infrared)
        if (mViewModel.getUserDeviceBean() != null && CollectionUtils.isNotEmpty(redRayCompressGear)) {
            tabRedRayCompress.currentTab = infrared
        }
    }


    /**
     * Handles the result of reading recipes from the device. On success it rebuilds the cmdIndex
     * map and grid, and may push or report special modes. On failure it warns unless the device is
     * disconnected.
     */
    override fun updateLocalRecipeInfoForData(syncSuccess: Boolean) {
        super.updateLocalRecipeInfoForData(syncSuccess)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.let {
            if (syncSuccess) {
                setControlModelListCmdIndex()
                mGridView.updateData(it.controlModeList)
                // Special modes are downloaded to the device automatically only if they are
                // missing there and no pain-tolerance session is running.
                if (!isUserSpecialModeListExistInDevice() && !it.isPainToleranceState) autoDownloadSpecialModeListToDevice()

                // The one-shot flag is cleared before reporting, so each flagged read reports
                // once. The pkIds of every special-type mode go to the server, and the list is
                // empty when the bean or its mode list is null.
                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                    val specialModeIdLongList = arrayListOf<Int>().apply {
                        val userDeviceBean1 = mViewModel.getUserDeviceBean() ?: return@apply
                        val modelList = userDeviceBean1.controlModeList ?: return@apply
                        modelList.forEach {
                            if (it.specialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                                add(it.pkId)
                            }
                        }
                    }
                    mViewModel.reportSpecialModeToNet(specialModeIdLongList)
                }
            } else {
                // A failed read still clears the flag, so the next successful read does not report
                // to the server.
                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                }
                if (it.connectState != ConnectState.DISCONNECT)
                    showToast(ResourceUtils.getString(R.string.d_controller_147))
            }
        }
    }

    /**
     * Reloads the grid and adapter from the bean's current mode list each time the page returns,
     * so changes made on other screens show up.
     */
    override fun onResume() {
        super.onResume()
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.let {
            val comModelList = it.controlModeList
            mGridView.updateData(comModelList)

            setModeList(comModelList)
        }
    }

    /**
     * 跳转自定义模式按钮
     */
    override fun clickItemAddModes() {
        // Opens the mode library with this device's MAC, the special recipe type and the light
        // theme. The result comes back in onActivityResult under OPEN_MODE_LIBRARY_REQUEST_CODE.
        val intent = Intent(this, ModeLibraryListActivity::class.java).apply {
            putExtra("key_bluetooth_mac", bleMac)
            putExtra(
                "key_recipe_mode_type",
                RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
            )
            putExtra(
                "key_mode_library_theme_type",
                ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
            )
        }
        startActivityForResult(intent, OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    override fun initListener() {
        super.initListener()
        // One click handler serves all six buttons and picks the action by view id. The vibration
        // and pulse buttons pass isJian = true for decrease and false for increase.
        setOnclick(
            ivIncrease,
            ivDecrease,
            rl_timer,
            tvModelMore,
            ivDownshift,
            ivUpshift
        ) {
            //模式调整
            when (it.id) {
                //推拿
                R.id.ivDecrease -> {
                    setVibrateIntensity(true)
                }

                R.id.ivIncrease -> {
                    setVibrateIntensity(false)

                }

                R.id.rl_timer -> {
                    clickTimer()
                }

                //跳转自定义模式库
                R.id.tvModelMore -> {
                    skipToTrickMallActivity()
                }

                R.id.ivDownshift -> {
                    setPulseIntensity(true)
                }

                R.id.ivUpshift -> {

                    setPulseIntensity(false)
                }
            }
        }
        /**
         * 温度
         */
        tabAllHotCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        /**
         * 红光负离子
         */
        tabRedRayCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeInfrared(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        ivMultiLevelVoice.setGearChangeListener(object : VolumeAdjustSupportSilentView.VolumeAdjustChangeListener {
            override fun onStartTrackingTouch(seekBar: RangeSeekBar?) {
            }

            // Runs only when the drag ends. The left thumb's progress, truncated to Int, indexes
            // VoiceModel.values(), so thumb position 1 selects the second model. If the device has
            // no multi-gear voice, a toast is shown but switchVoiceVibrate is still called with
            // the unchanged bean.
            override fun onStopTrackingTouch(seekBar: RangeSeekBar?) {
                val userDeviceBean = mViewModel.getUserDeviceBean()
                userDeviceBean?.let { bean ->
                    if (bean.isCharging) {
                        showChargingDialogTip()
                        return
                    }
                    val mDeviceVolumeInfoBean = bean.mDeviceVolumeInfoBean
                    mDeviceVolumeInfoBean?.let {
                        if (bean.isSupportVoice) {
                            if (it.isVoiceMultiGear) {
                                val voiceModelGear = seekBar!!.leftSeekBar.progress
                                val voiceModel = VoiceModel.values()[voiceModelGear.toInt()]
                                it.voiceModel = voiceModel
                            } else {
                                showToast(getString(R.string.d_controller_28))
                            }

                        }
                        mViewModel.switchVoiceVibrate(it)
                    }

                }
            }

            override fun onProgressChanged(seekBar: RangeSeekBar?, isFromUser: Boolean) {
            }

            override fun onSilentClick() {
            }

        })
        isbIntensity.setOnSeekChangeStopListener { seekBar ->
            mViewModel.getUserDeviceBean()?.let {
                // The released position is rounded to the nearest gear. Going from gear 1 to 3 is
                // a rise of 2, so it needs confirmation. Going down, or up by one gear, is sent at
                // once.
                val gear = (seekBar.progressFloat / seekBar.seekBarSegment).roundToInt()
                // 一次提升两档及以上时先弹窗确认
                if (gear - it.pulseGears >= 2) {
                    DialogUtils.showDialogTip(
                        this,
                        content = getString(R.string.d_controller_36, gear.toString()),
                        leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                // Cancel puts the slider back on the gear the device last
                                // reported, and closing the dialog does the same.
                                seekBar.setProgress(it.pulseGears * seekBar.seekBarSegment)
                            }
                        },
                        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                changePulseGears(gear)
                            }
                        },
                        dismissListener = IDialog.OnDismissListener { dialog ->
                            seekBar.setProgress(it.pulseGears * seekBar.seekBarSegment)
                        })
                } else {
                    changePulseGears(gear)
                }
            }
        }
    }

    /**
     * If a child screen returns key_is_close_window = true, this page passes the same flag to its
     * caller and finishes, so the whole chain of screens closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code -> {
                val extra = data?.getBooleanExtra("key_is_close_window", false)
                if (extra == true) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                    return
                }
            }

            OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code -> {
                val extra = data?.getBooleanExtra("key_is_close_window", false)
                if (extra == true) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                    return
                } else {
                    val userDeviceBean = mViewModel.getUserDeviceBean()
                    // After pain-tolerance setup ends normally, recipes are read from the device,
                    // but only if none have been read locally and the device supports recipe
                    // upgrade.
                    if (userDeviceBean?.isReadLocalRecipe == false && userDeviceBean.isSupportRecipeUpgrade) {
                        mViewModel.readRecipeInfoToBt()
                    }
                }
            }
        }
    }
}
