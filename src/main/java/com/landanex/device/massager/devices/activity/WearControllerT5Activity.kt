/*
 * Runs the control screen for one wearable device. It reads the user's device bean from the view
 * model to set up the toolbar, mode list, intensity seek bar, timer, heating switch and promotion
 * entries. It then turns taps and seek-bar drags into calls such as changePulseGears, setWorkTime
 * and changeAuxiliaryHeatingStatus. Device reports come back through the update...ForView
 * overrides, which resync the seek bar, timer text, battery icons, wear-error banner and heating
 * switch from the device bean. The update...ForData overrides restart the heartbeat after each
 * change. The function beans filled in setDeviceView, the chosen timer index and the heating state
 * are shared between the click handlers and these updates.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.ListDialogViewHolder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerT5Binding
import com.landanex.device.massager.bean.DeviceUseTimeBean
import com.landanex.device.massager.bean.LinkData
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerT5ViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.LinearLayoutPagerManager
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlin.math.roundToInt

/**
 * 智能穿戴——T5主控制页
 */
class WearControllerT5Activity :
    BaseControllerActivity<WearControllerT5ViewModel, ActivityWearControllerT5Binding>() {

    //计时
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    /**
     * Mode function found in functionList; setDeviceView uses only its name, as the mode section
     * title.
     */
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null

    //强度。
    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null

    //辅助加热。
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null

    /**
     * Index of the timer gear last picked in the duration dialog. It is passed back as the
     * preselected entry the next time the dialog opens, and it starts at the first gear.
     */
    private var timeIndex = 0

    //水凝胶列表数据
    var mHydrogelBuyDataList: List<LinkData> = arrayListOf()

    /**
     * 辅助加热是否打开
     */
    private var auxiliaryHeating = 1

    override fun layoutId(): Int {
        return R.layout.activity_wear_controller_t5
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // If the view model has no device bean, the whole setup is skipped, and the toolbar, mode
        // list and function sections stay as the layout defines them.
        mViewModel.getUserDeviceBean()?.let {
            // When the device has no user-given name, the title falls back to its Bluetooth name.
            customToolBarBean.titleResource = if (StringUtils.isEmpty(it.deviceName)) {
                it.bluetoothName
            } else {
                it.deviceName
            }
            // Page type 7 gets white toolbar icons over a transparent title bar, which matches the
            // full-screen bar set up in initImmersionBar. Only this page type can show the
            // exchange entry.
            if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.getKey()) {
                customToolBarBean.rightResource = R.drawable.btn_more_white
                customToolBarBean.leftResource = R.drawable.btn_back_white
                customToolBarBean.textColor = R.color.white
                customToolBarBean.titleBackgroundColor = R.color.trans
                // The exchange entry is shown only when a gift centre URL is configured, because
                // clickGiftExchange opens that URL.
                val visibility = if (StringUtils.isNotEmpty(ParamsUtils.get().giftCenterUrl)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                mDatabind.llExchange.visibility = visibility
            } else {
                customToolBarBean.titleBackgroundColor = R.color.white
                customToolBarBean.rightResource = R.drawable.btn_more
            }
            setToolbar(customToolBarBean)

            setDeviceView(it)
            /** 设备类型(T5s-0828512040)*/
            if(it.deviceType == "0828512040"){
                mDatabind.cvHighFrequency.visibility = View.GONE
                mDatabind.ivElectricityT5s.visibility = View.VISIBLE
            }else{
                mDatabind.ivElectricityT5s.visibility = View.GONE
                mDatabind.cvHighFrequency.visibility = View.VISIBLE
            }

            // 设置LottieAnimationView的起始进度为0.2f
            mDatabind.laAw.setMinProgress(0.2f)
            // 设置LottieAnimationView的结束进度为0.75f
            mDatabind.laAw.setMaxProgress(0.75f)
        }
    }

    override fun initListener() {
        super.initListener()
        setOnclick(
            mDatabind.ivDownshift, mDatabind.ivUpshift,
            mDatabind.llHighFrequencyHint, mDatabind.tvHydrogelBuyEntrance, mDatabind.rlWearError,mDatabind.flBirthdayActivity,mDatabind.ivActivityClose,
            mDatabind.tvEdit, mDatabind.ivTimer, mDatabind.llExchange, mDatabind.switchAuxiliaryHeating
        ) {

            when (it.id) {
                R.id.tvEdit -> {//编辑
                    clickEditLibrary()
                }

                R.id.ivTimer -> {//时长设置
                    clickTimer()
                }

                R.id.llExchange -> {//兑换
                    clickGiftExchange()
                }

                R.id.ll_high_frequency_hint -> {//高频中频说明
                    skipHighFrequencyBrief()
                }

                R.id.tv_hydrogel_buy_entrance -> {//水凝胶购买入口
                    showHydrogelLinkDialog()
                }

                R.id.rlWearError -> {
                    skipWearBrief()
                }

                R.id.ivDownshift -> { //降档
                    setIntensity(true)
                }

                R.id.ivUpshift -> { //升档
                    setIntensity(false)
                }
                R.id.flBirthdayActivity->{
                    clickActivity()
                }
                R.id.ivActivityClose->{//关闭活动
                    setActivityHide()
                }
                R.id.switchAuxiliaryHeating -> { // 点击辅助加热开关
                    switchAuxiliaryHeatingView()
                }
            }
        }

        //停止拖动时的监听事件
        mDatabind.isbIntensity.setOnSeekChangeStopListener { seekBar ->
            mViewModel.getUserDeviceBean()?.let {
                // Converts the seek bar position to a gear index by dividing by the segment width
                // and rounding. With a segment of 10, a stop at 38 gives gear 4.
                val progress =
                    (seekBar.progressFloat / seekBar.seekBarSegment).roundToInt()

                // A jump of two or more gears upward needs confirmation; downward moves and
                // one-step raises are applied at once. From gear 1, dropping the thumb on gear 4
                // (difference 3) opens the dialog.
                if (progress - it.pulseGears >= 2) {
                    DialogUtils.showDialogTip(
                        context = this@WearControllerT5Activity,
                        content = getString(
                            R.string.d_controller_36,
                            progress.toString()
                        ),
                        leftListener = object :
                            DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                // Cancelling moves the thumb back to the device's current gear, so
                                // the bar does not show a level that was never sent.
                                seekBar.setProgress(it.pulseGears * seekBar.seekBarSegment)
                            }
                        },
                        rightListener = object :
                            DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                changePulseGears(progress)
                            }
                        }
                    )
                } else {
                    changePulseGears(progress)
                }
            }
        }
    }

    /**
     * 活动
     */
    private fun clickActivity() {
        // The device model goes to the web page under the "param" extra. The map stays empty if
        // there is no device bean.
        val map: HashMap<String, Any> = hashMapOf()
        mViewModel.getUserDeviceBean()?.let {
            map["deviceModel"] = it.deviceModel
        }

        // Nothing opens when the device has no activity attached.
        mViewModel.getUserDeviceBean()?.activity?.let {
            startActivity(
                Intent(this, DeviceWebActivity::class.java).putExtras(
                    "h5Url" to it.url, "param" to map
                )
            )
        }
    }

    private fun clickEditLibrary() {
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        // Opened for a result with the mode library request code, so the returned result can be
        // told apart from the device info screen's.
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.getCode()
        )
    }

    /**
     * 礼品兑换 跳转到当前设备的礼品页面
     */
    private fun clickGiftExchange() {
        val map: HashMap<String, Any> = hashMapOf()
        mViewModel.getUserDeviceBean()?.let {
            map["deviceModel"] = it.deviceModel
        }
        startActivity(
            Intent(
                this,
                DeviceWebActivity::class.java
            ).putExtras("h5Url" to ParamsUtils.get().giftCenterUrl, "param" to map)
        )
    }

    /**
     * 计时时长选择
     */
    private fun clickTimer() {
        //点击计时弹出对话框
        if (mDeviceFunctionTimeBean != null) {
            // The current index preselects the matching entry, and a pick updates timeIndex before
            // the new time is sent. Each gear string is parsed with toInt, so a non-numeric entry
            // would throw at that point.
            val currentConfig = timeIndex
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                title = ResourceUtils.getString(R.string.d_controller_62),
                mContext = this,
                type = currentConfig,
                timeList = mDeviceFunctionTimeBean!!.gear,
                listener = object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(num: Int, bean: String, dialog: IDialog) {
                        timeIndex = num
                        setWorkTime(bean.toInt())
                    }
                }
            )

        }
    }

    /**
     * 关闭活动
     */
    private fun setActivityHide() {
        // The dismissal is stored in a cached flag for the page type: customised pages (type 7)
        // and regular pages each have their own. setBirthdayActivity reads the same flag, so the
        // entry stays hidden on later visits while that flag is false.
        mDatabind.flBirthdayActivity.visibility = View.GONE
        if(mViewModel.getUserDeviceBean()?.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.getKey()){
            CacheUtil.t5CustomizedDeviceActivity = false
        }else{
            CacheUtil.t5DeviceActivity = false
        }
    }

    /**
     * 前往高频中频的使用说明
     */
    private fun skipHighFrequencyBrief() {
        startActivity(
            Intent(
                this,
                DeviceWebActivity::class.java
            ).putExtras(
                "h5Url" to ParamsUtils.get().t5HighFrequencyIntroductionUrl,
                "title" to getString(R.string.d_controller_22)
            )
        )
    }

    /**
     * 前往异常按摩说明界面
     */
    private fun skipWearBrief() {
        startActivity(
            Intent(
                this,
                DeviceWebActivity::class.java
            ).putExtras(
                "h5Url" to ParamsUtils.get().t5AbnormalWearUrl,
                "title" to getString(R.string.d_controller_51)
            )
        )
    }


    /*********************************************************************************
     * region ——数据或UI更新
     *********************************************************************************/


    /**
     * UI更：更新UI
     */
    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        // 更新辅助加热模式
        mViewModel.getUserDeviceBean()?.apply {
            // Takes the heating state from the second heartbeat before redrawing. The switch is
            // checked only when this value is 1, and the row is shown only while the pulse gear is
            // above zero.
            auxiliaryHeating = rspInfo.auxiliaryHeating
            updateAuxiliaryHeatingView(pulseGears > 0)
        }
    }

    override fun updatePulseGearForData(gear: Int) {
        super.updatePulseGearForData(gear)
        // After a gear change is stored, the heartbeat is restarted so the next report confirms
        // the device state.
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(gear: Int) {
        super.updatePulseGearForView(gear)
        mViewModel.getUserDeviceBean()?.apply {
            // Syncs the seek bar, heating row and wear-error banner to the gear the device now
            // reports. The banner shows only when the device reports a wear status of 0 while
            // running.
            mDatabind.isbIntensity.setProgressFromSegment(pulseGears)
            updateAuxiliaryHeatingView(pulseGears > 0)
            updateWearError(wearStatus == 0 && pulseGears > 0)
        }
    }

    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseModel: Int) {
        super.updatePulseModeForView(pulseModel)
        mViewModel.getUserDeviceBean()?.apply {
            updatePulseMode(pulseMode, true)
        }
    }

    override fun updateWorkTimeForData(minute: Int) {
        super.updateWorkTimeForData(minute)
        mViewModel.heartBeatStart()
    }

    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        // Countdown ticks write the formatted remaining seconds straight into the timer label.
        mDatabind.ivTimer.text = DateUtils.formatTime(countDownSecond)
    }

    override fun updateLocalRecipeInfoForData(isExecuteHeartBeat: Boolean) {
        super.updateLocalRecipeInfoForData(isExecuteHeartBeat)
        // After local recipe info is loaded, setControlModelListCmdIndex is called, which refers
        // to the control mode list.
        setControlModelListCmdIndex()
    }

    override fun updateAuxiliaryHeatingGearForView(auxiliaryHeating: Int) {
        super.updateAuxiliaryHeatingGearForView(auxiliaryHeating)
        // Stored before the redraw so updateAuxiliaryHeatingView checks the switch from the new
        // value.
        this.auxiliaryHeating = auxiliaryHeating
        // 更新辅助加热模式
        mViewModel.getUserDeviceBean()?.apply {
            updateAuxiliaryHeatingView(pulseGears > 0)
        }
    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        mViewModel.getUserDeviceBean()?.apply {
            // The low-battery toast is shown at most once per device bean. The flag is set after
            // the first heartbeat even when the battery is fine, so later low readings do not
            // toast.
            if (!isCheckLowBatteryToast) {
                if (isBatteryLow && !isCharging) {
                    showToast(getString(R.string.d_controller_96))
                }
                isCheckLowBatteryToast = true
            }

            // Both battery icons get the same reading; the device type check in initView decides
            // which one is visible.
            updateElectricity(
                rspInfo.electricity,
                mDatabind.ivElectricity,
                batteryConfigList
            )
            updateElectricity(
                rspInfo.electricity,
                mDatabind.ivElectricityT5s,
                batteryConfigList
            )
            // 更新脉冲（手动）模式
            updatePulseMode(pulseMode, true)
            // 更新脉冲强度
            mDatabind.isbIntensity.setProgressFromSegment(pulseGears)
            // 更新异常佩戴状态
            updateWearError(wearStatus == 0 && pulseGears > 0)
            // 切换倒计时或正计时
            if (!isDownCount) {
                // When not counting down through updateCountDownSecondForView, the remaining time
                // comes from the heartbeat: total seconds minus seconds already run. A 15-minute
                // session with 100 seconds run shows 800 seconds.
                val time = DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
                mDatabind.ivTimer.text = time
            }
        }
    }

    /*********************************************************************************
     * endregion——数据或UI更新
     *********************************************************************************/

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            // The observers are registered only when a device bean exists. Without one, the
            // hydrogel entry and the usage time label are never updated.
            mViewModel.getUserDeviceBean()?.let {
                //水凝胶接口返回数据更新UI
                (mViewModel as WearControllerT5ViewModel).liveDataHydrogelBuyDataList.observe(this@WearControllerT5Activity) { bean ->
                    mHydrogelBuyDataList = bean
                    // An empty list hides the purchase entry, so showHydrogelLinkDialog is only
                    // reachable with at least one link.
                    mDatabind.llHydrogelBuy.visibility =
                        if (mHydrogelBuyDataList.isEmpty()) View.GONE else View.VISIBLE
                }

                (mViewModel as WearControllerT5ViewModel).deviceUseTimeResult.observe(this@WearControllerT5Activity) { result ->
                    parseState(result, {
                        // Usage time can arrive from the initial request started in setDeviceView
                        // or from the event bus after a report. Both write the same label, and the
                        // latest one wins.
                        if (it != null) {
                            mDatabind.tvUseTime.text = getString(
                                R.string.c_operating_24, it.totalRedeemTime.toString()
                            )
                        }
                    }, {})
                }
                //接收到上报数据更新UI
                LiveEventBus.get("data_after_reporting", DeviceUseTimeBean::class.java)
                    .observe(this@WearControllerT5Activity) { it ->
                        if (it != null) {
                            mDatabind.tvUseTime.text = getString(
                                R.string.c_operating_24, it.totalRedeemTime.toString()
                            )
                        }
                    }
            }
        }
    }

    override fun isDeviceRunning(): Boolean {
        // A gear above zero counts as running; with no device bean, the device counts as stopped.
        return (mViewModel.getUserDeviceBean()?.pulseGears ?: 0) > 0
    }

    override fun initImmersionBar() {
        if(mViewModel.getUserDeviceBean()?.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.getKey()){
            // Page type 7 draws content under a transparent status and navigation bar, with the
            // toolbar as the title bar. Other pages keep the base bar.
            ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .fullScreen(true)
                .transparentNavigationBar()//透明导航栏
                .init()
        }else{
            super.initImmersionBar()
        }

    }

    /**
     * 初始化模式recyclerView
     */
    override fun initModeRecyclerView(rv: RecyclerView) {

        // The adapter gets the page type before it is attached, then the list uses a horizontal
        // pager layout manager. Taps go through clickItemMode with the item position.
        rvMode = rv
        rv.addItemDecoration(
            DividerItemDecoration(
                this, RecyclerView.HORIZONTAL, R.drawable.line_space_divider_xh
            )
        )
        mViewModel.getUserDeviceBean()?.apply {
            mModeAdapter.jumpPage = jumpPage
        }
        rv.init(
            LinearLayoutPagerManager(this, RecyclerView.HORIZONTAL, false, 4), mModeAdapter
        )
        mModeAdapter.setOnItemClickListener { _, _, position ->
            clickItemMode(position)
        }
    }

    override fun clickRight() {
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        // The device info screen is told which device to show by its Bluetooth MAC address and is
        // opened for a result with its own request code.
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.getCode())
    }

    /******************************* private *****************************************************************/
    private fun setDeviceView(bean: UserDeviceBean) {
        // Starts the usage time request, whose result arrives through deviceUseTimeResult in
        // createObserver.
        mViewModel.getDeviceUseTime(bean.deviceModel)
        mDatabind.tvEdit.visibility = if (bean.supportAddMode) View.VISIBLE else View.GONE
        //初始化模式列表
        initModeRecyclerView(mDatabind.rv)
        // 初始化活动入口
        setBirthdayActivity(bean)
        //展示设备图片
        ImageLoadUtils.loadImage(
            this,
            mDatabind.ivDevice,
            bean.mainPic,
            R.drawable.device_img
        )
        //模式列表
        bean.controlModeList?.let {
            setModeList(it)
        }

        // Without a function list, this returns early, and all four function beans stay null.
        // clickTimer then does nothing, and the seek bar keeps its layout tick setup.
        val functionList = bean.functionList ?: return
        //计时
        mDeviceFunctionTimeBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.getKey(), functionList)
        mDeviceFunctionTimeBean?.let {
            mDatabind.tvTimerTitle.text = it.name
        }
        //模式
        mDeviceFunctionModelBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.getKey(), functionList)
        mDeviceFunctionModelBean?.let {
            mDatabind.tvModel.text = it.name
        }
        //强度
        mDeviceFunctionPowerBean =
            DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_POWER.getKey(), functionList)
        mDeviceFunctionPowerBean?.let {
            mDatabind.tvFunctionPower.text = it.name
            // The seek bar gets one tick per power gear and uses the gear strings as tick labels.
            // Gear indices used elsewhere therefore run from 0 to size minus 1.
            if (it.gear.isNotEmpty()) {
                mDatabind.isbIntensity.tickCount = it.gear.size
                mDatabind.isbIntensity.customTickTexts(it.gear.toTypedArray())
            }
        }

        //辅助加热
        mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(
            FunctionType.FUNCTION_TYPE_AUXILIARYHEATING.getKey(),
            functionList
        )
        mDeviceFunctionHotBean?.let {
            mDatabind.tvFunctionHot.text = it.name
        }
    }

    /**
     * 智能穿戴的模式列表展示
     */
    private fun setModeList(list: List<DeviceControlMode>) {
        list?.apply {
            mModeAdapter.setList(list)
        }
    }

    /** 加减强度，如果>0,显示辅助加热 */
    private fun setIntensity(sub: Boolean) {
        // Moves one segment down or up from the current thumb position and rounds to a gear. The
        // heating row is updated even when the result falls outside the bar.
        val segment = mDatabind.isbIntensity.seekBarSegment
        val progress = if (sub) {
            mDatabind.isbIntensity.progressFloat - segment
        } else {
            mDatabind.isbIntensity.progressFloat + segment
        }
        val gear = (progress / segment).roundToInt()
        //显示隐藏加热
        updateAuxiliaryHeatingView(gear > 0)
        // Only gears inside the tick range are sent. With 10 ticks, pressing up at gear 9 gives 10
        // and is ignored, and pressing down at gear 0 gives -1, which is ignored.
        if (gear >= 0 && gear <= mDatabind.isbIntensity.tickCount - 1) {
            changePulseGears(gear)
        }
    }

    private fun updateWearError(show: Boolean) {
        mDatabind.rlWearError.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 点击辅助加热开关
     */
    private fun switchAuxiliaryHeatingView(){
        // An unchecked switch sends 2 and a checked switch sends 1. Value 1 is the state that
        // updateAuxiliaryHeatingView shows as checked.
        if(!mDatabind.switchAuxiliaryHeating.isChecked){
            changeAuxiliaryHeatingStatus(2)
        }else{
            changeAuxiliaryHeatingStatus(1)
        }
    }

    /**
     * 辅助加热
     */
    private fun updateAuxiliaryHeatingView(show: Boolean) {
        mDatabind.llAuxiliaryHeating.visibility = if (show) View.VISIBLE else View.GONE
        // The switch follows the stored heating value rather than the last tap. It changes only
        // when a device update rewrites auxiliaryHeating.
        mDatabind.switchAuxiliaryHeating.isChecked = auxiliaryHeating == 1
    }

    /**
     * 展示水凝胶链接
     */
    private fun showHydrogelLinkDialog() {
        // The names are listed in the same order as mHydrogelBuyDataList, so the tapped position
        // indexes that list directly for the URL and title.
        val arrayList = arrayListOf<String>()
        mHydrogelBuyDataList.forEach {
            arrayList.add(it.name)
        }
        CustomDialogUtils.showListDialogView(
            context = this@WearControllerT5Activity,
            dataList = arrayList,
            cancelableOutSide = true,
            dialogItemClickListener = object : ListDialogViewHolder.IDialogItemClickListener {
                override fun onItemClick(position: Int) {
                    startActivity(
                        Intent(
                            this@WearControllerT5Activity,
                            DeviceWebActivity::class.java
                        ).putExtras(
                            "h5Url" to mHydrogelBuyDataList[position].url,
                            "title" to mHydrogelBuyDataList[position].name
                        )
                    )
                }
            }
        )
    }

    // 展示活动入口图片
    private fun setBirthdayActivity(mDeviceData: UserDeviceBean) {
        val activity = mDeviceData.activity
        // With no activity, the entry's visibility is left as it is. With an activity but no
        // picture, the entry is hidden.
        if (activity != null) {
            if (StringUtils.isNotEmpty(activity.pic)) {
                if(mDeviceData.jumpPage ==  DeviceJumpPageType.JUMP_PAGE_TYPE_7.getKey()){//定制设备
                    // Visibility follows the cached dismissal flag for this page type, which
                    // setActivityHide clears when the user closes the entry.
                    mDatabind.flBirthdayActivity.visibility = if(CacheUtil.t5CustomizedDeviceActivity) View.VISIBLE else View.GONE
                }else{

                    mDatabind.flBirthdayActivity.visibility = if(CacheUtil.t5DeviceActivity) View.VISIBLE else View.GONE
                }

                ImageLoadUtils.loadImage(
                    this@WearControllerT5Activity,
                    mDatabind.ivActivityPic,
                    activity.pic
                )
            } else {
                mDatabind.flBirthdayActivity.visibility = View.GONE
            }
        }

    }
}
