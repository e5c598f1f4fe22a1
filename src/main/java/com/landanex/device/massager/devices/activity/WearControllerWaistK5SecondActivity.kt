/*
 * Screen for a Bluetooth wearable waist device. It builds its controls from the user's device
 * record: the title, product picture, mode grid, work-time row, gear stepper and heat tabs. Button
 * and tab taps become gear, time, mode and temperature changes, and each heartbeat reply repaints
 * the screen. setDeviceView fills the shared gear label lists and modelMap, which setIntensity,
 * updateGearStyleView and the heartbeat handler read later. So that setup must run before the
 * first heartbeat repaint. Each data-side hook lets the base class apply the change first and then
 * calls heartBeatStart on the view model.
 */
package com.landanex.device.massager.devices.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.king.bluetooth.fastble.utils.BleLog
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.device.R
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerWaistK5SecondViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.android.synthetic.main.activity_wear_controller_waist_k5_second.*
import java.util.HashMap

class WearControllerWaistK5SecondActivity : BaseSpecialControllerActivity<WearControllerWaistK5SecondViewModel>() {

    /**
     * Function entries looked up by type key in the device's functionList; each stays null when
     * the device has no such function, and a null time entry means the work-time dialog never
     * opens.
     */
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null

    /**
     * Index of the work-time option that the dialog opens with. It starts at the third entry and
     * is replaced by whatever the user picks last, and device data never updates it.
     */
    private var timeIndex = 2
    /**
     * Labels for the gear stepper, taken from the pulse function's gear list. A label's position
     * is the gear index sent to changePulseGears and the index found in pulseGears.
     */
    private var tensPowerGear: List<String> = arrayListOf()
    /**
     * Labels for the heat tabs; the selected tab position is the temperature gear, and heartbeat
     * temperature values are used directly as tab positions.
     */
    private var hotCompressGear: List<String> = arrayListOf()

    /**
     * Maps a mode's cmdIndex to the mode, so the pulseMode reported by a heartbeat can pick that
     * mode's pictures; a later mode with the same cmdIndex replaces an earlier one.
     */
    private val modelMap: MutableMap<Int, DeviceControlMode> = HashMap()

    override fun addContent(): View {
        return LayoutInflater.from(this).inflate(
            R.layout.activity_wear_controller_waist_k5_second,
            null
        )
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun clickRight() {
        //跳转设备信息界面
        val intent = Intent(this, DeviceInfoActivity::class.java)
        // The theme is passed as an enum ordinal, so the receiving screen reads it as an Int.
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_FOOT_RED.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Title choice: a non-empty brand category name wins; otherwise the bluetooth name is used
        // when the device name is empty, else the device name. With brand "" and device name
        // "Belt", the title is "Belt".
        mViewModel.getUserDeviceBean()?.let { userDeviceBean ->
            customToolBarBean.titleResource =
                if (StringUtils.isNotEmpty(userDeviceBean.brandCategoryName)) {
                    userDeviceBean.brandCategoryName
                } else if (StringUtils.isEmpty(userDeviceBean.deviceName)) {
                    userDeviceBean.bluetoothName
                } else {
                    userDeviceBean.deviceName
                }
            customToolBarBean.titleBackgroundColor = R.color.transparent
            //设置设备信息
            setDeviceView(userDeviceBean)
        }
        // Called outside the let, so the toolbar is set even without a device record, keeping its
        // default title in that case.
        setToolbar(customToolBarBean)
    }

    override fun initListener() {
        super.initListener()
        // Decrease passes true and increase passes false, matching setIntensity's flag.
        setOnclick(
            ivIncrease, ivDecrease,
            rl_timer, tvModelMore
        ) {
            when (it.id) {
                R.id.ivDecrease -> {
                    //减
                    setIntensity(true)
                }
                R.id.ivIncrease -> {
                    //加
                    setIntensity(false)
                }
                R.id.rl_timer -> {
                    //工作时间点击事件
                    clickTimer()
                }
                R.id.tvModelMore -> {
                    //更多模式点击事件
                    skipToTrickMallActivity()
                }
            }
        }

        //热敷控制
        tabAllHotCompress.setOnTabSelectListener(object : OnTabSelectListener {
            // A newly selected heat tab sends its position as the temperature gear; reselecting
            // the current tab sends nothing.
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        dcaPhoto?.cleanSvgData()
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the grid and mode list are reloaded from the device
        // record, so mode changes held there are shown again.
        mViewModel.getUserDeviceBean()?.let { userDeviceBean ->
            mGridView.updateData(userDeviceBean.controlModeList)
            setModeList(userDeviceBean.controlModeList)
        }
    }

    /**
     * Runs after the base class reassigns command indexes and re-keys modelMap with them; old keys
     * that no mode uses any more stay in the map.
     */
    override fun setControlModelListCmdIndex() {
        super.setControlModelListCmdIndex()
        mViewModel.getUserDeviceBean()?.let { userDeviceBean ->
            userDeviceBean.controlModeList.forEach {
                modelMap.put(it.cmdIndex, it)
            }
        }
    }

    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        ivTimer.text = DateUtils.formatTime(countDownSecond)
    }

    override fun updatePulseModeForView(nowPulseMode: Int) {
        super.updatePulseModeForView(nowPulseMode)
        mViewModel.getUserDeviceBean()
    }

    override fun updatePulseModeForData(nowPulseMode: Int) {
        super.updatePulseModeForData(nowPulseMode)
        // heartBeatStart is called only after super has applied the new mode; the same order holds
        // for the work-time, gear and temperature hooks.
        mViewModel.heartBeatStart()
    }

    override fun updateWorkTimeForData(workTimeModel: Int) {
        super.updateWorkTimeForData(workTimeModel)
        mViewModel.heartBeatStart()
    }
    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        //开启信号弱重连
        return true
    }

    /**
     * With needShowToast true, the read succeeded: modes are re-keyed, the grid is refreshed,
     * missing user modes may be re-downloaded, and user mode ids may be reported. With false, only
     * the toast is shown, and only while the device is not disconnected.
     */
    override fun updateLocalRecipeInfoForData(needShowToast: Boolean) {
        super.updateLocalRecipeInfoForData(needShowToast)
        mViewModel.getUserDeviceBean()?.let { userDeviceBean ->
            if (needShowToast) {
                //重新赋值模式的动作指令
                setControlModelListCmdIndex()
                mGridView.updateData(userDeviceBean.controlModeList)
                // The automatic download starts only while the screen is visible to the user, even
                // if the user's special modes are missing on the device.
                if (!isUserSpecialModeListExistInDevice() && isVisibleToUser) {
                    //判断设备上是否还有之前自己添加的模式，如果没有则需要从接口中获取到，并同步到设备
                    autoDownloadSpecialModeListToDevice()
                }
                //同步用户自己的特殊模式id
                if (isOnlyReadRecipeSyncNet) {
                    // The flag is cleared before reporting, so one recipe read causes at most one
                    // report.
                    isOnlyReadRecipeSyncNet = false
                    val pkIdList = arrayListOf<Int>()
                    mViewModel.getUserDeviceBean()?.let { userDeviceBean ->
                        userDeviceBean.controlModeList?.forEach { pkId ->
                            if (pkId.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                                // Only modes whose specialFlag equals the special recipe ordinal
                                // are collected; the list is reported even when it ends up empty.
                                pkIdList.add(pkId.pkId)
                            }
                        }
                    }
                    (mViewModel as WearControllerWaistK5SecondViewModel).reportSpecialModeToNet(
                        pkIdList
                    )
                }
            } else {
                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                }
                // No failure toast is shown once the device record says it is disconnected.
                if (userDeviceBean.connectState != WearConstants.ConnectState.DISCONNECT) {
                    showToast(ResourceUtils.getString(R.string.d_controller_147))
                }
            }
        }
    }

    override fun updatePulseGearForView(nowPulseGear: Int) {
        super.updatePulseGearForView(nowPulseGear)
        mViewModel.getUserDeviceBean()?.apply {
            // The record's pulseGears value is the index into tensPowerGear used to redraw the
            // stepper.
            updateGearStyleView(this.pulseGears)
        }
    }

    override fun updatePulseGearForData(nowPulseGear: Int) {
        super.updatePulseGearForData(nowPulseGear)
        mViewModel.heartBeatStart()
    }


    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        // The all value is used directly as the heat tab position.
        tabAllHotCompress.currentTab = temperatureResultBean.all
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

//------------------------------------------------功能实现方法------------------------------------------------------------

    /**
     * 点击工作时间
     */
    private fun clickTimer() {
        // Does nothing when the device has no work-time function. The chosen label must be numeric
        // because it is parsed with toInt, and the chosen index is kept for the next time the
        // dialog opens.
        this.mDeviceFunctionTimeBean?.let {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this,
                timeIndex, it.gear,
                null,
                object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(index: Int, data: String, iDialog: IDialog) {
                        timeIndex = index
                        setWorkTime(data.toInt())
                    }
                },
                0,
                ""
            )
        }
    }

    /**
     * Fills every device-driven view from one record. Rows for work time, modes, gears and heat
     * are only ever made visible here, never hidden, so they keep their layout state when a
     * function's type is empty.
     */
    private fun setDeviceView(device: UserDeviceBean) {
        tvProductName.text = device.productGeneraVersionName
        tvModelMore.visibility = if (device.supportAddMode) View.VISIBLE else View.GONE
        tvProductName.visibility =
            if (StringUtils.isNotEmpty(device.productGeneraVersionName)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        ImageLoadUtils.loadImage(
            this, ivDevice, device.mainPic, R.drawable.device_img
        )
        // The grid gets 8 minus the built-in technique count as placeholder size; with 3 built-in
        // techniques that is 5.
        mGridView
            .setNeckPlaceholderSize(8 - getBuiltInTechniqueCount(device))
            .setData(
                device.jumpPage,
                device.controlModeList,
                device.supportAddMode
            ) {
                // Grid tap: a mode that exists is run. A missing mode that has a name needs a
                // device upgrade, so a dialog is shown. A missing mode without a name opens the
                // mall.
                if (it.isExist()) {
                    clickItemMode(it, mGridView)
                } else {
                    if (StringUtils.isNotEmpty(it.getName())) {
                        //需要弹出框提示用户进行设备升级
                        showRecipeModeNeedUpgradeDialog()
                    } else {
                        skipToTrickMallActivity()
                    }
                }
            }
        // modelMap is filled only after the device's local recipe has been read, so a heartbeat
        // that arrives earlier finds no pictures and only logs.
        device.controlModeList?.let { modeList ->
            if (device.isReadLocalRecipe) {
                //只有读过的才添加到模式和动作的映射
                modeList.forEach {
                    modelMap.put(it.cmdIndex, it)
                }
            }
            setModeList(modeList)
        }
        device.functionList?.let { functionList ->
            //工作时间
            mDeviceFunctionTimeBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, functionList)
            mDeviceFunctionTimeBean?.let {
                if (it.type.isNotEmpty()) {
                    rl_timer.visibility = View.VISIBLE
                }
                tvTimerTitle.text = it.name
            }

            //模式
            mDeviceFunctionModelBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, functionList)
            mDeviceFunctionModelBean?.let {
                tvModel.text = it.name
                if (it.type.isNotEmpty()) {
                    mGridView.visibility = View.VISIBLE
                }
            }

            //脉冲
            mDeviceFunctionPulseBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, functionList)
            mDeviceFunctionPulseBean?.let {
                tvFunctionPulse.text = it.name
                if (it.type.isNotEmpty()) {
                    llPulseGears.visibility = View.VISIBLE
                }
                // The power title shows the last gear label, taken as the top gear; the same list
                // then drives the stepper.
                tvPowerTitle.text = getString(
                    R.string.d_controller_157, it.gear[(it.gear.size - 1)]
                )
                tensPowerGear = it.gear
            }


            //常用温度
            mDeviceFunctionHotBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, functionList)
            mDeviceFunctionHotBean?.let {
                //温度
                tvFunctionHot.text = it.name
                if (it.type.isNotEmpty()) {
                    llHot.visibility = View.VISIBLE
                }
                hotCompressGear = it.gear
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    // Tabs are only set up from a non-empty list, so an empty gear list leaves the
                    // tab bar as it was.
                    tabAllHotCompress.setTabData(hotCompressGear.toTypedArray())
                }
            }
        }
    }

    private fun setModeList(list: MutableList<DeviceControlMode>) {
        mModeAdapter.setList(list)
    }

    /**
     * flag true:减  false:加
     */
    private fun setIntensity(flag: Boolean) {
        // Finds the current position by matching the shown label against the gear labels. If none
        // matches, it starts from 0; if several match, the last one counts. It then steps and
        // clamps. Example with labels 1 to 5 showing "3": position 2, decrease gives 1. Showing
        // "5" and increasing gives 5, which is clamped to 4.
        val size: Int = tensPowerGear.size
        var currPos: Int = 0
        for (j in tensPowerGear.indices) {
            if (tensPowerGear[j] == tvPowerLevel.text) {
                currPos = j
            }
        }
        if (flag) {
            currPos--
        } else {
            currPos++
        }
        // Clamps the stepped position into 0..size-1, so it never goes below the first gear or
        // past the last one.
        currPos = if (currPos <= 0) {
            0
        } else {
            if (currPos < size - 1) {
                currPos
            } else {
                size - 1
            }
        }
        // The new index goes to the base class, whose data hook then calls heartBeatStart.
        changePulseGears(currPos)
    }

    /**
     * 更新档位返回的UI
     */
    private fun updateGearStyleView(result: Int) {
        // An index outside the label list is ignored and leaves the view unchanged. Otherwise
        // decrease is turned off at index 0, and increase is turned off at the last index.
        if (result >= 0 && result <= tensPowerGear.size - 1) {
            tvPowerLevel.text = tensPowerGear[result]
            if (result > 0) {
                ivDecrease.isEnabled = true
                ivIncrease.isEnabled = result != tensPowerGear.size - 1
            } else {
                ivDecrease.isEnabled = false
                ivIncrease.isEnabled = true
            }
        }
    }

    /**
     * Opens the mode library for special recipe modes in the light theme; the result arrives under
     * the mode library request code.
     */
    override fun clickItemAddModes() {
        //更多模式
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra(
            "key_recipe_mode_type",
            WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
        )
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        startActivityForResult(
            intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code
        )
    }

    override fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.myActivityResult(requestCode, resultCode, data)
        // When a technique mall or pain-tolerance screen returns asking to close, this screen
        // passes the same close request to its own caller and finishes. A return whose
        // operationType is BleDisconnect is the exception, so this screen stays open then.
        if (requestCode == ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code ||
            requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code
        ) {
            if (data != null && data.getBooleanExtra("key_is_close_window", false) &&
                data.getStringExtra("operationType") != "BleDisconnect"
            ) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("key_is_close_window", true)
                )
                finish()
            }
        }
    }

    private fun clickEditLibrary() {
        //编辑库中的数据
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra(
            "key_recipe_mode_type",
            WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
        )
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        startActivityForResult(
            intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code
        )
    }


    /**
     * Shows a mode's pictures. The base picture is applied when present, and the scan picture is
     * put first in the mode's own relate list. The none check keeps repeated heartbeats from
     * adding it again. Because that list belongs to the mode stored in modelMap, the added entry
     * stays for later calls.
     */
    private fun showSvg(
        deviceClass: String,
        deviceControlMode: DeviceControlMode,
    ) {
        if (StringUtils.isNotEmpty(deviceControlMode.getBasePic())) {
            dcaPhoto?.setBackgroundPic(deviceControlMode.getBasePic())
        }
        if (StringUtils.isNotEmpty(deviceControlMode.getDeviceScanPic()) &&
            deviceControlMode.deviceControlModePicRelateList.none { it.deviceFunctionType == "deviceScanPic" }
        ) {
            deviceControlMode.deviceControlModePicRelateList.add(
                0,
                DeviceControlModePicRelateBean(
                    deviceFunctionType = "deviceScanPic",
                    defaultPic = deviceControlMode.getDeviceScanPic()
                )
            )
        }
        if (CollectionUtils.isNotEmpty(deviceControlMode.deviceControlModePicRelateList)) {
            dcaPhoto?.setSvgData(
                deviceControlMode.deviceControlModePicRelateList!!,
                deviceClass
            )
        } else {
            dcaPhoto?.cleanSvgData()
        }
    }

    override fun recipeUpgradeStartObserver(data: MutableLiveData<RecipeUpgradeStateBean>) {
        // Returns early if the LiveData already has an active observer, so calling this hook again
        // does not stack observers and repeat UI updates.
        if (data.hasActiveObservers()) return
        data.observe(this) {
            upgradeContent?.text = getText(R.string.d_upgrade_42)
            upgradeTips?.text = "0%"
            upgradeProgressBar?.progress = 0
        }
    }

    override fun recipeUpgradeProgressObserver(data: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (data.hasActiveObservers()) return
        data.observe(this) {
            upgradeContent?.text = getText(R.string.d_upgrade_42)
            // Reported progress of 90 or more is shown as 97. For example, 95 shows 97% and 89
            // shows 89%.
            if (it.progress >= 90) {
                upgradeTips?.text = "97%"
                upgradeProgressBar?.progress = 97
            } else {
                upgradeTips?.text = "${it.progress}%"
                upgradeProgressBar?.progress = it.progress
            }
        }
    }

    /**
     * Repaints from each heartbeat. The low-battery toast appears once, while
     * isCheckLowBatteryToast stays false, and only if the battery is low and not charging.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)

        mViewModel.getUserDeviceBean()?.let { userDeviceBean ->
            if (!isCheckLowBatteryToast && userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(
                rspInfo.electricity,
                ivElectricity,
                userDeviceBean.batteryConfigList
            )
            // Without a countdown, remaining time is worked out from the reply: with 15 work
            // minutes and 100 seconds run, it shows 15*60-100 = 800 seconds.
            if (!isDownCount) {
                //不带倒计时,单位分钟,使用剩余时间来转成秒
                ivTimer.text =
                    DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            }
            updatePulseMode(mGridView, userDeviceBean.pulseMode, true, false)
            updateGearStyleView(userDeviceBean.pulseGears)

            userDeviceBean.mDeviceVolumeInfoBean?.let {
                updateVolumeForView(it)
            }

            //同步热敷
            tabAllHotCompress.currentTab = userDeviceBean.temperature
            //是否设备已经读过处方
            if (userDeviceBean.isReadLocalRecipe &&
                modelMap.contains(userDeviceBean.pulseMode)
            ) {
                // Pictures are shown only when the recipe has been read and pulseMode is a key in
                // modelMap; otherwise the read flag and map contents are logged instead.
                showSvg(
                    deviceClass = userDeviceBean.deviceClass,
                    deviceControlMode = modelMap[userDeviceBean.pulseMode]!!
                )
            } else {
                BleLog.e("心跳包1：是否读过处方:${userDeviceBean.isReadLocalRecipe}")
                BleLog.e("模式数据:${GsonUtils.toJson(modelMap)}")
                BleLog.e("目标模式数据:${userDeviceBean.pulseMode}")
            }

            // The pulse and heat effects are shown while the reply's pulse gear or current
            // temperature is above zero, and hidden at zero.
            dcaPhoto?.showFunctionEffect(
                FunctionType.FUNCTION_TYPE_PULSE.key,
                rspInfo.pulseGears > 0
            )
            dcaPhoto?.showFunctionEffect(
                FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                rspInfo.currTemperature > 0
            )
            //模式为0x04时隐藏脉冲档位
            llPulseGears.visibility = if (rspInfo.mode != 0x04) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
