/*
 * Drives a control screen for one wearable massager model. It maps the device's function list onto
 * widgets: intensity seek bar, work-time timer, hot-compress tabs or switch, voice icon and mode
 * list. User actions are sent through inherited command helpers such as changePulseGears,
 * changeTemperatureGears and setWorkTime. Each update*ForData callback restarts the view model
 * heartbeat, and each update*ForView callback reloads widgets from mViewModel.userDeviceBean.
 * updateHeartBeatForView refreshes every widget at once from the latest heartbeat. setDeviceView
 * must run before heartbeat updates, because hotCompressGear decides whether temperature is shown
 * as tabs or as a switch.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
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

import kotlinx.android.synthetic.main.activity_wear_controller_k6x.*
import kotlinx.android.synthetic.main.view_equipment_function_seekbar_gray_zp13.*

import kotlin.math.roundToInt

class WearControllerK6XActivity :  BaseSpecialControllerActivity<WearControllerNewNormalViewModel>() {
    /**
     * Index of the preselected entry in the work-hours dialog. It starts at 2 and is replaced by
     * whichever entry the user last picked, so the dialog reopens on that choice.
     */
    private var timeIndex = 2

    var mDeviceFunctionModelBean: DeviceFunctionBean? = null

    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null

    /**
     * Labels of the hot-compress gears, taken from the hot-compress function in setDeviceView. Its
     * size picks the temperature widget: more than two labels means tabs, otherwise the on/off
     * switch. It stays empty when the device has no such function.
     */
    private var hotCompressGear: List<String> = mutableListOf()

    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null

    var mDeviceFunctionHotBean: DeviceFunctionBean? = null



    override fun addContent(): View {
        return LayoutInflater.from(this).inflate(R.layout.activity_wear_controller_k6x, null)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true)
            .navigationBarColor(R.color.grey_8A9199).init()
    }

    /**
     * Returning false tells the base class not to retry connecting to this device when the signal
     * is weak.
     */
    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        rvData.setHasFixedSize(true)
        val userDeviceBean: UserDeviceBean? = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            // Title fallback order: a non-empty brand category name, then the device name, then
            // the Bluetooth name when the device name is empty.
            customToolBarBean.titleResource = if (StringUtils.isNotEmpty(
                    userDeviceBean.brandCategoryName
                )
            ) userDeviceBean.brandCategoryName else if (StringUtils.isEmpty(userDeviceBean.deviceName)) userDeviceBean.bluetoothName else userDeviceBean.deviceName
            customToolBarBean.titleBackgroundColor = R.color.gray_F4F6F7
            setDeviceView(userDeviceBean)
            // The edit entry to the mode library is shown only when the device supports adding
            // modes.
            tvEdit.visibility = if (userDeviceBean.supportAddMode) View.VISIBLE else View.GONE
        }
        // The toolbar is set even with no device bean, and then it keeps the default title values.
        setToolbar(customToolBarBean)
    }

    override fun initListener() {
        super.initListener()
        setOnclick(
            ivDownshift,
            ivUpshift,
            ivVoice,
            tvEdit,
            ivTimer,
            switchAuxiliaryHeating
        ) { view ->
                when (view.id) {
                    R.id.ivDownshift -> setIntensity(true)
                    R.id.ivUpshift -> setIntensity(false)
                    R.id.tvEdit ->clickEditLibrary()
                    R.id.ivVoice -> clickVoice()
                    R.id.ivTimer ->clickTimer()
                    R.id.switchAuxiliaryHeating -> switchHotStatus()
                }
        }
        // Selecting a tab sends its position directly as the temperature gear, so tab order must
        // match gear order.
        tabHotCompress.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // The gear is recovered from the position where the slider stopped. For example, with a
        // segment of 25 and progress 60, 60/25 = 2.4 rounds to gear 2.
        isbIntensity.setOnSeekChangeStopListener {
            val userDeviceBean: UserDeviceBean? = mViewModel.userDeviceBean
            if (userDeviceBean != null) {
                var gear = 0
                gear = (it.progressFloat / it.seekBarSegment).roundToInt()
                // Raising the intensity by two or more gears at once needs confirmation
                if (gear-userDeviceBean.pulseGears >=2){
                    // If the user cancels or dismisses the dialog, the slider snaps back to
                    // segment × current gear. Only the right-hand button sends the new gear.
                    DialogUtils.showDialogTip(this@WearControllerK6XActivity,
                        content = getString(R.string.d_controller_36,gear.toString()),
                        dismissListener = object :IDialog.OnDismissListener{
                            override fun onDismiss(iDialog: IDialog) {
                                it.setProgress(it.seekBarSegment * userDeviceBean.pulseGears)
                            }
                        },
                        leftListener = object :DefaultDialogTipViewHoder.IDialogClickListener{
                            override fun onClick(content: String, iDialog: IDialog) {
                                it.setProgress(it.seekBarSegment * userDeviceBean.pulseGears)
                            }
                        }, rightListener = object :DefaultDialogTipViewHoder.IDialogClickListener{
                            override fun onClick(content: String, iDialog: IDialog) {
                                    changePulseGears(gear)
                            }
                        })
                }else{
                    changePulseGears(gear)
                }
            }
        }
    }

    /**
     * Stores the list in rvMode for the base class, adds a horizontal divider, copies the device's
     * jumpPage setting into the adapter, and routes item taps to clickItemMode.
     */
    override fun initModeRecyclerView(rv: RecyclerView) {
        rvMode = rv
        rv.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.HORIZONTAL,
                R.drawable.line_space_divider_xh
            )
        )
        val userDeviceBean: UserDeviceBean? = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            mModeAdapter.jumpPage = userDeviceBean.jumpPage
        }
        rv.init(LinearLayoutPagerManager(this, LinearLayoutManager.HORIZONTAL, false, 4), mModeAdapter)
        mModeAdapter.setOnItemClickListener { _, _, position ->
            clickItemMode(position)
        }
    }

    /**
     * Opens the mode library for this Bluetooth address with the special recipe type and the light
     * theme. Its result arrives under OPEN_MODE_LIBRARY_REQUEST_CODE.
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

    override fun updateLocalRecipeInfoForData(isSuccess: Boolean) {
        super.updateLocalRecipeInfoForData(isSuccess)
        // Command indexes of the mode list are recomputed after the base class has applied the
        // recipe update, whether or not it succeeded.
        setControlModelListCmdIndex()
    }


    /**
     * Starts the same mode-library screen, with the same extras and request code, as
     * clickItemAddModes.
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
     * Does nothing when the device has no work-hours function. Otherwise it lists that function's
     * gear labels and preselects timeIndex.
     */
    private fun clickTimer(){
        if (mDeviceFunctionTimeBean!=null){
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this@WearControllerK6XActivity, timeIndex, mDeviceFunctionTimeBean!!.gear, null,
                object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(index: Int, content: String, iDialog: IDialog) {
                        timeIndex = index
                        // The chosen entry's text is parsed as an integer and sent as the new work
                        // time, so the gear labels must be numeric.
                        setWorkTime(content.toInt())
                    }
                })
        }

    }
    private fun setDeviceView(userDeviceBean: UserDeviceBean) {
        // The mode list is set up before setModeList fills its adapter further down.
        initModeRecyclerView(rvData)
        tvProductName.text = userDeviceBean.productGeneraVersionName
        tvProductName.visibility = if (StringUtils.isNotEmpty(userDeviceBean.productGeneraVersionName)) View.VISIBLE else View.GONE
        ImageLoadUtils.loadImage(
            this,
            ivDevice,
            userDeviceBean.mainPic,
            R.drawable.device_img
        )
        val controlModeList = userDeviceBean.controlModeList
        if (controlModeList!=null){
            setModeList(controlModeList)
        }
        val functionList = userDeviceBean.functionList
        if (functionList != null) {
            // Each function bean is looked up by its FunctionType key. Its label is shown only
            // when the lookup finds it, so missing functions leave the widgets unchanged.
            mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_WORKHOURS.key, functionList)
            if (mDeviceFunctionTimeBean!=null){
                tvTimerTitle.text = mDeviceFunctionTimeBean!!.name
            }

            mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, functionList)
            if (mDeviceFunctionModelBean!=null){
                tvModel.text = mDeviceFunctionModelBean!!.name
            }

            mDeviceFunctionPowerBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, functionList)
            if (mDeviceFunctionPowerBean!=null){
                tvFunctionPower.text = mDeviceFunctionPowerBean!!.name
                if (mDeviceFunctionPowerBean!!.gear.isNotEmpty()) {
                    // The slider gets one tick per intensity gear, labelled with the gear texts.
                    // With gears "1".."5", tickCount is 5 and valid gears run 0..4.
                    isbIntensity.setTickCount(mDeviceFunctionPowerBean!!.gear.size)
                    isbIntensity.customTickTexts(*mDeviceFunctionPowerBean!!.gear.toTypedArray())
                }
            }

            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, functionList)
            if (mDeviceFunctionHotBean!=null){
                tvHotLevel.text = mDeviceFunctionHotBean!!.name
                tvHotSwitch.text = mDeviceFunctionHotBean!!.name
                hotCompressGear = mDeviceFunctionHotBean!!.gear

                // More than two gears: show the level tabs, otherwise a simple on/off switch
                if (CollectionUtils.isNotEmpty(hotCompressGear) && hotCompressGear?.size!! > 2){
                    tabHotCompress.setTabData(hotCompressGear?.toTypedArray())
                    llHotLevel.visibility = View.VISIBLE
                    llHotSwitch.visibility = View.GONE
                }else{
                    llHotLevel.visibility = View.GONE
                    llHotSwitch.visibility = View.VISIBLE
                }
            }

        }
    }


    /**
     * Reads the switch after the click has toggled it. Off sends temperature gear 0 and on sends
     * gear 1.
     */
    private fun switchHotStatus(){
        if (!switchAuxiliaryHeating.isChecked){
            changeTemperatureGears(0)
        }else{
            changeTemperatureGears(1)
        }
    }

    /**
     * Moves the slider one segment down or up and converts the result to a gear. For example, with
     * a segment of 25, progress 75 and 4 ticks, going up gives 100/25 = 4, which is above
     * tickCount−1 = 3, so nothing is sent.
     */
    private fun setIntensity(isMinus: Boolean) {
        val seekBarSegment = isbIntensity.seekBarSegment
        val progress = if (isMinus) (isbIntensity.progressFloat - seekBarSegment) else (isbIntensity.progressFloat + seekBarSegment)
        val temper = (progress / seekBarSegment).roundToInt()
        if (temper < 0 || temper > isbIntensity.tickCount - 1) {
            return
        }
        changePulseGears(temper)
    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        val userDeviceBean: UserDeviceBean? = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            // The low-battery toast appears once per screen, only while the battery is low and not
            // charging. isCheckLowBatteryToast then blocks repeats.
            if (!isCheckLowBatteryToast && userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
                isCheckLowBatteryToast = true
                showToast(getString(R.string.d_controller_96))
            }
            updateElectricity(rspInfo.electricity, ivElectricity,userDeviceBean.batteryConfigList)
            updatePulseMode(userDeviceBean.pulseMode, true)
            // The slider always follows the device's reported gear, so a local drag without a
            // confirmed command is overwritten on the next heartbeat.
            isbIntensity.setProgressFromSegment(userDeviceBean.pulseGears)
            // Unless the local countdown is running, the remaining time is computed from the
            // heartbeat. For example, 15 minutes of work time with 100 seconds run gives 900−100 =
            // 800 seconds.
            if (!isDownCount){
                ivTimer.text = DateUtils.formatTime(rspInfo.workTimeMinute*60 - rspInfo.runSecond)
            }

            if (CollectionUtils.isNotEmpty(hotCompressGear) && hotCompressGear?.size!! > 2){
                // In tab mode the reported temperature is used directly as the tab index.
                tabHotCompress.currentTab = userDeviceBean.temperature
            }else{
                // From the heartbeat, the switch is on only when the temperature equals 1.
                switchAuxiliaryHeating.isChecked = !(userDeviceBean.temperature != 1)
            }

            val mDeviceVolumeInfoBean = userDeviceBean.mDeviceVolumeInfoBean
            mDeviceVolumeInfoBean?.let { updateVolumeForView(it) }
        }
    }

    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        // After any data change from the device, the view model heartbeat is restarted. The same
        // pattern is used for pulse mode, pulse gear, temperature and volume.
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        mViewModel.heartBeatStart()
    }

    /**
     * Each countdown tick writes the remaining seconds into the timer text. This is the value that
     * the heartbeat branch skips while isDownCount is set.
     */
    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        ivTimer.text = DateUtils.formatTime(countDownSecond)
    }

    override fun updatePulseGearForData(pulseGear: Int) {
        super.updatePulseGearForData(pulseGear)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(pulseGear: Int) {
        super.updatePulseGearForView(pulseGear)
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            // The slider position is taken from the stored device bean, not from the pulseGear
            // argument.
            isbIntensity.setProgressFromSegment(userDeviceBean.pulseGears)
        }
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            // Matches the heartbeat branch for tabs, but here the switch is on for any temperature
            // other than 0.
            if (CollectionUtils.isNotEmpty(hotCompressGear) && hotCompressGear?.size!! > 2){
                tabHotCompress.currentTab = userDeviceBean.temperature
            }else{
                switchAuxiliaryHeating.isChecked = !(userDeviceBean.temperature == 0)
            }
        }
    }

    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        val userDeviceBean: UserDeviceBean? = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            updatePulseMode(userDeviceBean.pulseMode, true)
        }
    }

    override fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForData(deviceVolumeInfoBean)
        mViewModel.heartBeatStart()
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        // Leaves without touching the icon when no device bean is loaded yet.
        mViewModel.userDeviceBean?:return
            updateVoiceVibrate(
                deviceVolumeInfoBean,
                findViewById(R.id.ivVoice)
            )
    }

    /**
     * Chooses the voice button icon. Devices with voice use the volume icons. Devices with
     * vibration only show the open icon, and all others show the shut icon. Nothing changes when
     * no device bean is loaded.
     */
    private fun updateVoiceVibrate(
        mDeviceVolumeInfoBean: DeviceVolumeInfoBean,
        volImage: ImageView?
    ) {
        val userDeviceBean: UserDeviceBean? = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            if (userDeviceBean.isSupportVoice) {
                // Under the new protocol, with voice on, single-gear voice always shows the muted
                // icon. Multi-gear voice shows one of four icons by voice model.
                if (userDeviceBean.isSupportNewAgreement && mDeviceVolumeInfoBean.isVoice) {
                    if (!mDeviceVolumeInfoBean.isVoiceMultiGear) {
                        volImage?.setImageResource(R.drawable.ic_volume0_selected)
                        return
                    }
                    val voiceModel = mDeviceVolumeInfoBean.voiceModel
                    if (voiceModel != null) {
                        when (voiceModel) {
                            WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> volImage?.setImageResource(R.drawable.ic_volume0_selected)
                            WearConstants.VoiceModel.VOICE_MODEL_OPEN -> volImage?.setImageResource(R.drawable.ic_volume1_selected)
                            WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> volImage?.setImageResource(R.drawable.ic_volume2_selected)
                            WearConstants.VoiceModel.VOICE_MODEL_HIGH -> volImage?.setImageResource(R.drawable.ic_volume3_selected)
                        }
                    }
                } else {
                    // Otherwise only close and open are distinguished, with open shown as the
                    // loudest icon. Other models keep the current icon.
                    when (mDeviceVolumeInfoBean.voiceModel) {
                        WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> volImage?.setImageResource(R.drawable.ic_volume0_selected)
                        WearConstants.VoiceModel.VOICE_MODEL_OPEN -> volImage?.setImageResource(R.drawable.ic_volume3_selected)
                        else -> {}
                    }
                }
            } else if (userDeviceBean.isSupportVibrate) {
                volImage?.setImageResource(R.drawable.ic_voice2_open)
            } else {
                volImage?.setImageResource(R.drawable.ic_voice2_shut)
            }
        }
    }

    private fun setModeList(controlModeList: List<DeviceControlMode>) {
        // Default backgrounds are filled in before the list reaches the adapter, so that items are
        // drawn with them from the first bind.
        fillDefaultModeBackgrounds(controlModeList)
        mModeAdapter.setList(controlModeList)
    }
}
