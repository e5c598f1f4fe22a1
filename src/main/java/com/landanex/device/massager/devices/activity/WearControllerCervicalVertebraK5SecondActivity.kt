/*
 * Runs the control screen for a neck massager: it builds the screen from the device's function
 * list, turns taps into view-model commands and redraws itself from heartbeat data. initView calls
 * setDeviceView, which reads userDeviceBean once, stores each function config and its gear label
 * lists (tensPowerGear, hotCompressGear, voicePacketGear), and shows the matching sections. Taps
 * on gears, timer, heat tabs, volume, voice packet and pain tolerance go to base-class or
 * view-model calls. Each ...ForData override calls heartBeatStart after the base handling, and the
 * ...ForView overrides and heartbeat callbacks redraw the views from userDeviceBean. modelMap
 * links a mode's cmdIndex to its mode so that the heartbeat's pulseMode can choose the animation
 * to show.
 */
package com.landanex.device.massager.devices.activity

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
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.business.view.VolumeAdjustSupportSilentView
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.flyco.tablayout.SegmentTabLayout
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
import com.landanex.device.massager.devices.viewmodel.WearControllerCervicalVertebraK5SecondViewModel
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
 * description : K5颈椎[颈肩仪]控制界面
 */
class WearControllerCervicalVertebraK5SecondActivity : BaseSpecialControllerActivity<WearControllerCervicalVertebraK5SecondViewModel>() {
    /**
     * Work-hours function config, set in setDeviceView; its gear list supplies the timer dialog's
     * options, and clickTimer does nothing while this is null.
     */
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null

    /**
     * 脉冲-功能配置
     */
    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null

    /**
     * 模式列表-功能配置
     */
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null


    /**
     * 语音包-功能配置
     */
    var mDeviceFunctionVoicePacketBean: DeviceFunctionBean? = null

    /**
     * 耐受度配置
     */
    var mDeviceFunctionPainToleranceBean: DeviceFunctionBean? = null

    /**
     * 选中的模式
     */
    private var selectRecipeId: Int = 0
    /**
     * 语音包选中档位
     */
    private var voiceModeIndex = 0
    /**
     * 经典模式
     */
    private var starModelList: ArrayList<DeviceControlMode> = ArrayList()
    /**
     * Holds the list last passed to setStarModelList; updateUI shows it for any mode value other
     * than 1, and starModelList for mode 1.
     */
    private var comModelList: ArrayList<DeviceControlMode> = ArrayList()

    /**
     * Position preselected in the timer dialog; it starts at 2 and afterwards holds the position
     * the user last picked.
     */
    private var timeIndex: Int = 2               //关闭时间

    /**
     * Starts at -1, so the first updateUI call with 0 or 1 never matches and always loads a list.
     */
    private var currUIMode: Int = -1            //当前模式ui  0: 不是经典模式; 1:经典模式
    /**
     * Maps cmdIndex to mode; filled in setDeviceView and setControlModelListCmdIndex, never
     * cleared, so an entry with a repeated cmdIndex overwrites the earlier one and stale keys
     * remain.
     */
    private val modelMap: MutableMap<Int, DeviceControlMode> = HashMap()

    override fun addContent(): View {
        // Inflated with a null root, so the root element's layout_ attributes are not applied at
        // this point.
        return LayoutInflater.from(this).inflate(R.layout.activity_wear_controller_cv_k5_second, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewModel.userDeviceBean?.run {
            // Title rule, for example brandCategoryName empty and deviceName empty gives
            // bluetoothName; a non-empty brandCategoryName always wins.
            customToolBarBean.titleResource =
                    if (StringUtils.isNotEmpty(brandCategoryName)) brandCategoryName
                    else if (StringUtils.isEmpty(deviceName)) bluetoothName
                    else deviceName
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setDeviceView(this)
        }

        // Runs even when userDeviceBean is null, in which case the toolbar keeps whatever
        // customToolBarBean already holds.
        setToolbar(customToolBarBean)
    }


    /**
     * Swaps the adapter's list only when a device is present and the mode changed; currUIMode is
     * recorded after the list is set, so a repeat call with the same mode is a no-op.
     */
    private fun updateUI(mode: Int) {
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean == null) {
            return
        }
        if (mode == currUIMode) {
            return
        }
        if (mode == 1) {
            setModeList(starModelList)
        } else {
            setModeList(comModelList)
        }
        currUIMode = mode
    }

    /**
     * After the base handling, reuses the star mode as an index into voicePacketGear to refresh
     * the voice packet label.
     */
    override fun updateStarModeForView(mode: Int) {
        super.updateStarModeForView(mode)
        updateVoicePacketUI(mode)
    }

    /**
     * Handles the outcome of reading recipes from the device: on success it re-indexes modes,
     * refreshes the grid, pushes the special-mode list when the device lacks it and pain tolerance
     * is not active, and reports special pkIds when isOnlyReadRecipeSyncNet is set; on failure it
     * clears that flag and may toast.
     */
    override fun updateLocalRecipeInfoForData(isSuccess: Boolean) {
        super.updateLocalRecipeInfoForData(isSuccess)
        mViewModel.userDeviceBean?.run {
            if (isSuccess) {
                setControlModelListCmdIndex()
                findViewById<NeckModelGridView>(R.id.mGridView).updateData(controlModeList)

                //检测设备中的大师模式和下发的大师列表是否都存在，不存在下发
                if (!isUserSpecialModeListExistInDevice() && !isPainToleranceState) {
                    autoDownloadSpecialModeListToDevice()
                }
                if (isOnlyReadRecipeSyncNet) {
                    // Cleared before reporting, so a later successful read does not report again
                    // unless the flag is set anew.
                    isOnlyReadRecipeSyncNet = false
                    val specialPkIdList = ArrayList<Int>()
                    //拼接大师模式列表
                    mViewModel.userDeviceBean?.run {
                        controlModeList?.forEach {
                            if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                                // Throws if a special mode has a null pkId.
                                specialPkIdList.add(it.pkId!!)
                            }
                        }
                    }
                    (mViewModel as WearControllerCervicalVertebraK5SecondViewModel).reportSpecialModeToNet(specialPkIdList)
                }
            } else {
                if (isOnlyReadRecipeSyncNet) {
                    isOnlyReadRecipeSyncNet = false
                }
                // The failure toast is suppressed while disconnected.
                if (connectState != WearConstants.ConnectState.DISCONNECT) {
                    showToast(ResourceUtils.getString(R.string.d_controller_147))
                }
            }
        }
    }

    /**
     * After the base assigns cmdIndex values, copies every mode into modelMap under its new index
     * so heartbeat lookups by pulseMode match.
     */
    override fun setControlModelListCmdIndex() {
        super.setControlModelListCmdIndex()
        mViewModel.userDeviceBean?.run {
            controlModeList.forEach{
                modelMap[it.cmdIndex] = it
            }
        }
    }

    /**
     * Redraws battery, timer, gear, volume, heat tab, mode animation and effect overlays from each
     * heartbeat.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)

        mViewModel.userDeviceBean?.run {
            //电量过低 就提示
            if (!isCheckLowBatteryToast && isBatteryLow && !isCharging) {
                // Set before the toast so the low-battery warning appears only once while
                // isCheckLowBatteryToast stays true.
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(rspInfo.electricity, findViewById<ImageView>(R.id.ivElectricity), batteryConfigList)
            if (!isDownCount) {
                //更新时间
                val workTime = rspInfo.workTimeMinute * 60 - rspInfo.runSecond
                findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(workTime)
            }

            val mGridView = findViewById<NeckModelGridView>(R.id.mGridView)
            updatePulseMode(mGridView, pulseMode, true, false)
            updateGearStyleView(pulseGears)
            mDeviceVolumeInfoBean?.let {
                // The slider position is the ordinal of the current VoiceModel constant.
                findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setGear(it.voiceModel.ordinal)
            }
            findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).run {
                // The device temperature value is used directly as the heat tab index.
                setCurrentTab(temperature)
            }

            // The animation changes only after local recipes are read and pulseMode is a key in
            // modelMap; deviceClass is passed as showSvg's modelIndex.
            if (isReadLocalRecipe && modelMap.containsKey(pulseMode)) {
                showSvg(deviceClass, modelMap[pulseMode]!!)
            }
            // Both effects follow the raw heartbeat values, pulse shown when rspInfo.pulseGears is
            // above 0 and heat when currTemperature is above 0.
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).showFunctionEffect(FunctionType.FUNCTION_TYPE_PULSE.key, rspInfo.pulseGears > 0)
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).showFunctionEffect(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, rspInfo.currTemperature > 0)
        }
    }

    /**
     * On the second heartbeat type, an active pain-tolerance state opens its settings screen, then
     * the voice packet label follows starUiModel.
     */
    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        mViewModel.userDeviceBean?.run {
            if (isPainToleranceState) {
                skipPainToleranceSetting()
            }
            updateVoicePacketUI(starUiModel)
        }
    }

    /**
     * Fills the static parts of the screen and stores every function config and gear list that
     * later handlers read.
     */
    private fun setDeviceView(userDeviceBean: UserDeviceBean) {
        findViewById<TextView>(R.id.tvProductName).text = userDeviceBean.productGeneraVersionName
        //更多
        findViewById<TextView>(R.id.tvModelMore).visibility = if (userDeviceBean.supportAddMode) View.VISIBLE else View.GONE
        //名称
        findViewById<TextView>(R.id.tvProductName).visibility = if (StringUtils.isNotEmpty(userDeviceBean.productGeneraVersionName)) View.VISIBLE else View.GONE
        //设备图片
        ImageLoadUtils.loadImage(this, findViewById<ImageView>(R.id.ivDevice), userDeviceBean.mainPic, R.drawable.device_img)
        //经常模式GridView
        findViewById<NeckModelGridView>(R.id.mGridView).setNeckPlaceholderSize(8 - this.getBuiltInTechniqueCount(userDeviceBean))
                .setData(userDeviceBean.jumpPage, userDeviceBean.controlModeList, userDeviceBean.supportAddMode, {
                    // Grid tap: a mode present on the device is selected, a named but missing one
                    // prompts a recipe upgrade, and an unnamed slot opens the mall.
                    if (it.isExist) clickItemMode(it, findViewById<NeckModelGridView>(R.id.mGridView))
                    else if (StringUtils.isNotEmpty(it.name)) showRecipeModeNeedUpgradeDialog()
                    else skipToTrickMallActivity()
                })
        val modelList = userDeviceBean.controlModeList
        if (modelList != null) {
            // modelMap is only filled here when local recipes are already read; otherwise
            // setControlModelListCmdIndex fills it later.
            if (userDeviceBean.isReadLocalRecipe) {
                for (list in modelList) {
                    modelMap[list.cmdIndex] = list
                }
            }
            setModeList(modelList);
        }

        val functionList = userDeviceBean.functionList
        functionList?.let {
            // Each function is looked up by its type key; this method only ever makes sections
            // visible and never hides one.
            mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key,
                it)
            mDeviceFunctionTimeBean?.run {
                //定时
                if (type.isNotEmpty()) findViewById<RelativeLayout>(R.id.rl_timer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTimerTitle).text = name
            }

            //模式列表
            mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, it)
            mDeviceFunctionModelBean?.run {
                if (type.isNotEmpty()) findViewById<NeckModelGridView>(R.id.mGridView).visibility = View.VISIBLE
            }
            mDeviceFunctionPulseBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, it)
            mDeviceFunctionPulseBean?.run {
                if (type.isNotEmpty()) this@WearControllerCervicalVertebraK5SecondActivity.findViewById<View>(R.id.pulseGear).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPowerTitle).text = name
                // These labels drive setIntensity and updateGearStyleView, which treat a gear as
                // an index into this list.
                tensPowerGear = gear
            }

            mDeviceFunctionVoicePacketBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VOICE_PACKET.key, it)
            mDeviceFunctionVoicePacketBean?.run {
                if (this.type.isNotEmpty()) findViewById<RelativeLayout>(R.id.llVoicePacket).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvVoicePacketTitle).text = name
                // Labels for the voice packet dialog and for updateVoicePacketUI.
                voicePacketGear = gear
            }

            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, it)
            mDeviceFunctionHotBean?.run {
                if (this.type.isNotEmpty()) findViewById<LinearLayout>(R.id.llHot).visibility = View.VISIBLE
                hotCompressGear = gear
                // Tabs are built only when there are heat gear labels; the tab position later
                // doubles as the gear index.
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).run {
                        setTabData(hotCompressGear.toTypedArray())
                    }
                }
            }

            mDeviceFunctionPainToleranceBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PAIN_TOLERANCE.key, it)
            mDeviceFunctionPainToleranceBean?.run {
                if (this.type.isNotEmpty()) findViewById<LinearLayout>(R.id.llPainTolerance).visibility = View.VISIBLE
            }

        }
    }

    /**
     * Builds starModelList as copies of each mode's ids and selection, taking name and pictures
     * from starFunctionList at the same index; for example 5 modes and 3 star functions leave the
     * last two copies without name or pictures.
     */
    private fun setStarModelList(list: List<DeviceControlMode>) {
        val userDeviceBean = mViewModel.userDeviceBean ?: return
        starModelList.clear()
        comModelList.clear()
        comModelList.addAll(list)
        for (i in comModelList.indices) {
            val item = comModelList[i]
            val mControlMode = DeviceControlMode()
            mControlMode.cmdIndex = item.cmdIndex
            mControlMode.specialFlag = item.specialFlag
            mControlMode.modelId = item.modelId
            mControlMode.pkId = item.pkId
            mControlMode.recipeId = item.recipeId
            mControlMode.isSelected = item.isSelected

            if (i < userDeviceBean.starFunctionList.size) {
                val bean = userDeviceBean.starFunctionList[i]
                mControlMode.name = bean.name
                mControlMode.normalPic = bean.normalPic
                mControlMode.startPic = bean.selectedPic
            }
            starModelList.add(mControlMode)
        }
    }

    /** 加*/
    override fun clickItemAddModes() {
        // Opens the mode library for special recipes in the light theme, passing the device MAC.
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra("key_mode_library_theme_type", WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal)
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    /** 语音菜单点击语音*/
    override fun clickVoice() {
        // The labelled receiver lets the inner run block reach the device bean; return inside
        // these inline blocks exits clickVoice itself.
        mViewModel.userDeviceBean?.run device@{
            if (this.isCharging) {
                showChargingDialogTip()
                return
            }
            mDeviceVolumeInfoBean?.run {
                val index = this.voiceModel
                if (this@device.isSupportVoice) {
                    // A voice device without multi-gear volume only gets a toast and nothing is
                    // sent.
                    if (!this.isVoiceMultiGear) {
                        showToast(getString(R.string.d_controller_28))
                        return
                    }
                    if (index == WearConstants.VoiceModel.VOICE_MODEL_CLOSE) {
                        // Any voice model other than CLOSE switches to CLOSE, and CLOSE switches
                        // to OPEN.
                        this@device.mDeviceVolumeInfoBean?.voiceModel = WearConstants.VoiceModel.VOICE_MODEL_OPEN
                    } else {
                        this@device.mDeviceVolumeInfoBean?.voiceModel = WearConstants.VoiceModel.VOICE_MODEL_CLOSE
                    }
                } else {
                    // Devices without voice support toggle vibration instead, with null treated as
                    // false.
                    this@device.mDeviceVolumeInfoBean?.isVibrate = !(this@device.mDeviceVolumeInfoBean?.isVibrate ?: false)
                }
                mViewModel.switchVoiceVibrate(this)
            }
        }
    }


    override fun initListener() {
        super.initListener()
        // One shared handler for plain clicks, dispatched by view id.
        setOnclick(*arrayOf(findViewById<ImageButton>(R.id.ivIncrease), findViewById<ImageButton>(R.id.ivDecrease), findViewById<RelativeLayout>(R.id.rl_timer), findViewById<TextView>(R.id.tvModelMore), findViewById<RelativeLayout>(R.id.llVoicePacket))) {
            when (it.id) {
                R.id.ivDecrease -> {    //减档次
                    setIntensity(true)
                }
                R.id.ivIncrease -> {    //加档次
                    setIntensity(false)
                }
                R.id.rl_timer -> {//计时
                    clickTimer()
                }
                R.id.llVoicePacket -> {
                    switchVoicePacket()
                }
                R.id.tvModelMore -> {
                    skipToTrickMallActivity()
                }
            }
        }

        // Pain tolerance uses the no-repeat click helper, unlike the buttons above.
        setOnclickNoRepeat(*arrayOf(findViewById<LinearLayout>(R.id.llPainTolerance))) {
            when (it.id) {
                R.id.llPainTolerance -> {  //耐受度设置
                    clickPainToleranceView()
                }
            }
        }

        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).run {
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // The tab position is sent as the temperature gear index.
                    changeTemperatureGears(position)
                }

                // Reselecting the current tab sends nothing.
                override fun onTabReselect(position: Int) {
                }
            })

        }

        findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).run {
            setGearChangeListener(object : VolumeAdjustSupportSilentView.VolumeAdjustChangeListener {
                override fun onSilentClick() {

                }

                override fun onProgressChanged(seekBar: RangeSeekBar?, isFromUser: Boolean) {

                }

                override fun onStartTrackingTouch(view: RangeSeekBar?) {

                }

                // Applies the volume only when the user releases the thumb; charging blocks it
                // with a tip.
                override fun onStopTrackingTouch(view: RangeSeekBar?) {
                    mViewModel.userDeviceBean?.let {
                        if (it.isCharging) {
                            showChargingDialogTip()
                            return
                        }
                        it.mDeviceVolumeInfoBean?.run {
                            if (it.isSupportVoice && isVoiceMultiGear) {
                                // The left thumb's progress becomes a VoiceModel ordinal, for
                                // example progress 2.0 selects values()[2]; a value outside the
                                // enum range throws.
                                it.mDeviceVolumeInfoBean?.voiceModel = WearConstants.VoiceModel.values()[view!!.leftSeekBar.progress.toInt()]
                            }
                            // Sent even when the model was not changed above, so non-voice devices
                            // resend the current settings.
                            mViewModel.switchVoiceVibrate(this)
                        }
                    }
                }

            })
        }
    }

    override fun initImmersionBar() {
        // Pads the toolbar for the status bar, uses dark status icons and a white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).navigationBarColor(R.color.white).init()
    }

    /**
     * 设置档次
     * @param isDecrease Boolean true减 false 加
     */
    private fun setIntensity(isDecrease: Boolean) {
        // Finds the current gear by matching the shown label against tensPowerGear (last match
        // wins; no match means index 0), steps it by one and clamps it.
        var result = 0
        for (i in tensPowerGear.indices) {
            if (tensPowerGear[i] == findViewById<TextView>(R.id.tvPowerLevel).text) {
                result = i
            }
        }
        val maxCount = tensPowerGear.size
        result = if (isDecrease) //减
            result - 1
        else
            result + 1

        // For example with 6 labels: index 1 decreased gives 0 and disables decrease; index 5
        // increased gives 6, clamped to 5, and disables increase.
        if (result <= 0) {
            findViewById<ImageButton>(R.id.ivDecrease).isEnabled = false
            result = 0
        } else {
            result = if (result >= maxCount - 1) {
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = false
                maxCount - 1
            } else {
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = true
                result
            }
            findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
        }
        // The clamped index, not the label, is sent to the device.
        changePulseGears(result)
    }


    private fun updateGearStyleView(realGear: Int) {
        // Gears outside the label range are ignored, leaving the text and buttons as they were.
        if (realGear in 0..(tensPowerGear.size - 1)) {
            findViewById<TextView>(R.id.tvPowerLevel).text = tensPowerGear[realGear]   //更新档次ui
            if (realGear > 0) {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
                // Increase stays enabled except on the last gear, for example gear 5 of 6 labels.
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = (realGear != (tensPowerGear.size - 1))
            } else {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = false
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = true
            }
        }
    }

    /**
     * Default backgrounds are applied to the list before the adapter receives it.
     */
    private fun setModeList(list: MutableList<DeviceControlMode>) {
        fillDefaultModeBackgrounds(list)
        mModeAdapter.setList(list)
    }

    /**
     * Calls heartBeatStart once the star-mode result is handled; the pulse mode, gear, work time,
     * pain tolerance, volume and temperature results below do the same.
     */
    override fun updateStarModeForData(mode: Int) {
        super.updateStarModeForData(mode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForData(mode: Int) {
        super.updatePulseModeForData(mode)
        mViewModel.heartBeatStart()
    }


    override fun updatePulseModeForView(mode: Int) {
        super.updatePulseModeForView(mode)
        mViewModel.userDeviceBean
    }

    override fun updatePulseGearForData(gears: Int) {
        super.updatePulseGearForData(gears)
        mViewModel.heartBeatStart()
    }


    override fun updatePulseGearForView(gears: Int) {
        super.updatePulseGearForView(gears)
        mViewModel.userDeviceBean?.run {
            updateGearStyleView(pulseGears)
        }
    }

    /**
     * Shows the work-hours gear labels with timeIndex preselected; the chosen label is converted
     * with toInt, so a non-integer label throws NumberFormatException.
     */
    private fun clickTimer() {
        mDeviceFunctionTimeBean?.run {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                    ResourceUtils.getString(R.string.d_controller_62), this@WearControllerCervicalVertebraK5SecondActivity, timeIndex, gear,
                    listener = object : MassageWorkingHoursViewHolder.IDialogClickListener {
                        override fun onClick(position: Int, bean: String, dialog: IDialog) {
                            timeIndex = position
                            setWorkTime(bean.toInt())
                        }
                    })
        }

    }

    override fun updateWorkTimeForData(time: Int) {
        super.updateWorkTimeForData(time)
        mViewModel.heartBeatStart()
    }

    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        // The countdown seconds are formatted into the same text view that the heartbeat writes
        // when isDownCount is not set.
        findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(countDownSecond)
    }


    private fun clickPainToleranceView() {
        // Sends the start code for the pain-tolerance procedure; the device's later state opens
        // the settings screen through updateHeartBeat2ForView.
        mViewModel.changePainTolerance(CmdUtils.PainToleranceControl.CONTROL_STATUS_START.code)
    }

    override fun updateChangePainToleranceForData(resultBean: ChangePainToleranceResultBean) {
        super.updateChangePainToleranceForData(resultBean)
        mViewModel.heartBeatStart()
    }

    //切换语音包
    private fun switchVoicePacket() {
        // Lists voicePacketGear with the last pick preselected; the chosen position is remembered
        // and passed to changeUI.
        mDeviceFunctionVoicePacketBean?.apply {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                    ResourceUtils.getString(R.string.d_controller_135), this@WearControllerCervicalVertebraK5SecondActivity,
                    voiceModeIndex, this.gear,
                    listener = object : MassageWorkingHoursViewHolder.IDialogClickListener {
                        override fun onClick(position: Int, bean: String, dialog: IDialog) {
                            voiceModeIndex = position
                            mViewModel.changeUI(position)
                        }
                    })
        }

    }

    /**
     * The position indexes voicePacketGear directly, so it must be within the list when the list
     * is not empty.
     */
    private fun updateVoicePacketUI(position: Int) {
        if (CollectionUtils.isNotEmpty(voicePacketGear)) {
            findViewById<TextView>(R.id.tvVoicePacketValue).text = voicePacketGear[position]
        }
    }

    override fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForData(deviceVolumeInfoBean)
        mViewModel.heartBeatStart()
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        // CLOSE unselects the volume view and OPEN selects it; other models leave it unchanged.
        when (deviceVolumeInfoBean.voiceModel) {
            WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setSelected(false)
            WearConstants.VoiceModel.VOICE_MODEL_OPEN -> {
                findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setSelected(true)
            }
            else -> {}
        }
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).run {
            // The result's all value is used as the heat tab index.
            setCurrentTab(temperatureResultBean.all)
        }
    }

    override fun recipeUpgradeStartObserver(data: MutableLiveData<RecipeUpgradeStateBean>) {
        // The observer is attached only when none is active, so repeated calls do not stack
        // observers; a start event resets the progress to 0%.
        if (!data.hasActiveObservers()) {
            data.observe(this, {
                upgradeContent?.text = getText(R.string.d_upgrade_42)
                upgradeTips?.text = "0%"
                upgradeProgressBar?.progress = 0
            })
        }
    }

    override fun recipeUpgradeProgressObserver(data: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!data.hasActiveObservers()) {
            data.observe(this, {
                upgradeContent?.text = getText(R.string.d_upgrade_42)
                // Progress at or above 90 is shown as 97, for example 95 shows 97% and 50 shows
                // 50%.
                if (it.progress >= 90) {
                    upgradeTips?.text = "97%"
                    upgradeProgressBar?.progress = 97
                } else {
                    upgradeTips?.text = "${it.progress}%"
                    upgradeProgressBar?.progress = it.progress
                }
            })
        }
    }

    /**
     * Refreshes the grid and the mode adapter with the current mode list each time the screen
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.userDeviceBean?.run {
            findViewById<NeckModelGridView>(R.id.mGridView).updateData(controlModeList)
            setModeList(controlModeList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code) {
            // A close flag from the mall closes this screen too and passes the same flag back to
            // its caller.
            val isCloseWindow = data?.getBooleanExtra("key_is_close_window", false) == true
            if (isCloseWindow) {
                setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            }
        } else if (requestCode == ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code) {
            val isCloseWindow = data?.getBooleanExtra("key_is_close_window", false) == true
            if (isCloseWindow) {
                setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            } else {
                //发送同步指令
                mViewModel.userDeviceBean?.let {
                    // Returning from pain-tolerance settings without closing reads recipe info
                    // again, but only if local recipes are not yet read and recipe upgrade is
                    // supported.
                    if (!it.isReadLocalRecipe && it.isSupportRecipeUpgrade) {
                        mViewModel.readRecipeInfoToBt()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears animation data when the screen is destroyed.
        findViewById<DeviceControlAnimationView>(R.id.dcaPhoto)?.run {
            cleanSvgData()
        }
    }

    /**
     * Sets the base picture when present, puts the scan picture first in the mode's own picture
     * list, then shows that list as the animation or clears it when empty.
     */
    private fun showSvg(modelIndex: String, mode: DeviceControlMode) {
        mode.takeIf { StringUtils.isNotEmpty(it.basePic) }?.run {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).setBackgroundPic(basePic)
        }
        mode.run {
            // The deviceFunctionType check stops repeated heartbeats from inserting the scan
            // picture again, since the same mode object stays in modelMap.
            mode.takeIf { StringUtils.isNotEmpty(deviceScanPic) && deviceControlModePicRelateList.none { pic -> pic.deviceFunctionType == "deviceScanPic" } }?.run {
                // The scan picture is inserted once at the front of this mode's own picture list.
                deviceControlModePicRelateList.add(0, DeviceControlModePicRelateBean(defaultPic = deviceScanPic, deviceFunctionType = "deviceScanPic"))
            }
        }
        val picRelateList = mode.deviceControlModePicRelateList
        if (!picRelateList.isNullOrEmpty()) {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).setSvgData(picRelateList, modelIndex)
        } else {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).cleanSvgData()
        }
    }


    /**
     * Heat gear labels, used as the heat tab titles.
     */
    private var hotCompressGear: List<String> = ArrayList()
    private var voicePacketGear: List<String> = ArrayList()


    //档位控制
    private var tensPowerGear: List<String> = ArrayList()                   //电击档位列表
    private var startModeVibrationCompressGear: List<String> = ArrayList()  //振动按摩档位列表

    /**
     * 热敷-功能配置
     */
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null


    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return false
    }


}
