/*
 * Runs the control screen for one worn massager: it inflates the layout, fills the title, image,
 * mode list and function labels from the view model's userDeviceBean, and sends taps and seek bar
 * releases to base-class commands or view model calls. Device replies come back through pairs of
 * overridden callbacks. Each data callback restarts the view model heartbeat. Each view callback
 * redraws one control from userDeviceBean, not from its argument. The function beans are set in
 * setDeviceView, called from initView; while a bean stays null, the control that needs it does
 * nothing.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.divider.DividerItemDecoration
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerNewNormalViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.LinearLayoutPagerManager
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

import kotlin.math.roundToInt

class WearControllerHiK3Activity : BaseSpecialControllerActivity<WearControllerNewNormalViewModel>() {
    /**
     * Index of the working-hours option preselected in the dialog; it starts at 2 and is
     * overwritten on every pick so the dialog reopens on the last choice.
     */
    private var timeIndex = 2
    /**
     * All four function beans are looked up by function type in setDeviceView and stay null when
     * the device's functionList is null.
     */
    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null  //功能-脉冲
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null   //功能-工作时间
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null  //功能-加模
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null    //功能-加热
    /**
     * Replaced by the heating function's gear labels in setDeviceView; starts empty.
     */
    private var hotCompressGear = mutableListOf<String>()

    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        //排除信号弱自动重连判断
        return false
    }

    override fun addContent(): View {
        return LayoutInflater.from(this).inflate(R.layout.activity_wear_controller_hik3, null)
    }

    /**
     * Opens the mode library exactly as clickEditLibrary does; enum values travel as ordinals, so
     * reordering those enum constants changes what the library screen receives.
     */
    override fun clickItemAddModes() {
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra(
            "key_bluetooth_mac",
            bleMac
        )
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
        findViewById<RecyclerView>(R.id.rvData).setHasFixedSize(true)
        // Title rule: a non-empty brandCategoryName wins; otherwise bluetoothName when deviceName
        // is empty, else deviceName. For example, empty brand and device name "K3" gives "K3".
        mViewModel.userDeviceBean?.let { d ->
            customToolBarBean.titleResource = (
                if (StringUtils.isNotEmpty(
                        d.brandCategoryName
                    )
                ) d.brandCategoryName else if (StringUtils.isEmpty(d.deviceName)) d.bluetoothName else d.deviceName
            )
            customToolBarBean.titleBackgroundColor = R.color.gray_F4F6F7
            setDeviceView(d)

            // The edit link shows only for devices that allow adding modes.
            findViewById<TextView>(R.id.tvEdit).visibility =
                if (d.supportAddMode) View.VISIBLE else View.GONE
        }
        // Runs even when userDeviceBean is null, then with customToolBarBean left as the base
        // class set it.
        setToolbar(customToolBarBean)
    }

    override fun initImmersionBar() {
        //做兼容处理沉浸式状态
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.grey_8A9199)
            .init()

    }

    override fun initListener() {
        super.initListener()
        // One handler serves all seven views and picks the action by view id.
        setOnclick(
            findViewById(R.id.ivDownshift),
            findViewById(R.id.ivUpshift),
            findViewById(R.id.ivVoice),
            findViewById(R.id.tvEdit),
            findViewById(R.id.ivTimer),
            findViewById(R.id.switchAuxiliaryHeating),
            findViewById(R.id.llVoicePacket)
        ) {
            when (it.id) {
                R.id.ivDownshift -> {
                    //降低
                    setIntensity(true)
                }

                R.id.ivUpshift -> {
                    //升高
                    setIntensity(false)
                }

                R.id.tvEdit -> {
                    clickEditLibrary()
                }

                R.id.ivVoice -> {
                    clickVoice()
                }

                R.id.ivTimer -> {
                    clickTimer()
                }

                R.id.switchAuxiliaryHeating -> {
                    switchHotStatus()
                }

                R.id.llVoicePacket -> {
                    switchVoicePacket()
                }
            }
        }

        // Fires only when the thumb is released; the thumb position is turned back into a gear
        // index before anything is sent.
        findViewById<IndicatorSeekBar>(R.id.isbIntensity).setOnSeekChangeStopListener { seekBar ->
            mViewModel.userDeviceBean?.let { bean ->
                //减少的时候不需要弹提示框
                val changeProgress = (seekBar.progressFloat / seekBar.seekBarSegment).roundToInt()
                // A rise of two or more gears over the current pulseGears needs confirmation; a
                // rise of one, no change, or any decrease is sent at once. Example: from gear 3 to
                // 5 shows the dialog.
                if (changeProgress - bean.pulseGears >= 2) {
                    //差2档增加弹提示框
                    DialogUtils.showDialogTip(
                        this,
                        content = getString(
                            R.string.d_controller_36,
                            changeProgress.toString()
                        ),
                        dismissListener = { seekBar.progress = bean.pulseGears * seekBar.seekBarSegment },
                        leftListener = { _, _ ->
                            seekBar.progress = bean.pulseGears * seekBar.seekBarSegment
                            //取消弹框不处理操作
                        },
                        rightListener = { _, _ ->
                            changePulseGears(changeProgress)
                        }
                    )
                } else {
                    changePulseGears(changeProgress)
                }
            }

        }
    }

    /**
     * 点击编辑模式库
     */
    private fun clickEditLibrary() {
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra(
            "key_bluetooth_mac",
            bleMac
        )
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
     * 点击工作时间
     */
    private fun clickTimer() {
        // Does nothing unless the device lists a working-hours function; the dialog offers that
        // function's gear strings.
        mDeviceFunctionTimeBean?.let { bean ->
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this,
                timeIndex,
                bean.gear,
                onlyListener = object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(index: Int, content: String, dialog: IDialog) {
                        timeIndex = index
                        // The chosen text is used as minutes and must be an integer string,
                        // because toInt throws otherwise.
                        setWorkTime(content.toInt())
                    }
                }
            )
        }
    }

    override fun updateCountDownSecondForView(second: Int) {
        super.updateCountDownSecondForView(second)
        // The base class calls this while counting down locally; the heartbeat handler leaves the
        // timer text alone while isDownCount is set.
        findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(second)
    }

    /**
     * The passed value is ignored; the bar follows the gear already stored in userDeviceBean.
     */
    override fun updatePulseGearForView(pulseGears: Int) {
        super.updatePulseGearForView(pulseGears)
        mViewModel.userDeviceBean?.let {
            findViewById<IndicatorSeekBar>(R.id.isbIntensity).setProgressFromSegment(it.pulseGears)
        }
    }

    override fun updatePulseGearForData(pulseGears: Int) {
        super.updatePulseGearForData(pulseGears)
        // Each data update restarts the heartbeat, so the next heartbeat reports state after the
        // change.
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        mViewModel.userDeviceBean?.let {
            updatePulseMode(it.pulseMode, true)
        }
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        mViewModel.userDeviceBean?.let {
            // Any non-zero temperature checks the switch here, while the heartbeat handler checks
            // it only for exactly 1; a value of 2 is shown as on here and off there.
            findViewById<ToggleButton>(R.id.switchAuxiliaryHeating).isChecked = it.temperature != 0
        }
    }

    override fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForData(deviceVolumeInfoBean)
        mViewModel.heartBeatStart()
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        mViewModel.userDeviceBean?.let {
            // The icon is chosen from the passed volume info; userDeviceBean only has to exist.
            updateVoiceVibrate(deviceVolumeInfoBean, findViewById(R.id.ivVoice))
        }
    }

    override fun updateWorkTimeForData(minute: Int) {
        super.updateWorkTimeForData(minute)
        mViewModel.heartBeatStart()
    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        mViewModel.userDeviceBean?.let {
            // isCheckLowBatteryToast limits the low-battery toast to one per flag reset, and never
            // while charging.
            if (!isCheckLowBatteryToast && it.isBatteryLow && !it.isCharging) {
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }

            updateElectricity(
                rspInfo.electricity,
                findViewById(R.id.ivElectricity),
                it.batteryConfigList
            )
            // A heartbeat repaints mode, intensity, timer, heating and volume in one pass, so
            // screen state realigns with the device even after a missed update.
            updatePulseMode(it.pulseMode, true)
            findViewById<IndicatorSeekBar>(R.id.isbIntensity).setProgressFromSegment(it.pulseGears)
            if (!isDownCount) {
                // Remaining seconds equal the set minutes times 60 minus the seconds run. Example:
                // 15 minutes with 100 seconds run shows 800 seconds.
                findViewById<TextView>(R.id.ivTimer).text =
                    DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            }

            findViewById<ToggleButton>(R.id.switchAuxiliaryHeating).isChecked = it.temperature == 1

            it.mDeviceVolumeInfoBean?.let { bean ->
                updateVolumeForView(bean)
            }
        }
    }

    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        // The second heartbeat only carries the UI mode, which drives the voice packet label.
        updateStarModeForView(rspInfo.uiMode)
    }

    override fun updateStarModeForView(starMode: Int) {
        super.updateStarModeForView(starMode)
        updateVoicePacketUI(starMode)
    }

    override fun updateLocalRecipeInfoForData(shouldControlByUserDevice: Boolean) {
        super.updateLocalRecipeInfoForData(shouldControlByUserDevice)
        // After the base class loads recipe info, the mode list command indexes are set again.
        setControlModelListCmdIndex()
    }

    /**
     * 初始化recycleview
     */
    override fun initModeRecyclerView(recyclerView: RecyclerView) {
        // Kept in rvMode so the base class can reach the same list.
        rvMode = recyclerView
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                0,
                R.drawable.line_space_divider_xh
            )
        )
        // jumpPage is copied to the adapter before the adapter is attached.
        mViewModel.userDeviceBean?.let {
            mModeAdapter.jumpPage = it.jumpPage
        }
        // Horizontal, non-reversed pager layout with 4 as its last argument.
        recyclerView.init(
            LinearLayoutPagerManager(
                this,
                RecyclerView.HORIZONTAL,
                false,
                4
            ),
            mModeAdapter
        )
        // Only the position goes to clickItemMode; the adapter and view are unused.
        mModeAdapter.setOnItemClickListener { adapter, _, position ->
            clickItemMode(position)
        }
    }

    private fun setDeviceView(bean: UserDeviceBean) {
        val rvData = findViewById<RecyclerView>(R.id.rvData)
        // The mode list is set up before the mode data is loaded into the adapter below.
        initModeRecyclerView(rvData)
        findViewById<TextView>(R.id.tvProductName).text = bean.productGeneraVersionName
        // The product name line is hidden when there is no version name.
        findViewById<TextView>(R.id.tvProductName).visibility =
            if (StringUtils.isNotEmpty(bean.productGeneraVersionName)) View.VISIBLE else View.GONE
        ImageLoadUtils.loadImage(
            this,
            findViewById(R.id.ivDevice),
            bean.mainPic
            , R.drawable.device_img
        )

        // Without a control mode list the adapter keeps whatever it held.
        bean.controlModeList?.let { mModes ->
            setModeList(mModes)
        }

        bean.functionList?.let { it ->
            //工作时间
            mDeviceFunctionTimeBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, it)
            mDeviceFunctionTimeBean?.let {
                findViewById<TextView>(R.id.tvTimerTitle).text = it.name
            }

            //加模
            mDeviceFunctionModelBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, it)
            mDeviceFunctionModelBean?.let {
                findViewById<TextView>(R.id.tvModel).text = it.name
            }

            //功率
            mDeviceFunctionPowerBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, it)
            mDeviceFunctionPowerBean?.let {
                findViewById<TextView>(R.id.tvFunctionPower).text = it.name
                // One tick per gear label. Example: 5 gears give 5 ticks with indexes 0 to 4,
                // which setIntensity and the seek listener use as gear numbers.
                if (it.gear.isNotEmpty()) {
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity).tickCount = it.gear.size
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity).customTickTexts(
                        *it.gear.toTypedArray()
                    )
                }
            }

            //加热
            mDeviceFunctionHotBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, it)
            mDeviceFunctionHotBean?.let {
                findViewById<TextView>(R.id.tvHotSwitch).text = it.name
                // The heating labels are kept, but the switch itself sends only 0 or 1.
                hotCompressGear = it.gear
            }
        }
    }

    /**
     * 点击强度
     *
     */
    private fun setIntensity(isDown: Boolean) {
        val volumeChangeStep = findViewById<IndicatorSeekBar>(R.id.isbIntensity).seekBarSegment
        // Gear index = (progress ± segment) / segment, rounded. Example: segment 25 and progress
        // 50 raising give 75 / 25 = gear 3.
        val progressIndex =
            ((if (isDown) (findViewById<IndicatorSeekBar>(R.id.isbIntensity).progressFloat - volumeChangeStep) else (findViewById<IndicatorSeekBar>(
                R.id.isbIntensity
            ).progressFloat + volumeChangeStep)) / volumeChangeStep).roundToInt()
        // Steps past either end are dropped. Example: at gear 0 lowering gives -1, and at the top
        // tick raising gives tickCount, so nothing is sent.
        if (progressIndex < 0 || progressIndex > (findViewById<IndicatorSeekBar>(R.id.isbIntensity).tickCount - 1)) {
            return
        }
        changePulseGears(progressIndex)
    }

    private fun setModeList(modeList: MutableList<DeviceControlMode>) {
        mModeAdapter.setList(modeList)
    }

    /**
     * 开关辅助加热（关闭/打开）
     */
    private fun switchHotStatus() {
        // A ToggleButton flips its checked state before click listeners run, so this reads the new
        // state: unchecked sends 0 (off) and checked sends 1 (on).
        if (!findViewById<ToggleButton>(R.id.switchAuxiliaryHeating).isChecked) {
            changeTemperatureGears(
                0 //关闭
            )
        } else {
            changeTemperatureGears(
                1 //打开
            )
        }
    }

    /**
     * 点击切换语音包
     *
     */
    private fun switchVoicePacket() {
        mViewModel.userDeviceBean?.let {
            // 0 asks for mode 1 and any other value asks for 0; the label changes only when the
            // device reports back through updateStarModeForView.
            if (it.starUiModel == 0) {
                mViewModel.changeUI(1)
            } else {
                mViewModel.changeUI(0)
            }
        }
    }

    /**
     * 更新语音包UI
     */
    private fun updateVoicePacketUI(starMode: Int) {
        // Values other than 0 and 1 leave the label as it was.
        when (starMode) {
            0 -> {
                findViewById<TextView>(R.id.tvVoicePacketValue).text =
                    ResourceUtils.getString(R.string.d_controller_134)
            }

            1 -> {
                findViewById<TextView>(R.id.tvVoicePacketValue).text =
                    ResourceUtils.getString(R.string.d_controller_133)
            }
        }
    }

    /**
     * Picks the volume icon from device support flags and the reported voice model; a voice model
     * that no branch matches keeps the previous icon.
     */
    private fun updateVoiceVibrate(bean: DeviceVolumeInfoBean, iv: ImageView?) {
        mViewModel.userDeviceBean?.let {
            // With voice support, the new protocol plus isVoice uses up to four icons; any other
            // case uses only the closed and loudest icons.
            if (it.isSupportVoice) {
                //支持声音
                if (it.isSupportNewAgreement && bean.isVoice) {
                    //新协议支持多档
                    if (!bean.isVoiceMultiGear) {
                        // On the new protocol without multiple gears, the closed icon is shown
                        // whatever the voice model is.
                        iv?.setImageResource(R.drawable.ic_volume0_selected)
                    } else {
                        when (bean.voiceModel) {
                            WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> {
                                iv?.setImageResource(R.drawable.ic_volume0_selected)
                            }

                            WearConstants.VoiceModel.VOICE_MODEL_OPEN -> {
                                iv?.setImageResource(R.drawable.ic_volume1_selected)
                            }

                            WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> {
                                iv?.setImageResource(R.drawable.ic_volume2_selected)
                            }

                            WearConstants.VoiceModel.VOICE_MODEL_HIGH -> {
                                iv?.setImageResource(R.drawable.ic_volume3_selected)
                            }

                            else -> {

                            }
                        }
                    }
                } else {
                    //不支持多档
                    when (bean.voiceModel) {
                        WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> {
                            iv?.setImageResource(R.drawable.ic_volume0_selected)
                        }

                        WearConstants.VoiceModel.VOICE_MODEL_OPEN -> {
                            // On the older path, open maps straight to the loudest icon, since no
                            // middle gears exist there.
                            iv?.setImageResource(R.drawable.ic_volume3_selected)
                        }

                        else -> {

                        }
                    }
                }
            } else {
                // Without voice support, the icon only shows whether the device can vibrate.
                if (it.isSupportVibrate) {
                    //支持震动
                    iv?.setImageResource(R.drawable.ic_voice2_open)
                } else {
                    //不支持震动
                    iv?.setImageResource(R.drawable.ic_voice2_shut)
                }
            }
        }
    }
}
