/*
 * Drives the control screen for one wearable massager. It builds mode lists, gear tabs and the
 * pulse seek bar from the user device bean's function lists, and sends user choices through the
 * inherited change methods. It redraws from heartbeat, temperature, infrared, vibration, pulse and
 * star-mode callbacks. initView calls setDeviceView first, which records the gear label lists;
 * later callbacks check those lists before moving a tab selection. Two layouts exist, normal and
 * star, picked by a uiMode value. updateUI swaps colours, toolbar, mode list and device image or
 * video between them, and keeps the applied value in currUIMode so repeated heartbeats do not
 * redraw.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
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
import com.landanex.common.widget.dialog.viewhoder.OptionWheelViewHolder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerP7Binding
import com.landanex.device.massager.bean.BaseDeviceBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerP7ViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.LinearLayoutPagerManager
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

import kotlinx.android.synthetic.main.activity_wear_controller_p7.*

import kotlin.math.roundToInt

/**
 * For P7
 */
class WearControllerP7Activity : BaseControllerActivity<WearControllerP7ViewModel, ActivityWearControllerP7Binding>() {

    /**
     * Star-mode vibration function. Its gear labels replace the vibration tabs whenever the star
     * layout is shown.
     */
    var mDeviceFunctionStartModeVibrationGearsBean:DeviceFunctionBean? = null

    /**
     * Star-layout copy of the mode list, built by setStarModelList by pairing each control mode
     * with the star function at the same index.
     */
    private val starModelList = ArrayList<DeviceControlMode>()

    /**
     * Normal-layout modes, holding the same entries as the list last passed to setStarModelList
     * and refilled on every call.
     */
    private val comModelList = ArrayList<DeviceControlMode>()

    var mStarModeMainGraphBean: DeviceFunctionBean? = null
    var mDeviceFunctionRedBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionVibrationGearsBean: DeviceFunctionBean? = null
    var mDeviceFunctionPulseGearsBean: DeviceFunctionBean? = null
    /**
     * Gear label lists start empty and are only filled by setDeviceView. The update callbacks skip
     * moving a tab while its list is still empty, so no tab is selected before it has data.
     */
    private var hotCompressGear: MutableList<String> = mutableListOf()
    private var redCompressGear: MutableList<String> = mutableListOf()
    private var vibrationCompressGear: MutableList<String> = mutableListOf()
    private var startModeVibrationCompressGear: MutableList<String> = mutableListOf()

    /**
     * Index the work-time wheel opens on. clickTimer raises it to 10 for the R and PRO device-type
     * sets, and nothing sets it back.
     */
    private var timeIndex = 2

    /**
     * Layout last applied by updateUI. The start value of -1 differs from any uiMode the device
     * reports, so the first updateUI call always draws.
     */
    private var currUIMode=-1

    override fun layoutId(): Int {
        return R.layout.activity_wear_controller_p7
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).fullScreen(true)
            .statusBarDarkFont(true).navigationBarColor(R.color.white).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The RecyclerView's own size does not depend on its items, so adapter changes do not
        // trigger a relayout of it.
        rvData.setHasFixedSize(true)

        val userDevice: UserDeviceBean? = mViewModel.getUserDeviceBean()

        if (null != userDevice) {

            // Title falls back to the bluetooth name when the user has not given the device a
            // name.
            customToolBarBean.titleResource = if (StringUtils.isEmpty(userDevice.deviceName)) userDevice.bluetoothName else userDevice.deviceName


            // Must run before the pulse check below, because it is what assigns
            // mDeviceFunctionPulseGearsBean.
            setDeviceView(userDevice)


            tvEdit.visibility = if (userDevice.supportAddMode) View.VISIBLE else View.GONE

            // A device that starts in the star UI gets a transparent title bar, matching what
            // updateUI applies for uiMode 1.
            if (userDevice.starUiModel == 1) {
                customToolBarBean.titleBackgroundColor = R.color.transparent
            } else {
                customToolBarBean.titleBackgroundColor = R.color.white
            }
        }

        // 注意 4脉冲档位
        mDeviceFunctionPulseGearsBean?.apply {

            // Hides the pulse row when the pulse function has no name. If the function is absent
            // entirely, the row keeps its layout visibility.
            llPulseGears.visibility = if (StringUtils.isEmpty(name)) View.GONE else View.VISIBLE

        }


        // Applies the toolbar once, after the title and background colour above have both been
        // chosen.
        setToolbar(customToolBarBean)



    }




    override fun initModeRecyclerView(rv: RecyclerView) {
        // Keeps the list in rvMode before wiring it. Copies the device's jumpPage into the adapter
        // before attaching it, and sends item taps to clickItemMode with the tapped position.
        rvMode = rv


        val layoutManager = LinearLayoutPagerManager(this, 0, false, 4)
        rv.addItemDecoration(DividerItemDecoration(this, 0, R.drawable.line_space_divider_xh))

        val userDevice: UserDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {

            mModeAdapter.jumpPage = this.jumpPage
        }

        rv.init(layoutManager, mModeAdapter)

        mModeAdapter.setOnItemClickListener { _, _, position ->
            clickItemMode(position)
        }

    }


    private fun setDeviceView(userDevice: UserDeviceBean) {

        // Sets up the mode list first so the adapter is attached before setModeList fills it
        // below.
        initModeRecyclerView(rvData)


        tvEdit.visibility = if (userDevice.supportAddMode) View.VISIBLE else View.GONE


        ImageLoadUtils.loadImage(this, ivDevice, userDevice.mainPic, R.drawable.device_img)

        val recipelist: MutableList<DeviceControlMode>? = userDevice.controlModeList

        if (null != recipelist) {

            // The star list is derived before the adapter gets the plain list. Both come from the
            // same control-mode list, so their indexes line up.
            setStarModelList(recipelist)
            setModeList(recipelist)
        }


        val mStarFunctionList: MutableList<DeviceFunctionBean>? = userDevice.starFunctionList


        if (null != mStarFunctionList) {
            //星辰 模式下的 主图片

            mStarModeMainGraphBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_STAR_MAIN_GRAPH.key, mStarFunctionList)
            // Starts the star video only when the main-graph function was found. startPlaying then
            // also requires a non-empty gear list.
            startPlaying()
        }


        val mFunctionList: MutableList<DeviceFunctionBean>? = userDevice.functionList
        if (null != mFunctionList) {
            // 注意 8 工作时长
            mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, mFunctionList)
            mDeviceFunctionTimeBean?.let {
                tvTimerTitle.text = it.name
            }

            // 注意 1 模式选择
            mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, mFunctionList)
            mDeviceFunctionModelBean?.apply {
                tvModel.text = this.name
            }


            // 注意 2 震动档位

            mDeviceFunctionVibrationGearsBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_POWER.key, mFunctionList)
            mDeviceFunctionVibrationGearsBean?.apply {

                tvVibrationGears.text = this.name

                // Stores the bean's own gear list. Later emptiness checks and tab swaps in
                // updateUI read this reference.
                vibrationCompressGear = this.gear

                if (CollectionUtils.isNotEmpty(vibrationCompressGear)) {
                    tabVibrationCompress.setTabData(vibrationCompressGear.toTypedArray())
                }

            }

            mDeviceFunctionStartModeVibrationGearsBean=DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_STAR_MODE_POWER.key,mFunctionList)

            mDeviceFunctionStartModeVibrationGearsBean?.apply {

                // 如果是r， 也设置一下震动档位
                if (WearConstants.SKG_DEVICETYPE_P7_R.contains(userDevice.deviceType)){

                    tvVibrationGears.text=this.name
                }


                startModeVibrationCompressGear=this.gear


                // When the device starts in the star UI, the star gears replace the normal
                // vibration tabs set above. updateUI swaps them again when the layout changes.
                if (CollectionUtils.isNotEmpty(startModeVibrationCompressGear) && userDevice.starUiModel==1) {
                    tabVibrationCompress.setTabData(startModeVibrationCompressGear.toTypedArray())
                }

            }


            // 注意 4脉冲档位
            mDeviceFunctionPulseGearsBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, mFunctionList)
            mDeviceFunctionPulseGearsBean?.apply {
                tvFunctionPulse.text = this.name
                // One tick per gear, labelled with the gear strings. For example, 5 gears give
                // ticks 0 to 4, which matches the bounds setIntensity checks.
                if (!this.gear.isEmpty()) {
                    isbIntensity.setTickCount(this.gear.size)
                    isbIntensity.customTickTexts(this.gear.toTypedArray())
                }
            }

            // 注意 3 热敷档位
            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, mFunctionList)
            mDeviceFunctionHotBean?.apply {
                tvFunctionHot.text = this.name

                hotCompressGear = this.gear
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    tabHotCompress.setTabData(hotCompressGear.toTypedArray())
                }
            }

            // 注意 5 红光档位
            mDeviceFunctionRedBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_REDRAY.key, mFunctionList)
            mDeviceFunctionRedBean?.apply {
                tvFunctionRed.text = this.name

                redCompressGear = this.gear
                if (CollectionUtils.isNotEmpty(redCompressGear)) {
                    tabRedCompress.setTabData(redCompressGear.toTypedArray())
                }
            }

        }

    }


    override fun initListener() {
        super.initListener()

        // The minus button passes true to setIntensity, meaning one gear down; the plus button
        // passes false.
        setOnclick(ivMultiLevelVoice, tvEdit, ivTimer, ivDownshift, ivUpshift) {
            when (it.id) {
                R.id.tvEdit -> {

                    clickEditLibrary()
                }

                R.id.ivMultiLevelVoice -> {

                    clickVoice()
                }

                R.id.ivTimer -> {

                    clickTimer()
                }

                R.id.ivDownshift -> {
                    setIntensity(true)
                }

                R.id.ivUpshift -> {
                    setIntensity(false)
                }
            }
        }

        // A selected tab's position is passed straight through as the gear index; reselecting the
        // same tab sends nothing.
        tabHotCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        tabVibrationCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeVibrationGears(position)
            }

            override fun onTabReselect(position: Int) {}
        })


        tabRedCompress.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeInfrared(position)
            }

            override fun onTabReselect(position: Int) {}
        })


        // Runs only when the user releases the thumb, so dragging does not send intermediate
        // gears.
        isbIntensity.setOnSeekChangeStopListener {


            val userDevice: UserDeviceBean? = mViewModel.getUserDeviceBean()

            userDevice?.apply {


                // Converts the thumb position to a gear by dividing by the segment width and
                // rounding. For example, segment 25 and progress 74 give 2.96, which becomes gear
                // 3.
                val gare:Int=(it.progressFloat/it.seekBarSegment).roundToInt()

                // With pulseGears at 1, releasing on gear 3 gives a difference of 2 and needs
                // confirmation. Moving up one gear, or moving down any amount, sends at once.
                if ((gare - userDevice.pulseGears) >= 2) {   // 一次提高2个及以上档位时弹窗确认

                    val content=getString(R.string.d_controller_36, gare.toString())

                    // The first listener puts the thumb back at the current gear (pulseGears times
                    // segment) and sends nothing. The second listener sends the new gear.
                    DialogUtils.showDialogTip(this@WearControllerP7Activity,null,content,null,0,
                        false,false,0,null,object :DefaultDialogTipViewHoder.IDialogClickListener{

                            override fun onClick(content: String, dialog: IDialog) {
                                it.setProgress(userDevice.pulseGears * it.seekBarSegment)
                            }
                        },null,0,
                        0,0,object :DefaultDialogTipViewHoder.IDialogClickListener{
                            override fun onClick(content: String, dialog: IDialog) {
                                changePulseGears(gare)
                            }

                        },null,null,null,false,
                           )

                }else{

                 changePulseGears(gare)

                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Keeps the star video in step with the activity lifecycle: resumed here, paused in
        // onPause and released in onDestroy.
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun clickRight() {

        val intent = Intent(this, DeviceInfoActivity::class.java)

        // Passes the theme ordinal and the device MAC. The result comes back under the device-info
        // request code.
        intent.putExtra("key_device_info_theme", WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal)
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)


    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)

        val userDevice: UserDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {

            // Shows the low-battery toast at most once. The flag is set even when the battery is
            // fine, so later heartbeats skip the check entirely.
            if (!isCheckLowBatteryToast){

                if (userDevice.isBatteryLow && !userDevice.isCharging){

                    showToast(getString(R.string.d_controller_96))

                }
                isCheckLowBatteryToast = true
            }

            // 注意 7 其他功能包括蓝牙语音
            this.mDeviceVolumeInfoBean?.apply {

                updateVolumeForView(this)
            }

            // 注意 9 电量
            updateElectricity(rspInfo.electricity, ivElectricity, this.batteryConfigList)

            // 脉冲
            isbIntensity.setProgressFromSegment(userDevice.pulseGears)

            // 工作时间
            if (!isDownCount) {
                // Remaining seconds equal the work time in seconds minus the seconds already run.
                // For example, 15 and 120 give 900 − 120 = 780 seconds before formatting.
                ivTimer.text = DateUtils.formatTime((rspInfo.workTimeMinute * 60 - rspInfo.runSecond))
            }

            // 热敷
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                // Selects the hot-compress tab whose index equals the device's temperature value.
                tabHotCompress.currentTab = userDevice.temperature
            }

        }

    }

    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)

        val userDevice: BaseDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {
            //红光
            tabRedCompress.currentTab = this.infraredGear

            //震动
            tabVibrationCompress.currentTab = this.vibrationGear

            updateVibrationMode(this.vibrationMode, true)

            // The second heartbeat's uiMode picks the layout. updateUI ignores the value when it
            // matches the layout already applied.
            updateUI(rspInfo.uiMode)
        }

    }


    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)

        val userDevice: BaseDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                tabHotCompress.currentTab = this.temperature
            }
        }
    }


    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)

        // Data callbacks call heartBeatStart after the base handling. The matching view callbacks
        // only redraw.
        mViewModel.heartBeatStart()
    }

    override fun updateInfraredForView(infraredGear: Int) {
        super.updateInfraredForView(infraredGear)

        val userDevice: BaseDeviceBean? = mViewModel.getUserDeviceBean()



        userDevice?.apply {

            if (CollectionUtils.isNotEmpty(redCompressGear)) {

                tabRedCompress.currentTab = this.infraredGear
            }
        }
    }

    override fun updateInfraredForData(infraredGear: Int) {
        super.updateInfraredForData(infraredGear)

        mViewModel.heartBeatStart()
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {


        super.updateVolumeForView(deviceVolumeInfoBean)
        // Without multi-gear voice the disabled mute icon is shown whatever voiceModel says.
        // Otherwise each of the four voice models maps to one icon, and any other value leaves the
        // icon unchanged.
        when {
            !deviceVolumeInfoBean.isVoiceMultiGear -> {
                ivMultiLevelVoice?.setImageResource(R.drawable.ic_mute_dis)
            }

            else -> {
                when (deviceVolumeInfoBean.voiceModel) {
                    WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> {
                        ivMultiLevelVoice?.setImageResource(R.drawable.ic_volume0_selected)
                    }

                    WearConstants.VoiceModel.VOICE_MODEL_OPEN -> {
                        ivMultiLevelVoice?.setImageResource(R.drawable.ic_volume1_selected)
                    }

                    WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> {
                        ivMultiLevelVoice?.setImageResource(R.drawable.ic_volume2_selected)
                    }

                    WearConstants.VoiceModel.VOICE_MODEL_HIGH -> {
                        ivMultiLevelVoice?.setImageResource(R.drawable.ic_volume3_selected)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun updateLocalRecipeInfoForData(isNeedSet: Boolean) {
        super.updateLocalRecipeInfoForData(isNeedSet)

        // After local recipe data changes, cmdIndex values are reassigned through the base method
        // setControlModelListCmdIndex.
        setControlModelListCmdIndex()
    }

    override fun updateWorkTimeForData(time: Int) {
        super.updateWorkTimeForData(time)

        mViewModel.heartBeatStart()
    }

    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)

        // While counting down, this overrides the heartbeat-derived time text, which stays
        // suppressed while isDownCount is set.
        ivTimer.text = DateUtils.formatTime(countDownSecond)
    }

    override fun updatePulseGearForView(pulseGear: Int) {
        super.updatePulseGearForView(pulseGear)
        val userDevice: BaseDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {

            // Reads pulseGears from the device bean, not from the parameter.
            isbIntensity.setProgressFromSegment(pulseGears)
        }
    }

    override fun updateVibrationModeForData(runMode: Int) {
        super.updateVibrationModeForData(runMode)

        mViewModel.heartBeatStart()
    }

    override fun updateVibrationModeForView(runMode: Int) {
        super.updateVibrationModeForView(runMode)
        val userDevice: BaseDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {

            // Passes the bean's stored vibrationMode rather than the runMode argument.
            updateVibrationMode(vibrationMode, true)

        }


    }

    override fun updateVibrationGearForView(vibrationGear: Int) {
        super.updateVibrationGearForView(vibrationGear)

        val userDevice: BaseDeviceBean? = mViewModel.getUserDeviceBean()

        userDevice?.apply {

            // Skips the tab move until vibration gear labels exist, so no tab is selected before
            // any are set.
            if (CollectionUtils.isNotEmpty(vibrationCompressGear)) {
                tabVibrationCompress.currentTab = this.vibrationGear
            }
        }
    }

    override fun updateVibrationGearForData(vibrationGear: Int) {
        super.updateVibrationGearForData(vibrationGear)

        mViewModel.heartBeatStart()
    }


    override fun updateStarModeForView(starMode: Int) {
        super.updateStarModeForView(starMode)

        // The star-mode value reported by the device is used directly as the layout selector.
        updateUI(starMode)
    }

    override fun updateStarModeForData(starMode: Int) {
        super.updateStarModeForData(starMode)

        mViewModel.heartBeatStart()
    }

    private fun setModeList(modelList: MutableList<DeviceControlMode>) {
        mModeAdapter.setList(modelList)
    }


    private fun clickEditLibrary() {
        // Opens the mode library with the device MAC and the special recipe-mode and light-theme
        // ordinals. clickItemAddModes sends the same extras and request code.
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra("key_mode_library_theme_type", WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal)
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }


    private fun clickTimer() {
        // 注意 选择工作时长

        val userDevice: UserDeviceBean? = mViewModel.getUserDeviceBean()

        userDevice?.apply {


            mDeviceFunctionTimeBean?.apply {

                if (WearConstants.SKG_DEVICETYPE_P7_R
                        .contains(userDevice.deviceType) || WearConstants.SKG_DEVICETYPE_P7_PRO
                        .contains(userDevice.deviceType)) {
                    timeIndex = 10
                }

                // The wheel lists the work-time function's gear strings. The chosen string is
                // parsed as an integer, which throws if a gear label is not numeric.
                CustomDialogUtils.showOptionWheelDialogView(this@WearControllerP7Activity,
                    getString(R.string.d_controller_62),
                    mList = this.gear,
                    selectedIndex = timeIndex,
                    rightListener = object : OptionWheelViewHolder.IDialogClickListener {
                        override fun onClick(index: Int, content: String, dialog: IDialog) {

                            setWorkTime(Integer.parseInt(content))

                            // After sending the time, devices in the R or PRO set whose bootTime
                            // is over 30 also show a toast.
                            if (userDevice.bootTime >30) {
                                if (WearConstants.SKG_DEVICETYPE_P7_R
                                        .contains(userDevice.deviceType) || WearConstants.SKG_DEVICETYPE_P7_PRO
                                        .contains(userDevice.deviceType)
                                ) {
                                    showToast(R.string.d_details_25)
                                }

                            }
                        }
                    })
            }
        }

    }

    // 点击更多模式
    override fun clickItemAddModes() {

        val intent = Intent(this@WearControllerP7Activity, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra("key_mode_library_theme_type", WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal)
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)

    }

    override fun handleModeLibrary(data: Intent?) {
        super.handleModeLibrary(data)

        // After the library screen returns, the adapter's current data rebuilds both lists. The
        // adapter then shows the star copy if the star layout is active.
        val localmodelList = mModeAdapter.data

        setStarModelList(localmodelList)
        setModeList(localmodelList)
        mModeAdapter.setList(if (currUIMode == 1) starModelList else localmodelList)

    }


    private fun setIntensity(isTime: Boolean) {
        val gestureTimes: Float = isbIntensity.seekBarSegment.toFloat()
        // A true argument steps down one segment, false steps up one. For example, with progress
        // 50 and segment 25, down gives 25 and gear 1, and up gives 75 and gear 3.
        val targetProgress = if (isTime) {
            isbIntensity.progressFloat - gestureTimes
        } else {
            isbIntensity.progressFloat + gestureTimes
        }
        val pos = (targetProgress / gestureTimes).roundToInt()

        // A gear outside 0 to tickCount−1 is dropped, so pressing minus at the lowest gear or plus
        // at the highest does nothing.
        if (pos < 0 || pos > isbIntensity.tickCount - 1) return


        changePulseGears(pos)
    }


    private fun setStarModelList(recipelist: MutableList<DeviceControlMode>) {
        // Does nothing when the view model has no device bean, leaving both lists as they were.
        val userDevice: UserDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {
            starModelList.clear()
            comModelList.clear()

            comModelList.addAll(recipelist)

            // comModelList holds the same mode objects as the input list. Each star bean is a new
            // object copying the ids, cmdIndex and selection state.
            comModelList.forEachIndexed { index, citureBean ->
                val bean = DeviceControlMode()
                bean.cmdIndex = citureBean.cmdIndex
                bean.specialFlag = citureBean.specialFlag
                bean.modelId = citureBean.modelId
                bean.pkId = citureBean.pkId
                bean.recipeId = citureBean.recipeId
                bean.isSelected = citureBean.isSelected
                // When there are fewer star functions than modes, later star beans get no name or
                // pictures. For example, 5 modes and 3 star functions leave beans 3 and 4 bare.
                if (index < this.starFunctionList.size) {
                    val starData = this.starFunctionList[index]
                    bean.name = starData.name
                    bean.normalPic = starData.normalPic
                    bean.startPic = starData.selectedPic
                }
                starModelList.add(bean)
            }
        }
    }


    private fun startPlaying() {
        mStarModeMainGraphBean?.apply {

            if (CollectionUtils.isNotEmpty(this.gear)) {
                // The first gear entry of the main-graph function is the video source, and the
                // video loops until it is paused or released.
                videoStar.setUp(this.gear[0], true, "")
                //视频循环播放
                videoStar.isLooping = true
                videoStar.startPlayLogic()
            }
        }

    }

    private fun updateUI(uiMode: Int) {
        val userDevice: UserDeviceBean? = mViewModel.getUserDeviceBean()
        userDevice?.apply {

            // Redraws only when the layout changes; currUIMode is updated at the end of this
            // block.
            if (uiMode != currUIMode) {
                if (uiMode == 1) {
                    //星辰模式界面

                    if (CollectionUtils.isNotEmpty(startModeVibrationCompressGear)) {
                        // The star layout shows the star-mode vibration gears, if any. Otherwise
                        // the tabs keep whatever labels they had.
                        tabVibrationCompress.setTabData(startModeVibrationCompressGear.toTypedArray())
                    }

                    ivDownshift.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_green_jian))
                    ivUpshift.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_green_jia))
                    isbIntensity.thumbDrawable = ResourceUtils.getDrawable(R.drawable.ic_green_thumb_drawable)
                    isbIntensity.trackProgressColor = ResourceUtils.getColor(R.color.green_1FBC6E)

                    // The star layout clears the title and makes the bar transparent, then applies
                    // both in one setToolbar call.
                    customToolBarBean.titleResource = ""
                    customToolBarBean.titleBackgroundColor = R.color.transparent
                    setToolbar(customToolBarBean)
                    tvEdit.setBackgroundResource(R.drawable.btn_green_circle_border)
                    tvEdit.setTextColor(ResourceUtils.getColor(R.color.green_1FBC6E))

                    tabVibrationCompress.setIndicatorColor(ResourceUtils.getColor(R.color.green_1FBC6E))
                    tabRedCompress.setIndicatorColor(ResourceUtils.getColor(R.color.green_1FBC6E))
                    tabHotCompress.setIndicatorColor(ResourceUtils.getColor(R.color.green_1FBC6E))


                    // The adapter switches to the star copies, which carry star-function names and
                    // pictures.
                    setModeList(starModelList)

                    val mStarModeMainGraphBean = this@WearControllerP7Activity.mStarModeMainGraphBean


                    // Devices in the R or PRO set keep the image view and load the star graph's
                    // normalPic. Other device types hide the image and show the video instead.
                    if (WearConstants.SKG_DEVICETYPE_P7_R.contains(userDevice.deviceType) || WearConstants.SKG_DEVICETYPE_P7_PRO
                            .contains(userDevice.deviceType)) {
                        mStarModeMainGraphBean?.apply {

                            if (StringUtils.isNotEmpty(this.normalPic)) {
                                ImageLoadUtils.loadImage(this@WearControllerP7Activity, ivDevice, this.normalPic, R.drawable.device_img)
                            }
                        }

                    }else{
                        ivDevice.visibility = View.GONE
                        videoStar.visibility = View.VISIBLE
                    }




                } else {
                    //普通模式界面

                    if (CollectionUtils.isNotEmpty(vibrationCompressGear)) {
                        // Restores the normal vibration gears to the tabs when they exist.
                        tabVibrationCompress.setTabData(vibrationCompressGear.toTypedArray())
                    }
                    ivDownshift.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_w5_jian))
                    ivUpshift.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_w5_jia))
                    isbIntensity.thumbDrawable = ResourceUtils.getDrawable(R.drawable.ic_w5_thumb_drawable)
                    isbIntensity.trackProgressColor = ResourceUtils.getColor(R.color.color_42D7C8)
                    // Restores the same title fallback as initView, with a white bar.
                    customToolBarBean.titleResource = if (StringUtils.isEmpty(userDevice.deviceName)) userDevice.bluetoothName else userDevice.deviceName
                    customToolBarBean.titleBackgroundColor = R.color.white
                    setToolbar(customToolBarBean)
                    tvEdit.setBackgroundResource(R.drawable.btn_green_selector)
                    tvEdit.setTextColor(ResourceUtils.getColor(R.color.color_42D7C8))
                    tabVibrationCompress.setIndicatorColor(ResourceUtils.getColor(R.color.color_42D7C8))
                    tabRedCompress.setIndicatorColor(ResourceUtils.getColor(R.color.color_42D7C8))
                    tabHotCompress.setIndicatorColor(ResourceUtils.getColor(R.color.color_42D7C8))

                    // The adapter goes back to comModelList, which holds the device's own mode
                    // objects.
                    setModeList(comModelList)



                    // For the R and PRO set, the device mainPic is reloaded only when the star
                    // graph has a normalPic. Other types swap the video back for the image.
                    if (WearConstants.SKG_DEVICETYPE_P7_R.contains(userDevice.deviceType) || WearConstants.SKG_DEVICETYPE_P7_PRO
                            .contains(userDevice.deviceType)) {
                        mStarModeMainGraphBean?.apply {

                            if (StringUtils.isNotEmpty(this.normalPic)) {
                                ImageLoadUtils.loadImage(this@WearControllerP7Activity, ivDevice, userDevice.mainPic, R.drawable.device_img)
                            }
                        }

                    }else{
                        ivDevice.visibility = View.VISIBLE
                        videoStar.visibility = View.GONE
                    }



                }
                // Recorded after drawing, so the next identical uiMode returns early at the check
                // above.
                currUIMode = uiMode
            }
        }

    }


}
