/*
 * Runs the control screen for a waist-worn massage device. setDeviceView builds the mode grid,
 * mode list and the work-time, pulse and hot-compress controls from the view model's
 * UserDeviceBean. User actions go to base-class commands such as changePulseGears,
 * changeTemperatureGears and setWorkTime. The base class calls back through the update…ForData and
 * update…ForView overrides: the data ones restart the heartbeat, and the view ones and
 * updateHeartBeatForView redraw gear, timer, temperature tab, battery and the mode picture.
 * modelMap links the device's reported pulse mode to a DeviceControlMode, so the heartbeat can
 * only draw a mode picture after the map is filled.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
import com.landanex.device.massager.devices.viewmodel.WearControllerWaistW7FirstViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.android.synthetic.main.activity_wear_controller_waist_w7_first.*

class WearControllerWaistW7FirstActivity : BaseSpecialControllerActivity<WearControllerWaistW7FirstViewModel>() {
    // Index into the work-time gear list that the working-hours dialog shows as selected. It
    // starts at 2 and changes only when the user picks an entry, not from device reports.
    private var timeIndex = 2

    // Found by FunctionType key in the device's functionList. It stays null when the device lists
    // no such function, and clickTimer then does nothing.
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null //工作时长 设置功能

    var mDeviceFunctionModelBean: DeviceFunctionBean? = null //添加模式 设置功能

    // Its gear list becomes tensPowerGear, and its name is the power title.
    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null //脉冲强度 设置功能

    var mDeviceFunctionHotBean: DeviceFunctionBean? = null //热敷 功能

    // Gear labels, where a label's position is the gear index sent to the device and reported
    // back. setIntensity finds the current index by matching the shown label text.
    private var tensPowerGear: List<String> = ArrayList() //功率 档位可变数据

    // Labels of the hot-compress tabs; a tab's position is the value passed to
    // changeTemperatureGears.
    private var hotCompressGear: List<String> = ArrayList() //温度 档位可变数据

    // Maps a mode's cmdIndex to the mode. When two modes share a cmdIndex, the later one in
    // controlModeList wins. Entries are added or overwritten but never removed.
    private val modelMap: MutableMap<Int, DeviceControlMode> = HashMap()

    // Fills the static parts of the screen from the device bean. Visibility here is only switched
    // to VISIBLE, so a function whose type is empty keeps the visibility set in the layout.
    private fun setDeviceView(bean: UserDeviceBean) {
        //对应的产品名称
        tvProductName.text = bean.productGeneraVersionName
        tvModelMore.visibility = if (bean.supportAddMode) View.VISIBLE else View.GONE
        tvProductName.visibility =
            if (StringUtils.isNotEmpty(bean.productGeneraVersionName)) View.VISIBLE else View.GONE
        ImageLoadUtils.loadImage(
            this@WearControllerWaistW7FirstActivity,
            ivDevice,
            bean.mainPic,
            R.drawable.device_img
        )
        // Placeholder count is 8 minus the built-in technique count, e.g. 3 built-in techniques
        // give 5 placeholders. A tap on an existing mode selects it. A tap on a missing mode that
        // has a name asks for a recipe upgrade, and one with a blank name opens the mall.
        mGridView.setNeckPlaceholderSize(8 - getBuiltInTechniqueCount(bean))
            .setData(
                bean.jumpPage, bean.controlModeList, bean.supportAddMode
            ) { mode: DeviceControlMode ->
                if (mode.isExist) {
                    clickItemMode(mode, mGridView)
                } else {
                    if (StringUtils.isNotEmpty(mode.name)) {
                        showRecipeModeNeedUpgradeDialog()
                    } else {
                        //设备+
                        skipToTrickMallActivity()
                    }
                }
            }
        bean.controlModeList?.let {
            // The map is only filled here when the local recipe was already read. Otherwise
            // setControlModelListCmdIndex fills it after a successful recipe read.
            if (bean.isReadLocalRecipe) {
                for (mode in it) {
                    val cmdIndex: Int = mode.cmdIndex
                    modelMap[cmdIndex] = mode
                }
            }

            setModeList(it)

        }
        /**
         * 功能
         */
        bean.functionList?.let {
            /**
             * 工作时长
             */
            mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, it)
            // The inner name bean shadows the UserDeviceBean parameter inside this block.
            mDeviceFunctionTimeBean?.let { bean ->
                if (bean.type.isNotEmpty()) rl_timer.visibility = View.VISIBLE
                tvTimerTitle.text = bean.name
            }

            /**
             * 添加模式
             */
            mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, it)
            mDeviceFunctionModelBean?.let {
                if (it.type.isNotEmpty()) mGridView.visibility = View.VISIBLE
            }
            /**
             * 脉冲强度
             */
            mDeviceFunctionPulseBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, it)
            mDeviceFunctionPulseBean?.let { bean ->
                if (bean.type.isNotEmpty()) pulseGear.visibility = View.VISIBLE
                tvPowerTitle.text = bean.name
                // Replaces the default empty list, so setIntensity and updateGearStyleView work on
                // this device's gears from now on.
                tensPowerGear = bean.gear
            }
            /**
             * 热敷
             */
            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, it)
            mDeviceFunctionHotBean?.let {
                if (it.type.isNotEmpty()) llHot.visibility = View.VISIBLE
                hotCompressGear = it.gear
                // Tabs are only set for a non-empty list, so an empty gear list leaves the
                // layout's tabs as they are.
                if (CollectionUtils.isNotEmpty(hotCompressGear)) tabAllHotCompress.setTabData(hotCompressGear.toTypedArray())
            }


        }

    }

    /**
     * 更新本地处方文件信息
     */
    override fun updateLocalRecipeInfoForData(isSuccess: Boolean) {
        // On success this rebuilds modelMap, refreshes the grid and may push special modes to the
        // device. The one-time network report runs only while isOnlyReadRecipeSyncNet is set. That
        // flag is cleared on both success and failure, so each request reports at most once.
        super.updateLocalRecipeInfoForData(isSuccess)
        val bean = mViewModel.userDeviceBean
        bean?.let {
            if (isSuccess) {
                //将模式集合中的模式cmdIndex 赋值到 MAP中
                setControlModelListCmdIndex()
                mGridView.updateData(it.controlModeList)
                //设备中没有手动模式时自动下发
                if (!isUserSpecialModeListExistInDevice() && isVisibleToUser) {
                    // Only sent while the screen is visible to the user and the device lacks the
                    // user's special modes.
                    autoDownloadSpecialModeListToDevice()
                }

                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                    // Collects the pkId of every mode whose specialFlag equals the ordinal of
                    // RECIPE_MODE_TYPE_SPECIAL; other modes are left out of the report.
                    val modeIds: MutableList<Int> = ArrayList()
                    mViewModel.userDeviceBean?.controlModeList?.let {
                        for (mode: DeviceControlMode in it) {
                            if (mode.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) modeIds.add(
                                mode.pkId
                            )
                        }
                    }
                    (mViewModel as WearControllerWaistW7FirstViewModel).reportSpecialModeToNet(modeIds)
                }

            } else {
                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                }
                //未断开连接时提示
                if (it.connectState != WearConstants.ConnectState.DISCONNECT) {
                    // The failure toast is skipped once the device is disconnected.
                    showToast(ResourceUtils.getString(R.string.d_controller_147))
                }
            }
        }
    }

    /**
     * 点击编辑资料范库
     */
    private fun clickEditLibrary() {
        // Builds the same intent as clickItemAddModes: device MAC, special recipe type and light
        // theme. The result comes back with OPEN_MODE_LIBRARY_REQUEST_CODE, which the
        // myActivityResult override leaves to super.
        val intent = Intent(this@WearControllerWaistW7FirstActivity, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra(
            "key_recipe_mode_type",
            WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
        )
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mViewModel.getUserDeviceBean()?.let {
            // Title fallback order: brandCategoryName, else deviceName, else bluetoothName. For
            // example, an empty brand and an empty device name show the Bluetooth name.
            customToolBarBean.titleResource = if (StringUtils.isNotEmpty(it.brandCategoryName)) {
                it.brandCategoryName
            } else {
                if (StringUtils.isEmpty(it.deviceName)) it.bluetoothName else it.deviceName
            }
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setDeviceView(it)
        }

        // Runs even when there is no device bean, so the toolbar is set up with whatever
        // customToolBarBean already holds.
        setToolbar(customToolBarBean)

    }

    override fun initListener() {
        super.initListener()
        setOnclick(
            ivIncrease,
            ivDecrease,
            rl_timer,
            tvModelMore
        ) { view: View ->
            val id: Int = view.id
            if (id == R.id.ivDecrease) {
                // The argument is isLower, so decrease passes true and increase passes false.
                setIntensity(true)
            } else if (id == R.id.ivIncrease) {
                setIntensity(false)
            } else if (id == R.id.rl_timer) {
                clickTimer()
            } else if (id == R.id.tvModelMore) {
                skipToTrickMallActivity()
            }
        }

        tabAllHotCompress.setOnTabSelectListener(object : OnTabSelectListener {

            override fun onTabSelect(position: Int) {
                // The tab position is sent as the temperature gear index; reselecting the same tab
                // sends nothing.
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }

        })

    }

    private fun clickTimer() {
        mDeviceFunctionTimeBean?.let {
            // The dialog opens with timeIndex preselected over the function's gear strings. The
            // chosen string is parsed with toInt, so gear entries must be integer strings, or a
            // NumberFormatException is thrown.
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this,
                timeIndex,
                it.gear, listener =
                object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(index: Int, bean: String, dialog: IDialog) {
                        timeIndex = index
                        setWorkTime(bean.toInt())
                    }
                })
        }
    }

    /**
     * 设置模式
     *
     * @param bean
     */
    private fun setModeList(bean: List<DeviceControlMode>) {
        mModeAdapter.setList(bean)
    }

    /**
     * 显示svg图片
     *
     * @param deviceClass
     * @param mode
     */
    private fun showSvg(deviceClass: String, mode: DeviceControlMode) {
        // The base picture is only replaced when the mode has one, so otherwise the previous
        // background stays.
        if (StringUtils.isNotEmpty(mode.basePic)) dcaPhoto.setBackgroundPic(mode.basePic)
        // This changes the mode's own picture list: the scan picture is put at index 0, ahead of
        // the related pictures, once per mode.
        if (StringUtils.isNotEmpty(mode.deviceScanPic) && mode.deviceControlModePicRelateList.none { it.deviceFunctionType == "deviceScanPic" }) mode.deviceControlModePicRelateList
            .add(
                0,
                DeviceControlModePicRelateBean(
                    "",
                    mode.deviceScanPic,
                    "",
                    "",
                    "deviceScanPic",
                    null,
                    ""
                )
            )
        // With no related pictures left, the old SVG layers are cleared so the previous mode's
        // picture does not linger.
        if (CollectionUtils.isNotEmpty(mode.deviceControlModePicRelateList)) {
            dcaPhoto.setSvgData(mode.deviceControlModePicRelateList, deviceClass)
        } else {
            dcaPhoto.cleanSvgData()
        }
    }

    override fun onResume() {
        // Re-pushes controlModeList to both the grid and the mode adapter on every resume, so both
        // show the bean's current list.
        super.onResume()
        val bean = mViewModel.userDeviceBean
        if (bean != null) {
            mGridView.updateData(bean.controlModeList)
            setModeList(bean.controlModeList)
        }
    }

    /**
     * 脉冲顿数回写
     *
     * @param pulseGear
     */
    override fun updatePulseGearForView(pulseGear: Int) {
        super.updatePulseGearForView(pulseGear)
        val bean = mViewModel.userDeviceBean
        if (bean != null) {
            // Draws from the bean's pulseGears rather than from the parameter, so the bean must
            // already hold the new value when this runs.
            updateGearStyleView(bean.pulseGears)
        }
    }

    /**
     * 纯数据更新
     *
     * @param pulseGear
     */
    override fun updatePulseGearForData(pulseGear: Int) {
        super.updatePulseGearForData(pulseGear)
        // Each data-only update restarts the heartbeat through the view model, and the view
        // catches up on the next heartbeat response.
        mViewModel.heartBeatStart()
    }

    /**
     * 纯数据更新
     *
     * @param pulseMode
     */
    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        mViewModel.userDeviceBean
    }

    /**
     * 纯数据更新
     *
     * @param temperature
     */
    override fun updateTemperatureForData(temperature: TemperatureResultBean) {
        super.updateTemperatureForData(temperature)
        mViewModel.heartBeatStart()
    }

    /**
     * 温度回写
     *
     * @param temperatureBean
     */
    override fun updateTemperatureForView(temperatureBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureBean)
        // The reported overall temperature value is used directly as the tab position.
        tabAllHotCompress.currentTab = temperatureBean.all
    }

    /**
     * 工作时间
     *
     * @param workTime
     */
    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }

    /**
     * 心跳回写
     *
     * @param rspInfo
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        // Redraws the whole panel from each heartbeat response together with the bean state.
        val bean = mViewModel.userDeviceBean
        bean?.let {
            //电池
            if (!isCheckLowBatteryToast && it.isBatteryLow && !it.isCharging) {
                // The flag makes the low-battery toast appear once. It is not shown while
                // charging.
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(rspInfo.electricity, ivElectricity, it.batteryConfigList)
            // 工作倒计时
            if (!isDownCount) {
                // Remaining seconds are workTimeMinute × 60 − runSecond, e.g. 15 minutes with 100
                // s run shows 800 s. This is skipped while isDownCount is set, and
                // updateCountDownSecondForView then drives the timer.
                ivTimer.text = DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            }
            mGridView.let { gridView ->

                // 模式回显
                updatePulseMode(gridView, it.pulseMode, true, false)
                //脉冲
                updateGearStyleView(it.pulseGears)

                //音量
                it.mDeviceVolumeInfoBean?.let { rns ->
                    updateVolumeForView(rns) // 更新音量
                }
                //热压
                tabAllHotCompress.currentTab = it.temperature
                // A mode picture is drawn only when the recipe was read and the reported pulseMode
                // is a cmdIndex in modelMap. Otherwise the map state is only logged.
                if (it.isReadLocalRecipe && modelMap.containsKey(it.pulseMode)) {
                    val deviceClass: String = it.deviceClass
                    val mode: DeviceControlMode = modelMap.get(it.pulseMode)!!
                    showSvg(deviceClass, mode)
                } else {
                    BleLog.e("心跳包1：是否读过处方:" + it.isReadLocalRecipe)
                    BleLog.e("模式数据:" + GsonUtils.toJson(modelMap))
                    BleLog.e("目标模式数据:" + it.pulseMode + "")
                }

                //svg
                dcaPhoto.showFunctionEffect(FunctionType.FUNCTION_TYPE_PULSE.key, rspInfo.pulseGears > 0)
                // The pulse and heat effects are on only while the reported gear or current
                // temperature is above zero.
                dcaPhoto.showFunctionEffect(
                    FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, rspInfo.currTemperature > 0
                )
            }
        }
    }


    // Example with gears ["1","2","3","4"] and the label showing "3": on is 2, increase gives 3,
    // and one more increase stays at 3 (maxItem − 1). Decrease from index 0 gives −1, which
    // becomes 0. If the label matches no gear, on stays 0. If labels repeat, the last match wins.
    private fun setIntensity(isLower: Boolean) {
        val maxItem: Int = tensPowerGear.size
        var on: Int = 0
        for (i in tensPowerGear.indices) if (tensPowerGear[i] == tvPowerLevel.text) on = i
        var targetIndex = if (isLower) on - 1 else on + 1
        if (targetIndex > 0) if (targetIndex < maxItem) targetIndex = targetIndex else targetIndex = maxItem - 1
        else targetIndex = 0
        changePulseGears(targetIndex)

    }

    /**
     * 脉冲顿数回写
     *
     * @param targetIndex
     */
    private fun updateGearStyleView(targetIndex: Int) {
        // Indexes outside the gear list are ignored and leave the label and buttons unchanged.
        // Index 0 disables decrease, and the last index disables increase.
        if (targetIndex in 0..tensPowerGear.size - 1) {
            tvPowerLevel.text = tensPowerGear[targetIndex]
            if (targetIndex > 0) {
                ivDecrease.isEnabled = true
                ivIncrease.isEnabled = targetIndex != tensPowerGear.size - 1
            } else {
                ivDecrease.isEnabled = false
                ivIncrease.isEnabled = true
            }
        }
    }

    override fun clickItemAddModes() {
        // Opens the mode library for special recipe modes in the light theme for this device's
        // MAC.
        val intent = Intent(this@WearControllerWaistW7FirstActivity, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra(
            "key_recipe_mode_type",
            WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
        )
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    override fun addContent(): View? {
        // Inflated with a null parent; the base class places the returned view.
        return LayoutInflater.from(this)
            .inflate(
                R.layout.activity_wear_controller_waist_w7_first,
                null
            )
    }

    override fun initImmersionBar() {
        // The status bar is placed under the toolbar with dark icons, and the navigation bar is
        // white.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true)
            .navigationBarColor(R.color.white).init()
    }

    override fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.myActivityResult(requestCode, resultCode, data)
        // Only results from the pain-tolerance settings and the technique mall can close this
        // screen. Others go to super only.
        if ((requestCode == ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code
                    || requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code)
        ) {
            if (data != null) {
                val isCloseWindow: Boolean = data.getBooleanExtra("key_is_close_window", false)
                // The screen closes only when the child asks to close and the reason is not
                // "BleDisconnect". It then passes RESULT_OK with the close flag up to its own
                // caller, so the whole chain closes.
                if (isCloseWindow && data.getStringExtra("operationType") != "BleDisconnect") {
                    setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                }
            }
        }
    }

    override fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        // Observes only when the LiveData has no active observer, so calling this again does not
        // add a second observer.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(
                this
            ) { bean: RecipeUpgradeProgressBean ->
                upgradeContent?.let {
                    it.text = getText(R.string.d_upgrade_42)
                }
                // From 90 upward the display is held at 97%. For example, 95 shows 97% and 60
                // shows 60%. The upgrade views are nullable and are only updated when present.
                if (bean.progress >= 90) {
                    upgradeTips?.let {
                        it.text = "97%"
                    }
                    upgradeProgressBar?.let {
                        it.progress = 97
                    }
                } else {
                    upgradeTips?.let {
                        it.text = "${bean.progress}%"
                    }
                    upgradeProgressBar?.let {
                        it.progress = bean.progress
                    }

                }
            }
        }
    }

    override fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        // A start event resets the upgrade text, percentage and progress bar to 0.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(
                this,
                Observer {
                    upgradeContent?.let {
                        it.text = getText(R.string.d_upgrade_42)
                    }
                    upgradeTips?.let {
                        it.text = "0%"
                    }
                    upgradeProgressBar?.let {
                        it.progress = 0
                    }

                })
        }
    }


    /**
     * 将模式集合中的模式cmdIndex 赋值到 MAP中
     */
    override fun setControlModelListCmdIndex() {
        // Called after a successful recipe read so that heartbeats can match pulseMode to a mode.
        super.setControlModelListCmdIndex()
        mViewModel.userDeviceBean?.let {
            for (mode: DeviceControlMode in it.controlModeList) {
                val cmdIndex: Int = mode.cmdIndex
                modelMap[cmdIndex] = mode
            }
        }
    }

    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        // Retries on a weak signal only for device types listed in the WearConstants set, and
        // never when there is no device bean.
        return if (mViewModel.userDeviceBean == null) {
            false
        } else {
            WearConstants.SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES.contains(mViewModel.userDeviceBean!!.deviceType)
        }
    }

    /**
     * 更新倒计时
     */
    override fun updateCountDownSecondForView(updateRunSecond: Int) {
        super.updateCountDownSecondForView(updateRunSecond)
        // Shows the seconds passed in from the base class.
        ivTimer.text = DateUtils.formatTime(updateRunSecond)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SVG layers held by the picture view when the screen is destroyed.
        if (dcaPhoto != null) dcaPhoto.cleanSvgData()
    }
}
