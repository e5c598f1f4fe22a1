/*
 * Drives a waist massager control screen: device heartbeats arrive through the base-class update
 * hooks, which refresh the timer, battery, pulse gear, vibration, heat tabs and the mode animation
 * from the view model's current UserDeviceBean. Technique lists come from TechniqueManager;
 * built-in modes and the user's chosen special modes are merged into userModeList, given command
 * indexes, then shown in the mode grid. When the device reports its local recipes, user special
 * modes missing from the device are downloaded and installed, with LiveData observers driving an
 * upgrade dialog. Each user change goes through a base-class "ForData" hook that restarts the
 * heartbeat so the screen reflects the device's response.
 */
package com.landanex.device.massager.devices.newTechniqueMall.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.DeviceRecipeInfoBean
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.BaseSpecialControllerActivity
import com.landanex.device.massager.devices.activity.DeviceInfoActivity
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueFileDataCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayCallBack
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView
import com.landanex.device.massager.devices.viewmodel.WearControllerWaistG7FirstViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.android.synthetic.main.activity_wear_controller_waist_g7_first_local.*

/**
 * g7腰椎控制界面
 */
class WearControllerWaistG7FirstActivity :
    BaseSpecialControllerActivity<WearControllerWaistG7FirstViewModel>() {


    // Function config for the mode grid; the grid is shown only when its type is non-empty.
    var mDeviceFunctionPulseModelBean: DeviceFunctionBean? = null

    //震动模式功能bean
    var mDeviceFunctionVibrateModelBean: DeviceFunctionBean? = null

    // Work-hours function config; its gear list feeds the timer dialog, whose chosen text is
    // parsed as an integer.
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null

    var mDeviceFunctionHotBean: DeviceFunctionBean? = null

    var mDeviceFunctionVibrateBean: DeviceFunctionBean? = null

    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null

    // Pulse gear labels; list position is the gear number sent to the device, and tvPowerLevel
    // shows the label at that position.
    private var pulseGearList: List<String> = ArrayList()

    private var hotGearList: List<String> = ArrayList()

    var vibrateModelList: List<String> = ArrayList()// 震动模式档位list

    var vibrateGearList: List<String> = ArrayList()

    // Remembered so the next work-hours dialog opens on the last chosen entry.
    private var timeIndex = 2//工作时长档位索引

    // Maps a command index to its technique so the heartbeat's pulseMode can pick an animation;
    // unmatched cloud modes all reset to index 0 share that key, and the last one written wins.
    private val modelMap = HashMap<Int, TechniqueBean>()


    private val techniqueManager by lazy { TechniqueManager.getInstance() }


    // Built-in and special modes split from the full technique list for this device model.
    private var builtInModeList = mutableListOf<TechniqueBean>()
    private var specialModeList = mutableListOf<TechniqueBean>()

    // Special modes the user has added for this device; the set compared with the device's recipes
    // when deciding on an install.
    private var userSpecialModeList = mutableListOf<TechniqueBean>()
    // Grid contents: built-in modes first, then the user's special modes in the order the server
    // lists their ids.
    private var userModeList = mutableListOf<TechniqueBean>()

    // Recipe ids passed to installToDevice; cleared and refilled on each sync.
    private val nowRecipeIdList:MutableList<Int> = mutableListOf()

    // Ensures the grid's click handler and placeholders are set up only once.
    private var isFirstLoad = true//是否为第一次加载数据

    override fun updateCountDownSecondForView(second: Int) {
        super.updateCountDownSecondForView(second)
        // Mirrors the base-class countdown onto the timer label as formatted time.
        ivTimer.text = DateUtils.formatTime(second)
    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        // Without a device bean nothing on screen is refreshed.
        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return

        //电量预警
        if (!isCheckLowBatteryToast && userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
            isCheckLowBatteryToast = true
            showToast(getString(R.string.d_controller_96))
        }

        //电量刷新
        updateElectricity(
            rspInfo.electricity, ivElectricity, userDeviceBean.batteryConfigList
        )

        // Remaining time is derived from the heartbeat only when no local countdown is running;
        // for example 15 minutes with 100 seconds run gives 900 - 100 = 800 seconds.
        if (!isDownCount) {
            val workTime = rspInfo.workTimeMinute * 60 - rspInfo.runSecond
            ivTimer.text = DateUtils.formatTime(workTime)
        }

        // Highlights the grid item whose command index equals the device's current pulse mode.
        val neckModelGridView = mGridView as NeckModelGridView
        //选中模式
        neckModelGridView.selectModelForCmdIndex(userDeviceBean.pulseMode, false)

        //刷新档位数据
        updateGearStyleView(userDeviceBean.pulseGears)

        //刷新音量
        userDeviceBean.mDeviceVolumeInfoBean?.run {
            updateVolumeForView(this)
        }

        //温热
        tabAllHotCompress.currentTab = userDeviceBean.temperature

        //刷新动画图片
        if (userDeviceBean.isReadLocalRecipe) {
            modelMap[userDeviceBean.pulseMode]?.let {
                showSvg(it)
            }
        }

        // Effects are driven by the raw heartbeat values: pulse shows when its gear is above 0,
        // heat when the current temperature is above 0.
        dcaPhoto.showFunctionEffect(FunctionType.FUNCTION_TYPE_PULSE.key, rspInfo.pulseGears > 0)
        dcaPhoto.showFunctionEffect(
            FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
            rspInfo.currTemperature > 0
        )

    }

    // Indexes the device's recipes by recipeId for membership tests; if two entries share an id
    // the later one is kept.
    private fun getDeviceSpecialModeMap(list: List<DeviceRecipeInfoBean>): Map<Int, DeviceRecipeInfoBean> {
        val dataMap = HashMap<Int, DeviceRecipeInfoBean>()

        list.forEach {
            dataMap[it.recipeId] = it
        }
        return dataMap
    }



    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return true;
    }



    // Sets the base picture only when one is given, and clears the overlay when the mode has no
    // picture relations so an earlier mode's animation does not stay.
    private fun showSvg(modelBean: TechniqueBean) {
        if (StringUtils.isNotEmpty(modelBean.basePic))
            dcaPhoto.setBackgroundPic(modelBean.basePic.toString())
        if (CollectionUtils.isNotEmpty(modelBean.deviceControlModePicRelateList))
            dcaPhoto.setSvgData(modelBean.deviceControlModePicRelateList!!)
        else
            dcaPhoto.cleanSvgData()
    }


    // Installs the given recipe ids: the dialog and observers are set up first so progress events
    // from the upgrade are shown, then the recipe file is fetched for this device model.
    private fun installToDevice(list: MutableList<Int>) {

        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return

        showAutoRecipeUpgradeDialog()

        registerRecipeUpgradeObserver()

        techniqueManager.getControlModelData(
            userDeviceBean.deviceModel.toInt(),
            list,
            object : TechniqueFileDataCallBack {
                override fun onSuccess(i: Int, s: String?) {
                    // The response string is parsed as a recipe file; its sha256 and base64 body
                    // start the device upgrade, and a successful download result is posted with
                    // the view model's registration time.
                    val data =
                        GsonUtils.fromJson<DeviceRecipeFileInfo>(s, DeviceRecipeFileInfo::class.java)
                    if (ObjectUtils.isNotEmpty(data)) {
                        mViewModel.startRecipeUpgrade(
                            data.sha256, data.fileBase64
                        )
                        mViewModel.liveDataRecipeFileDownLoadResult.value =
                            RecipeFileDownLoadBean(
                                true,
                                mViewModel.getUpdateRegisterTime(),
                                ""
                            )
                    } else {
                        // An empty parse or a failed fetch closes the dialog and drops the
                        // observers, since no upgrade will follow.
                        dismissUpgradeDialog()
                        unregisterRecipeUpgradeObserver()
                    }
                }

                override fun onFailed(code: Int, meg: String?) {
                    dismissUpgradeDialog()

                    unregisterRecipeUpgradeObserver()
                }
            })

    }

    override fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        // Observing only when there is no active observer keeps repeated installs from stacking
        // duplicate handlers on the same LiveData.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                upgradeContent?.text = getText(R.string.d_upgrade_42)
                // The dialog resets to 0% when an upgrade starts.
                upgradeTips?.text = "0%"
                upgradeProgressBar?.progress = 0
            }
        }
    }

    override fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) { bean ->
                upgradeContent?.text = getText(R.string.d_upgrade_42)
                //进度达到90后固定显示97%
                if (bean.progress >= 90) {
                    upgradeTips?.text = "97%"
                    upgradeProgressBar?.progress = 97
                } else {
                    upgradeTips?.text = "${bean.progress}%"
                    upgradeProgressBar?.progress = bean.progress
                }
            }
        }
    }

    override fun recipeUpgradeFinishObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                // On finish the local-recipe flag is cleared and the recipes are read again so the
                // new recipes get command indexes.
                dismissUpgradeDialog()
                mViewModel.getUserDeviceBean()?.let { userDeviceBean ->
                    //安装完成后重新读取设备配方
                    userDeviceBean.isReadLocalRecipe = false
                    mViewModel.readRecipeInfoToBt()
                }
            }
        }
    }

    // Decides whether user special modes must be installed, stopping early while the charging tip
    // is showing, on low battery (with a tip), or when the device lacks mode library or recipe
    // upgrade support.
    private fun syncCloudTechnique() {
        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return

        //当前充电，不能安装配方
        if (isShowChargingDialogTip) {
            return
        }

        //电量低，不能安装云端技法
        if (userDeviceBean.isBatteryLow) {
            showSpecialModeUpgradeBatteryLowDialogTip()
            return
        }

        if (!userDeviceBean.isSupportModeLibrary) {
            return
        }

        if (!userDeviceBean.isSupportRecipeUpgrade) {
            return
        }

        // When the device already reports recipes, an install happens only if some user special
        // mode's recipeId is absent from them, and then all of the user's special ids are sent.
        if(CollectionUtils.isNotEmpty(userDeviceBean.deviceRecipeInfoList)) {
            nowRecipeIdList.clear()

            if (!CollectionUtils.isEmpty(userSpecialModeList)) {
                val deviceSpecialModeMap =
                    getDeviceSpecialModeMap(userDeviceBean.deviceRecipeInfoList)

                var isNeedupgrade = false
                // The flag ends true if any recipeId is missing; for example device recipes 101
                // and 205 with user modes 205 and 310 install both 205 and 310.
                userSpecialModeList.forEach {
                    if (!deviceSpecialModeMap.containsKey(it.recipeId)) {
                        isNeedupgrade = true
                        return@forEach
                    }
                }

                if(isNeedupgrade) {
                    userSpecialModeList.forEach {
                        nowRecipeIdList.add(it.recipeId)
                    }
                    installToDevice(nowRecipeIdList)
                }

            }else{
                // With no user special modes, installToDevice is called with the just-cleared,
                // empty id list.
                installToDevice(nowRecipeIdList)
            }

        }else{

            // When the device reports no recipes, every user special mode is installed, if there
            // are any.
            if(CollectionUtils.isNotEmpty(userSpecialModeList)) {
                nowRecipeIdList.clear()
                userSpecialModeList.forEach {
                    nowRecipeIdList.add(it.recipeId)
                }
                installToDevice(nowRecipeIdList)
            }

        }
    }



    // Each "ForData" override lets the base class send the change and then restarts the heartbeat
    // to pick up the device's new state.
    override fun updateWorkTimeForData(hour: Int) {
        super.updateWorkTimeForData(hour)
        mViewModel.heartBeatStart()
    }

    override fun updateHeartBeat2ForView(heartBeatInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(heartBeatInfo)
        // Secondary heartbeat carries the vibration mode and gear.
        updateVibrationModeForView(heartBeatInfo.vibrationMode)
        updateVibrationGearForView(heartBeatInfo.vibrationGears)
    }

    override fun updateVibrationGearForView(frequencyId: Int) {
        super.updateVibrationGearForView(frequencyId)
        dcaPhoto.showFunctionEffect(
            FunctionType.FUNCTION_TYPE_VIBRATION.key,
            frequencyId > 0
        )
        // The vibration gear value is used directly as the tab position, so gear 0 selects the
        // first tab.
        tabVibrateGearCompress.currentTab = frequencyId
    }

    override fun updateVibrationModeForData(vibrationMode: Int) {
        super.updateVibrationModeForData(vibrationMode)
        mViewModel.heartBeatStart()
    }

    override fun updateVibrationModeForView(vibrationMode: Int) {
        super.updateVibrationModeForView(vibrationMode)

        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            // Reads the bean's mode rather than the parameter; modes are 1-based and tabs 0-based,
            // so mode 3 selects tab 2 and mode 0 falls back to tab 0.
            val index = userDeviceBean.vibrationMode - 1
            if (index >= 0) {
                tabVibrateModeCompress.currentTab = index
            } else {
                tabVibrateModeCompress.currentTab = 0
            }
        }

    }

    override fun updatePulseModeForData(mode: Int) {
        super.updatePulseModeForData(mode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(mode: Int) {
        super.updatePulseModeForView(mode)

        mViewModel.getUserDeviceBean()
    }

    override fun updatePulseGearForData(gear: Int) {
        super.updatePulseGearForData(gear)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(gears: Int) {
        super.updatePulseGearForView(gears)
        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return
        // Gear display follows the bean's stored value.
        updateGearStyleView(userDeviceBean.pulseGears)
    }

    // Shows the label for gear and sets the step buttons; out-of-range values, including any gear
    // while pulseGearList is empty, leave the view unchanged.
    private fun updateGearStyleView(gears: Int) {

        if (gears < 0 || gears > pulseGearList.size - 1) {
            return
        }

        tvPowerLevel.text = pulseGearList[gears]

        // For 5 labels: gear 0 disables decrease, gear 4 disables increase, and gears 1 to 3
        // enable both.
        if (gears > 0) {
            ivDecrease.isEnabled = true
            ivIncrease.isEnabled = gears != pulseGearList.size - 1
        } else {
            ivDecrease.isEnabled = false
            ivIncrease.isEnabled = true
        }
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        // The overall heat level is used directly as the tab position.
        tabAllHotCompress.currentTab = temperatureResultBean.all
    }

    override fun updateLocalRecipeInfoForData(recipeInfoLocalOrCloud: Boolean) {
        super.updateLocalRecipeInfoForData(recipeInfoLocalOrCloud)

        // Without a device bean there is nothing to reload.
        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return

        // Only when the local recipes have been read (true) are the technique lists rebuilt and
        // the cloud sync checked.
        if (recipeInfoLocalOrCloud) {
            initTechniqueResources()
            syncCloudTechnique()
        }

    }


    // Assigns command indexes and local-existence flags to userModeList, rebuilds modelMap and
    // pushes the list to the grid.
    override fun setControlModelListCmdIndex() {

        val userDeviceBean = mViewModel.getUserDeviceBean()

        if (userDeviceBean != null) {
            var isUserCloud = false

            var index = 0

            // Built-ins are counted in order so that special modes are numbered after them.
            for (techniqueBean in userModeList) {
                //如果是内置

                if (techniqueBean.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) {
                    index++
                    techniqueBean.exist = 1 // 存在本地
                } else {
                    // Cloud modes start with command index 0 on devices with mode library and
                    // recipe upgrade, and are marked not present until matched with a device
                    // recipe.
                    if (userDeviceBean.isSupportModeLibrary && userDeviceBean.isSupportRecipeUpgrade) {
                        techniqueBean.cmdIndex = 0
                    }

                    techniqueBean.exist = 0 // 未存在本地
                    isUserCloud = true
                }
            }

            // Device recipes continue the count; for example 4 built-ins and device recipes 101
            // then 205 give recipe 205 index 6, and a user mode with recipeId 205 takes it and is
            // marked present.
            if (isUserCloud && userDeviceBean.isReadLocalRecipe) {
                for (recipe in userDeviceBean.deviceRecipeInfoList) {
                    index++
                    for (szItem in userModeList) {
                        if (szItem.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal && szItem.recipeId == recipe.recipeId) {
                            szItem.cmdIndex = index
                            szItem.exist = 1
                        }
                    }
                }
            }

            for (szItem in userModeList) {
                modelMap[szItem.cmdIndex] = szItem
            }
        }

        // The grid is updated even when there is no device bean, using the list as it stands.
        mGridView.updateData(userModeList)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.grey_8A9199)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initTechniqueResources()


        mViewModel.getUserDeviceBean()?.run {
            // Title prefers brandCategoryName, then deviceName, falling back to bluetoothName when
            // the device name is empty.
            customToolBarBean.titleResource = (if (StringUtils.isNotEmpty(brandCategoryName)) brandCategoryName else if (StringUtils.isEmpty(
                    deviceName
                )
            ) bluetoothName else deviceName)

            customToolBarBean.titleBackgroundColor = R.color.transparent
            setDeviceView(this)
        }
        setToolbar(customToolBarBean)

    }


    /**
     * 更新该设备UI
     */
    private fun setDeviceView(bean: UserDeviceBean) {
        //设备名
        if (StringUtils.isNotEmpty(bean.productGeneraVersionName)) {
            // Product name falls through productGeneraVersionName, brandCategoryName, deviceName
            // and bluetoothName, and is hidden when all are empty.
            tvProductName.text = bean.productGeneraVersionName
            tvProductName.visibility = View.VISIBLE
        } else if (StringUtils.isNotEmpty(bean.brandCategoryName)) {
            tvProductName.text = bean.brandCategoryName
            tvProductName.visibility = View.VISIBLE
        } else if (StringUtils.isNotEmpty(bean.deviceName)) {
            tvProductName.text = bean.deviceName
            tvProductName.visibility = View.VISIBLE
        } else if (StringUtils.isNotEmpty(bean.bluetoothName)) {
            tvProductName.text = bean.bluetoothName
            tvProductName.visibility = View.VISIBLE
        } else {
            tvProductName.visibility = View.GONE
        }

        if (bean.supportAddMode) {
            tvModelMore.visibility = View.VISIBLE
        } else {
            tvModelMore.visibility = View.GONE
        }
        //获取该设备的功能
        val deviceFunctions: List<DeviceFunctionBean> = bean.functionList

        //工作时长
        mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, deviceFunctions)
        // Each section below is made visible only when its function type is non-empty; none is
        // hidden here, so layout defaults decide the rest.
        mDeviceFunctionTimeBean?.run {
            if (type.isNotEmpty()) {
                rl_timer.visibility = View.VISIBLE
            }
            tvTimerTitle.text = name
        }

        //按摩模式
        mDeviceFunctionPulseModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, deviceFunctions)
        mDeviceFunctionPulseModelBean?.run {
            if (type.isNotEmpty()) {
                mGridView.visibility = View.VISIBLE
            }
            tvFunctionPulseMode.text = name
        }

        //震动模式
        mDeviceFunctionVibrateModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATE_MODES.key, deviceFunctions)
        mDeviceFunctionVibrateModelBean?.run {
            tvFunctionVibrateMode.text = name
            // Vibration mode labels become tabs; tab position plus 1 is the mode sent on
            // selection.
            vibrateModelList = gear
            if (CollectionUtils.isNotEmpty(vibrateModelList)) {
                tabVibrateModeCompress.setTabData(vibrateModelList.toTypedArray())
            }

        }


        //脉冲 档位
        mDeviceFunctionPulseBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key,deviceFunctions)
        mDeviceFunctionPulseBean?.run {
            if (type.isNotEmpty()) {
                pulseGear.visibility = View.VISIBLE
            }
            // The title shows the highest gear label, and pulseGearList stays empty when the
            // function has no gears.
            if (CollectionUtils.isNotEmpty(gear)) {
                tvPowerTitle.text = getString(R.string.d_controller_157,gear[gear.size - 1])//脉冲档位
                pulseGearList = gear
            } else {
                tvPowerTitle.text = ""
            }
        }


        //震动档位
        mDeviceFunctionVibrateBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATION.key,deviceFunctions)
        mDeviceFunctionVibrateBean?.run {
            // Vibration gear tab position is the gear value sent and shown.
            vibrateGearList = gear
            if (CollectionUtils.isNotEmpty(vibrateGearList)) {
                tabVibrateGearCompress.setTabData(vibrateGearList.toTypedArray())
            }

        }

        //热敷
        mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, deviceFunctions)
        mDeviceFunctionHotBean?.run {
            if (type.isNotEmpty()) {
                llHot.visibility = View.VISIBLE
            }
            tvFunctionHot.text = name
            // Heat tab position is the temperature level sent and shown.
            hotGearList = gear

            if (CollectionUtils.isNotEmpty(hotGearList)) {
                tabAllHotCompress.setTabData(hotGearList.toTypedArray())
            }

        }

    }

    override fun initListener() {
        super.initListener()
        setOnclick(ivIncrease, ivDecrease, rl_timer, tvModelMore) {
            when (it.id) {
                // Decrease and increase step one gear from the label currently shown.
                R.id.ivDecrease -> setPulseIntensity(true)
                R.id.ivIncrease -> setPulseIntensity(false)
                R.id.rl_timer -> clickTimer()
                R.id.tvModelMore -> goToTrickMallActivity()
            }
        }

        tabAllHotCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        //震动模式
        tabVibrateModeCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Adds 1 to convert the tab position back to the device's 1-based vibration mode.
                changeVibrationModel(position + 1)
            }


            override fun onTabReselect(position: Int) {

            }
        })

        //震动档位
        tabVibrateGearCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeVibrationGears(position)
            }


            override fun onTabReselect(position: Int) {

            }
        })
    }


    /**
     * 设备延时
     */
    private fun clickTimer() {

        // Does nothing when the device has no work-hours function.
        mDeviceFunctionTimeBean?.run {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this@WearControllerWaistG7FirstActivity,
                timeIndex,
                gear,
                null,
                object : MassageWorkingHoursViewHolder.IDialogClickListener{
                    override fun onClick(index: Int, text: String, dialog: IDialog) {

                        // The chosen entry is remembered and its text sent as minutes, so every
                        // gear label must parse as an integer or toInt throws.
                        timeIndex = index
                        setWorkTime(text.toInt())
                    }
                },
                labelStr = getString(R.string.d_controller_37)
            )

        }
    }

    /**
     * 跳转去造型列表
     */
    private fun goToTrickMallActivity() {
        // The mall result is handled in the result callbacks below by request code.
        val mallIntent = Intent(this, MassageTechniqueMallActivity::class.java)
        mallIntent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(
            mallIntent,
            ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.getCode()
        )
    }

    // Steps the pulse gear one level from the label shown and sends it; a label not found in
    // pulseGearList counts as gear 0.
    private fun setPulseIntensity(decrease: Boolean) {
        var index = 0

        // 查找当前档位索引
        for (i in 0..pulseGearList.size - 1) {
            if (pulseGearList[i] == tvPowerLevel.text) {
                index = i
            }
        }

        if (decrease) {
            index--
        } else {
            index++
        }

        // 限制在档位范围内
        var gear = 0
        // Clamps to the list: with 5 labels, stepping up from 3 gives 4, which is the last, so
        // gear 4 is sent and increase is disabled; stepping down from 1 gives 0 and decrease is
        // disabled.
        if (index > 0) {
            gear = pulseGearList.size - 1
            if (index >= gear) {
                ivIncrease.isEnabled = false
            } else {
                ivIncrease.isEnabled = true
                gear = index
            }
            ivDecrease.isEnabled = true
        } else {
            ivDecrease.isEnabled = false
        }

        changePulseGears(gear)
    }

    // Inflates the screen body that the base activity places in its content area.
    override fun addContent(): View? {
        return LayoutInflater.from(this)
            .inflate(R.layout.activity_wear_controller_waist_g7_first_local, null)
    }



    // Clears the animation data when the screen is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        if (dcaPhoto != null) {
            dcaPhoto.cleanSvgData()
        }
    }

    // Opens device info with the theme chosen for this screen and the Bluetooth MAC.
    override fun clickRight() {
        val intent = Intent(this, DeviceInfoActivity::class.java)
        //设置使用的主题内容
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_FOOT_RED.ordinal
        )
        // 设备Mac
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.getCode()
        )
    }

    override fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.myActivityResult(requestCode, resultCode, data)

        // A result without data is ignored; otherwise the close flag defaults to false.
        val isFinish = data?.getBooleanExtra("key_is_close_window", false) ?: return
        if (requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.getCode()) {
            if (isFinish) {
                // Closing is passed up to the caller only when the mall did not exit because of a
                // Bluetooth disconnect.
                if (data.getStringExtra("operationType") != "BleDisconnect") {
                    setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Same close rule as above, also applied to the pain tolerance settings request.
        val isFinish = data?.getBooleanExtra("key_is_close_window", false) ?: return

        // Closes on the request flag unless the screen was left because of a Bluetooth disconnect.
        if (requestCode == ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.getCode() || requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.getCode()) {
            if (isFinish && data.getStringExtra("operationType") != "BleDisconnect") {
                setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            }
        }
    }

    // Loads all techniques for the device model, splits them into built-in and special lists, then
    // rebuilds userModeList from the user's saved special ids before the grid is configured and
    // indexed.
    private fun initTechniqueResources() {
        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return

        techniqueManager.init(this)

        techniqueManager.getControlList(
            userDeviceBean.deviceModel.toInt(),
            -1,
            object : TechniqueListCallBack {
                override fun onSuccess(i: Int, i1: Int, list: MutableList<TechniqueBean>?) {

                    // A failed or empty fetch keeps the previous lists.
                    if (CollectionUtils.isNotEmpty(list)) {
                        builtInModeList =
                            list!!.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal } as MutableList<TechniqueBean>

                        specialModeList =
                            list!!.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal } as MutableList<TechniqueBean>

                        //初始化内置模式
                        userModeList.clear()
                        userModeList.addAll(builtInModeList)
                    }
                }

                override fun onFailed(code: Int, errorCode: Int, meg: String?) {

                }
            })

        techniqueManager.getUserControlModelList(userDeviceBean.deviceModel.toInt(),
            userDeviceBean.deviceId.toString(),
            object : UserTechniqueArrayCallBack {
                override fun onSuccess(
                    method: String?,
                    code: Int,
                    message: String?,
                    arrayStr: Array<String>
                ) {
                    // Rebuilds from built-ins each time so repeated loads do not duplicate special
                    // modes.
                    userModeList.clear()
                    userModeList.addAll(builtInModeList)
                    userSpecialModeList.clear()
                    // Server ids are matched as strings against recipeId; ids with no special mode
                    // are skipped, and break keeps only the first match per id.
                    for (id in arrayStr) {
                        for (techniqueBean in specialModeList) {
                            if (techniqueBean.recipeId.toString() == id) {

                                userSpecialModeList.add(techniqueBean)

                                userModeList.add(techniqueBean)

                                break
                            }
                        }
                    }

                }
            })

        // The grid is configured only if userModeList has entries when this line runs; otherwise a
        // later call retries, because isFirstLoad stays true.
        if (CollectionUtils.isNotEmpty(userModeList) && isFirstLoad) {
            isFirstLoad = false
            // Pads the grid to eight slots: 5 built-ins leave 3 placeholders.
            mGridView.setNeckPlaceholderSize(8 - builtInModeList.size)
                .setData(userDeviceBean.jumpPage,userModeList,userDeviceBean.supportAddMode) {

                    // Placeholder items have no name and open the mall instead of selecting a
                    // mode.
                    if(StringUtils.isNotEmpty(it.name)) {

                        clickItemModeLocal(it)
                    } else {

                        goToTrickMallActivity()

                    }
                }
        }

        setControlModelListCmdIndex()
    }

    // Selecting a mode while charging shows the charging tip instead; otherwise the mode's command
    // index is sent.
    private fun clickItemModeLocal(bean: TechniqueBean) {

        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return

        if (userDeviceBean.isCharging) {
            showChargingDialogTip()
            return
        }

        changePulseModel(bean.cmdIndex)
    }

}
