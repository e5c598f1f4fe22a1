/*
 * Drives one connected wearable massager from a single screen, and picks its layout and theme from
 * the connected device's Bluetooth name. initView builds the controls from the flags and name on
 * mViewModel.userDeviceBean, and initListener wires the buttons, seek bars and arc dial to local
 * update helpers or view-model calls. User changes pass through updateTemperature,
 * updatePulseGears or setWorkingTime, and each is refused with a charging tip while the device
 * charges. The base class then calls the ...ForData overrides, which restart the heartbeat, and
 * the ...ForView overrides, which redraw widgets from the values already stored on userDeviceBean.
 * Results from the collect-command screen come back through onActivityResult and can start a saved
 * mode directly.
 */
package com.landanex.device.massager.devices.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.common.widget.indicatorSeekBar.OnSeekChangeListener
import com.landanex.common.widget.indicatorSeekBar.SeekParams
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceModeFavorites
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.massager.view.ArcSeekBar
import com.landanex.device.massager.view.FunctionGearG7AndG7ProView
import com.landanex.device.databinding.ActivityWearControllerBinding
import kotlinx.android.synthetic.main.activity_wear_controller.*
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * @desc 智能穿戴设备控制器
 */
class WearControllerActivity : BaseControllerActivity<WearControllerViewModel, ActivityWearControllerBinding>() {

    /**
     * Lazy, so it is first resolved when layoutId runs, before any view exists, and bleMac must
     * already be set by then. It is false when DeviceHelper finds no connected device for that MAC
     * or the device's Bluetooth name differs from the one literal.
     */
    private val isK5TencentGameDevice: Boolean by lazy {
        val connectDevice = DeviceHelper.getConnectDevice(bleMac)
        connectDevice?.bluetoothName == "SKG_K5_ESPORTS"
    }

    /**
     * 跳转采集口令页请求
     */
    private val OPEN_COLLECT_CMD_LIST_REQUEST_CODE = 103

    override fun layoutId(): Int {
        // Both layouts are reached through the same synthetic view ids below, so every id used in
        // this class must exist in both.
        return if (isK5TencentGameDevice) R.layout.activity_wear_controller__tencent_game else R.layout.activity_wear_controller
    }

    @SuppressLint("ResourceType")
    override fun initView(savedInstanceState: Bundle?){
        // The base setup runs first; everything in the apply block after it is skipped when
        // userDeviceBean is null, but the toolbar is still applied at the end.
        super.initView(savedInstanceState)
        /**
         * 模式库
         */
        val rv: RecyclerView = findViewById(R.id.rv)
        initModeRecyclerView(rv)

        mViewModel.userDeviceBean?.apply {
            // An empty deviceName falls back to the Bluetooth name.
            customToolBarBean.titleResource = if (StringUtils.isEmpty(deviceName)) bluetoothName else deviceName
            // The battery icon is only shown for the game-device layout or new-protocol devices,
            // and updateHeartBeatForView fills it in later.
            ivElectricity.visibility = if (isK5TencentGameDevice || isSupportNewAgreement) View.VISIBLE else View.GONE
            //模式库
            if (isSupportModeLibrary){
                tvBottomLeft.setText(R.string.d_controller_1)
                val drawable = ContextCompat.getDrawable(this@WearControllerActivity, R.drawable.btn_pattern_library)
                tvBottomLeft.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    drawable,
                    null,
                    null
                )
            }
            // These two lines hide or show the bottom buttons by exact Bluetooth name match. They
            // run after the mode-library relabel, so a hidden button keeps its new text.
            tvBottomLeft.visibility = if (bluetoothName=="SKG_K6-EN") View.GONE else View.VISIBLE
            tvCollect.visibility = if (bluetoothName=="SKG_K6-EN" || bluetoothName=="SKG_K5-2 EN") View.GONE else View.VISIBLE

            //设备控制功能
            val currentController = DeviceHelper.getDeviceController(bluetoothName)
            val tvCountDownTime = findViewById<TextView>(R.id.tvClockDialTime)
            ivCountDownPanel.setImageResource(currentController.countDownBackgroundId)
            tvCountDownTime.setTextColor(ResourceUtils.getColor(currentController.countDownTextColorId))
            tvCountDownTime.background = ResourceUtils.getDrawable(currentController.countDownTextBackgroundId)
            tvFun1.setText(currentController.title)
            tvFun2.setText(currentController.subTitle)
            // The dial works in seconds: max comes from the per-model controller, and the start
            // value 15 * 60 = 900 is shown as 15:00 once the label is formatted as mm:ss.
            asb.max = currentController.maxDuration
            asb.progress = 15 * 60

            // Every mode item gets both background pictures overwritten before the adapter
            // receives the list, so the selected and unselected look matches the chosen theme.
            controlModeList.forEach {
                if (isK5TencentGameDevice) {
                    it.normalBgPic = R.drawable.mode_unselect_bg_tg
                    it.startBgPic = R.drawable.mode_select_bg_tg
                } else {
                    it.normalBgPic = R.drawable.mode_unselect_bg
                    it.startBgPic = R.drawable.mode_select_bg
                }
            }
            mModeAdapter.setList(controlModeList)

            //单震动 单音乐 同时存在音乐和震动
            ivVibrate.visibility = if (isSupportVibrate && !isSupportVoice) View.VISIBLE else View.GONE
            tvVoice.visibility = if (isSupportVoice) View.VISIBLE else View.GONE
            tvVoice.setText(R.string.d_controller_9)
            tvVoice.isSelected = true

            //这些设备温度调节为两档
            if (bluetoothName == "SKG_K4-2"
                || bluetoothName == "SKG_K4-2W"
                || bluetoothName == "SKG_DP"
                || bluetoothName == "SKG_K3-2"
                || bluetoothName == "SKG_Care3"
                || bluetoothName == "SKG_K3"
                || bluetoothName == "SKG_K5 mini"
            ) {
                 // Two ticks with max = tickCount - 1 = 1 give positions 0 and 1, labelled in
                 // array order by the two strings.
                 isbFun1.tickCount = 2
                 isbFun1.max = isbFun1.tickCount.toFloat() - 1
                 isbFun1.customTickTexts(arrayOf( getString(R.string.d_collect_14),
                     getString(R.string.d_collect_13)
                 ))
            }
            //展示广告动画
            if (bluetoothName=="SKG_K5-2(W)"){
                Glide.with(this@WearControllerActivity)
                    .load("https://assets.example/resource/20211214/image/K5-2W.gif")
                    .into(ivWangYiBo)
                ivWangYiBo.visibility = View.VISIBLE
            }
            //新协议设备（DP ZP K6-1(S) K6 NaZha 除外）脉冲档位为0~9档
            if (isSupportNewAgreement){
                // Only new-protocol devices outside these five names get a ten-tick pulse bar
                // labelled 0 to 9. The others keep the tick setup from the layout.
                if (bluetoothName!="SKG_DP"
                    && bluetoothName!="SKG_ZP"
                    && bluetoothName!="SKG_K6-1(S)"
                    && bluetoothName!="SKG_K6"
                    && "SKG_K6-1(NaZha)"!=bluetoothName
                ){
                    isbFun2.tickCount = 10
                    isbFun2.customTickTexts(arrayOf("0","1","2","3","4","5","6","7","8","9"))
                }
            }
            // Here this is the UserDeviceBean, because the call sits inside its apply block.
            setBirthdayActivity(this)
        }
        // For the game device the toolbar icons and colours are replaced before setToolbar applies
        // the bean.
        if (isK5TencentGameDevice) {
            customToolBarBean.leftResource = R.drawable.icon_return_black
            customToolBarBean.rightResource = R.drawable.icon_return_settings
            customToolBarBean.textColor = R.color.text_theme_tencent_game
            customToolBarBean.titleBackgroundColor = R.color.controller_bg_tencent_game
        }
        setToolbar(customToolBarBean)
    }

    override fun initListener() {
        super.initListener()
        setOnclick(
            tvVoice,
            ivMultiLevelVoice,
            ivFunReduce1,
            ivFunPlus1,
            ivFunReduce2,
            ivFunPlus2,
            ivControl,
            flBirthdayActivity,
            ivActivityClose,
            ivVibrate
        ) {
               // Both plus/minus pairs step the seek bar by one segment through clickTemperature
               // or clickPulseGear, and the three voice views share one handler.
               when(it.id){
                   R.id.ivMultiLevelVoice,
                   R.id.ivVibrate,
                   R.id.tvVoice -> clickVoice()
                   R.id.ivFunReduce1 ->  clickTemperature(isbFun1,false, ivControl)
                   R.id.ivFunPlus1 ->  clickTemperature(isbFun1,true, ivControl)
                   R.id.ivFunReduce2 ->  clickPulseGear(isbFun2,false, ivControl)
                   R.id.ivFunPlus2 ->  clickPulseGear(isbFun2,true, ivControl)
                   R.id.ivControl ->  clickControl()
                   R.id.flBirthdayActivity ->  clickActivity()
                   R.id.ivActivityClose ->  setActivityHide()
               }
        }
        // The two bottom buttons open screens or dialogs, so they use the no-repeat click helper
        // to avoid double launches.
        setOnclickNoRepeat(tvBottomLeft,tvCollect){
            when(it.id){
                R.id.tvCollect ->  clickBottomRight()
                R.id.tvBottomLeft ->  clickBottomLeft()
            }
        }
        asb.setOnChangeListener(object : ArcSeekBar.OnChangeListener {
            override fun onProgressChanged(progress: Float, max: Float, fromUser: Boolean) {
                if (fromUser) {
                    // Snaps the dial to whole minutes, for example 437 s gives 437 / 60 = 7.28,
                    // which rounds to 7 and becomes 420 s.
                    val roundToInt = (asb.progress/60F).roundToInt().toShort()
                    asb.progress = roundToInt*60
                    asb.labelText = DateUtils.formatTime(TimeUnit.SECONDS.toMillis(progress.toLong()), "mm:ss")

                    // isFromUser is true between onStartTrackingTouch and onStopTrackingTouch, so
                    // during a drag nothing is sent; the command goes out once, on release.
                    if (isFromUser) return
                    mViewModel.userDeviceBean?.apply {
                        if (isCharging) {
                            showChargingDialogTip()
                        } else {
                            // The view model receives whole minutes, for example 420 s becomes 7.
                            val time = (asb.progress/60F).roundToInt().toShort()
                            setTime(asb.progress)
                            mViewModel.setWorkingTime(time.toInt())
                        }
                    }
                }else{
                    // Changes made in code, such as heartbeat or countdown updates, only refresh
                    // the label and never send a command.
                    asb.labelText = DateUtils.formatTime(TimeUnit.SECONDS.toMillis(progress.toLong()), "mm:ss")
                }
            }

            override fun onStartTrackingTouch() {
                isFromUser = true
            }

            // On release the dial is snapped again and the label is rebuilt from whole minutes, so
            // it always reads mm:00. A charging device gets the tip instead, and the dial keeps
            // its unsent position until the next heartbeat.
            override fun onStopTrackingTouch() {
                isFromUser = false
                mViewModel.userDeviceBean?.apply {
                    if (isCharging) {
                        showChargingDialogTip()
                    } else {
                        val time = (asb.progress/60F).roundToInt().toShort()
                        asb.progress = time*60
                        asb.setLabelText(
                            DateUtils.formatTime(
                                TimeUnit.MINUTES.toMillis(time.toLong()),
                                "mm:ss"
                            )
                        )
                        setTime(asb.progress)
                        mViewModel.setWorkingTime(time.toInt())
                    }
                }
            }

        })
        // Temperature is only sent when the drag ends. Dividing the float position by
        // seekBarSegment and rounding turns it into the gear index that updateTemperature stores
        // and sends.
        isbFun1.setOnSeekChangeStopListener {
                   mViewModel.userDeviceBean?.apply {
                        if (isCharging) {
                            showChargingDialogTip()
                        } else {
                            updateTemperature(
                                (it.progressFloat/it.seekBarSegment).roundToInt(),
                                    it,
                                    ivControl
                               )
                        }
                   }
        }
        isbFun2.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Records the position at drag start so an increase can be detected and undone.
            var isbStartProgress:Float = 0f
            override fun onSeeking(seekParams: SeekParams?) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.apply {
                    isbStartProgress = this.progressFloat
                }
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                seekBar?.apply {
                    val pulseGear = (seekBar.progressFloat/seekBar.seekBarSegment).roundToInt()
                    // Only raising the pulse gear asks for confirmation with the target gear in
                    // the message. One dialog listener puts the bar back at the start position,
                    // the other applies the new gear. Lowering or keeping the gear applies it at
                    // once.
                    if (seekBar.progressFloat > isbStartProgress){
                        val string = getString(R.string.d_controller_29, pulseGear.toString())
                        DialogUtils.showDialogTip(this@WearControllerActivity, null, string, null, 0, false, false, 0, null, object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                isbFun2.setProgress(isbStartProgress)
                            }
                        }, null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                updatePulseGears(pulseGear,seekBar,ivControl)
                            }
                        }, null, null, null, false)
                    }else{
                        updatePulseGears(pulseGear,seekBar,ivControl)

                    }
                }
            }

        })

        // Long press offers shutdown only on new-protocol devices, and returning true consumes the
        // press either way, so no normal click follows it.
        ivControl.setOnLongClickListener {
            mViewModel.userDeviceBean?.apply {
                if (isSupportNewAgreement){
                    val string = getString(R.string.d_controller_18)
                    DialogUtils.showDialogTip(this@WearControllerActivity, null, string, null, 0, false, false, 0, null, null, null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            mViewModel.shutdown()
                        }
                    }, null, null, null, false)
                }
            }
            true
        }
    }

    override fun initImmersionBar() {
        // The game layout uses its own status and navigation bar colours; other layouts keep the
        // base behaviour.
        if (isK5TencentGameDevice) {
            ImmersionBar.with(this)
                .titleBar(com.landanex.common.R.id.toolbar)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0.2f)
                .init()
        } else {
            super.initImmersionBar()
        }

    }

    /**
     * Redraws all controls from userDeviceBean after a heartbeat. The base call comes first, so
     * the bean already holds the new values here.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)

        mViewModel.userDeviceBean?.apply {
            ivElectricity?.let {
                ImageLoadUtils.loadImage(
                    it.context,
                    it,
                    DeviceUtils.getElectricityDrawable(
                        batteryLevel.toByte(),batteryConfigList
                    )
                )
            }
            this.let { bean ->
                isbFun1?.setProgressFromSegment(bean.temperature)

                // The pulse mode is only redrawn when jumpPage is not -1.
                if (bean.jumpPage != -1) {
                    updatePulseMode(bean.pulseMode, true)
                }
                isbFun2?.setProgressFromSegment(bean.pulseGears)

                // Unless a local countdown drives the dial, the remaining time is rebuilt from the
                // heartbeat. For example, 20 minutes with 130 s run gives 1200 - 130 = 1070 s,
                // shown as 17:50.
                if (!isDownCount) {
                    val workTimeTemp = rspInfo.workTimeMinute * 60 - rspInfo.runSecond
                    asb.progress = workTimeTemp
                }
                updateControllerSwitch(isDeviceRunning(), ivControl)
                // Voice and vibration icons are refreshed only once volume info has arrived.
                mDeviceVolumeInfoBean?.let { bean -> updateVolumeForView(bean) }
            }

        }
    }

    /**
     * Each ...ForData override restarts the heartbeat after its command so that fresh device state
     * follows.
     */
    override fun updateWorkTimeForData(minute: Int) {
        super.updateWorkTimeForData(minute)
        mViewModel.heartBeatStart()
    }

    override fun updateLocalRecipeInfoForData(isJumpResult: Boolean) {
        super.updateLocalRecipeInfoForData(isJumpResult)
        // Re-applies command indices on the mode list after recipe data changes.
        setControlModelListCmdIndex()
    }

    override fun updateResetParamsForView() {
        super.updateResetParamsForView()
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForData(mode: Int) {
        super.updatePulseModeForData(mode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(mode:Int) {
        super.updatePulseModeForView(mode)
        mViewModel.userDeviceBean?.apply {
            // Uses the bean's pulseMode, not the mode argument, so the view follows whatever the
            // base call stored.
            this@WearControllerActivity.updatePulseMode(pulseMode,true)
        }

    }

    override fun updatePulseGearForData(pulseGear: Int) {
        super.updatePulseGearForData(pulseGear)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(pulseGear: Int) {
        super.updatePulseGearForView(pulseGear)
        mViewModel.userDeviceBean?.apply {
            // Reads pulseGears from the bean rather than the argument, matching the heartbeat
            // path.
            isbFun2?.setProgressFromSegment(pulseGears)
        }

    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        mViewModel.userDeviceBean?.apply {
            isbFun1?.setProgressFromSegment(temperature)
        }
    }

    override fun updateCountDownSecondForView(secondTime: Int) {
        super.updateCountDownSecondForView(secondTime)
        // Countdown ticks set the dial in seconds, and those changes only relabel it.
        asb.progress = secondTime
    }

    override fun updateShutDownForView(mac:String) {
        super.updateShutDownForView(mac)
        // On shutdown both seek bars and the dial go back to zero.
        isbFun2?.setProgressFromSegment(0)
        isbFun1?.setProgressFromSegment(0)
        asb?.progress = 0
    }

    override fun clickVoice() {
        super.clickVoice()
        mViewModel.userDeviceBean?.apply {
            // After the base toggles voice, the icons are redrawn from the current volume info, if
            // there is any.
            mDeviceVolumeInfoBean?.let { updateVolumeForView(it) }
        }
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        mViewModel.userDeviceBean?.apply{
           // Passes all three voice views so the helper can pick which one reflects the volume
           // state.
           updateVoiceVibrate(deviceVolumeInfoBean,
                ivVibrate,tvVoice ,ivMultiLevelVoice)
        }
    }

    /**
     * Charging shows the tip, a running device gets its parameters reset, and an idle device only
     * shows a toast.
     */
    private fun clickControl() {
        mViewModel.userDeviceBean?.apply {
            if (isCharging) {
                showChargingDialogTip()
            } else if (isDeviceRunning()) {
                mViewModel.resetParameters()
            } else {
                showToast(R.string.d_controller_20)
            }
        }
    }

    private fun clickActivity() {
        val map: MutableMap<String, Any?> = HashMap()
        // The model is added to the map only when a bean exists. The web page opens only when the
        // bean also carries an activity, and its url and the map go along as extras.
        mViewModel.userDeviceBean?.apply {  map["deviceModel"] = deviceModel }
        mViewModel.userDeviceBean?.apply {
            activity?.let {
                val pairs = arrayOf("h5Url" to it.url, "param" to map)
                startActivity(Intent(this@WearControllerActivity, DeviceWebActivity::class.java).putExtras(*pairs))
            }
        }
    }

    /**
     * The two bottom buttons swap roles: with mode-library support the left one opens the library
     * and the right one the collect list. Without it, the left one opens the collect list and the
     * right one saves the running mode.
     */
    private fun clickBottomLeft() {
        mViewModel.userDeviceBean?.apply {
            if (isSupportModeLibrary){
                //模式库页面
                val intent = Intent(this@WearControllerActivity, ModeLibraryListActivity::class.java)
                intent.putExtra("key_bluetooth_mac", this@WearControllerActivity.bleMac)
                startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
            }else{
                //采集口令页面
                startCollectCmdListActivity()
            }
        }


    }

    private fun clickBottomRight() {
        mViewModel.userDeviceBean?.apply {
            if (isSupportModeLibrary){
                //采集口令页面
                startCollectCmdListActivity()
            }else{
                if (isDeviceRunning()){
                    val title = getString(R.string.d_collect_17)
                    val desc = getString(R.string.d_collect_18)
                    // The dialog collects a name. An empty name shows a toast, and a non-empty one
                    // builds favourites from the current run parameters and mode and posts them.
                    // Nothing is posted while deviceRunParamsInDTO is null.
                    DialogUtils.showDialogTip(this@WearControllerActivity, title, null, null, 0, false, true, 0, null, null, null, 0, 0, 3, object : DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            if (StringUtils.isNotEmpty(content)){
                                val deviceModeFavorites = deviceRunParamsInDTO?.toDeviceModeFavorites(
                                    deviceId,currDeviceControlMode?.pkId,
                                    currDeviceControlMode?.recipeId,
                                    content
                                )
                                deviceModeFavorites?.apply {
                                    mViewModel.addDeviceModeCollectToNet(this)
                                }
                            }else{
                                showToast(getString(R.string.d_collect_18))
                            }
                        }
                    }, null, desc, null, false)
                }else{
                    showToast(R.string.d_collect_19)
                }
            }
        }


    }

    /**
     * 切换控制开关状态
     * @param isControl 是否准备完毕
     * @param ivControl 完毕之后，可以switch 的控件
     */
    private fun updateControllerSwitch(isControl: Boolean, ivControl: ImageView?) {
        // Writes the selection only when it differs, and a null view is ignored.
        if (ivControl != null && ivControl.isSelected != isControl) {
            ivControl.isSelected = isControl
        }
    }

    /**
     * 脉冲档位刷新
     * @param progress 进度
     */
    fun updatePulseGears(
        progress: Int,
        isbPulseGears: IndicatorSeekBar? = null,
        ivControl: ImageView? = null,
        isSendCmd: Boolean = false
        ,functionGearG7AndG7View: FunctionGearG7AndG7ProView? = null
    ) {
        //更新文字
        isbPulseGears?.setProgressFromSegment(progress)
        // The gear view is only updated when one is passed; the callers here never pass it.
        functionGearG7AndG7View?.setFunctionGear(FunctionType.FUNCTION_TYPE_POWER.key,progress)

        mViewModel.userDeviceBean?.apply {
            // The gear is always stored in the run parameters. Only when isSendCmd is false, the
            // default, is it also sent with changePulseGears and the switch refreshed; true only
            // records it.
            this.deviceRunParamsInDTO?.pulseGear = progress
            if (!isSendCmd){
                changePulseGears(progress)
                updateControllerSwitch(isDeviceRunning(), ivControl)
            }

        }
    }

    /**
     * 温度刷新
     * @param progress 进度
     */
    private fun updateTemperature(
        progress: Int, isbFun1: IndicatorSeekBar? = null, ivControl: ImageView? = null, isSendCmd:Boolean = false
    ) {
        //更新文字
        isbFun1?.setProgressFromSegment(progress)
        //记录温度值
        mViewModel.userDeviceBean?.apply {
            // Same contract as updatePulseGears: the value is always stored, but it is sent and
            // the switch refreshed only when isSendCmd is false.
            this.deviceRunParamsInDTO?.temperaturePattern = progress
            if (!isSendCmd){
                changeTemperatureGears(progress)
                updateControllerSwitch(isDeviceRunning(), ivControl)
            }

        }
    }

    /**
     * Steps one segment and clamps to 0..max before turning it into a gear. For example, with
     * segment 1 and max 9, plus from 9 gives 10, which is clamped to 9, so gear 9. Nothing happens
     * without a bean.
     */
    fun clickPulseGear(
        isbPulseGears: IndicatorSeekBar,
        isPlus: Boolean,
        ivControl: ImageView?
    ) {
        mViewModel.userDeviceBean?.apply {
            val seekBarSegment = isbPulseGears.seekBarSegment
            val engLevelStep:Float
            if (isPlus){
                engLevelStep = isbPulseGears.progressFloat + seekBarSegment
            }else{
                engLevelStep = isbPulseGears.progressFloat - seekBarSegment
            }
            val progress = (engLevelStep.coerceIn(0f, isbPulseGears.max) / seekBarSegment).roundToInt()
            updatePulseGears(progress,isbPulseGears,ivControl)

        }
    }

    /**
     * Same one-segment step and clamp as clickPulseGear, applied to the temperature bar.
     */
    private fun clickTemperature(isbFun1:IndicatorSeekBar,isPlus: Boolean, ivControl: ImageView?) {
        mViewModel.userDeviceBean?.apply {
            val seekBarSegment = isbFun1.seekBarSegment
            val engLevelStep:Float
            if (isPlus){
                engLevelStep = isbFun1.progressFloat + seekBarSegment
            }else{
                engLevelStep = isbFun1.progressFloat - seekBarSegment
            }
            val progress = (engLevelStep.coerceIn(0f, isbFun1.max) / seekBarSegment).roundToInt()
            updateTemperature(progress,isbFun1,ivControl)

        }
    }

    private fun setBirthdayActivity(it: UserDeviceBean) {
        // No activity data leaves the banner as the layout defines it. An empty picture hides it.
        // Only the two listed names read a stored dismissal flag; other names load the picture but
        // keep the layout's visibility.
        val activity = it.activity ?: return
        if (StringUtils.isNotEmpty(activity.pic)) {
            if (it.bluetoothName == "SKG_K5-2") {
                flBirthdayActivity.visibility = if (CacheUtil.k52DeviceActivity) View.VISIBLE else View.GONE
            } else if (it.bluetoothName == "SKG_K5-2(W)") {
                flBirthdayActivity.visibility = if (CacheUtil.k52wDeviceActivity) View.VISIBLE else View.GONE
            }
            ImageLoadUtils.loadImage(this, ivActivityPic, activity.pic)
        } else {
            flBirthdayActivity.visibility = View.GONE
        }
    }

    private fun setActivityHide() {
        flBirthdayActivity.visibility = View.GONE
        // Closing stores the dismissal per model in CacheUtil, so setBirthdayActivity keeps the
        // banner hidden later.
        if (mViewModel.userDeviceBean?.bluetoothName == "SKG_K5-2") {
            CacheUtil.k52DeviceActivity = false
        } else if (mViewModel.userDeviceBean?.bluetoothName == "SKG_K5-2(W)") {
            CacheUtil.k52wDeviceActivity = false
        }
    }

    /**
     * 跳转采集口令页面
     */
    private fun startCollectCmdListActivity(){
        val intent = Intent(this@WearControllerActivity, CollectCmdListActivity::class.java)
        // Sends the current mode id, the first function's title text and the MAC. The result comes
        // back under OPEN_COLLECT_CMD_LIST_REQUEST_CODE.
        intent.putExtra("key_id", curMode?.pkId)
        intent.putExtra("key_fun_1_name", tvFun1.text.toString())
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, OPEN_COLLECT_CMD_LIST_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. The mode-library request code has no branch here, so its
        // result goes only to the base.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //采集口令
                OPEN_COLLECT_CMD_LIST_REQUEST_CODE -> {
                    // The returned screen can ask this controller to close; otherwise its data is
                    // treated as a mode to start right away.
                    if (data?.getBooleanExtra("key_is_close_window", false) == true){
                        finish()
                    }else{
                        //直接使用按钮
                        handleStartUseCollectMode(data)
                    }
                }
            }
        }
    }

    /**
     * 处理采集模式，立即使用的数据
     * @param intent 传递过来的参数
     */
    private fun handleStartUseCollectMode(intent: Intent?){
        //解析参数，处理操作代码

        intent?.apply {
            // Without the parcelable the intent is ignored, but btVoiceMode is still cleared
            // below.
            val bean = getParcelableExtra<DeviceModeFavorites>("key_bean")
            bean?.let {
                mViewModel.userDeviceBean?.apply {
                    // The work time is updated locally first. startUse only runs once volume info
                    // exists, because that info is passed as the last argument.
                    updateWorkTime(bean.timeLevel,0,false)
                    mDeviceVolumeInfoBean?.apply {
                        mViewModel.startUse(bean.timeLevel,bean.mode,bean.strengthLevel,bean.heatingLevel,
                            this
                        )
                    }
                }

                //定位到模式明显
                smoothScrollToPosition(bean.mode - 1)
            }
        }
        // Cleared whether or not a mode was started.
        DeviceHelper.btVoiceMode = null

    }

    /**
     * 平滑滚动到指定位置，第一条和最后一条也可平滑滚动
     */
    private fun smoothScrollToPosition(index: Int) {
        // Negative positions go to the first item, and anything above the item count goes to
        // position getItemCount().
        if (index < 0) {
            rv.smoothScrollToPosition(0)
        } else if (index > mModeAdapter.getItemCount()) {
            rv.smoothScrollToPosition(mModeAdapter.getItemCount())
        } else {
            rv.smoothScrollToPosition(index)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        //清除该设备升级信息
        mViewModel.clearUpgradeInfo()

    }


    /** Shows the working time the dial is set to (in seconds) on the clock dial. */
    @JvmName("setClockDialTime")
    private fun setTime(seconds: Int) {
        // Looks the view up on each call and formats the whole seconds value, for example 900
        // shows as 15:00.
        findViewById<TextView>(R.id.tvClockDialTime).text =
            DateUtils.formatTime(TimeUnit.SECONDS.toMillis(seconds.toLong()), "mm:ss")
    }
}
