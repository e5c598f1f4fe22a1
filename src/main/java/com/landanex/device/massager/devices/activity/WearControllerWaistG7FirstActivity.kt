/*
 * Runs the control screen for a G7 waist massager. setDeviceView reads the function list of the
 * view model's user device bean, keeps one DeviceFunctionBean per function type, and builds the
 * buttons, gear labels and tab strips from them. User input goes out through inherited change
 * methods. Heartbeat and result callbacks then redraw the views from the device bean. Pulse-gear
 * state lives only in the tvPowerLevel label, which updateGearStyleView writes and
 * setPulseIntensity reads back. modelMap links command indexes to modes so that heartbeat updates
 * can pick the matching animation.
 */
package com.landanex.device.massager.devices.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.device.R
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerWaistG7FirstViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.DeviceControlAnimationView
import com.landanex.device.massager.view.NeckModelGridView
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * description : G7 腰部设备控制界面
 */
class WearControllerWaistG7FirstActivity : BaseSpecialControllerActivity<WearControllerWaistG7FirstViewModel>() {

    /**
     * Pulse gear labels from the pulse function. A label's position is the gear value, and the
     * shown label is matched back to its position when stepping up or down. The list stays empty
     * until setDeviceView runs.
     */
    private var pulseGearList: List<String> = ArrayList()
    /**
     * Temperature labels. A tab's position is passed unchanged as the temperature gear.
     */
    private var hotGearList: List<String> = ArrayList()
    /**
     * Vibration mode labels. The tab at position p stands for mode p + 1.
     */
    var vibrateModelList: List<String> = ArrayList()
    var vibrateGearList: List<String> = ArrayList()

    /**
     * Its gear list holds work-time choices as numeric strings, which clickTimer parses with
     * toInt.
     */
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null// 工作时间

    var mDeviceFunctionPulseModelBean: DeviceFunctionBean? = null// 脉冲模式
    var mDeviceFunctionVibrateModelBean: DeviceFunctionBean? = null// 振动模式

    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null// 脉冲挡位
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null// 温度
    var mDeviceFunctionVibrateBean: DeviceFunctionBean? = null// 振动挡位

    /**
     * Index preselected in the work-hours dialog. It starts at 2, changes only when the user picks
     * an entry, and heartbeat data never updates it.
     */
    private var timeIndex = 2

    /**
     * Maps cmdIndex to control mode, so a heartbeat's pulseMode can find its mode for the
     * animation. Entries are added or overwritten but never cleared, and a duplicate cmdIndex
     * keeps the last mode.
     */
    private val modelMap = mutableMapOf<Int, DeviceControlMode>()

    /**
     * The layout is inflated with a null root, so the XML root's layout params are not applied at
     * inflate time.
     */
    override fun addContent(): View? {
        return LayoutInflater.from(this).inflate(R.layout.activity_wear_controller_waist_g7_first, null)
    }

    override fun initListener() {
        super.initListener()
        // One shared click handler serves all four views and chooses the action by view id.
        setOnclick(
            findViewById(R.id.ivIncrease),
            findViewById(R.id.ivDecrease),
            findViewById(R.id.rl_timer),
            findViewById(R.id.tvModelMore)
        ) {
            when (it.id) {
                R.id.ivDecrease -> setPulseIntensity(true)// 脉冲
                R.id.ivIncrease -> setPulseIntensity(false)// 脉冲
                R.id.rl_timer -> clickTimer()
                R.id.tvModelMore -> skipToTrickMallActivity()// 去手法商城页
            }
        }


        // The selected tab position is sent as the temperature gear. updateTemperatureForView
        // moves the tab back to the reported value.
        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {// 温度
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        findViewById<SegmentTabLayout>(R.id.tabVibrateModeCompress).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tabs count from 0 while modes start at 1, so tab 0 sends mode 1.
                // updateVibrationModeForView subtracts 1 on the way back.
                changeVibrationModel(position + 1)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        findViewById<SegmentTabLayout>(R.id.tabVibrateGearCompress).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Position and gear use the same index both ways, since updateVibrationGearForView
                // sets currentTab to the gear itself.
                changeVibrationGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Title order is brandCategoryName when it is non-empty, else bluetoothName when
        // deviceName is empty, else deviceName. Without a device bean no views are built, but the
        // toolbar is still set.
        mViewModel.userDeviceBean?.also {
            customToolBarBean.titleResource =
                if (StringUtils.isNotEmpty(it.brandCategoryName)) it.brandCategoryName else if (StringUtils.isEmpty(it.deviceName)) it.bluetoothName else it.deviceName
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setDeviceView(it)
        }
        setToolbar(customToolBarBean)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).navigationBarColor(R.color.grey_8A9199)
            .init()
    }

    private fun setDeviceView(userDeviceBean: UserDeviceBean) {
        findViewById<TextView>(R.id.tvProductName).text = userDeviceBean.productGeneraVersionName
        findViewById<TextView>(R.id.tvModelMore).visibility = if (userDeviceBean.supportAddMode) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvProductName).visibility =
            if (StringUtils.isNotEmpty(userDeviceBean.productGeneraVersionName)) View.VISIBLE else View.GONE
        ImageLoadUtils.loadImage(
            this,
            findViewById(R.id.ivDevice),
            userDeviceBean.mainPic,
            R.drawable.device_img
        )
        // 1、设置内部的模式
        findViewById<NeckModelGridView>(R.id.mGridView).setNeckPlaceholderSize(8 - getBuiltInTechniqueCount(userDeviceBean))
            .setData(
                userDeviceBean.jumpPage,
                userDeviceBean.controlModeList,
                userDeviceBean.supportAddMode
            ) {
                if (it.isExist) {
                    clickItemMode(it, findViewById(R.id.mGridView))
                } else {
                    if (StringUtils.isNotEmpty(it.name)) showRecipeModeNeedUpgradeDialog() else skipToTrickMallActivity()
                }
            }
        val controlModeList = userDeviceBean.controlModeList
        // modelMap is filled here only when the local recipe has already been read. Otherwise
        // setControlModelListCmdIndex fills it once the read succeeds.
        if (userDeviceBean.isReadLocalRecipe) {
            controlModeList.forEach { modelMap[it.cmdIndex] = it }
        }
        setModeList(controlModeList)
        val functionList = userDeviceBean.functionList
        // 自定义设置界面
        // 2、设置工作时长
        mDeviceFunctionTimeBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, functionList)
        mDeviceFunctionTimeBean?.also {
            if (it.type.isNotEmpty()) {// 该功能是否由设备开放，空字符串应该是没有开放改功能
                findViewById<RelativeLayout>(R.id.rl_timer).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tvTimerTitle).text = it.name
        }
        mDeviceFunctionPulseModelBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, functionList)
        mDeviceFunctionPulseModelBean?.also {
            if (it.type.isNotEmpty()) {// 该功能是否由设备开放，空字符串应该是没有开放改功能
                findViewById<NeckModelGridView>(R.id.mGridView).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tvFunctionPulseMode).text = it.name
        }
        mDeviceFunctionVibrateModelBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATE_MODES.key, functionList)
        // The vibration-mode section never changes visibility. Its tabs are filled only when the
        // gear list is non-empty, so setTabData never gets an empty array.
        mDeviceFunctionVibrateModelBean?.also {
            findViewById<TextView>(R.id.tvFunctionVibrateMode).text = it.name
            vibrateModelList = it.gear
            if (CollectionUtils.isNotEmpty(vibrateModelList)) {
                findViewById<SegmentTabLayout>(R.id.tabVibrateModeCompress).setTabData(vibrateModelList.toTypedArray())
            }
        }


        mDeviceFunctionPulseBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, functionList)
        mDeviceFunctionPulseBean?.also {
            if (it.type.isNotEmpty()) {// 该功能是否由设备开放，空字符串应该是没有开放改功能
                findViewById<View>(R.id.pulseGear).visibility = View.VISIBLE
            }
            // The title is formatted with the highest gear label, for example the last of "1".."9"
            // gives "9". It uses an empty string when there are no gears.
            findViewById<TextView>(R.id.tvPowerTitle).text =
                getString(R.string.d_controller_157, it.gear.lastOrNull() ?: "")
            pulseGearList = it.gear
        }

        // The vibration-gear bean only supplies tab labels and sets no title or visibility.
        mDeviceFunctionVibrateBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATION.key, functionList)
        mDeviceFunctionVibrateBean?.also {
            vibrateGearList = it.gear
            if (CollectionUtils.isNotEmpty(vibrateGearList)) {
                findViewById<SegmentTabLayout>(R.id.tabVibrateGearCompress).setTabData(vibrateGearList.toTypedArray())
            }
        }

        mDeviceFunctionHotBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, functionList)
        mDeviceFunctionHotBean?.also {
            if (it.type.isNotEmpty()) {// 该功能是否由设备开放，空字符串应该是没有开放改功能
                findViewById<LinearLayout>(R.id.llHot).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tvFunctionHot).text = it.name
            hotGearList = it.gear
            if (CollectionUtils.isNotEmpty(hotGearList)) {
                findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setTabData(hotGearList.toTypedArray())
            }
        }
    }

    /**
     * Rebuilds modelMap from the current controlModeList after the base class has reassigned
     * command indexes.
     */
    override fun setControlModelListCmdIndex() {
        super.setControlModelListCmdIndex()
        mViewModel.userDeviceBean?.also {
            it.controlModeList.forEach { mode ->
                modelMap[mode.cmdIndex] = mode
            }
        }
    }

    /**
     * Refreshes the grid and the mode adapter on every resume, so changes made to controlModeList
     * while paused appear.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.userDeviceBean?.also {
            findViewById<NeckModelGridView>(R.id.mGridView).updateData(it.controlModeList)
            setModeList(it.controlModeList)
        }
    }

    /**
     * 跳转设备信息页
     */
    override fun clickRight() {
        // The info screen gets the red theme ordinal and this device's MAC. Its result comes back
        // through onActivityResult under OPEN_DEVICE_INFO_REQUEST_CODE.
        var intent = Intent(this, DeviceInfoActivity::class.java).also {
            it.putExtra(
                "key_device_info_theme",
                WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_FOOT_RED.ordinal
            )
            it.putExtra("key_bluetooth_mac", bleMac)
        }
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }

    private fun setModeList(list: MutableList<DeviceControlMode>) {
        mModeAdapter.setList(list)
    }

    /**
     * Opens the mode library for special recipes in the light theme. The only caller is
     * clickItemAddModes.
     */
    private fun clickEditLibrary() {
        // 点击编辑、添加手法
        var intent = Intent(this, ModeLibraryListActivity::class.java).also {
            it.putExtra("key_bluetooth_mac", bleMac)
            it.putExtra(
                "key_recipe_mode_type",
                WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
            )
            it.putExtra(
                "key_mode_library_theme_type",
                WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
            )
        }
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    override fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        // The observer is attached only when none is active, so calling this again while the
        // screen is started does not stack handlers.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                upgradeContent?.text = getText(R.string.d_upgrade_42)
                // A new upgrade always starts the display at 0%.
                upgradeTips?.text = "0%"
                upgradeProgressBar?.progress = 0
            }
        }
    }

    override fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                upgradeContent?.text = getText(R.string.d_upgrade_42)
                // Reported progress is capped at 97 from 90 upward, so 95 or 100 shows 97% and 42
                // shows 42%.
                if (it.progress >= 90) {
                    upgradeTips?.text = "97%"
                    upgradeProgressBar?.progress = 97
                } else {
                    upgradeTips?.text = it.progress.toString() + "%"
                    upgradeProgressBar?.progress = it.progress
                }

            }
        }
    }

    override fun clickItemAddModes() {
        clickEditLibrary()
    }

    /**
     * 时长
     */
    private fun clickTimer() {
        // Does nothing without a work-hours bean. The chosen item must be a numeric string,
        // because toInt throws otherwise.
        mDeviceFunctionTimeBean?.also {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this@WearControllerWaistG7FirstActivity,
                timeIndex,// 默认选择index，需要默认选中的是当前工作时长
                it.gear,
                listener = object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(index: Int, item: String, dialog: IDialog) {
                        timeIndex = index
                        setWorkTime(item.toInt())
                    }
                })
        }
    }

    /**
     * 设置脉冲强度
     */
    private fun setPulseIntensity(isDecrease: Boolean) {
        // Finds the shown label's position in pulseGearList, where the last match wins and no
        // match means 0. It then steps one position and clamps to the ends, toggling the buttons.
        // Example with 5 gears: at position 2, increase goes to 3 and enables both buttons. At
        // position 3, increase clamps to 4 and disables increase.
        val count = pulseGearList.count()
        // 当前显示的挡位下标，未找到时为 0
        var currIndex = 0
        for (i in pulseGearList.indices) {
            if (pulseGearList[i] == findViewById<TextView>(R.id.tvPowerLevel).text) {
                currIndex = i
            }
        }
        val newIndex: Int = if (isDecrease) currIndex - 1 else currIndex + 1
        var index = newIndex
        // The lower bound is checked first, so reaching position 0 disables decrease.
        if (newIndex <= 0) {
            index = 0
            findViewById<ImageButton>(R.id.ivDecrease).isEnabled = false
        } else if (newIndex >= count - 1) {
            index = count - 1
            findViewById<ImageButton>(R.id.ivIncrease).isEnabled = false
            findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
        } else {
            findViewById<ImageButton>(R.id.ivIncrease).isEnabled = true
            findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
        }
        changePulseGears(index)
    }

    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        // Shows the countdown in the timer label as well as doing the base update.
        findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(countDownSecond)
    }

    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        updateVibrationModeForView(rspInfo.vibrationMode)
        updateVibrationGearForView(rspInfo.vibrationGears)
    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        mViewModel.userDeviceBean?.also { baseDeviceBean ->
            if (!isCheckLowBatteryToast && baseDeviceBean.isBatteryLow && !baseDeviceBean.isCharging) {
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(
                rspInfo.electricity,
                findViewById(R.id.ivElectricity),
                baseDeviceBean.batteryConfigList
            )

            // Without a running countdown, remaining time is workTimeMinute * 60 - runSecond. For
            // example, 15 minutes with 300 s run shows 600 s, formatted by DateUtils.formatTime.
            if (!isDownCount)
                findViewById<TextView>(R.id.ivTimer).text =
                    DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            // 显示需要亮的背景示意图
            val neckModelGridView = findViewById<NeckModelGridView>(R.id.mGridView)
            // Pulse mode and gear are read from userDeviceBean rather than from rspInfo.
            updatePulseMode(neckModelGridView, baseDeviceBean.pulseMode, true, false)
            updateGearStyleView(baseDeviceBean.pulseGears)

            // 设置音量
            baseDeviceBean.mDeviceVolumeInfoBean?.also {
                updateVolumeForView(it)
            }
            // 温度
            findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).currentTab = baseDeviceBean.temperature
            // 显示svg动画
            if (baseDeviceBean.isReadLocalRecipe) {
                // The animation changes only when the local recipe has been read and pulseMode has
                // a mapped mode. Otherwise the current animation stays.
                if (modelMap.containsKey(baseDeviceBean.pulseMode)) {
                    showSvg(baseDeviceBean.deviceClass, modelMap[baseDeviceBean.pulseMode]!!)
                }
            }
            val deviceControlAnimationView = findViewById<DeviceControlAnimationView>(R.id.dcaPhoto)
            // The pulse and heat effects follow rspInfo: they show only when pulseGears or
            // currTemperature is above 0.
            deviceControlAnimationView.showFunctionEffect(
                FunctionType.FUNCTION_TYPE_PULSE.key,
                rspInfo.pulseGears > 0
            )
            deviceControlAnimationView.showFunctionEffect(
                FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                rspInfo.currTemperature > 0
            )
        }
    }

    private fun showSvg(deviceCode: String?, mode: DeviceControlMode) {
        // The background is replaced only by a non-empty basePic. The scan picture goes first in a
        // copy of the relate list, where null counts as empty. An empty result clears the
        // animation, and a null deviceCode is passed as "".
        if (StringUtils.isNotEmpty(mode.basePic)) {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).setBackgroundPic(mode.basePic)
        }
        val picList = ArrayList(mode.deviceControlModePicRelateList.orEmpty())
        if (StringUtils.isNotEmpty(mode.deviceScanPic)) {
            picList.add(
                0,
                DeviceControlModePicRelateBean(defaultPic = mode.deviceScanPic, deviceFunctionType = "deviceScanPic")
            )
        }
        if (CollectionUtils.isNotEmpty(picList)) {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).setSvgData(
                picList, deviceCode ?: ""
            )

        } else {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).cleanSvgData()
        }
    }

    private fun updateGearStyleView(gearStyle: Int) {
        // Gears outside the label list are ignored. With 5 labels, gear 4 enables decrease and
        // disables increase, and gear 0 disables decrease and enables increase.
        if (gearStyle in 0 until pulseGearList.size) {
            findViewById<TextView>(R.id.tvPowerLevel).text = pulseGearList[gearStyle]
            if (gearStyle > 0) {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = gearStyle != pulseGearList.size - 1
            } else {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = false
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = true
            }
        }
    }

    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        // This override and the four ForData overrides that follow each run the base handling and
        // then call mViewModel.heartBeatStart().
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForData(gear: Int) {
        super.updatePulseGearForData(gear)
        mViewModel.heartBeatStart()
    }

    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }

    override fun updateVibrationModeForData(vibrationMode: Int) {
        super.updateVibrationModeForData(vibrationMode)
        mViewModel.heartBeatStart()
    }

    override fun updateLocalRecipeInfoForData(result: Boolean) {
        super.updateLocalRecipeInfoForData(result)
        // On success: rebuild modelMap, refresh the grid, and start an auto-download when the
        // user's special modes are not on the device. If a sync was pending, also clear the flag
        // and report the pkIds of special modes. On failure: clear the flag, and toast unless the
        // device is disconnected.
        mViewModel.userDeviceBean?.also {
            if (result) {
                setControlModelListCmdIndex()
                findViewById<NeckModelGridView>(R.id.mGridView).updateData(it.controlModeList)
                if (!isUserSpecialModeListExistInDevice()) {
                    autoDownloadSpecialModeListToDevice()
                }
                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                    val list = ArrayList<Int>()
                    mViewModel.userDeviceBean?.controlModeList?.forEach {
                        if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                            list.add(it.pkId)
                        }
                    }
                    mViewModel.reportSpecialModeToNet(list)
                }
            } else {
                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                }
                if (it.connectState != WearConstants.ConnectState.DISCONNECT)
                    showToast(ResourceUtils.getString(R.string.d_controller_147))
            }
        }
    }

    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        mViewModel.userDeviceBean
    }

    override fun updatePulseGearForView(gear: Int) {
        super.updatePulseGearForView(gear)
        mViewModel.userDeviceBean?.also {
            // Redraws from the bean's pulseGears, not from the gear parameter.
            updateGearStyleView(it.pulseGears)
        }
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        // The tab follows the reported all value.
        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).currentTab = temperatureResultBean.all
    }

    override fun updateVibrationModeForView(vibrationMode: Int) {
        super.updateVibrationModeForView(vibrationMode)
        mViewModel.userDeviceBean?.also {
            // Uses the bean's vibrationMode, not the parameter. Mode 3 selects tab 2, and a mode
            // of 0 or lower selects tab 0.
            if (it.vibrationMode - 1 >= 0) {
                findViewById<SegmentTabLayout>(R.id.tabVibrateModeCompress).currentTab = it.vibrationMode - 1
            } else {
                findViewById<SegmentTabLayout>(R.id.tabVibrateModeCompress).currentTab = 0
            }

        }
    }

    override fun updateVibrationGearForView(gear: Int) {
        super.updateVibrationGearForView(gear)

        // The vibration effect shows only when the gear is above 0, and the gear is also used as
        // the tab position.
        findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).showFunctionEffect(
            FunctionType.FUNCTION_TYPE_VIBRATION.key,
            gear > 0
        )
        findViewById<SegmentTabLayout>(R.id.tabVibrateGearCompress).currentTab = gear
    }

    /**
     * Returns true, asking the base class to retry connecting when the signal is weak.
     */
    override fun isNeedSignalWeakRetryConnDevices(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //关闭当前界面
        if (requestCode == ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code
            || requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code
        ) {
            data?.also {
                if (it.getBooleanExtra("key_is_close_window", false)) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks findViewById for null before clearing the animation data when the screen is
        // destroyed.
        if (findViewById<DeviceControlAnimationView>(R.id.dcaPhoto) != null) {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).cleanSvgData()
        }
    }
}
