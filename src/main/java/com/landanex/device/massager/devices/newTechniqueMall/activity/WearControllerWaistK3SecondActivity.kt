/*
 * Runs the control screen for a wearable waist massager and ties it to a Bluetooth-connected
 * device through the base controller activity and its view model. The device's function list
 * decides which panels appear, and supplies the gear labels for timer, pulse strength and heat.
 * Heartbeat, countdown and temperature callbacks from the base class refresh those panels. Taps
 * call the base class command methods. A technique manager loads built-in and special modes and
 * the ids installed on the device; these are merged into userModeList, numbered by cmdIndex and
 * indexed in modelMap so heartbeats can pick the mode picture. syncCloudTechnique compares the
 * device's recipes with the user's special modes and, when they differ, installToDevice downloads
 * and starts a recipe upgrade whose completion re-reads the recipes.
 */
package com.landanex.device.massager.devices.newTechniqueMall.activity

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
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.DeviceRecipeInfoBean
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.BaseSpecialControllerActivity
import com.landanex.device.massager.devices.activity.DeviceInfoActivity
import com.landanex.device.massager.devices.activity.ModeLibraryListActivity
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueFileDataCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayCallBack
import com.landanex.device.massager.devices.viewmodel.WearControllerWaistW7FirstViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.android.synthetic.main.activity_wear_controller_waist_k3_second_local.*

class WearControllerWaistK3SecondActivity :
    BaseSpecialControllerActivity<WearControllerWaistW7FirstViewModel>() {

    // Heat gear labels taken from the hot-compress function in setDeviceView; a tab's position is
    // used directly as the temperature gear index.
    private var hotCompressGear: List<String> = ArrayList()

    /**
     * 设备的定时功能gear数据
     */
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    // Position of the selected entry in the working-hours dialog; it starts at 2, is passed to the
    // dialog as its preselected type, and is replaced by whatever position the user picks.
    private var timeIndex = 2
    // Pulse gear labels where the list index is the gear level sent to the device. It stays empty
    // until setDeviceView finds a pulse function with gears, and updateGearStyleView ignores any
    // gear outside its range.
    private var tensPowerGear: List<String> = ArrayList()
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null // 模式
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null // 热敷
    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null // 脉冲等级

    // Keyed by cmdIndex and filled by setControlModelListCmdIndex. Modes sharing a cmdIndex
    // overwrite each other, so the last one in userModeList wins. The map is never cleared, so
    // keys from earlier passes stay until overwritten.
    private val modelMap: MutableMap<Int, TechniqueBean> = HashMap() // 模式数据 用于切换模式后控制svg展示效果
    private val techniqueManager: TechniqueManager by lazy { TechniqueManager.getInstance() }
    // Server modes whose specialFlag marks them as internal; replaced on each successful
    // control-list callback.
    private var builtInModeList: MutableList<TechniqueBean> =
        mutableListOf() // 内置模式 从服务端获取的
    // Server modes whose specialFlag marks them as special; the user-list callback searches this
    // list to turn installed ids into beans.
    private var specialModeList: MutableList<TechniqueBean> =
        mutableListOf() // 特色模式 从服务端获取的
    // Special modes whose ids the user-list callback reported as installed, kept in the order of
    // those ids; syncCloudTechnique compares it with the device's recipes.
    private var userSpecialModeList: MutableList<TechniqueBean> =
        mutableListOf() // 用户特色模式 需要用户哪些特色模式已安装到设备的数据
    // Grid contents: the built-in modes followed by the installed special modes. This order
    // decides how cmdIndex values are numbered.
    private var userModeList: MutableList<TechniqueBean> = mutableListOf()
    // Reused buffer of recipe ids handed to installToDevice; it is cleared before each fill.
    private val nowRecipeIdList: MutableList<Int> = mutableListOf() // 下发数据记录

    // Ensures the grid's setData runs only once; later loads refresh it through updateData
    // instead.
    private var isFirstLoad = true


    // The view is inflated without a parent and returned to the base class as the screen content.
    override fun addContent(): View {
        return LayoutInflater.from(this)
            .inflate(R.layout.activity_wear_controller_waist_k3_second_local, null)
    }

    // Starts technique loading before the toolbar is set up. The title uses brandCategoryName when
    // present; otherwise it uses bluetoothName if deviceName is empty, and deviceName if not. For
    // example, no brand with deviceName "K3" gives "K3".
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTechniqueResources()
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            customToolBarBean.titleResource = (
                when {
                    StringUtils.isNotEmpty(userDeviceBean.brandCategoryName) -> {
                        userDeviceBean.brandCategoryName
                    }

                    StringUtils.isEmpty(userDeviceBean.deviceName) -> userDeviceBean.bluetoothName
                    else -> userDeviceBean.deviceName
                }
            )
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setDeviceView(userDeviceBean)
        }
        // Runs even without a device bean, so the toolbar is always applied, in that case with its
        // default title.
        setToolbar(customToolBarBean)
    }

    override fun initListener() {
        super.initListener()

        // The increase button calls setIntensity(false), meaning add one gear; the decrease button
        // passes true to subtract.
        setOnclick(
            ivIncrease,
            ivDecrease,
            rl_timer,
            tvModelMore
        ) {
            when (it.id) {
                R.id.ivIncrease -> setIntensity(false)
                R.id.ivDecrease -> setIntensity(true)
                R.id.rl_timer ->
                    clickTimer()
                // 点击添加模式
                R.id.tvModelMore -> {
                    goToTrickMallActivity()
                }
            }
        }
        // The selected tab position is sent unchanged as the temperature gear; reselecting the
        // same tab does nothing.
        tabAllHotCompress.setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    // Returns false when there is no device bean; otherwise true only if its deviceType is in the
    // retry list.
    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return mViewModel.getUserDeviceBean()?.run {
            return@run deviceType in WearConstants.SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES
        } ?: false
    }

    // For K3_2 types, `+` binds tighter than `!=`, so the device counts as running when the four
    // gears sum to non-zero and wearStatus is non-zero. For example, pulse 0, temperature pattern
    // 2, infrared 0, vibration 0 and wearStatus 1 gives true. Other types defer to the base class.
    override fun isDeviceRunning(): Boolean {
        val userDeviceBean = mViewModel.getUserDeviceBean() ?: return false
        if (userDeviceBean.deviceType in WearConstants.SKG_DEVICETYPE_K3_2) {
            val deviceRunParamsInDTO = userDeviceBean.deviceRunParamsInDTO ?: return false
            return deviceRunParamsInDTO.pulseGear +
                    deviceRunParamsInDTO.temperaturePattern +
                    deviceRunParamsInDTO.infraredGear +
                    deviceRunParamsInDTO.vibrationGear != 0 &&
                    deviceRunParamsInDTO.wearStatus != 0
        }
        return super.isDeviceRunning()
    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            // isCheckLowBatteryToast is set once the toast has shown, so later heartbeats skip it
            // until something else resets the flag.
            if (!isCheckLowBatteryToast && userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(
                rspInfo.electricity,
                ivElectricity,
                userDeviceBean.batteryConfigList
            )
            // 设备定时
            if (!isDownCount) {
                // Remaining time is workTimeMinute * 60 - runSecond; for example, 15 and 200 give
                // 700 seconds. It is skipped while isDownCount is set so the heartbeat does not
                // overwrite the countdown shown by updateCountDownSecondForView.
                ivTimer.text =
                    DateUtils.formatTime((rspInfo.workTimeMinute * 60 - rspInfo.runSecond))
            }
            // The device's pulseMode is a cmdIndex, so it selects the matching grid item; the gear
            // label and heat tab below come from the same bean.
            mGridView.selectModelForCmdIndex(userDeviceBean.pulseMode, false)
            updateGearStyleView(userDeviceBean.pulseGears)
            userDeviceBean.mDeviceVolumeInfoBean?.let { updateVolumeForView(it) }
            tabAllHotCompress.currentTab = userDeviceBean.temperature
            // The mode picture is shown only after the device's recipes have been read and
            // modelMap has an entry for the current mode; otherwise the flag, the map and the
            // target mode are logged.
            if (userDeviceBean.isReadLocalRecipe && modelMap.containsKey(userDeviceBean.pulseMode)) {
                showSvg(modelMap[userDeviceBean.pulseMode]!!)
            } else {
                BleLog.e("心跳包1：是否读过处方:${userDeviceBean.isReadLocalRecipe}")
                BleLog.e("模式数据:${GsonUtils.toJson(modelMap)}")
                BleLog.e("目标模式数据:${userDeviceBean.pulseMode}")
            }
            // The effect overlays follow the raw heartbeat values rather than the bean: pulse
            // shows while pulseGears > 0, and heat shows while currTemperature > 0.
            dcaPhoto.showFunctionEffect(
                FunctionType.FUNCTION_TYPE_PULSE.key,
                rspInfo.pulseGears > 0
            )
            dcaPhoto.showFunctionEffect(
                FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                rspInfo.currTemperature > 0
            )
        }
    }

    // The second heartbeat packet carries only the vibration mode and gear.
    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        updateVibrationModeForView(rspInfo.vibrationMode)
        updateVibrationGearForView(rspInfo.vibrationGears)
    }

    // Each countdown tick writes its remaining seconds straight into the timer label.
    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        ivTimer.text = DateUtils.formatTime(countDownSecond)
    }

    // The overall temperature value is used as the heat tab index, matching the order of
    // hotCompressGear.
    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        tabAllHotCompress.currentTab = temperatureResultBean.all
    }

    // Pulse gear, work time, temperature and pulse mode updates all call heartBeatStart on the
    // view model after the base handling.
    override fun updatePulseGearForData(pulseGear: Int) {
        super.updatePulseGearForData(pulseGear)
        mViewModel.heartBeatStart()
    }

    // Reads the gear from the bean rather than the argument, so the label shows what the base
    // class stored.
    override fun updatePulseGearForView(pulseGear: Int) {
        super.updatePulseGearForView(pulseGear)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            updateGearStyleView(userDeviceBean.pulseGears)
        }
    }


    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        mViewModel.getUserDeviceBean()
    }

    // 脉冲档位
    private fun updateGearStyleView(pulseGear: Int) {
        if (pulseGear >= 0 && pulseGear <= tensPowerGear.size - 1) {
            tvPowerLevel.text = tensPowerGear[pulseGear]
            if (pulseGear > 0) {
                ivDecrease.isEnabled = true
                // 达到最高档不可加
                ivIncrease.isEnabled = pulseGear != tensPowerGear.size - 1
            } else {
                ivDecrease.isEnabled = false
                ivIncrease.isEnabled = true
            }
        }
    }

    // When the technique mall asks to close the window for any reason other than a Bluetooth
    // disconnect, this screen returns RESULT_OK with the same close flag and finishes, so the
    // request is passed further back.
    override fun myActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        super.myActivityResult(requestCode, resultCode, resultIntent)
        when (requestCode) {
            ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code -> {
                if (resultIntent?.getBooleanExtra(
                        "key_is_close_window",
                        false
                    ) == true && resultIntent.getStringExtra(
                        "operationType"
                    ) != "BleDisconnect"
                ) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("key_is_close_window", true)
                    )
                    finish()
                }
            }
        }
    }

    // Also handles the pain-tolerance screen, which is not subject to the disconnect exception
    // that applies to the technique mall.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code, ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code
            -> {
                // Any close request from these screens closes this screen too and is passed on to
                // the caller, except when the technique mall closed because Bluetooth disconnected.
                if (data?.getBooleanExtra(
                        "key_is_close_window",
                        false
                    ) == true && !(requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code &&
                            data.getStringExtra("operationType") == "BleDisconnect")
                ) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("key_is_close_window", true)
                    )
                    finish()
                }
            }
        }
    }

    // Opens the mode library for special modes with the light theme, passing the device MAC so the
    // library works on the same device.
    override fun clickItemAddModes() {
        val intent =
            Intent(this, ModeLibraryListActivity::class.java)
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

    // Opens device info for this MAC using the FOOT_RED theme constant.
    override fun clickRight() {
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_FOOT_RED.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }

    // The observer is attached only when the LiveData has no active observers, so repeated calls
    // do not stack handlers. Each emission, whatever its state, closes the upgrade dialog, clears
    // isReadLocalRecipe and asks the view model to read the device's recipes again.
    override fun recipeUpgradeFinishObserver(
        liveData: MutableLiveData<RecipeUpgradeStateBean>
    ) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) { state ->
                dismissUpgradeDialog()
                val userDeviceBean = mViewModel.getUserDeviceBean()
                if (userDeviceBean != null) {
                    userDeviceBean.isReadLocalRecipe = false
                    mViewModel.readRecipeInfoToBt()
                }
            }
        }
    }

    // Nothing happens unless a bean exists and local recipe info is present; then the mode lists
    // are reloaded before syncing, so the sync compares against fresh user data.
    override fun updateLocalRecipeInfoForData(isHasLocalRecipeInfo: Boolean) {
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null && isHasLocalRecipeInfo) {
            initTechniqueResources()
            syncCloudTechnique()
        }
    }

    // ======================= 新技法方法 =======================
    override fun setControlModelListCmdIndex() {
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            // 添加内置模式
            var isSetOtherMode = false
            var sortNumber = 0
            userModeList.forEach { model ->
                if (model.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) {
                    sortNumber++
                    model.exist = 1
                } else {
                    if (userDeviceBean.isSupportModeLibrary && userDeviceBean.isSupportRecipeUpgrade) {
                        model.cmdIndex = 0
                    }
                    model.exist = 0
                    isSetOtherMode = true
                }
            }
            if (isSetOtherMode) {
                if (userDeviceBean.isReadLocalRecipe) {
                    userDeviceBean.deviceRecipeInfoList.forEach { deviceModel ->
                        sortNumber++
                        userModeList.forEach { model: TechniqueBean ->
                            if (model.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal && model.recipeId == deviceModel.recipeId) {
                                model.cmdIndex = sortNumber
                                model.exist = 1
                            }
                        }
                    }
                }
            }
            userModeList.forEach { model ->
                modelMap[model.cmdIndex] = model
            }
        }
        mGridView.updateData(userModeList)
    }

    // Builds the same mode-library intent and request code as clickItemAddModes.
    private fun clickEditLibrary() {
        // 跳转添加模式
        val intent =
            Intent(this, ModeLibraryListActivity::class.java)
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

    // Finds the index of the label equal to the current text; the last match wins, and 0 is used
    // when nothing matches. It then steps one gear and clamps the result to the list. For example,
    // with labels "0" to "9", text "3" plus one gives 4, and text "9" plus one stays at 9.
    private fun setIntensity(subtraction: Boolean) {
        var i = 0
        var currentList = 0
        while (i < tensPowerGear.size) {
            if (tensPowerGear[i] == tvPowerLevel.text) {
                currentList = i
            }
            i++
        }
        if (subtraction) currentList -= 1 else currentList += 1
        if (currentList <= 0) currentList = 0
        else if (currentList >= tensPowerGear.size - 1) currentList = tensPowerGear.size - 1
        changePulseGears(currentList)
    }

    // Does nothing when the device has no working-hours function. The chosen entry string is
    // parsed with toInt, so the gear values must be numeric.
    private fun clickTimer() {
        mDeviceFunctionTimeBean?.let {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                title = ResourceUtils.getString(R.string.d_controller_62),
                mContext = this,
                type = timeIndex,
                timeList = it.gear,
                listener = object :
                    MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(position: Int, type: String, dialog: IDialog) {
                        timeIndex = position
                        setWorkTime(type.toInt())
                    }
                },
                labelStr = getString(R.string.d_controller_37)
            )
        }
    }

    // Opens the technique mall for this device; its close result is handled in both
    // activity-result methods.
    private fun goToTrickMallActivity() {
        val intent =
            Intent(this, MassageTechniqueMallActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code
        )
    }


    /**
     * 处方表  设备绑定的：old数据
     */
    private fun getDeviceSpecialModeMap(list: List<DeviceRecipeInfoBean>): Map<Int, DeviceRecipeInfoBean> {
        val result = HashMap<Int, DeviceRecipeInfoBean>()
        list.forEach { bean ->
            result[bean.recipeId] = bean
        }
        return result
    }

    // Skipped while the charging tip is showing, and replaced by a tip when the battery is low;
    // only library and upgrade devices sync. If the device has recipes but the user has none, an
    // empty list is installed to clear the device. If the user has some, the full user list is
    // installed only when at least one is missing from the device. For example, device 11 and 12
    // with user 12 installs nothing, while user 12 and 13 installs 12 and 13.
    private fun syncCloudTechnique() {
        mViewModel.getUserDeviceBean()?.let { iDeviceModel ->
            if (isShowChargingDialogTip) return@let

            if (iDeviceModel.isBatteryLow) {
                showSpecialModeUpgradeBatteryLowDialogTip()
                return@let
            }
            if (iDeviceModel.isSupportModeLibrary && iDeviceModel.isSupportRecipeUpgrade) {
                if (CollectionUtils.isNotEmpty(iDeviceModel.deviceRecipeInfoList)) {
                    nowRecipeIdList.clear()
                    if (CollectionUtils.isEmpty(userSpecialModeList)) {
                        // 清空处方
                        installToDevice(nowRecipeIdList)
                    } else {
                        var isInstallRecipe = false
                        // 设备old数据
                        val deviceSpecialModeMap =
                            getDeviceSpecialModeMap(iDeviceModel.deviceRecipeInfoList)
                        // 最新的数据
                        userSpecialModeList.forEach {
                            if (!deviceSpecialModeMap.contains(it.recipeId)) {
                                isInstallRecipe = true
                                // This only moves on to the next item, so the loop still visits
                                // the rest, but once the flag is true it stays true.
                                return@forEach
                            }
                        }
                        if (isInstallRecipe) {
                            // 新处方
                            userSpecialModeList.forEach {
                                nowRecipeIdList.add(it.recipeId)
                            }
                            // 下发处方
                            installToDevice(nowRecipeIdList)
                        }
                    }
                } else {
                    // If the device reports no recipes, any user special modes are installed, and
                    // an empty user list leaves the device untouched.
                    if (CollectionUtils.isNotEmpty(userSpecialModeList)) {
                        nowRecipeIdList.clear()
                        // 新处方
                        userSpecialModeList.forEach {
                            nowRecipeIdList.add(it.recipeId)
                        }
                        // 下发处方
                        installToDevice(nowRecipeIdList)
                    }
                }
            }
        }
    }

    /**
     * 查询内置模式 两个结果 一个服务端 一个本地
     */
    private fun initTechniqueResources() {
        mViewModel.getUserDeviceBean()?.let {
            getTechniqueManager().init(this)
            getTechniqueManager().getControlList(
                it.deviceModel.toInt(), -1,
                object :
                    TechniqueListCallBack {
                    override fun onSuccess(
                        pageNo: Int,
                        pageCount: Int,
                        data: List<TechniqueBean>?
                    ) {
                        // Null or empty data leaves every list unchanged; otherwise userModeList
                        // is reset to the built-in modes only.
                        if (CollectionUtils.isNotEmpty(data)) {
                            builtInModeList = data?.filter {
                                it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal
                            }?.toMutableList() ?: mutableListOf()
                            specialModeList = data?.filter {
                                it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                            }?.toMutableList() ?: mutableListOf()
                            userModeList.clear()
                            userModeList.addAll(builtInModeList)
                        }
                    }

                    override fun onFailed(errorCode: Int, pageNo: Int, msg: String?) {
                    }
                }
            )
            // Installed ids are matched against specialModeList, so ids not found there are
            // dropped. Matches are appended to userModeList without clearing it; only the
            // control-list callback resets that list.
            getTechniqueManager().getUserControlModelList(
                it.deviceModel.toInt(),
                "${it.deviceId}",
                object :
                    UserTechniqueArrayCallBack {
                    // bleBtIdList 安装到蓝牙设备的id
                    override fun onSuccess(
                        userId: String?,
                        pageType: Int,
                        sourceCode: String?,
                        bleBtIdList: Array<String>
                    ) {
                        userSpecialModeList.clear()
                        bleBtIdList.forEach { recipeId ->
                            for (tech in specialModeList) {
                                if ("${tech.recipeId}" == recipeId) {
                                    userSpecialModeList.add(tech)
                                    userModeList.add(tech)
                                    break
                                }
                            }
                        }
                    }
                }
            )
            if (CollectionUtils.isNotEmpty(userModeList) && isFirstLoad) {
                isFirstLoad = false
                // The placeholder count is 8 minus the built-in count, so 5 built-ins leave 3
                // slots. A tapped item with a name switches mode, and a nameless item opens the
                // technique mall.
                mGridView.setNeckPlaceholderSize(8 - builtInModeList.size)
                    .setData(it.jumpPage, userModeList, it.supportAddMode) { techniqueBean ->
                        if (StringUtils.isNotEmpty(techniqueBean.name)) {
                            clickItemModeLocal(techniqueBean)
                        } else {
                            goToTrickMallActivity()
                        }
                    }
            }
            // Runs on every load, not only the first, so cmdIndex values and modelMap follow the
            // current lists.
            setControlModelListCmdIndex()
        }
    }

    /**
     * 下发多个模式数据
     */
    private fun installToDevice(list: List<Int>) {
        mViewModel.getUserDeviceBean()?.let {
            showAutoRecipeUpgradeDialog()
            registerRecipeUpgradeObserver()
            getTechniqueManager().getControlModelData(
                it.deviceModel.toInt(),
                list,
                object :
                    TechniqueFileDataCallBack {
                    override fun onFailed(errorCode: Int, msg: String?) {
                        dismissUpgradeDialog()
                        unregisterRecipeUpgradeObserver()
                    }

                    override fun onSuccess(code: Int, msg: String?) {
                        // The success payload is a JSON string, parsed into the file info that
                        // carries the checksum and base64 file.
                        val deviceRecipeFileInfo =
                            GsonUtils.fromJson(msg, DeviceRecipeFileInfo::class.java)
                        // The upgrade starts only when the response parses to a non-empty file
                        // info, and then the download result is posted as successful. Otherwise
                        // the dialog and observer are undone.
                        if (ObjectUtils.isNotEmpty(deviceRecipeFileInfo)) {
                            mViewModel.startRecipeUpgrade(
                                deviceRecipeFileInfo.sha256,
                                deviceRecipeFileInfo.fileBase64
                            )
                            // Assigning value is LiveData.setValue, which must run on the main
                            // thread; the empty string goes in the bean's third field.
                            mViewModel.liveDataRecipeFileDownLoadResult.value =
                                RecipeFileDownLoadBean(
                                    true,
                                    mViewModel.updateRegisterTime,
                                    ""
                                )
                        } else {
                            dismissUpgradeDialog()
                            unregisterRecipeUpgradeObserver()
                        }
                    }
                }
            )
        }
    }

    @JvmName("techniqueManagerOf") // the lazy property above already compiles to getTechniqueManager()
    private fun getTechniqueManager(): TechniqueManager {
        return techniqueManager
    }

    // A charging device shows the charging tip and blocks the mode change; the return exits the
    // whole function, not only the let block.
    private fun clickItemModeLocal(bean: TechniqueBean) {
        mViewModel.getUserDeviceBean()?.let {
            if (it.isCharging) { // 验证设备电量，是否充电
                showChargingDialogTip()
                return
            }
            changePulseModel(bean.cmdIndex)
            return
        }
    }

    // The product name falls back through version name, brand, device name and Bluetooth name, and
    // the label is hidden when all are empty. Panels are made visible only when their function's
    // type is non-empty; nothing here hides them again.
    private fun setDeviceView(userDeviceBean: UserDeviceBean) {
        val name: String? = when {
            StringUtils.isNotEmpty(userDeviceBean.productGeneraVersionName) -> userDeviceBean.productGeneraVersionName
            StringUtils.isNotEmpty(userDeviceBean.brandCategoryName) -> userDeviceBean.brandCategoryName
            StringUtils.isNotEmpty(userDeviceBean.deviceName) -> userDeviceBean.deviceName
            StringUtils.isNotEmpty(userDeviceBean.bluetoothName) -> userDeviceBean.bluetoothName
            else -> null
        }
        if (name != null) {
            tvProductName.text = name
            tvProductName.visibility = View.VISIBLE
        } else {
            tvProductName.visibility = View.GONE
        }
        tvModelMore.visibility = if (userDeviceBean.supportAddMode) View.VISIBLE else View.GONE
        val functionList = userDeviceBean.functionList
        if (functionList != null) {
            mDeviceFunctionTimeBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_WORKHOURS.key,
                    functionList
                )
            if (mDeviceFunctionTimeBean != null) {
                if (mDeviceFunctionTimeBean!!.type.isNotEmpty()) {
                    rl_timer.visibility = View.VISIBLE
                }
                // The timer title uses the function's name even when its type is empty and the
                // panel stays hidden.
                tvTimerTitle.text = mDeviceFunctionTimeBean!!.name
            }
            mDeviceFunctionModelBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_ADDMODE.key,
                    functionList
                )
            if (mDeviceFunctionModelBean != null) {
                if (mDeviceFunctionModelBean!!.type.isNotEmpty()) {
                    mGridView.visibility = View.VISIBLE
                }
            }
            mDeviceFunctionPulseBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_PULSE.key,
                    functionList
                )
            if (mDeviceFunctionPulseBean != null) {
                tvPowerTitle.text = mDeviceFunctionPulseBean!!.name
                if (mDeviceFunctionPulseBean!!.type.isNotEmpty()) {
                    pulseGear.visibility = View.VISIBLE
                }
                if (CollectionUtils.isNotEmpty(mDeviceFunctionPulseBean!!.gear)) {
                    // The title is formatted with the last gear label as the maximum; for example,
                    // labels "1" to "12" give a title built from "12". With no gears the title is
                    // blank and tensPowerGear keeps its previous value.
                    tvPowerTitle.text =
                        getString(
                            R.string.d_controller_157,
                            mDeviceFunctionPulseBean!!.gear[mDeviceFunctionPulseBean!!.gear.size - 1]
                        )
                    tensPowerGear = mDeviceFunctionPulseBean!!.gear
                } else {
                    tvPowerTitle.text = ""
                }
            }
            mDeviceFunctionHotBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                    functionList
                )
            if (mDeviceFunctionHotBean != null) {
                if (mDeviceFunctionHotBean!!.type.isNotEmpty()) {
                    llHot.visibility = View.VISIBLE
                }
                // Tabs are built only from a non-empty gear list, in list order, so tab position
                // equals gear index.
                hotCompressGear = mDeviceFunctionHotBean!!.gear
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    tabAllHotCompress.setTabData(
                        hotCompressGear.toTypedArray()
                    )
                }
            }
        }
    }

    // The `!!` throws on null; the heartbeat caller checks containsKey first. The background
    // changes only when basePic is set, while SVG data is always either replaced or cleared.
    private fun showSvg(techniqueBean: TechniqueBean?) {
        if (StringUtils.isNotEmpty(techniqueBean!!.basePic)) {
            dcaPhoto.setBackgroundPic("${techniqueBean.basePic}")
        }
        if (CollectionUtils.isNotEmpty(techniqueBean.deviceControlModePicRelateList)) {
            dcaPhoto.setSvgData(techniqueBean.deviceControlModePicRelateList!!)
        } else {
            dcaPhoto.cleanSvgData()
        }
    }

    // The view is null-checked before clearing its SVG data on teardown.
    override fun onDestroy() {
        super.onDestroy()
        if (dcaPhoto != null) {
            dcaPhoto.cleanSvgData()
        }
    }
}
