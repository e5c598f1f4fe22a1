/*
 * Drives the control screen for a wearable massager: it reads the device record from
 * mViewModel.userDeviceBean, labels and sizes the mode list, intensity bar, hot-compress tabs and
 * timer from that record's function list, and sends user choices through calls such as
 * changePulseGears, changeTemperatureGears and setWorkTime. Replies come back through two kinds of
 * hooks. The update…ForData hooks restart heartbeat polling with mViewModel.heartBeatStart(). The
 * update…ForView hooks and updateHeartBeatForView redraw widgets from the shared userDeviceBean
 * rather than from their own arguments. Most hooks return early when that bean is null.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.king.base.adapter.divider.DividerItemDecoration
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerNewNormalBinding
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerNewNormalViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.LinearLayoutPagerManager
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolderT5

import kotlin.math.roundToInt

/**
 * The screen's view model and binding types are fixed here for the generic base controller.
 */
class WearControllerNewNormalActivity :
    BaseControllerActivity<WearControllerNewNormalViewModel, ActivityWearControllerNewNormalBinding>() {

    /**
     * Index handed to the working-hours dialog as its starting selection. It starts at 10 and is
     * replaced by the gear the user confirms, so the dialog reopens on the last choice.
     */
    private var timeIndex = 10
    override fun layoutId() = R.layout.activity_wear_controller_new_normal


    /**
     * Tab labels for hot compress. The list stays empty until setDeviceView finds a hot-compress
     * function, and while it is empty the heartbeat and temperature hooks leave the tab selection
     * alone.
     */
    private var hotCompressGear: List<String> = mutableListOf()
    /**
     * Each of these four is the entry DeviceHelper.getFunctionGear found in functionList for one
     * function type, or null when the device lacks it.
     */
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * Titles the toolbar with deviceName, or with bluetoothName when deviceName is empty, and
     * shows the edit link only if supportAddMode is set. With no device bean the toolbar is still
     * set up, but the device widgets keep their layout defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvData).setHasFixedSize(true)
        mViewModel.userDeviceBean?.let {

            customToolBarBean.titleResource = if (StringUtils.isEmpty(it.deviceName)) it.bluetoothName else it.deviceName
            setDeviceView(it)
            findViewById<TextView>(R.id.tvEdit).visibility =
                if (it.supportAddMode) android.view.View.VISIBLE else android.view.View.GONE

        }
        setToolbar(customToolBarBean)
    }

    /**
     * 设置设备显示参数
     */
    private fun setDeviceView(userDeviceBean: UserDeviceBean) {
        //Mode列表显示
        val recyclerView = findViewById<RecyclerView>(R.id.rvData)
        // The adapter is attached here, before setModeList fills it.
        initModeRecyclerView(recyclerView)
        ImageLoadUtils.loadImage(
            this,
            findViewById<ImageView>(R.id.ivDevice),
            userDeviceBean.mainPic,
            R.drawable.device_img
        )
        // A null controlModeList leaves the mode adapter as it is.
        userDeviceBean.controlModeList?.let {
            setModeList(it)
        }
        userDeviceBean.functionList?.let {
            //计时模块
            mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_WORKHOURS.key,
                functionList = it
            )
            // When a lookup returns null, the matching label keeps its layout text, and the
            // widgets tied to it are not configured.
            mDeviceFunctionTimeBean?.let {
                findViewById<TextView>(R.id.tvTimerTitle).text = it.name
            }
            //功能Model
            mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_ADDMODE.key,
                functionList = it
            )
            mDeviceFunctionModelBean?.let {
                findViewById<TextView>(R.id.tvModel).text = it.name
            }
            //强度
            mDeviceFunctionPowerBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_POWER.key,
                functionList = it
            )
            mDeviceFunctionPowerBean?.let {
                findViewById<TextView>(R.id.tvFunctionPower).text = it.name
                // Tick count equals the number of gear labels, so tick i stands for gear i. With
                // five gears the ticks are 0 to 4, and setIntensity keeps gears inside that range.
                if (it.gear.isNotEmpty()) {
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity).setTickCount(it.gear.size)
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity).customTickTexts(it.gear.toTypedArray())
                }

            }
            //热压
            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                functionList = it
            )
            mDeviceFunctionHotBean?.let {
                findViewById<TextView>(R.id.tvFunctionHot).text = it.name
                hotCompressGear = it.gear
                // Tabs are built only from a non-empty list. Tab positions are later used directly
                // as temperature gears.
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    findViewById<SegmentTabLayout>(R.id.tabHotCompress).setTabData(hotCompressGear.toTypedArray())
                }
            }


        }
    }

    /**
     * Keeps the list in rvMode, adds a divider, copies jumpPage from the device bean, and lays
     * items out with a horizontal LinearLayoutPagerManager built from the arguments shown. A tap
     * passes the adapter position to clickItemMode.
     */
    override fun initModeRecyclerView(recyclerView: RecyclerView) {
        rvMode = recyclerView
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                0,
                R.drawable.line_space_divider_xh
            )
        )

        //分页
        mViewModel.userDeviceBean?.let {
            mModeAdapter.jumpPage = it.jumpPage
        }
        recyclerView.init(
            LinearLayoutPagerManager(
                this,
                GridLayoutManager.HORIZONTAL,
                false,
                4
            ),
            mModeAdapter
        )
        mModeAdapter.setOnItemClickListener { _, _, position ->
            clickItemMode(position)
        }

    }

    /**
     * Opens the mode library for this device's MAC, with the special recipe type and the light
     * theme. Both are passed as enum ordinals, so reordering those enum constants changes the
     * values sent. clickEditLibrary sends the same extras, so keep the two in step.
     */
    override fun clickItemAddModes() {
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
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)

    }

    override fun initListener() {
        super.initListener()
        // One listener serves all five views and dispatches by view id. Down and up step the
        // intensity by one gear.
        setOnclick(
            findViewById<ImageView>(R.id.ivDownshift),
            findViewById<ImageView>(R.id.ivUpshift),
            findViewById<ImageView>(R.id.ivVoice),
            findViewById<TextView>(R.id.tvEdit),
            findViewById<TextView>(R.id.ivTimer)
        ) { v ->
            when (v.id) {
                //降低强度
                R.id.ivDownshift -> {
                    setIntensity(true)

                }
                //升高强度
                R.id.ivUpshift -> {
                    setIntensity(false)
                }
                //编辑模式
                R.id.tvEdit -> {
                    clickEditLibrary()

                }
                R.id.ivVoice -> {
                    clickVoice()
                }
                R.id.ivTimer -> {
                    clickTimer()
                }
                else -> {}
            }


        }
        // The selected tab index is sent as the temperature gear. Reselecting the current tab does
        // nothing.
        findViewById<SegmentTabLayout>(R.id.tabHotCompress).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Runs only when the user lets go of the bar, not on every move.
        findViewById<IndicatorSeekBar>(R.id.isbIntensity).setOnSeekChangeStopListener { seekBar ->
            val userDeviceBean = mViewModel.userDeviceBean ?: return@setOnSeekChangeStopListener
            // Turns bar progress into a gear by dividing by the segment width and rounding. For
            // example, progress 74 with segment 25 gives 2.96, which becomes gear 3.
            val gare = (seekBar.progressFloat / seekBar.seekBarSegment).roundToInt()
            //提醒目标档位只能比当前档位高1级
            if (gare - userDeviceBean.pulseGears >= 2) {
                // A jump of two or more gears above the current pulseGears needs confirmation;
                // smaller steps and all decreases are sent at once. For example, going from 1 to 3
                // asks first, while 1 to 2 does not.
                val retained = getString(R.string.d_controller_36, gare.toString())
                DialogUtils.showDialogTip(
                    this,
                    content = retained,
                    leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            // On the left button the bar is put back at the current gear's
                            // progress, and nothing is sent.
                            seekBar.setProgress(userDeviceBean.pulseGears * seekBar.seekBarSegment)

                        }
                    },
                    rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            changePulseGears(gare)

                        }
                    },
                )

            } else {
                changePulseGears(gare)
            }

        }
    }

    /**
     * Computes one segment below or above the bar's current progress and rounds it to a gear. The
     * gear is sent only if it lies within 0 to tickCount-1. For example, with five ticks at gear
     * 4, going up gives 5 and nothing happens. The bar itself is not moved here;
     * updatePulseGearForView or the heartbeat sets it from userDeviceBean.pulseGears.
     */
    private fun setIntensity(isDown: Boolean) {
        val segment = findViewById<IndicatorSeekBar>(R.id.isbIntensity).seekBarSegment
        //要达到的progress值
        val changeProgress = if (isDown) {
            findViewById<IndicatorSeekBar>(R.id.isbIntensity).progressFloat - segment
        } else {
            findViewById<IndicatorSeekBar>(R.id.isbIntensity).progressFloat + segment
        }
        val gears = (changeProgress / segment).roundToInt()
        if (gears in 0..findViewById<IndicatorSeekBar>(R.id.isbIntensity).tickCount - 1) {
            changePulseGears(gears)
        }
    }


    /**
     * Same target and extras as clickItemAddModes. The result comes back under
     * OPEN_MODE_LIBRARY_REQUEST_CODE.
     */
    private fun clickEditLibrary() {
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
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    /**
     * Does nothing if the device has no working-hours function. On confirm, the chosen index is
     * remembered, and the gear text is parsed with toInt, so those gear strings must be plain
     * integers.
     */
    private fun clickTimer() {
        mDeviceFunctionTimeBean?.let {
            CustomDialogUtils.showMassageWorkingHoursDialogViewW5(
                this,
                timeIndex,
                it.gear,
                object : MassageWorkingHoursViewHolderT5.IDialogClickListener {
                    override fun onPositiveButtonClick(currentGear: Int, value: String) {
                        timeIndex = currentGear
                        setWorkTime(value.toInt())
                    }
                })
        }
    }

    private fun setModeList(modeList: List<DeviceControlMode>) {
        mModeAdapter.setList(modeList)
    }

    /**
     * Rewrites the timer text on each countdown tick.
     */
    override fun updateCountDownSecondForView(second: Int) {
        super.updateCountDownSecondForView(second)
        findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(second)
    }

    /**
     * Refreshes every control from userDeviceBean after a heartbeat. That covers the low-battery
     * toast, battery icon, pulse mode, intensity bar, remaining time, temperature tab and volume
     * icon.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        val userDeviceBean = mViewModel.userDeviceBean ?: return

        // The low-battery check runs once per flag reset. The flag is set even when no toast is
        // shown.
        if (!isCheckLowBatteryToast) {
            if (userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
                showToast(getString(R.string.d_controller_96))
            }
            isCheckLowBatteryToast = true
        }
        //电池更新
        updateElectricity(
            rspInfo.electricity,
            findViewById<ImageView>(R.id.ivElectricity),
            userDeviceBean.batteryConfigList
        )
        //脉冲模式更新
        updatePulseMode(userDeviceBean.pulseMode, true)
        //脉冲档位更新
        findViewById<IndicatorSeekBar>(R.id.isbIntensity).setProgressFromSegment(userDeviceBean.pulseGears)
        //倒计时更新
        if (!isDownCount) {
            // Remaining time is shown only while no local countdown is running. It is
            // workTimeMinute*60 minus runSecond; for example, 15 minutes with 100 seconds run
            // shows 800 seconds.
            findViewById<TextView>(R.id.ivTimer).text =
                DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
        }

        //温度
        if (CollectionUtils.isNotEmpty(hotCompressGear)) {
            findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab = userDeviceBean.temperature
        }
        userDeviceBean.mDeviceVolumeInfoBean?.let {
            updateVolumeForView(it)
        }
    }


    /**
     * Chooses the voice icon by capability. Voice devices on the new agreement with voice on get a
     * four-level icon, or the level-0 icon when not multi-gear. Other voice devices get only off
     * (level 0) or on (level 3). Vibrate-only devices get the open icon, and all others get the
     * shut icon. Any voiceModel value not listed leaves the icon unchanged.
     */
    private fun updateVoiceVibrate(
        deviceVolumeInfoBean: DeviceVolumeInfoBean,
        ivVoice: ImageView?
    ) {
        val userDeviceBean = mViewModel.userDeviceBean ?: return

        if (userDeviceBean.isSupportVoice) {
            if (userDeviceBean.isSupportNewAgreement && deviceVolumeInfoBean.isVoice) {
                if (!deviceVolumeInfoBean.isVoiceMultiGear) {
                    ivVoice?.setImageResource(R.drawable.ic_volume0_selected)
                } else {
                    when (deviceVolumeInfoBean.voiceModel) {
                        WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> ivVoice?.setImageResource(R.drawable.ic_volume0_selected)
                        WearConstants.VoiceModel.VOICE_MODEL_OPEN -> ivVoice?.setImageResource(R.drawable.ic_volume1_selected)
                        WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> ivVoice?.setImageResource(R.drawable.ic_volume2_selected)
                        WearConstants.VoiceModel.VOICE_MODEL_HIGH -> ivVoice?.setImageResource(R.drawable.ic_volume3_selected)
                        else -> {}
                    }
                }
            } else {
                when (deviceVolumeInfoBean.voiceModel) {
                    WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> ivVoice?.setImageResource(R.drawable.ic_volume0_selected)
                    WearConstants.VoiceModel.VOICE_MODEL_OPEN -> ivVoice?.setImageResource(R.drawable.ic_volume3_selected)
                    else -> {}
                }
            }
        } else if (userDeviceBean.isSupportVibrate) {
            ivVoice?.setImageResource(R.drawable.ic_voice2_open)
        } else {
            ivVoice?.setImageResource(R.drawable.ic_voice2_shut)
        }
    }


    /**
     * After the base class has refreshed recipe data, the command index of the control-mode list
     * is reset from it.
     */
    override fun updateLocalRecipeInfoForData(reset: Boolean) {
        super.updateLocalRecipeInfoForData(reset)
        setControlModelListCmdIndex()
    }

    /**
     * Each data hook, here and below, restarts heartbeat polling once the base class has handled
     * the reply.
     */
    override fun updatePulseModeForData(pulseModel: Int) {
        super.updatePulseModeForData(pulseModel)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseModel: Int) {
        super.updatePulseModeForView(pulseModel)
        val userDeviceBean = mViewModel.userDeviceBean ?: return
        // Redraws from the stored pulseMode, not from the pulseModel argument.
        updatePulseMode(userDeviceBean.pulseMode, true)
    }

    /**
     * 档位
     */
    override fun updatePulseGearForData(pulseGears: Int) {
        super.updatePulseGearForData(pulseGears)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(pulseGears: Int) {
        super.updatePulseGearForView(pulseGears)
        val userDeviceBean = mViewModel.userDeviceBean ?: return
        // Moves the bar to the stored gear, not to the argument.
        findViewById<IndicatorSeekBar>(R.id.isbIntensity).setProgressFromSegment(userDeviceBean.pulseGears)
    }

    /**
     * 倒计时
     */
    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }


    /**
     * 温度水平
     */
    override fun updateTemperatureForData(temperature: TemperatureResultBean) {
        super.updateTemperatureForData(temperature)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperature: TemperatureResultBean) {
        super.updateTemperatureForView(temperature)
        val userDeviceBean = mViewModel.userDeviceBean ?: return
        //温度
        if (CollectionUtils.isNotEmpty(hotCompressGear)) {
            // Selection is skipped while no tabs exist. The temperature value is used directly as
            // a tab index.
            findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab = userDeviceBean.temperature
        }

    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        if (mViewModel.userDeviceBean != null) {
            // updateVoiceVibrate checks for the bean again itself.
            updateVoiceVibrate(deviceVolumeInfoBean, findViewById<ImageView>(R.id.ivVoice))
        }
    }

    override fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForData(deviceVolumeInfoBean)
        mViewModel.heartBeatStart()
    }

    /**
     * The toolbar's right action opens device info in the general theme for this MAC. The result
     * comes back under OPEN_DEVICE_INFO_REQUEST_CODE.
     */
    override fun clickRight() {
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }
}
