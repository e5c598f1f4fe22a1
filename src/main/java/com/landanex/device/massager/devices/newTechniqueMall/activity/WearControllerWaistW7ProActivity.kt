/*
 * Runs the control screen for a waist-worn massager. It builds the mode grid, the pulse-intensity
 * stepper, the timer and the heat tabs from the device's function list, then redraws them from
 * heartbeat and command results delivered by the base class. Mode lists from the technique manager
 * are merged into userModeList, and setControlModelListCmdIndex gives each mode a command index
 * kept in modelMap, which heartbeat handling uses to pick the animation. Once the device's local
 * recipes are read, syncCloudTechnique compares them with the user's special modes and, when
 * needed, installToDevice fetches a recipe file and starts an upgrade whose progress the LiveData
 * observers show. Screens opened for a result can close this one through a close-window flag.
 */
package com.landanex.device.massager.devices.newTechniqueMall.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.flyco.tablayout.SegmentTabLayout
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
import com.landanex.device.massager.devices.activity.ModeLibraryListActivity
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueFileDataCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayCallBack
import com.landanex.device.massager.devices.newTechniqueMall.view.DeviceControlAnimationView
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView
import com.landanex.device.massager.devices.viewmodel.WearControllerWaistW7ProViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

class WearControllerWaistW7ProActivity :
    BaseSpecialControllerActivity<WearControllerWaistW7ProViewModel>() {

    /**
     * Gear labels of the hot-compress function, filled in setDeviceView and used as the heat tab
     * titles; a tab position is the gear index sent to changeTemperatureGears.
     */
    private var hotCompressGear: List<String> = mutableListOf()
    /**
     * Index preselected in the working-hours dialog. It starts at 2, changes only when the user
     * confirms a choice, and is never read back from the device.
     */
    private var timeIndex: Int = 2
    /**
     * Ordered pulse gear labels. A label's position is the gear number passed to changePulseGears
     * and updateGearStyleView, and setIntensity maps the shown label back to that position.
     */
    private var tensPowerGear: List<String> = mutableListOf()
    /**
     * Function descriptors for timer, mode, pulse and heat, assigned in setDeviceView; each stays
     * null when the device has no function list or no matching function.
     */
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null
    /**
     * Maps a device command index to its mode. Entries are written in setControlModelListCmdIndex
     * and read on each heartbeat to choose the animation for the running mode.
     */
    private val modelMap = mutableMapOf<Int, TechniqueBean>()

    /**
     * 技法管理
     */
    private val techniqueManager: TechniqueManager by lazy {
        TechniqueManager.getInstance()
    }

    //内置模式
    private var builtInModeList: List<TechniqueBean> = mutableListOf()

    //特殊模式
    private var specialModeList: List<TechniqueBean> = mutableListOf()

    //用户特殊模式
    private var userSpecialModeList: MutableList<TechniqueBean> = mutableListOf()

    //用户模式列表
    private var userModeList: MutableList<TechniqueBean> = mutableListOf()

    /**
     * Recipe ids to install, cleared and refilled by syncCloudTechnique; the same list instance is
     * handed to installToDevice.
     */
    private val nowRecipeIdList: MutableList<Int> = mutableListOf()
    /**
     * Ensures the mode grid gets its data and click handler from setData only once; later
     * refreshes go through updateData.
     */
    private var isFirstLoad = true

    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return true
    }

    override fun clickRight() {
        // Opens device info for a result, passing the theme ordinal and the Bluetooth MAC.
        startActivityForResult(
            Intent(
                this,
                DeviceInfoActivity::class.java
            ).apply {
                putExtra(
                    "key_device_info_theme",
                    WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_FOOT_RED.ordinal
                )
                putExtra("key_bluetooth_mac", bleMac)
            },
            ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code
        )
    }

    override fun initListener() {
        super.initListener()
        setOnclick(
            findViewById<ImageButton>(R.id.ivIncrease),
            findViewById<ImageButton>(R.id.ivDecrease),
            findViewById<RelativeLayout>(R.id.rl_timer),
            findViewById<TextView>(R.id.tvModelMore),
        ) {
            // The increase button passes isMinus = false and the decrease button passes true.
            when (it.id) {
                R.id.ivIncrease -> {
                    setIntensity(false)
                }

                R.id.ivDecrease -> {
                    setIntensity(true)
                }

                R.id.rl_timer -> {
                    clickTimer()
                }

                R.id.tvModelMore -> {
                    goToTrickMallActivity()
                }
            }
        }

        // A tab selection sends its position straight to the device as the heat gear. Heartbeats
        // set currentTab back from the device temperature, so the tabs follow the device state.
        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setOnTabSelectListener(object :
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
            .navigationBarColor(R.color.white).init()
    }

    override fun addContent(): View? {
        return LayoutInflater.from(this)
            .inflate(R.layout.activity_wear_controller_waist_k5_second_local, null)
    }

    /**
     * Technique resources load before the toolbar is set. The title prefers brandCategoryName;
     * failing that, it uses bluetoothName when deviceName is empty and deviceName otherwise. For
     * example, an empty brand with deviceName "W7" gives "W7".
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTechniqueResources()
        val userDeviceBean = mViewModel.userDeviceBean
        userDeviceBean?.let {
            customToolBarBean.titleResource =
                if (StringUtils.isNotEmpty(userDeviceBean.brandCategoryName)) userDeviceBean.brandCategoryName else if (StringUtils.isEmpty(
                        userDeviceBean.deviceName
                    )
                ) userDeviceBean.bluetoothName else userDeviceBean.deviceName
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setDeviceView(userDeviceBean)
        }
        setToolbar(customToolBarBean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. The safe call allows findViewById to return null here.
        findViewById<DeviceControlAnimationView>(R.id.dcaPhoto)?.cleanSvgData()
    }

    //跳转梯经商城
    private fun goToTrickMallActivity() {
        // Its result is handled by both myActivityResult and onActivityResult, which can close
        // this screen.
        startActivityForResult(
            Intent(
                this,
                MassageTechniqueMallActivity::class.java
            ).apply {
                putExtra("key_bluetooth_mac", bleMac)
            },
            ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code
        )
    }

    //跳转模式库
    private fun clickEditLibrary() {
        // Opens the mode library for special-type recipes with the light theme; the extras match
        // clickItemAddModes.
        startActivityForResult(
            Intent(
                this, ModeLibraryListActivity::class.java
            ).apply {
                putExtra("key_bluetooth_mac", bleMac)
                putExtra(
                    "key_recipe_mode_type",
                    WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                )
                putExtra(
                    "key_mode_library_theme_type",
                    WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
                )
            },
            ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code
        )
    }

    /**
     * 修改工作时间
     */
    private fun clickTimer() {
        // The dialog opens only when a working-hours function exists; its options are that
        // function's gear labels.
        mDeviceFunctionTimeBean?.let {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this@WearControllerWaistW7ProActivity, timeIndex, it.gear,
                listener = object :
                    MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(index: Int, bean: String, dialog: IDialog) {
                        timeIndex = index
                        // Each gear label must be a plain integer, since String.toInt throws
                        // otherwise.
                        setWorkTime(bean.toInt())
                    }
                }, labelStr = getString(R.string.d_controller_37)
            )
        }
    }

    /**
     * 调节脉冲档位
     */
    private fun setIntensity(isMinus: Boolean) {
        // Finds the position of the label shown in tvPowerLevel, steps it by one and clamps it to
        // 0..size-1. If no label matches, the start position is 0. Example with five labels: shown
        // index 4 plus one gives 5, which clamps to 4; shown index 0 minus one gives -1, which
        // clamps to 0.
        val allGear = tensPowerGear.size
        var powerGear = 0
        for (i in tensPowerGear.indices) {
            if (tensPowerGear[i] == findViewById<TextView>(R.id.tvPowerLevel).text) {
                powerGear = i
            }
        }
        if (isMinus) {
            powerGear -= 1
        } else {
            powerGear += 1
        }
        // The empty branch keeps an in-range value unchanged; only out-of-range values are
        // clamped.
        if (powerGear in 1..allGear - 1) {
        } else {
            powerGear = if (powerGear > allGear - 1) {
                allGear - 1
            } else {
                0
            }
        }
        changePulseGears(powerGear)
    }

    /**
     * 根据档位 刷新档位的样式
     */
    private fun updateGearStyleView(pulseGears: Int) {
        // A gear outside the label range is ignored, so the old label and button states remain.
        // Decrease is disabled at gear 0 and increase at the last gear; with five labels, gear 4
        // disables increase and gear 2 enables both.
        if (pulseGears in 0..tensPowerGear.size - 1) {
            findViewById<TextView>(R.id.tvPowerLevel).text =
                tensPowerGear[pulseGears]
            if (pulseGears > 0) {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled =
                    pulseGears != tensPowerGear.size - 1
            } else {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = false
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = true
            }
        }
    }

    override fun updateWorkTimeForData(workTime: Int) {
        // Each command-result handler lets the base class process the value first and then calls
        // heartBeatStart on the view model.
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForData(gear: Int) {
        super.updatePulseGearForData(gear)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForData(mode: Int) {
        super.updatePulseModeForData(mode)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    /**
     * Refreshes the whole screen from one heartbeat: battery, remaining time, selected mode, pulse
     * gear, volume, heat tab, animation and the visibility of the pulse row.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        val userDeviceBean = mViewModel.userDeviceBean
        userDeviceBean?.let {
            // The low-battery toast shows at most once while isCheckLowBatteryToast stays true,
            // and never while the device is charging.
            if (!isCheckLowBatteryToast && userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(
                rspInfo.electricity,
                findViewById<ImageView>(R.id.ivElectricity),
                userDeviceBean.batteryConfigList
            )
            // Remaining seconds are workTimeMinute * 60 minus runSecond; for example, 15 minutes
            // with 100 seconds run shows 800 seconds. This is skipped while isDownCount is set, so
            // the local countdown in updateCountDownSecondForView is not overwritten.
            if (!isDownCount) {
                findViewById<TextView>(R.id.ivTimer).text =
                    DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            }
            findViewById<NeckModelGridView>(R.id.mGridView).selectModelForCmdIndex(
                userDeviceBean.pulseMode,
                false
            )
            updateGearStyleView(userDeviceBean.pulseGears)
            userDeviceBean.mDeviceVolumeInfoBean?.apply {
                updateVolumeForView(this)
            }
            findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).currentTab =
                userDeviceBean.temperature
            // The mode picture changes only after the device's local recipes have been read and
            // the running mode has an entry in modelMap.
            if (userDeviceBean.isReadLocalRecipe && modelMap.containsKey(
                    userDeviceBean.pulseMode
                )
            ) {
                modelMap.get(userDeviceBean.pulseMode)?.let {
                    showSvg(it)
                }
            }
            val id = R.id.dcaPhoto

            //脉冲
            findViewById<DeviceControlAnimationView>(id).showFunctionEffect(
                FunctionType.FUNCTION_TYPE_PULSE.key,
                rspInfo.pulseGears > 0
            )
            //热敷
            findViewById<DeviceControlAnimationView>(id).showFunctionEffect(
                FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                rspInfo.currTemperature > 0
            )
            // 模式4时隐藏脉冲档位
            val isWait: Boolean = rspInfo.mode == 4
            // Runs on every heartbeat, so it overrides the visibility that setDeviceView chose
            // from the function list.
            findViewById<LinearLayout>(R.id.llPulseGears)
                .visibility = if (isWait) View.GONE else View.VISIBLE
        }
    }

    /**
     * After a successful read of the local recipes, the mode lists are reloaded so that command
     * indexes match the device, and then missing special modes are installed.
     */
    override fun updateLocalRecipeInfoForData(isSuccess: Boolean) {
        super.updateLocalRecipeInfoForData(isSuccess)
        if (mViewModel.userDeviceBean != null && isSuccess) {
            initTechniqueResources()
            syncCloudTechnique()
        }
    }

    override fun updateCountDownSecondForView(runSecond: Int) {
        super.updateCountDownSecondForView(runSecond)
        // Shows runSecond as given; the heartbeat path shows a remaining time computed from the
        // work time.
        findViewById<TextView>(R.id.ivTimer).text =
            DateUtils.formatTime(runSecond)
    }

    override fun updatePulseModeForView(mode: Int) {
        super.updatePulseModeForView(mode)
        val userDeviceBean = mViewModel.userDeviceBean
    }

    /**
     * Refreshes from the bean's pulseGears, not from the gear argument.
     */
    override fun updatePulseGearForView(gear: Int) {
        super.updatePulseGearForView(gear)
        val userDeviceBean = mViewModel.userDeviceBean
        userDeviceBean?.let {
            updateGearStyleView(userDeviceBean.pulseGears)
        }
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        // The heat result's all field is used directly as the selected tab index.
        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).currentTab =
            temperatureResultBean.all
    }

    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        updateVibrationModeForView(rspInfo.vibrationMode)
        updateVibrationGearForView(rspInfo.vibrationGears)
    }

    override fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.myActivityResult(requestCode, resultCode, data)
        // Only mall results that ask to close the window, and were not caused by a Bluetooth
        // disconnect, close this screen with RESULT_OK. onActivityResult applies the same rule to
        // this request code.
        if (requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code && data != null) {
            if (data.getBooleanExtra(
                    "key_is_close_window",
                    false
                ) && data.getStringExtra(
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes whose result may close this screen.
        val requestList: MutableList<Int> = ArrayList<Int>()
        requestList.add(ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code)
        requestList.add(ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code)
        // Pain tolerance and mall results that ask to close the window also close this screen,
        // returning RESULT_OK with the same flag, except when the mall closed because the device
        // disconnected.
        if (requestList.contains(requestCode) && data != null) {
            if (data.getBooleanExtra(
                    "key_is_close_window",
                    false
                ) && !(requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code &&
                        data.getStringExtra("operationType") == "BleDisconnect")
            ) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("key_is_close_window", true)
                )
                finish()
                return
            }
        }
    }

    override fun clickItemAddModes() {
        // Opens the mode library for special recipes in the light theme; the result comes back
        // with OPEN_MODE_LIBRARY_REQUEST_CODE.
        startActivityForResult(
            Intent(
                this, ModeLibraryListActivity::class.java
            ).apply {
                putExtra(
                    "key_bluetooth_mac",
                    bleMac
                )
                putExtra(
                    "key_recipe_mode_type",
                    WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                )
                putExtra(
                    "key_mode_library_theme_type",
                    WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
                )
            },
            ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code
        )
    }

    /**
     * 根据设备信息设置产品名称和各功能视图
     */
    private fun setDeviceView(bean: UserDeviceBean) {
        // The product name prefers productGeneraVersionName, then brandCategoryName, deviceName
        // and bluetoothName. When all are empty the label is hidden. This order differs from the
        // toolbar title chain in initView.
        if (StringUtils.isNotEmpty(bean.productGeneraVersionName)) {
            findViewById<TextView>(R.id.tvProductName).run {
                this.text = bean.productGeneraVersionName
                visibility = View.VISIBLE
            }
        } else if (StringUtils.isNotEmpty(bean.brandCategoryName)) {
            findViewById<TextView>(R.id.tvProductName).run {
                this.text = bean.brandCategoryName
                visibility = View.VISIBLE
            }
        } else if (StringUtils.isNotEmpty(bean.deviceName)) {
            findViewById<TextView>(R.id.tvProductName).run {
                this.text = bean.deviceName
                visibility = View.VISIBLE
            }
        } else if (StringUtils.isNotEmpty(bean.bluetoothName)) {
            findViewById<TextView>(R.id.tvProductName).run {
                this.text = bean.bluetoothName
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tvProductName).run {
                visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.tvModelMore).run {
            // The "more" entry that opens the mall shows only when the device supports adding
            // modes.
            visibility = if (bean.supportAddMode) View.VISIBLE else View.GONE
        }
        // With a null function list, no function view is changed and the four descriptors keep
        // their previous values.
        bean.functionList?.run {
            //定时
            mDeviceFunctionTimeBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, this)
            mDeviceFunctionTimeBean?.run {
                // A section is made visible only when its function type is non-empty. It is never
                // hidden here, so it otherwise keeps its layout visibility; the title is set
                // either way.
                if (type.isNotEmpty())
                    findViewById<RelativeLayout>(R.id.rl_timer).run {
                        visibility = View.VISIBLE
                    }
                findViewById<TextView>(R.id.tvTimerTitle).text = name
            }
            //模式
            mDeviceFunctionModelBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, this)
            mDeviceFunctionModelBean?.run {
                if (type.isNotEmpty())
                    findViewById<NeckModelGridView>(R.id.mGridView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvModel).text = name
            }
            //脉冲
            mDeviceFunctionPulseBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, this)
            mDeviceFunctionPulseBean?.run {
                findViewById<TextView>(R.id.tvFunctionPulse).text = name
                if (type.isNotEmpty())
                    findViewById<LinearLayout>(R.id.llPulseGears).visibility = View.VISIBLE
                // The power title formats the last gear label as the maximum. tensPowerGear is
                // replaced only when the gear list is non-empty, so an empty list leaves the old
                // labels.
                if (CollectionUtils.isNotEmpty(gear)) {
                    findViewById<TextView>(R.id.tvPowerTitle).text =
                        getString(R.string.d_controller_157, gear[gear.size - 1])
                    tensPowerGear = gear
                } else {
                    findViewById<TextView>(R.id.tvPowerTitle).text = ""
                }
            }
            //热敷
            mDeviceFunctionHotBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, this)
            mDeviceFunctionHotBean?.run {
                findViewById<TextView>(R.id.tvFunctionHot).text = name
                if (type.isNotEmpty())
                    findViewById<LinearLayout>(R.id.llHot).visibility = View.VISIBLE
                // hotCompressGear is replaced even with an empty list, but the tab titles are set
                // only when it has entries.
                hotCompressGear = gear
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setTabData(
                        hotCompressGear.toTypedArray()
                    )
                }
            }
        }
    }

    /**
     * 操作模式集合,根据获取的最新数据刷新状态
     */
    override fun setControlModelListCmdIndex() {
        // Command indexes work like this: each internal mode in userModeList adds one to a counter
        // and keeps its own cmdIndex. Special modes are first marked absent, and their cmdIndex is
        // reset to 0 when the device supports both the mode library and recipe upgrade. Then the
        // n-th device recipe gets the counter plus n. Example: three internal modes and device
        // recipes [7, 2] give recipe 7 index 4 and recipe 2 index 5, and a user special mode with
        // recipeId 2 becomes index 5 and present.
        val userDeviceBean =
            mViewModel.userDeviceBean
        userDeviceBean?.let {
            var isExist = false
            var cmdIndex = 0
            for (techniqueBean in userModeList) {
                if (techniqueBean.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) {
                    cmdIndex += 1
                    techniqueBean.exist = 1
                    continue
                }
                if (userDeviceBean.isSupportModeLibrary && userDeviceBean.isSupportRecipeUpgrade) {
                    techniqueBean.cmdIndex = 0
                }
                techniqueBean.exist = 0
                isExist = true
            }
            // The device list is walked only when the user list holds a special mode and the local
            // recipes have been read.
            if (isExist && userDeviceBean.isReadLocalRecipe) {
                // deviceRecipeInfoList must be non-null whenever isReadLocalRecipe is true,
                // because the !! throws otherwise.
                for (bean in userDeviceBean.deviceRecipeInfoList!!) {
                    cmdIndex += 1
                    for (techniqueBean in userModeList) {
                        if (techniqueBean.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                            if (techniqueBean.recipeId == bean.recipeId) {
                                techniqueBean.cmdIndex = cmdIndex
                                techniqueBean.exist = 1
                            }
                        }
                    }
                }
            }
            // Modes with the same cmdIndex overwrite one another, and the last one in userModeList
            // wins; special modes left at 0 all share key 0.
            for (techniqueBean in userModeList) {
                modelMap[techniqueBean.cmdIndex] = techniqueBean
            }
        }
        // The grid is refreshed even when the device bean is null.
        findViewById<NeckModelGridView>(R.id.mGridView)
            .updateData(userModeList)
    }

    /**
     * 获取设备本身和外部技法
     * 若获取云端数据，检查设备内是否有未读数据
     * 有则安装读到设备内
     *
     */
    private fun syncCloudTechnique() {
        // Decision table. If the device has recipes and the user has no special modes, an empty id
        // list is sent for install. If any user special mode is missing on the device, all user
        // special ids are sent. If the device has no recipes and the user has some, all of them
        // are sent. Otherwise nothing happens. Example: device [5, 9] with user [5] installs
        // nothing, while user [5, 11] installs [5, 11].
        val userDeviceBean =
            mViewModel.userDeviceBean
        userDeviceBean?.let {
            // No install is started while the charging tip flag is set. Low battery shows the
            // upgrade warning instead, and devices without mode-library or recipe-upgrade support
            // are skipped.
            if (isShowChargingDialogTip) return
            if (userDeviceBean.isBatteryLow) {
                showSpecialModeUpgradeBatteryLowDialogTip()
                return
            }
            if (!userDeviceBean.isSupportModeLibrary) return
            if (!userDeviceBean.isSupportRecipeUpgrade) return
            if (CollectionUtils.isNotEmpty(userDeviceBean.deviceRecipeInfoList)) {
                nowRecipeIdList.clear()
                if (CollectionUtils.isEmpty(userSpecialModeList)) {
                    installToDevice(nowRecipeIdList)
                    return
                }
                var isUpdate = false
                val getDeviceSpecialModeMap =
                    getDeviceSpecialModeMap(userDeviceBean.deviceRecipeInfoList!!)
                for (bean in userSpecialModeList) {
                    // Only recipes missing from the device trigger an install; extra recipes on
                    // the device do not.
                    if (!getDeviceSpecialModeMap.containsKey(bean.recipeId)) {
                        isUpdate = true
                        break
                    }
                }
                if (isUpdate) {
                    for (bean in userSpecialModeList) {
                        nowRecipeIdList.add(bean.recipeId)
                    }
                    installToDevice(nowRecipeIdList)
                }
            } else if (
                CollectionUtils.isNotEmpty(userSpecialModeList)
            ) {
                nowRecipeIdList.clear()
                for (bean in userSpecialModeList) {
                    nowRecipeIdList.add(bean.recipeId)
                }
                installToDevice(nowRecipeIdList)
            }
        }
    }

    /**
     * 获取设备内特殊模式map
     */
    private fun getDeviceSpecialModeMap(deviceRecipeInfoList: List<DeviceRecipeInfoBean>): MutableMap<Int, DeviceRecipeInfoBean> {
        // Keys are recipe ids; a duplicate id keeps the last entry in the list.
        val map: MutableMap<Int, DeviceRecipeInfoBean> = mutableMapOf()
        for (deviceRecipeInfoBean in deviceRecipeInfoList) {
            map[deviceRecipeInfoBean.recipeId] = deviceRecipeInfoBean
        }
        return map
    }

    /**
     * 安装配方到设备上
     */
    private fun installToDevice(recipeId: MutableList<Int>) {
        // Nothing happens when the device bean is null, so no dialog or observers are set up in
        // that case.
        val userDeviceBean =
            mViewModel.userDeviceBean
        userDeviceBean?.let {
            // The dialog and the observers are set up before the file request. The failure
            // callback, or a file that is empty or cannot be parsed, takes both down again.
            showAutoRecipeUpgradeDialog()
            registerRecipeUpgradeObserver()
            techniqueManager.getControlModelData(
                it.deviceModel.toInt(),
                recipeId,
                object : TechniqueFileDataCallBack {
                    override fun onFailed(code: Int, message: String?) {
                        dismissUpgradeDialog()
                        unregisterRecipeUpgradeObserver()
                    }

                    override fun onSuccess(index: Int, data: String?) {
                        // A null or empty parse result counts as failure.
                        val deviceRecipeFileInfo =
                            GsonUtils.fromJson(data, DeviceRecipeFileInfo::class.java)
                        if (ObjectUtils.isNotEmpty(deviceRecipeFileInfo)) {
                            // The upgrade starts with the file's sha256 and base64 content. The
                            // download result is then published with true and the view model's
                            // updateRegisterTime. Assigning value calls LiveData.setValue, which
                            // must run on the main thread.
                            mViewModel.startRecipeUpgrade(
                                deviceRecipeFileInfo.sha256,
                                deviceRecipeFileInfo.fileBase64
                            )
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

    /**
     * 初始化技法资源
     */
    private fun initTechniqueResources() {
        // First loads the device's full mode list (second argument -1). Its success splits the
        // list by specialFlag into built-in and special modes and resets userModeList to the
        // built-ins; failure leaves all lists unchanged. Then the user's chosen recipe ids are
        // loaded and matched against specialModeList, so that list must already be filled when the
        // user result arrives.
        val userDeviceBean =
            mViewModel.userDeviceBean
        userDeviceBean?.let {
            techniqueManager.init(this)
            techniqueManager.getControlList(
                it.deviceModel.toInt(),
                -1,
                object : TechniqueListCallBack{
                    override fun onSuccess(
                        index: Int,
                        data: Int,
                        modelList: MutableList<TechniqueBean>?
                    ) {
                        if (CollectionUtils.isNotEmpty(modelList)) {
                            builtInModeList = modelList!!.filter {
                                it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal
                            }
                            specialModeList = modelList.filter {
                                it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                            }
                            userModeList.clear()
                            userModeList.addAll(builtInModeList)
                        }
                    }

                    override fun onFailed(code: Int, data: Int, message: String?) {

                    }

                }
            )
            techniqueManager.getUserControlModelList(
                it.deviceModel.toInt(),
                it.deviceId.toString(),
                object : UserTechniqueArrayCallBack{
                    override fun onSuccess(
                        index: String?,
                        data: Int,
                        result: String?,
                        arrayStr: Array<out String>
                    ) {
                        // Special modes are rebuilt in the order of the returned id strings. Ids
                        // that match no special mode are dropped, and an id listed twice is added
                        // twice.
                        userModeList.removeAll { mode ->
                            mode.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                        }
                        userSpecialModeList.clear()
                        for (recipeId in arrayStr) {
                            for (bean in specialModeList) {
                                if (bean.recipeId.toString() == recipeId) {
                                    userSpecialModeList.add(bean)
                                    userModeList.add(bean)
                                    break
                                }
                            }
                        }
                    }

                }
            )

            // The grid is initialised here only if userModeList already holds entries when these
            // calls return.
            if (CollectionUtils.isNotEmpty(userModeList)) {
                if (isFirstLoad) {
                    isFirstLoad = false
                    // Placeholder cells fill up to eight minus the number of built-in modes; five
                    // built-ins leave three. Tapping a named item runs that mode, and tapping an
                    // unnamed placeholder opens the mall.
                    findViewById<NeckModelGridView>(R.id.mGridView)
                        .setNeckPlaceholderSize(
                            8 -
                                    builtInModeList.size
                        )
                        .setData(
                            it.jumpPage,
                            userModeList,
                            it.supportAddMode
                        ) {
                            if (StringUtils.isNotEmpty(it.name)) {
                                clickItemModeLocal(it)
                            } else {
                                goToTrickMallActivity()
                            }
                        }
                }
            }
            // Called on every load, so command indexes and the grid are refreshed even when
            // setData was skipped.
            setControlModelListCmdIndex()
        }
    }

    private fun clickItemModeLocal(techniqueBean: TechniqueBean) {
        // Mode changes are refused while charging; otherwise the mode's cmdIndex is sent as the
        // pulse mode.
        mViewModel.userDeviceBean?.let { deviceBean ->
            if (deviceBean.isCharging) {
                showChargingDialogTip()
                return
            }
            changePulseModel(techniqueBean.cmdIndex)
        }
    }

    private fun showSvg(techniqueBean: TechniqueBean?) {
        // The argument must be non-null because of the !!. The background is set only for a
        // non-empty basePic, and the SVG layers are replaced or cleared to match the mode.
        if (StringUtils.isNotEmpty(techniqueBean!!.basePic)) {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).setBackgroundPic(
                techniqueBean.basePic.toString()
            )
        }
        if (CollectionUtils.isNotEmpty(techniqueBean.deviceControlModePicRelateList)) {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto)
                .setSvgData(techniqueBean.deviceControlModePicRelateList!!)
        } else {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).cleanSvgData()
        }
    }

    override fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        // An observer is added only when none is active, so repeated registrations do not stack.
        // The start observer resets the dialog text and shows 0%.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this@WearControllerWaistW7ProActivity) {
                if (upgradeContent != null) upgradeContent!!.text =
                    getText(R.string.d_upgrade_42)
                if (upgradeTips != null) upgradeTips!!.text = "0%"
                if (upgradeProgressBar != null) upgradeProgressBar!!.progress = 0
            }
        }
    }

    override fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this@WearControllerWaistW7ProActivity) { value: RecipeUpgradeProgressBean ->
                if (upgradeContent != null) upgradeContent!!
                    .setText(getText(R.string.d_upgrade_42))
                // Progress at 90 or above is shown as 97 until the finish event. For example, 95
                // shows 97% and 40 shows 40%.
                if (value.progress >= 90) {
                    if (upgradeTips != null) upgradeTips!!.text =
                        "97%"
                    if (upgradeProgressBar != null) upgradeProgressBar!!.progress =
                        90 + 7
                } else {
                    if (upgradeTips != null) upgradeTips!!.text =
                        value.progress.toString() + "%"
                    if (upgradeProgressBar != null) upgradeProgressBar!!.progress =
                        value.progress
                }
            }
        }
    }

    override fun recipeUpgradeFinishObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!liveData.hasActiveObservers()) {
            // On finish the dialog closes and isReadLocalRecipe is cleared, which stops heartbeat
            // picture lookups. The recipe info is then read from the device again.
            liveData.observe(this@WearControllerWaistW7ProActivity) {
                dismissUpgradeDialog()
                val userDeviceBean =
                    mViewModel.userDeviceBean
                if (userDeviceBean != null) {
                    userDeviceBean.isReadLocalRecipe = false
                    mViewModel.readRecipeInfoToBt()
                }
            }
        }
    }

}
