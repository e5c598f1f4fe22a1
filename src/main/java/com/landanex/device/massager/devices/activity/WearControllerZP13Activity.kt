/*
 * Drives a wearable massager's control screen. It fills the views from the view model's
 * UserDeviceBean: title, picture, control-mode list, power gears as seekbar ticks and hot-compress
 * gears as tabs. User actions on the buttons, seekbar and tabs go out through the inherited
 * changePulseGears and changeTemperatureGears. Device replies come back through the override
 * pairs. Each ...ForData override restarts the view model's heartbeat after calling super. Each
 * ...ForView override redraws from the stored device bean, not from its argument. hotCompressGear
 * is filled in setDeviceView, and the heartbeat and temperature refreshes read it to decide
 * whether the tabs may be touched.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.init
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerZp13Binding
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerZP13ViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.view.LinearLayoutPagerManager
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.android.synthetic.main.activity_wear_controller_zp13.*
import kotlinx.android.synthetic.main.view_equipment_function_seekbar_gray_zp13.*
import java.util.ArrayList
import kotlin.math.roundToInt

class WearControllerZP13Activity :
    BaseControllerActivity<WearControllerZP13ViewModel, ActivityWearControllerZp13Binding>() {

    /**
     * Hot-compress gear labels. It stays empty when the device lists no hot-compress function or
     * that function has no gears, and every tab update then checks it and is skipped.
     */
    private var hotCompressGear: List<String> = ArrayList()

    /**
     * Function entries picked from the device's functionList by FunctionType key; each stays null
     * when the device bean, its functionList or the matching entry is absent.
     */
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null

    override fun layoutId(): Int {
        return R.layout.activity_wear_controller_zp13
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        rvData.setHasFixedSize(true)

        // The title uses deviceName when it is not empty and otherwise falls back to
        // bluetoothName; the edit entry shows only for devices with supportAddMode.
        mViewModel.getUserDeviceBean()?.let {
            customToolBarBean.titleResource =
                if (StringUtils.isEmpty(it.deviceName))
                    it.bluetoothName else it.deviceName

            setDeviceView(it)
            tvEdit.isVisible = it.supportAddMode
        }
        // Runs even when no device bean is available, so the toolbar is set either way.
        setToolbar(customToolBarBean)
    }

    private fun setDeviceView(deviceInfo: UserDeviceBean) {
        //设备配置列表
        initModeRecyclerView(rvData)
        ImageLoadUtils.loadImage(this, ivDevice, deviceInfo.mainPic, R.drawable.device_img)
        deviceInfo.controlModeList?.apply {
            setModeList(this)
        }

        deviceInfo.functionList?.let { functionList ->
            // 模式
            mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_ADDMODE.key, functionList
            )
            mDeviceFunctionModelBean?.run {
                tvModel.text = this.name
            }

            // 力度
            mDeviceFunctionPowerBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_POWER.key, functionList
            )
            mDeviceFunctionPowerBean?.apply {
                tvFunctionPower.text = this.name
                // The tick count equals the number of gear labels, so gear index i is tick i. For
                // example, 5 labels give gears 0 to 4. With no labels, the seekbar keeps whatever
                // ticks the layout gives it.
                if (this.gear.isNotEmpty()) {
                    isbIntensity.tickCount = this.gear.size
                    isbIntensity.customTickTexts(
                        this.gear.toTypedArray()
                    )
                }
            }

            // 热敷
            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, functionList
            )
            mDeviceFunctionHotBean?.apply {
                tvFunctionHot.text = this.name
                hotCompressGear = this.gear
                // Tabs are built only when there are labels; tab position then serves as the
                // temperature gear index.
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    tabHotCompress.setTabData(hotCompressGear.toTypedArray())
                }
            }

        }
    }

    /**
     * Moves one segment down or up from the current float progress and turns the result back into
     * a gear index. For example, with segment 25 and progress 50, upshift gives (50+25)/25 = 3 and
     * downshift gives 1. roundToInt absorbs float drift such as 2.9999.
     */
    private fun setIntensity(isSubtract: Boolean) {
        val segmentStep = isbIntensity.seekBarSegment
        val progress = (if (isSubtract) {
            isbIntensity.progressFloat - segmentStep
        } else {
            isbIntensity.progressFloat + segmentStep
        }) / segmentStep
        val pulseGears = progress.roundToInt()
        // 档位须在刻度范围内
        if (pulseGears < 0 || pulseGears > isbIntensity.tickCount - 1) return
        changePulseGears(pulseGears)
    }

    private fun setModeList(modelList: List<DeviceControlMode>) {
        mModeAdapter.setList(modelList)
    }

    override fun initListener() {
        super.initListener()
        setOnclick(
            ivDownshift,
            ivUpshift,
            ivVoice,
            tvEdit
        ) {
            when (it.id) {
                R.id.ivDownshift -> {
                    setIntensity(true)
                }
                R.id.ivUpshift -> {
                    setIntensity(false)
                }
                R.id.tvEdit -> {
                    clickEditLibrary()
                }
                R.id.ivVoice -> {
                    clickVoice()
                }
            }
        }

        // The selected tab position goes straight to the device as the temperature gear, which is
        // the same index that later refreshes write back into currentTab.
        tabHotCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // 强度调节，需要判断是否跨越
        isbIntensity.setOnSeekChangeStopListener { seekBar ->
            mViewModel.getUserDeviceBean()?.let { deviceInfo ->

                val progress = (seekBar.progressFloat / seekBar.seekBarSegment).roundToInt()

                // Only an upward jump of two or more gears from the device's current pulseGears
                // needs confirmation. For example, current 1 dragged to 3 gives 2 and shows the
                // dialog, while 1 to 2 or any decrease is sent at once.
                if (progress - deviceInfo.pulseGears >= 2) {
                    DialogUtils.showDialogTip(
                        this,
                        content = getString(
                            R.string.d_controller_36, progress.toString()
                        ), leftListener = object :
                            DefaultDialogTipViewHoder.IDialogClickListener {
                            // Cancelling puts the thumb back at the device's current gear, at
                            // progress gear × segment, so the seekbar does not show a gear that
                            // was never sent.
                            override fun onClick(content: String, dialog: IDialog) {
                                seekBar.setProgress(
                                    deviceInfo.pulseGears * seekBar.seekBarSegment
                                )
                            }
                        },
                        rightListener = object :
                            DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                // Confirming sends the dragged gear; the progress computed at drag
                                // stop is captured, so later drags don't change what is sent.
                                changePulseGears(progress)
                            }
                        })
                } else {
                    changePulseGears(progress)
                }
            }
        }
    }

    /**
     * Opens the mode library with the same extras and request code as clickEditLibrary, so the
     * result handler cannot tell the two entries apart.
     */
    override fun clickItemAddModes() {
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra(
            "key_mode_library_theme_type", WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }


    /**
     * Reached from the edit text; the special recipe type and light theme are passed as enum
     * ordinals, so the receiver must read them with the same enum order.
     */
    private fun clickEditLibrary() {
        //编辑个性化配方库
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra(
            "key_mode_library_theme_type", WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    /**
     * Opens device info in the general theme; the bluetooth MAC is the key the next screen
     * receives to identify the device.
     */
    override fun clickRight() {
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme", WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).fullScreen(true).statusBarDarkFont(true)
            .navigationBarColor(R.color.white).init()
    }

    /**
     * Stores the list as rvMode before configuring it. jumpPage is copied to the adapter before
     * rv.init, so the adapter has it when it is attached. A tap passes only the position to
     * clickItemMode.
     */
    override fun initModeRecyclerView(rv: RecyclerView) {
        //设置动态配方
        rvMode = rv

        val linearLayoutPagerManager = LinearLayoutPagerManager(
            this@WearControllerZP13Activity, 0, false, 4
        )

        val lineDivider = DividerItemDecoration(
            this@WearControllerZP13Activity,
            0,
            R.drawable.line_space_divider_xh
        )

        rv.addItemDecoration(lineDivider)
        mViewModel.getUserDeviceBean()?.let {
            mModeAdapter.jumpPage = it.jumpPage
        }
        rv.init(linearLayoutPagerManager, mModeAdapter)

        mModeAdapter.setOnItemClickListener { adapter, view, position ->
            clickItemMode(position)
        }
    }

    /**
     * Voice state comes from the heartbeat payload. Battery uses the payload's electricity with
     * the device's battery config. Mode, pulse gear and temperature are taken from the stored
     * device bean, which super is expected to have updated.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        mViewModel.getUserDeviceBean()?.let {
            // The low-battery toast is checked once per screen instance. The flag is set after the
            // first heartbeat that finds a device bean, even when the battery was fine, so a
            // battery that drops later gets no toast.
            if (isCheckLowBatteryToast.not()) {
                if (it.isBatteryLow && it.isCharging.not()) {
                    showToast(getString(R.string.d_controller_96))
                }
                isCheckLowBatteryToast = true
            }

            // 音量
            ivVoice.isSelected =
                WearConstants.VoiceModel.VOICE_MODEL_OPEN == rspInfo.voiceVibrateInfo.voiceModel
            // 电池电量
            updateElectricity(
                rspInfo.electricity,
                ivElectricity,
                it.batteryConfigList
            )

            // 运行模式
            updatePulseMode(it.pulseMode, true)
            // 脉冲档位
            isbIntensity.setProgressFromSegment(it.pulseGears)

            // 温度档位
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                // The device's temperature value is used directly as the tab index, so it must
                // stay within the number of gear labels.
                tabHotCompress.currentTab = it.temperature
            }
        }
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        // After the device confirms a temperature change, the heartbeat is restarted.
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)

        mViewModel.getUserDeviceBean()?.let {
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                // Same tab guard as the heartbeat path, so devices without hot-compress gears
                // never touch the tab layout.
                tabHotCompress.currentTab = it.temperature
            }
        }
    }

    override fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForData(deviceVolumeInfoBean)
        mViewModel.heartBeatStart()
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        // Reads voiceModel from the argument, unlike the other view updates, which read the stored
        // bean.
        ivVoice.isSelected =
            WearConstants.VoiceModel.VOICE_MODEL_OPEN == deviceVolumeInfoBean.voiceModel
    }

    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        mViewModel.getUserDeviceBean()?.let {
            // Redraws from the bean's pulseMode, not the pulseMode argument, so it depends on
            // super having stored the new mode first.
            updatePulseMode(it.pulseMode, true)
        }
    }

    override fun updatePulseGearForData(pulseGears: Int) {
        super.updatePulseGearForData(pulseGears)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(pulseGears: Int) {
        super.updatePulseGearForView(pulseGears)
        mViewModel.getUserDeviceBean()?.let {
            // Redraws from the bean's pulseGears rather than the argument; the seekbar converts
            // the gear back to a segment position.
            isbIntensity.setProgressFromSegment(it.pulseGears)
        }
    }

    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        // Work-time changes only restart the heartbeat; this screen has no separate view update
        // for them.
        mViewModel.heartBeatStart()
    }

    override fun updateLocalRecipeInfoForData(history: Boolean) {
        super.updateLocalRecipeInfoForData(history)
        // After local recipe info is updated, the control-mode list command index is reset through
        // the inherited helper.
        setControlModelListCmdIndex()
    }
}
