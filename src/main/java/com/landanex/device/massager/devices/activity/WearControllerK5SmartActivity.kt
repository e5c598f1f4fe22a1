/*
 * Drives the controller screen for one wearable massager. It builds controls from the device's
 * function list and sends user choices through the view model. It then redraws from replies that
 * arrive in the ForData overrides, which react to an acknowledged change, and the ForView
 * overrides, which only update widgets. A score request on start brings server thresholds:
 * head-down remind angle and time, activity threshold and challenge limit. Later device replies
 * are compared against these thresholds and rewritten when they differ. A five-second timer runs
 * only between onResume and onPause and polls activity amount, whose reply chains into the
 * bow-head remind query that feeds the daily challenge ring.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.orhanobut.logger.Logger
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.bean.enums.WebBackOperationType
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.init
import com.landanex.common.utils.AnimationUtils
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.NetworkUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.widget.circleProgress.CircleProgress
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.OptionWheelViewHolder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerK5SmartBinding
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.BowHeadChallengeInfo
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.LinkData
import com.landanex.device.massager.bean.QueryOfflineInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.useDuration.BowHeadChallengeAccumulateSecond
import com.landanex.device.massager.devices.useDuration.Timer
import com.landanex.device.massager.devices.useDuration.UseBowHeadChallengeReportQueue
import com.landanex.device.massager.devices.viewmodel.WearControllerK5SmartViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.enum_.OfflineDataFormatType
import com.landanex.device.massager.enum_.RoleType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.LinearLayoutPagerManager
import com.landanex.device.massager.viewHolder.AngleDetectionViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/**
 * Nearly all device state is read from mViewModel.getUserDeviceBean(), which may return null, so
 * most handlers below check it before touching views or sending commands.
 */
class WearControllerK5SmartActivity :
    BaseControllerActivity<WearControllerK5SmartViewModel, ActivityWearControllerK5SmartBinding>() {
    /**
     * Function beans are filled in setDeviceView by looking up each function type in the device's
     * function list. They stay null when the device lacks that function, and a null vibrate or
     * infrared bean stops its toggle from being updated.
     */
    var mDeviceFunctionInfraredBean: DeviceFunctionBean? = null
    var mDeviceFunctionVibrateBean: DeviceFunctionBean? = null
    var mDeviceFunctionSmartMassageBean: DeviceFunctionBean? = null
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null

    /**
     * Starts as an empty list and is not filled by any code in this class.
     */
    var mHydrogelBuyDataList: List<LinkData> = arrayListOf()

    /**
     * Gear labels are copied from the vibrate function bean and stay empty until setDeviceView
     * finds that function.
     */
    private var vibrateCompressGear: List<String> = arrayListOf() // 震动挡位数据

    /**
     * Gear labels are copied from the infrared function bean and stay empty until setDeviceView
     * finds that function.
     */
    private var infraredCompressGear: List<String> = arrayListOf() // 红外挡位数据

    /**
     * These labels become the tabs of tabHotCompress. The temperature tab is synced from the
     * device only while this list is non-empty, so a device without hot compress never has its tab
     * index set.
     */
    private var hotCompressGear: List<String> = arrayListOf() // 加热挡位数据

    /**
     * Row preselected in the work-time wheel that clickTimer opens.
     */
    private var timeIndex: Int = 2

    //姿态检测评分
    var postureScoreInfoUrl: String? = null
    var habitScoreInfoUrl: String? = null

    /**
     * These defaults stay in use until the score observer in createObserver overwrites them. The
     * remind time is in seconds and is converted to minutes before it is sent to the device, so 60
     * becomes 1 and 1800 becomes 30.
     */
    private var bowHeadRemindAngleFromNetwork: Int = 42  // 低头提醒默认角度，网络配置返回后覆盖
    private var bowHeadRemindTimeFromNetwork: Int = 60  // 低头提醒默认时间（秒），网络配置返回后覆盖
    private var activityValueFromNetwork: Int = 65535  // 活动量默认阈值，网络配置返回后覆盖
    /**
     * Daily head-down limit in minutes. updateBowHeadChallengeForView divides the minutes used by
     * it, and updateBowHeadChallengeForData subtracts the minutes used from it.
     */
    private var mBowHeadTotalValueFromNetwork: Int = 120 // 获取服务器值
    /**
     * Last head-down total in seconds passed to updateBowHeadChallengeForView. It is kept so the
     * ring can be redrawn against a new limit when score info arrives.
     */
    private var mBowHeadTotalValue: Int = 0 // 设备上报的累计值（秒）
    /**
     * Remaining-minutes window: the challenge alert may show when fewer than this many minutes are
     * left. The value is also copied into the accumulate-second helper as its extend work time.
     */
    private var mOneWorkedTime: Int = 10 // 一次挑战时长
    private var mOneExtensionTime: Int = 30 // 间隔多久算一次延长
    /**
     * Challenge page address with the encoded device name appended. It stays null until score info
     * arrives, and clickChallenge passes it on unchanged.
     */
    private var mBowHeadChallengeUrl: String? = null
    /**
     * Previous activity total on screen, used to compute the "+n" delta and to start the count-up
     * animation. It starts at 0, so the first reply animates from zero.
     */
    private var mBowHeadTimeTotal: Long = 0

    // 应用前台或后台 更新的周期间隔
    private val countDownTimer: Timer by lazy { Timer() }

    /**
     * Five seconds in milliseconds (5000), handed to startTimer as the polling interval.
     */
    private val DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5L)

    /**
     * 使用时长回调
     */
    private val bowHeadChallengeCallBack: BowHeadChallengeAccumulateSecond.BowHeadChallengeCallBack =
        object : BowHeadChallengeAccumulateSecond.BowHeadChallengeCallBack {
            override fun onChallengeCallback(period: Int, bowHeadChallengeInfo: Long) {
                //上报
                mViewModel.reportExtendChallengeDuration(
                    period,
                    bowHeadChallengeInfo,
                    UserInfoUtils.get().getPhonenNmber()
                )
            }
        }

    /**
     * Colours the status bar to match the toolbar, hides the navigation bar and resizes the layout
     * for the soft keyboard.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(com.landanex.common.R.id.toolbar).transparentNavigationBar()
            .keyboardEnable(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .statusBarColor(R.color.blue_171930).statusBarDarkFont(false, 0.2f)
            .init();
    }

    /**
     * Runs each time the screen becomes visible. Returning from the score or personal info pages
     * therefore re-fetches thresholds and scores and restarts the offline angle sync.
     */
    override fun onStart() {
        super.onStart()
        // 姿态检测评分
        mViewModel.requestPostureScoreInfo()

        queryOfflineAngleDataInfo()
    }

    override fun onResume() {
        super.onResume()
        // Queries once at once, so the screen does not wait a full interval for the first activity
        // value; the timer then repeats the query every DELAY_MILLIS.
        mViewModel.queryActivityAmountInfo()
        startTimer(DELAY_MILLIS, mTimeoutHandler)
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    /**
     * Detaches the challenge callback only while it is still this activity's instance, so a
     * callback set on the helper by someone else is left in place.
     */
    override fun onDestroy() {
        //解绑
        val userDeviceBean = mViewModel.getUserDeviceBean()
        userDeviceBean?.bowHeadChallengeAccumulateSecond?.let {
            if (it.bowHeadChallengeCallBack == bowHeadChallengeCallBack) {
                userDeviceBean.bowHeadChallengeAccumulateSecond?.bowHeadChallengeCallBack = null
            }
        }
        super.onDestroy()
    }


    /**
     *  开始周期计时
     *
     * @param cycleTime 周期间隔（毫秒）
     * @param callBack 回调
     */
    private fun startTimer(
        cycleTime: Long,
        callBack: Timer.TimerCallBack
    ) {
        countDownTimer.startInterval(cycleTime, callBack)
    }

    /**
     * 暂停计时器
     *
     */
    private fun stopTimer() {
        countDownTimer.killTimer()
    }

    /**
     * 计时器定时回调查询活动量详情
     *
     */
    private val mTimeoutHandler: Timer.TimerCallBack = object : Timer.TimerCallBack {
        override fun onTimerCallback() {
            mViewModel.queryActivityAmountInfo()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_wear_controller_k5_smart;
    }

    /**
     * The toolbar title is deviceName, or bluetoothName when deviceName is empty. When there is no
     * user device bean, nothing after the RecyclerView setup is configured.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            customToolBarBean.titleResource = if (StringUtils.isEmpty(userDeviceBean.deviceName))userDeviceBean.bluetoothName else userDeviceBean.deviceName
            customToolBarBean.titleBackgroundColor = R.color.blue_171930
            customToolBarBean.textColor = R.color.white
            customToolBarBean.rightResource = R.drawable.btn_more
            customToolBarBean.leftResource = R.drawable.btn_back_white
            customToolBarBean.rightResource = R.drawable.btn_more_white
            setToolbar(customToolBarBean)
            setDeviceView(userDeviceBean)
        }
    }

    /**
     * 右边点击按钮的方法，子类如果需要则做覆盖
     * 进入到设备信息页面
     */
    override fun clickRight() {
        // Opens device info with the general theme for this MAC, expecting a result under the
        // device info request code.
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code
        )
    }


    /**
     * Routes every listed control through one when on view id. A view listed in setOnclick without
     * a branch below gets a click that does nothing.
     */
    override fun initListener() {
        super.initListener()
        setOnclick(
            findViewById<ImageView>(R.id.ivDownshift),
            findViewById<ImageView>(R.id.ivUpshift),
            findViewById<TextView>(R.id.tvEdit),
            findViewById<TextView>(R.id.ivTimer),
            findViewById<ToggleButton>(R.id.switchSmartMassage),
            findViewById<ImageView>(R.id.ivVoice),
            findViewById<RelativeLayout>(R.id.rl_posture_score),
            findViewById<RelativeLayout>(R.id.rl_habit_score),
            findViewById<TextView>(R.id.tvBowHeadTotalTime),
            findViewById<RelativeLayout>(R.id.llActivityAmount),
            findViewById<RelativeLayout>(R.id.llBowHeadChallenge),
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge),
            findViewById<RelativeLayout>(R.id.rl_smartMassage),
            findViewById<ToggleButton>(R.id.tbVibrate),
            findViewById<ToggleButton>(R.id.tbInfrared),
        ) {
            when (it.id) {
                R.id.tvEdit -> clickEditLibrary()
                R.id.ivTimer -> clickTimer()
                // The down arrow passes isSub true and the up arrow passes false; setIntensity
                // moves exactly one segment either way.
                R.id.ivDownshift -> setIntensity(true)
                R.id.ivUpshift -> setIntensity(false)
                R.id.switchSmartMassage -> switchSmartMassageView()
                R.id.tbVibrate -> clickVibrate()
                R.id.tbInfrared -> clickInfrared()
                R.id.ivVoice -> clickVoice()
                R.id.rl_posture_score -> clickPostureDetectionScore(postureScoreInfoUrl)
                R.id.rl_habit_score -> clickHabitDetectionScore(habitScoreInfoUrl)
                R.id.tvBowHeadTotalTime, R.id.cpBowHeadChallenge -> {
                    clickChallenge()
                }
                // Both cards open the habit page with isNeedReport true, which adds
                // scrollToExtCard=1 to its address.
                R.id.llActivityAmount->{
                    clickHabitDetectionScore(habitScoreInfoUrl,true)
                }
                R.id.llBowHeadChallenge->{
                    clickHabitDetectionScore(habitScoreInfoUrl,true)
                }
                R.id.rl_smartMassage -> clickSmartMassage()//智能按摩
            }
        }
        // Applies a drag on release by rounding the dropped position to a gear index. Raising the
        // gear by two or more asks for confirmation first: from gear 1 to 3 the tip shows "3",
        // while 1 to 2 or any move down is sent at once.
        findViewById<IndicatorSeekBar>(R.id.isbIntensity)?.setOnSeekChangeStopListener { seekBar ->
            val userDevice = mViewModel.getUserDeviceBean()
            userDevice?.run {
                val index =
                    (seekBar.progressFloat / seekBar.seekBarSegment).roundToInt()
                if (index - pulseGears >= 2) {
                    DialogUtils.showDialogTip(
                        this@WearControllerK5SmartActivity,
                        content = getString(
                            R.string.d_controller_36,
                            index.toString()
                        ),
                        leftListener = object :
                            DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                // Cancelling snaps the bar back to the current pulseGears, so it
                                // never shows a gear the device did not receive. Dismissing the
                                // dialog does the same.
                                seekBar.setProgress(pulseGears * seekBar.seekBarSegment) // 弹窗确定或者取消
                            }
                        },
                        rightListener = { _, _ -> changePulseGears(index) },
                        dismissListener = {
                            seekBar.setProgress(pulseGears * seekBar.seekBarSegment)
                        }
                    )
                } else {
                    changePulseGears(index)
                }
            }

        }
        // The tab position is sent as the temperature gear. Reselecting the tab already chosen
        // sends nothing.
        findViewById<SegmentTabLayout>(R.id.tabHotCompress).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Attaches the challenge callback only when the helper exists and has no callback yet, so
        // an existing callback is not replaced.
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (userDeviceBean.bowHeadChallengeAccumulateSecond != null) {
                if (userDeviceBean.bowHeadChallengeAccumulateSecond?.bowHeadChallengeCallBack == null) {
                    userDeviceBean.bowHeadChallengeAccumulateSecond?.bowHeadChallengeCallBack =
                        bowHeadChallengeCallBack
                }
            }
        }
    }


    /**
     * Sets up the mode list as a horizontal pager with dividers and passes jumpPage to the
     * adapter. Tapping an item forwards its position to clickItemMode.
     */
    override fun initModeRecyclerView(recyclerView: RecyclerView) { // 模式recyclerView
        rvMode = recyclerView
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.HORIZONTAL,
                R.drawable.line_space_divider_xh
            )
        )
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            mModeAdapter.jumpPage = userDeviceBean.jumpPage
        }
        recyclerView.init(
            LinearLayoutPagerManager(this, LinearLayoutManager.HORIZONTAL, false, 4),
            mModeAdapter
        )
        mModeAdapter.setOnItemClickListener { adapter, view, position ->
            clickItemMode(position)
        }
    }

    /**
     * Opens the mode library in special recipe mode with the light theme for this MAC.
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
        )// 跳转到模式库列表页面 专业(编辑)
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code
        )
    }

    /**
     * Toggles vibration. A current gear of 1 sends 0, and any other value, including 0, sends 1.
     * The toggle itself is redrawn later from updateVibrationGearForView.
     */
    private fun clickVibrate() {
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (userDeviceBean.vibrationGear == 1) {
                mViewModel.changeVibrationGears(0)
            } else {
                mViewModel.changeVibrationGears(1)
            }
        }
    }

    /**
     * Toggles infrared the same way: a gear of 1 sends 0 and anything else sends 1. The toggle is
     * redrawn from updateInfraredForView.
     */
    private fun clickInfrared() {
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (userDeviceBean.infraredGear == 1) {
                mViewModel.changeInfrared(0)
            } else {
                mViewModel.changeInfrared(1)
            }
        }
    }


    // 时间
    private fun clickTimer() {
        if (mDeviceFunctionTimeBean != null) {
            val timerList: List<String> = mDeviceFunctionTimeBean!!.gear
            CustomDialogUtils.showOptionWheelDialogView(
                this,
                getString(R.string.d_controller_62),
                mList = timerList.toMutableList(),
                selectedIndex = timeIndex,
                rightListener = object : OptionWheelViewHolder.IDialogClickListener {
                    override fun onClick(position: Int, content: String, dialog: IDialog) {
                        setWorkTime(
                            content.toInt(),
                        )
                    }
                },
            )
        }
    }


    /**
     * Moves the intensity one segment from the bar's current float progress. At gear 0, a down
     * press gives index -1, which lies outside 0..tickCount-1 and is dropped, so no command is
     * sent past either end.
     */
    private fun setIntensity(isSub: Boolean) {
        findViewById<IndicatorSeekBar>(R.id.isbIntensity)?.let {
            val segmentParts = it.seekBarSegment
            var progress = if (isSub) {
                it.progressFloat - segmentParts
            } else {
                it.progressFloat + segmentParts
            }
            var index = (progress / segmentParts).roundToInt()
            if (index in 0..findViewById<IndicatorSeekBar>(R.id.isbIntensity).tickCount - 1) {
                changePulseGears(index)

            }
        }
    }

    /**
     * Builds the screen from the bean's controlModeList and functionList. Each control is looked
     * up by function type, and its name and gears fill the matching widgets. The edit button
     * appears only when supportAddMode is true.
     */
    private fun setDeviceView(bean: UserDeviceBean) {  // 设备界面展示
        val recyclerView = findViewById<RecyclerView>(R.id.rv)
        initModeRecyclerView(recyclerView)
        ImageLoadUtils.loadImage(
            this,
            findViewById<ImageView>(R.id.ivDevice),
            bean.mainPic,
            R.drawable.device_img
        )
        findViewById<TextView>(R.id.tvEdit).run {
            visibility = if (bean.supportAddMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        var controlModeList = bean.controlModeList
        var functionList = bean.functionList
        // A null control mode list leaves the adapter's current list as it is.
        if (controlModeList != null) {
            setModeList(controlModeList)
        }

        if (functionList != null) {
            mDeviceFunctionTimeBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_WORKHOURS.key,
                    functionList
                )
            mDeviceFunctionTimeBean?.let {
                findViewById<TextView>(R.id.tvTimerTitle).setText(it.name)
            }
            mDeviceFunctionModelBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_ADDMODE.key,
                    functionList
                )
            mDeviceFunctionModelBean?.let {
                findViewById<TextView>(R.id.tvModel).setText(it.name)
            }
            mDeviceFunctionPowerBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_POWER.key,
                    functionList
                )

            mDeviceFunctionPowerBean?.let {
                findViewById<TextView>(R.id.tvFunctionPower).setText(it.name)
                val powerList: List<String> = it.gear
                // The tick count follows the number of power gears, so each bar index maps to
                // exactly one gear label. An empty gear list leaves the bar's ticks unchanged.
                if (powerList.isNotEmpty()) {
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity)?.tickCount = powerList.size
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity)?.customTickTexts(powerList.toTypedArray())
                }
            }

            mDeviceFunctionHotBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                    functionList
                )
            mDeviceFunctionHotBean?.let {
                findViewById<TextView>(R.id.tvFunctionHot).setText(it.name)
                hotCompressGear = it.gear
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    findViewById<SegmentTabLayout>(R.id.tabHotCompress).setTabData(hotCompressGear.toTypedArray())
                }
            }

            //智能按摩
            mDeviceFunctionSmartMassageBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_SMART_MASSAGE.key,
                    functionList
                )
            mDeviceFunctionSmartMassageBean?.let {
                findViewById<TextView>(R.id.tvSmartMassage).setText(it.name)
            }

            //震动挡位
            mDeviceFunctionVibrateBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_VIBRATION.key,
                    functionList
                )
            // The vibrate row shows, reset to off, only when the function exists and has a
            // non-empty name. A missing function and an empty name both hide the row.
            mDeviceFunctionVibrateBean?.let {
                vibrateCompressGear = it.gear
                if (StringUtils.isNotEmpty(it.name)) {
                    findViewById<RelativeLayout>(R.id.rlVibrate).run {
                        visibility = View.VISIBLE
                    }
                    findViewById<ToggleButton>(R.id.tbVibrate).run {
                        setChecked(false)
                    }
                    findViewById<TextView>(R.id.tvVibrateHint).run {
                        text = it.name
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.rlVibrate).run {
                        visibility = View.GONE
                    }
                }
            } ?: run {
                findViewById<RelativeLayout>(R.id.rlVibrate).run {
                    visibility = View.GONE
                }
            }
            //红外加热
            mDeviceFunctionInfraredBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_REDRAY.key,
                    functionList
                )
            // Infrared follows the vibrate rules: visible and reset to off only for a present
            // function with a non-empty name, hidden otherwise.
            mDeviceFunctionInfraredBean?.let {
                infraredCompressGear = it.gear
                if (StringUtils.isNotEmpty(it.name)) {
                    findViewById<RelativeLayout>(R.id.rlInfrared).run {
                        visibility = View.VISIBLE
                    }
                    findViewById<ToggleButton>(R.id.tbInfrared).run {
                        setChecked(false)
                    }
                    findViewById<TextView>(R.id.tvInfraredHint).run {
                        text = it.name
                    }
                } else {
                    findViewById<RelativeLayout>(R.id.rlInfrared).run {
                        visibility = View.GONE
                    }
                }
            } ?: run {
                findViewById<RelativeLayout>(R.id.rlInfrared).run {
                    visibility = View.GONE
                }
            }

            // The middle operation row shows only when both the vibrate and infrared rows are
            // visible; either one alone hides it.
            findViewById<LinearLayout>(R.id.llMiddleOperation).run {
                visibility =
                    if (findViewById<RelativeLayout>(R.id.rlVibrate).visibility == View.VISIBLE && findViewById<RelativeLayout>(R.id.rlInfrared).visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }
    }

    /**
     * Redraws from each heartbeat reply: voice icon, battery, pulse mode, intensity bar and
     * remaining work time. The low-battery toast shows once, while isCheckLowBatteryToast is false
     * and the device is low and not charging.
     */
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (!isCheckLowBatteryToast) {
                if (userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
                    isCheckLowBatteryToast = true
                    showToast(getString(R.string.d_controller_96))
                }
            }

            findViewById<ImageView>(R.id.ivVoice).isSelected =
                rspInfo.voiceVibrateInfo.voiceModel == WearConstants.VoiceModel.VOICE_MODEL_OPEN
            updateElectricity(
                rspInfo.electricity, findViewById<ImageView>(R.id.ivElectricity),
                userDeviceBean.batteryConfigList
            )
            updatePulseMode(
                userDeviceBean.pulseMode,
                true
            )
            findViewById<IndicatorSeekBar>(R.id.isbIntensity)?.run {
                setProgressFromSegment(userDeviceBean.pulseGears)
            }
            // Remaining seconds are workTimeMinute * 60 - runSecond: 15 minutes with 200 s run
            // shows 700 s. The step is skipped while isDownCount is set, so the heartbeat does not
            // overwrite the local countdown.
            if (!isDownCount) {
                findViewById<TextView>(R.id.ivTimer).text =
                    DateUtils.formatTime((rspInfo.workTimeMinute * 60 - rspInfo.runSecond))
            }

            //温热显示
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab = userDeviceBean.temperature
            }
        }
    }

    /**
     * Redraws the intensity bar from the bean's pulseGears rather than from the argument.
     */
    override fun updatePulseGearForView(pulseGears: Int) {
        super.updatePulseGearForView(pulseGears)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            findViewById<IndicatorSeekBar>(R.id.isbIntensity)?.run {
                setProgressFromSegment(userDeviceBean.pulseGears)
            }
        }
    }

    /**
     * When voice is not open, shows a toast and switches the bow-head remind off, keeping its
     * smart flag and time and using the network angle. This is sent only after the remind info has
     * been read from the device; otherwise only a warning is logged.
     */
    override fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForData(deviceVolumeInfoBean)
        if (deviceVolumeInfoBean.voiceModel != WearConstants.VoiceModel.VOICE_MODEL_OPEN) { // 不等于开启模式 强制关闭静止弹窗
            showToast(getString(R.string.d_controller_108))
            val userDeviceBean = mViewModel.getUserDeviceBean()
            if (userDeviceBean != null) {
                val mBowHeadRemindInfo = userDeviceBean.mBowHeadRemindInfo
                if (mBowHeadRemindInfo != null) {
                    if (userDeviceBean.isReadBowHeadRemindInfo) {
                        mViewModel.changeBowHeadRemindStatus(
                            false,
                            mBowHeadRemindInfo.isSmart,
                            mBowHeadRemindInfo.time,
                            bowHeadRemindAngleFromNetwork
                        )
                    } else {
                        Logger.t("WearControllerK5SmartActivity")
                            .w("updateVolumeForData readBowHeadRemindInfo is false")
                    }
                }
            }
        }
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        findViewById<ImageView>(R.id.ivVoice).isSelected =
            deviceVolumeInfoBean.voiceModel == WearConstants.VoiceModel.VOICE_MODEL_OPEN
    }


    /**
     * After the device confirms a pulse mode change, heartBeatStart is called on the view model.
     * The gear, temperature, vibration, infrared and work-time ForData overrides below do the
     * same.
     */
    override fun updatePulseModeForData(pulseModeType: Int) {
        super.updatePulseModeForData(pulseModeType)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseModeType: Int) {
        super.updatePulseModeForView(pulseModeType)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            updatePulseMode(
                userDeviceBean.pulseMode,
                true
            )
        }
    }

    override fun updatePulseGearForData(pulseGears: Int) {
        super.updatePulseGearForData(pulseGears)
        mViewModel.heartBeatStart()
    }

    /**
     * Syncs the temperature tab from the bean only when hot compress tabs were built.
     */
    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (CollectionUtils.isNotEmpty(
                    hotCompressGear
                )
            ) {
                //温热显示
                findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab = userDeviceBean.temperature
            }
        }
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updateVibrationGearForData(vibrationGear: Int) {
        super.updateVibrationGearForData(vibrationGear)
        mViewModel.heartBeatStart()
    }

    /**
     * Touches the toggle only when the device has a vibrate function; any non-zero gear shows as
     * on.
     */
    override fun updateVibrationGearForView(vibrationGear: Int) {
        super.updateVibrationGearForView(vibrationGear)
        if (mDeviceFunctionVibrateBean != null) {
            findViewById<ToggleButton>(R.id.tbVibrate).run {
                setChecked(vibrationGear != 0)
            }
        }
    }

    override fun updateInfraredForData(infraredGear: Int) {
        super.updateInfraredForData(infraredGear)
        mViewModel.heartBeatStart()
    }

    /**
     * Touches the toggle only when the device has an infrared function; any non-zero gear shows as
     * on.
     */
    override fun updateInfraredForView(infraredGear: Int) {
        super.updateInfraredForView(infraredGear)
        if (mDeviceFunctionInfraredBean != null) {
            findViewById<ToggleButton>(R.id.tbInfrared).run {
                setChecked(infraredGear != 0)
            }
        }
    }

    /**
     * The second heartbeat reply carries the smart massage switch and the infrared and vibration
     * states. Toggles are set only for functions the device has.
     */
    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        updateSmartMassageSwitchForView(rspInfo.smartMassageSwitch)
        if (mDeviceFunctionInfraredBean != null) {
            findViewById<ToggleButton>(R.id.tbInfrared).run {
                setChecked(rspInfo.infrared != 0)
            }
        }
        if (mDeviceFunctionVibrateBean != null) {
            findViewById<ToggleButton>(R.id.tbVibrate).run {
                setChecked(rspInfo.vibrationGears != 0)
            }
        }
    }

    /**
     * Only angle-format offline info starts a sync, and only when the device reports at least one
     * pending record.
     */
    override fun updateOfflineDataInfoForData(offlineInfoBean: QueryOfflineInfoBean) {
        super.updateOfflineDataInfoForData(offlineInfoBean)
        if (offlineInfoBean.formatCode == OfflineDataFormatType.OFFLINE_DATA_FORMAT_TYPE_ANGLE_DATA.ordinal) {
            // 获取角度的离线信息总条数
            if (offlineInfoBean.amount > 0) mViewModel.syncOffLineData();
        }
    }

    /**
     * Converts each raw sample to an AngleValue, sends the batch to the habit score calculation
     * and queries offline info again. Query, sync and calculate therefore repeat until
     * offlineDataInfo.amount reaches 0.
     */
    override fun updateDeviceOffLineAngleDataListForData(dataList: ArrayList<AngleData>) {
        super.updateDeviceOffLineAngleDataListForData(dataList)
        val list = arrayListOf<AngleValue>()
        dataList.forEach {
            list.add(AngleValue(it.x, it.y, it.z))
        }
        if (offlineDataInfo.amount > 0) {
            (mViewModel as WearControllerK5SmartViewModel).calcHabitsDetectionScore(list);
            queryOfflineAngleDataInfo();
        }
    }

    /**
     * Asks the device for offline data info with the fixed code below. The answer returns in
     * updateOfflineDataInfoForData.
     */
    private fun queryOfflineAngleDataInfo() {
        mViewModel.queryOfflineDataInfo(248)
    }

    /**
     * Shows the local countdown in seconds. While this countdown runs, isDownCount keeps the
     * heartbeat from overwriting the timer text.
     */
    override fun updateCountDownSecondForView(countDown: Int) {
        super.updateCountDownSecondForView(countDown)
        findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(countDown)
    }


    /**
     * Observes three sources: the score info reply, the habit score calculation result and the
     * extend-duration bus event. The last two only trigger a new score request, whose reply lands
     * in the first observer.
     */
    override fun createObserver() {
        super.createObserver()
        // A failed reply, or one without detectionScore, changes nothing on screen or in the
        // stored thresholds.
        mViewModel.liveDataDetectionScoreInfo.observe(this) {
            if (it.isSuccess) {
                if (it.detectionScore != null) {
                    mBowHeadTotalValueFromNetwork =
                        it.detectionScore.headDownConfig.headDownThreshold // 获取网络局部变量值
                    mOneWorkedTime =
                        it.detectionScore.headDownConfig.oneWorkedTime // 获取网络局部变量值
                    mOneExtensionTime =
                        it.detectionScore.headDownConfig.oneExtensionTime // 获取网络局部变量值
                    findViewById<TextView>(R.id.tvBowHeadTimeMax)?.text = mBowHeadTotalValueFromNetwork.toString()
                    // Redraws the ring from the stored total against the new limit, but only when
                    // the value view exists.
                    findViewById<TextView>(R.id.tvBowHeadTimeValue)?.run {
                        updateBowHeadChallengeForView(mBowHeadTotalValue)
                    }
                    val userDeviceBean = mViewModel.getUserDeviceBean()
                    if (userDeviceBean != null) {
                        userDeviceBean.bowHeadChallengeAccumulateSecond?.let { userBowHeadChallengeInfo ->
                            userBowHeadChallengeInfo.challengeExtendWorkTime =
                                mOneWorkedTime
                        }
                        // Appends the device display name (deviceName, or bluetoothName when
                        // empty), URL encoded, after a "?" on the challenge address.
                        mBowHeadChallengeUrl =
                            it.detectionScore.headDownConfig.challengeUrl +
                                    "?deviceName=${Uri.encode(if (StringUtils.isEmpty(userDeviceBean.deviceName)) userDeviceBean.bluetoothName else userDeviceBean.deviceName)}"
                    }

                    // A negative posture score means there is no score yet. The status then shows
                    // the d_measure_31 label, and on the first bind the dialog offering the
                    // personal info form appears once.
                    if (it.detectionScore.posture.score < 0) {
                        setScoreStatus(
                            findViewById<TextView>(R.id.tv_posture_score_status),
                            getString(R.string.d_measure_31)
                        )
                        if (isDeviceFirstBind) {
                            isDeviceFirstBind = false
                            showAngleDetectionDialog()
                        }
                    } else {
                        setScoreStatus(
                            findViewById<TextView>(R.id.tv_posture_score_status),
                            it.detectionScore.posture.desc
                        )
                    }
                    // A negative habit score hides the number and shows the status card with the
                    // d_measure_32 label; otherwise the number shows and the card is hidden.
                    if (it.detectionScore.habits.score < 0) {
                        findViewById<TextView>(R.id.tv_habit_score_value).visibility = View.GONE
                        findViewById<CardView>(R.id.cvHabitScoreStatus).visibility = View.VISIBLE
                        setScoreStatus(
                            findViewById<TextView>(R.id.tv_habit_score_status),
                            getString(R.string.d_measure_32),
                        )
                    } else {
                        findViewById<TextView>(R.id.tv_habit_score_value).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.cvHabitScoreStatus).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_habit_score_value).text =
                            it.detectionScore.habits.score.toString()
                    }

                    //跳转到姿态检测评分
                    postureScoreInfoUrl = it.detectionScore.posture.url
                    habitScoreInfoUrl = it.detectionScore.habits.url

                    val userDeviceBean1 = mViewModel.getUserDeviceBean()
                    // Stores the remind time in minutes for display: 1800 s becomes 30.
                    if (userDeviceBean1 != null) {
                        //更新本地数据-用于UI展示
                        userDeviceBean1.mBowHeadRemindInfo?.smartTime = TimeUnit.SECONDS
                            .toMinutes(it.detectionScore.config.headDownRemindTime.toLong()).toInt()
                    }

                    bowHeadRemindAngleFromNetwork =
                        it.detectionScore.config.headDownRemindAngle //获得默认角度
                    bowHeadRemindTimeFromNetwork =
                        it.detectionScore.config.headDownRemindTime //获得默认静止时间 30min = 1800s
                    activityValueFromNetwork =
                        it.detectionScore.config.neckMomentumThreshold //获得默认活动量阈值
                    // When remind info has been read and smart remind is on, pushes the network
                    // time (in minutes) and angle to the device while keeping its current switch
                    // state.
                    val userDeviceBean2 = mViewModel.getUserDeviceBean()
                    if (userDeviceBean2 != null) {
                        //读取值
                        if (userDeviceBean2.isReadBowHeadRemindInfo) {
                            val mBowHeadRemindInfo =
                                userDeviceBean2.mBowHeadRemindInfo
                            if (mBowHeadRemindInfo != null) {
                                if (mBowHeadRemindInfo.isSmart) {
                                    mViewModel.changeBowHeadRemindStatus(
                                        mBowHeadRemindInfo.switchState,
                                        mBowHeadRemindInfo.isSmart,
                                        TimeUnit.SECONDS
                                            .toMinutes(bowHeadRemindTimeFromNetwork.toLong())
                                            .toInt(),
                                        bowHeadRemindAngleFromNetwork
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
        (mViewModel as WearControllerK5SmartViewModel).calcHabitsDetectionScoreResult.observe(this) {
            // A finished habit calculation that returns true triggers a fresh score request, so
            // the new habit score appears.
            if (it) {
                mViewModel.requestPostureScoreInfo()
            }
        }
        // Each bus event with this key asks for scores again, whatever Boolean it carries.
        LiveEventBus
            .get("report_extend_bow_head_challenge_duration", Boolean::class.java)
            .observe(this) {
                mViewModel.requestPostureScoreInfo()
            }
    }

    /**
     * Turning smart massage off shows a toast and switches the bow-head remind off with its stored
     * smart flag and time. This happens only once remind info has been read.
     */
    override fun updateSmartMassageSwitchForData(isOpen: Boolean) {
        super.updateSmartMassageSwitchForData(isOpen)
        if (!isOpen) {
            showToast(getString(R.string.d_controller_113))
            val userDeviceBean = mViewModel.getUserDeviceBean()
            if (userDeviceBean != null) {
                val mBowHeadRemindInfo =
                    userDeviceBean.mBowHeadRemindInfo
                if (mBowHeadRemindInfo != null) {
                    if (userDeviceBean.isReadBowHeadRemindInfo) {
                        mViewModel.changeBowHeadRemindStatus(
                            false,
                            mBowHeadRemindInfo.isSmart,
                            mBowHeadRemindInfo.time,
                            bowHeadRemindAngleFromNetwork
                        )
                    } else {
                        Logger.t("WearControllerK5SmartActivity")
                            .w("updateSmartMassageSwitchForData readBowHeadRemindInfo is false")
                    }
                }
            }
        }
    }


    override fun updateSmartMassageSwitchForView(isSwitchOn: Boolean) {
        super.updateSmartMassageSwitchForView(isSwitchOn)
        findViewById<ToggleButton>(R.id.switchSmartMassage).run {
            setChecked(isSwitchOn)
        }
    }

    /**
     * 累计活动量数据
     */
    override fun updateQueryActivityAmountInfoForData(
        switchState: Boolean,
        time: Int,
        activeValue: Int,
        totalValue: Int
    ) {
        super.updateQueryActivityAmountInfoForData(switchState, time, activeValue, totalValue)
        // Each activity amount reply also triggers a bow-head remind query, whose reply reaches
        // updateQueryBowHeadRemindForView.
        mViewModel.queryBowHeadRemindInfo()

        // Once remind info has been read, the activity settings are written back only when the
        // device's active value differs from the network threshold or its time differs from the
        // stored remind time. A matching reply therefore causes no second write.
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (userDeviceBean.isReadBowHeadRemindInfo) {
                val mBowHeadRemindInfo =
                    userDeviceBean.mBowHeadRemindInfo
                if (mBowHeadRemindInfo != null) {
                    if ((activeValue != activityValueFromNetwork) || (time != mBowHeadRemindInfo.time)) { //避免二次请求
                        mViewModel.changeActivityAmountInfo(
                            true,
                            mBowHeadRemindInfo.time,
                            //上报回来已存值
                            activityValueFromNetwork
                        )
                    }
                }
            }
        }

    }

    override fun updateQueryActivityAmountInfoForView(
        switchState: Boolean,
        time: Int,
        activeValue: Int,
        totalValue: Int
    ) {
        super.updateQueryActivityAmountInfoForView(
            switchState,
            time,
            activeValue,
            totalValue
        )
        // Animates only when the total changed since the last reply.
        if (totalValue.toLong() != mBowHeadTimeTotal) {
            //有变化 做相应变化
            AnimationUtils.addTextViewAddAnim(
                findViewById<TextView>(R.id.tv_activity_amount_value),
                mBowHeadTimeTotal.toInt(),
                totalValue
            )
            // Delta label: a previous total of 100 and a new one of 130 give valueV -30 and the
            // text "+30". The first reply after opening shows the full total, because the previous
            // value starts at 0.
            findViewById<TextView>(R.id.tvAddActivityAmountValue)?.run {
                val valueV = mBowHeadTimeTotal - totalValue
                text = "+${-valueV}"
            }
            // 加载增加值的进出动画
            val scaleAnimationOut = android.view.animation.AnimationUtils.loadAnimation(
                this, R.anim.activity_add_out_anim
            )
            val scaleAnimationIn = android.view.animation.AnimationUtils.loadAnimation(
                this, R.anim.activity_add_in_anim
            )
            // 监听动画的结束事件
            scaleAnimationIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // 进入动画结束后执行退出动画
                    findViewById<TextView>(R.id.tvAddActivityAmountValue).startAnimation(
                        scaleAnimationOut
                    )
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            findViewById<TextView>(R.id.tvAddActivityAmountValue).startAnimation(scaleAnimationIn);
            // Saved so the next reply is compared against, and animated from, this value.
            mBowHeadTimeTotal = totalValue.toLong() //每次刷新
        }


    }

    /**
     * After the device accepts a remind change, and once activity info has been read, the activity
     * settings are sent with the network threshold. In smart mode the time is the network remind
     * time in minutes; otherwise it is the time just set.
     */
    override fun updateChangeBowHeadRemindForData(
        switchState: Boolean,
        isSmart: Boolean,
        time: Int,
        angle: Int
    ) {
        super.updateChangeBowHeadRemindForData(switchState, isSmart, time, angle)
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            if (userDeviceBean.isReadActivityAmountInfo) {
                val mActivityAmountInfo =
                    userDeviceBean.mActivityAmountInfo
                if (mActivityAmountInfo != null) {
                    if (isSmart) {
                        mViewModel.changeActivityAmountInfo(
                            true,
                            TimeUnit.SECONDS.toMinutes(bowHeadRemindTimeFromNetwork.toLong())
                                .toInt(),
                            activityValueFromNetwork
                        )
                    } else {
                        //不等于智能，不更新默认值
                        mViewModel.changeActivityAmountInfo(
                            true,
                            time,
                            activityValueFromNetwork
                        )
                    }
                }
            }
        }
    }

    /**
     * Each remind reply refreshes the challenge ring and runs the challenge bookkeeping with the
     * device total. In smart mode, a device time that differs from the network time is then
     * overwritten: a device value of 20 against a network 1800 s (30 min) triggers a write.
     */
    override fun updateQueryBowHeadRemindForView(
        switchState: Boolean,
        isSmart: Boolean,
        time: Int,
        angle: Int,
        totalValue: Int
    ) {
        super.updateQueryBowHeadRemindForView(switchState, isSmart, time, angle, totalValue)
        updateBowHeadChallengeForView(totalValue)
        updateBowHeadChallengeForData(totalValue)

        if (isSmart) {
            if (time != TimeUnit.SECONDS
                    .toMinutes(bowHeadRemindTimeFromNetwork.toLong())
                    .toInt()
            ) {
                mViewModel.changeBowHeadRemindStatus(
                    switchState,
                    isSmart,
                    TimeUnit.SECONDS
                        .toMinutes(bowHeadRemindTimeFromNetwork.toLong())
                        .toInt(),
                    bowHeadRemindAngleFromNetwork
                )
            }
        }
    }

    /**
     * A null list leaves the adapter unchanged.
     */
    private fun setModeList(modeList: List<DeviceControlMode>?) {
        modeList?.let { mModeAdapter.setList(it) }
    }

    /**
     * After local recipe info is updated, the command indexes of the mode list are refreshed.
     */
    override fun updateLocalRecipeInfoForData(syncRequest: Boolean) {
        super.updateLocalRecipeInfoForData(syncRequest)
        setControlModelListCmdIndex()
    }

    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }

    /**
     * Sends the toggle's checked state only when remind info exists, then logs an event with an on
     * or off label. deviceVersionInfo must be non-null here, or the !! throws.
     */
    private fun switchSmartMassageView() {
        val userDeviceBean = mViewModel.getUserDeviceBean()
        if (userDeviceBean != null) {
            userDeviceBean.mBowHeadRemindInfo?.run {
                mViewModel.changeSmartMassageSwitchStatus(
                    findViewById<ToggleButton>(R.id.switchSmartMassage).isChecked()
                )
            }
            val isSwitchStatus =
                if (findViewById<ToggleButton>(R.id.switchSmartMassage).isChecked()) "开" else "关"
            DataAcquisitionUtil.getInstance().intelligentMassageSwitchEvent(
                userDeviceBean.bluetoothName,
                userDeviceBean.deviceVersionInfo!!.softwareVersion,
                userDeviceBean.deviceClass,
                isSwitchStatus
            )
        }
    }

    //显示评分Label
    private fun setScoreStatus(textView: TextView, desc: String) {
        textView.text = desc
        if (desc == getString(R.string.d_measure_31)) {
            findViewById<CardView>(R.id.cvPostureScoreStatus).setCardBackgroundColor(
                ResourceUtils.getColor(R.color.green_32AA5B)
            )
        } else if (desc == getString(R.string.d_measure_32)) {
            findViewById<CardView>(R.id.cvHabitScoreStatus).setCardBackgroundColor(
                ResourceUtils.getColor(R.color.green_37C0B3)
            )
        } else if (desc == getString(R.string.d_measure_27)) {
            findViewById<CardView>(R.id.cvPostureScoreStatus).setCardBackgroundColor(
                ResourceUtils.getColor(R.color.green_32AA5B)
            )
        } else if (desc == getString(R.string.d_measure_28)) {
            findViewById<CardView>(R.id.cvPostureScoreStatus).setCardBackgroundColor(
                ResourceUtils.getColor(R.color.green_37C0B3)
            )
        } else if (desc == getString(R.string.d_measure_29)) {
            findViewById<CardView>(R.id.cvPostureScoreStatus).setCardBackgroundColor(
                ResourceUtils.getColor(R.color.yellow_F9BC42)
            )
        } else if (desc == getString(R.string.d_measure_30)) {
            findViewById<CardView>(R.id.cvPostureScoreStatus).setCardBackgroundColor(
                ResourceUtils.getColor(R.color.red_F54A4A)
            )
        }
    }

    /**
     * Chains pages. A score report page returned with isCloseWindow false opens the personal info
     * form with the returned role and update flag. A personal info page returned with
     * isCloseWindow true makes this screen return RESULT_OK with the same flag and finish.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCode.OPEN_DETECTION_SCORE_REPORT_REQUEST_CODE.code) {
            if (resultCode == RESULT_OK && data != null) {
                val isCloseWindow = data.getBooleanExtra(
                    "key_is_close_window",
                    false
                )
                if (!isCloseWindow) { // 进入
                    val intent: Intent =
                        Intent(this, LoadPersonalInfoActivity::class.java)
                    intent.putExtra(
                        "key_detection_role",
                        data.getIntExtra(
                            "key_detection_role",
                            RoleType.ROLE_TYPE_SELF.ordinal
                        )
                    )
                    intent.putExtra("key_bluetooth_mac", bleMac)

                    intent.putExtra(
                        DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr,
                        data.getBooleanExtra(
                            DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr,
                            false
                        )
                    )
                    startActivityForResult(
                        intent,
                        ActivityRequestCode.OPEN_LOAD_PERSONAL_INFO_REQUEST_CODE.code
                    )
                }
            }
        } else if (requestCode == ActivityRequestCode.OPEN_LOAD_PERSONAL_INFO_REQUEST_CODE.code) {
            // Missing result data counts as not closing, so the screen stays open.
            val isCloseWindow = (data != null
                    && data.getBooleanExtra(
                "key_is_close_window",
                false
            ))
            if (isCloseWindow) { // 如果直接关闭当前页面
                setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            }
        }
    }

    /**
     * Shown once on first bind when there is no posture score yet. Positive opens the personal
     * info form for the self role, marked as coming from the dialog; negative only logs a close
     * event.
     */
    private fun showAngleDetectionDialog() { // 展示问询框
        CustomDialogUtils.showAngleDetectionDialogView(
            this,
            object : AngleDetectionViewHolder.IDialogClickListener {
                override fun onPositiveButtonClick() {
                    // 填写信息
                    val intent: Intent =
                        Intent(
                            this@WearControllerK5SmartActivity,
                            LoadPersonalInfoActivity::class.java
                        )
                    intent.putExtra(
                        "key_detection_role",
                        RoleType.ROLE_TYPE_SELF.ordinal
                    )
                    intent.putExtra("key_is_detection_from_dialog", true)
                    intent.putExtra("key_bluetooth_mac", bleMac)
                    startActivityForResult(
                        intent,
                        ActivityRequestCode.OPEN_LOAD_PERSONAL_INFO_REQUEST_CODE.code
                    )
                }

                override fun onNegativeButtonClick() {
                    DataAcquisitionUtil.getInstance().closeDetectionActionEvent("1")
                }
            })
    }

    /**
     * Runs only when AntiShakeUtils.isFastClick returns true. While the status still shows the
     * no-score label, the row opens the personal info form; otherwise it opens the score page.
     */
    private fun clickPostureDetectionScore(dataUrl: String?) {
        if (AntiShakeUtils.isFastClick()) {
            if (findViewById<TextView>(R.id.tv_posture_score_status).text == this.getText(R.string.d_measure_31)) {
                val intent: Intent =
                    Intent(this, LoadPersonalInfoActivity::class.java)
                intent.putExtra(
                    "key_detection_role",
                    RoleType.ROLE_TYPE_SELF.ordinal
                )
                intent.putExtra("key_bluetooth_mac", bleMac)
                startActivityForResult(
                    intent,
                    ActivityRequestCode.OPEN_LOAD_PERSONAL_INFO_REQUEST_CODE.code
                )
            } else {
                dataUrl?.let {
                    // Joins with "&" when the address already has a query and with "?" otherwise.
                    // "…/score" becomes "…/score?modePushType=0&deviceName=…", and "…/score?a=1"
                    // becomes "…/score?a=1&modePushType=0&deviceName=…".
                    var url = if (dataUrl.contains("?")) "$dataUrl&" else "$dataUrl?"
                    url += "modePushType=0&"

                    val userDeviceBean = mViewModel.getUserDeviceBean()

                    url += "deviceName=" + Uri.encode(if (StringUtils.isEmpty(userDeviceBean?.deviceName)) mViewModel.getUserDeviceBean()
                        ?.bluetoothName else mViewModel.getUserDeviceBean()?.deviceName)
                    // When offline, shows the network toast and opens nothing. A null address
                    // shows the same toast.
                    if (NetworkUtils.isConnected(this)) {
                        val userDeviceBean = mViewModel.getUserDeviceBean()
                        // Product fields handed to the web page. The map stays empty when there is
                        // no bean, and a missing version becomes an empty string.
                        var param = HashMap<String, Any?>()
                        userDeviceBean?.run {
                            param = HashMap<String, Any?>().apply {//传递参数给原型进行接口处理
                                put(
                                    "productType",
                                    userDeviceBean.deviceClass
                                )//  合作商合作的产品类目
                                put("productName", userDeviceBean.bluetoothName)//产品名称
                                put(
                                    "productVersion",
                                    userDeviceBean.deviceVersionInfo?.softwareVersion ?: ""
                                )//  产品版本号
                            }
                        }
                        val intent: Intent =
                            Intent(this, DeviceWebActivity::class.java)
                        intent.putExtra(
                            "h5Url",
                            url
                        )
                        intent.putExtra("param", param)
                        intent.putExtra(
                            "key_back_operation_type",
                            WebBackOperationType.TYPE_SCORING_RESULTS.type
                        )
                        startActivityForResult(
                            intent,
                            ActivityRequestCode.OPEN_DETECTION_SCORE_REPORT_REQUEST_CODE.code
                        )
                    } else {
                        showToast(R.string.c_network_1)
                    }
                } ?: run {
                    showToast(R.string.c_network_1)
                }
            }
        }

    }

    /**
     * Follows the posture flow without the personal info branch. isNeedReport adds
     * scrollToExtCard=1. Here the version is read with !!, so a null deviceVersionInfo throws.
     */
    private fun clickHabitDetectionScore(dataUrl: String?,isNeedReport: Boolean = false) {
        if (AntiShakeUtils.isFastClick()) {
            dataUrl?.let {
                var url = if (dataUrl.contains("?")) "$dataUrl&" else "$dataUrl?"
                url += "modePushType=0"
                if (isNeedReport){
                    url += "&scrollToExtCard=1"
                }

                val userDeviceBean = mViewModel.getUserDeviceBean()
                url +=  "&deviceName=" +
                        Uri.encode(if (StringUtils.isEmpty(userDeviceBean?.deviceName)) mViewModel.getUserDeviceBean()?.bluetoothName else mViewModel.getUserDeviceBean()?.deviceName)
                if (NetworkUtils.isConnected(this)) {
                    val userDeviceBean = mViewModel.getUserDeviceBean()
                    var param = HashMap<String, Any?>()
                    userDeviceBean?.run {
                        param = HashMap<String, Any?>().apply {//传递参数给原型进行接口处理
                            put(
                                "productType",
                                userDeviceBean.deviceClass
                            )//  合作商合作的产品类目
                            put("productName", userDeviceBean.bluetoothName)//产品名称
                            put(
                                "productVersion",
                                userDeviceBean.deviceVersionInfo!!.softwareVersion
                            )//  产品版本号
                        }
                    }
                    val intent: Intent =
                        Intent(this, DeviceWebActivity::class.java)
                    intent.putExtra(
                        "h5Url",
                        url
                    )
                    intent.putExtra("param", param)
                    intent.putExtra(
                        "key_back_operation_type",
                        WebBackOperationType.TYPE_SCORING_RESULTS.type
                    )
                    startActivityForResult(
                        intent,
                        ActivityRequestCode.OPEN_DETECTION_SCORE_REPORT_REQUEST_CODE.code
                    )
                } else {
                    showToast(R.string.c_network_1)
                }
            } ?: run {
                showToast(R.string.c_network_1)
            }
        }

    }

    /**
     * Opens the challenge page without the anti-shake or network checks. The result is handled in
     * onActivityResult under the score report request code.
     */
    private fun clickChallenge() {
        val intent = Intent(this, DeviceWebActivity::class.java)
        intent.putExtra(
            "h5Url",
            mBowHeadChallengeUrl
        )
        intent.putExtra(
            "key_back_operation_type",
            WebBackOperationType.TYPE_SCORING_RESULTS.type
        )
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_DETECTION_SCORE_REPORT_REQUEST_CODE.code
        )
    }

    /**
     * Opens the bow-head remind settings for this MAC.
     */
    private fun clickSmartMassage() { // 修改静止提醒参数
        val intent = Intent(this, BowHeadRemindSettingActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_BOW_HEAD_REMIND_SETTING_REQUEST_CODE.code
        )

    }

    /**
     * Converts seconds to whole minutes, truncating: 119 s gives 1 and 5400 s gives 90.
     */
    private fun convertBowHeadTimeValue(totalValue: Int): Int { // 转换数值
        // 传入单位为秒
        return TimeUnit.SECONDS.toMinutes(totalValue.toLong()).toInt()
    }

    /**
    更新低头挑战状态并加入上报队列
     */
    private fun updateBowHeadChallengeForData(totalValue: Int) {
        // A limit of 120 and a total of 6900 s (115 min) give a subValue of 5.
        val subValue =
            mBowHeadTotalValueFromNetwork - convertBowHeadTimeValue(totalValue)

        val bowHeadChallengeInfoStored =
            UseBowHeadChallengeReportQueue.getBowHeadChallengeInfo(
                UserInfoUtils.get().getPhonenNmber()
            )
        var newOneChallengeInfo =
            BowHeadChallengeInfo(UserInfoUtils.get().getPhonenNmber(), challengeTime = System.currentTimeMillis())
        // Carries the stored alert flag forward, so the once-a-day alert is not shown again on the
        // same day.
        if (bowHeadChallengeInfoStored != null) {
            newOneChallengeInfo.isShowAlert = bowHeadChallengeInfoStored.isShowAlert
        }
        // Near or over the limit. With 1 to mOneWorkedTime-1 minutes left, the tip shows if
        // nothing is stored, the stored entry is from another day, or its alert was not shown yet.
        // The alert is then marked as shown.
        if (subValue < mOneWorkedTime) {
            if (subValue > 0) {
                if (bowHeadChallengeInfoStored == null || ((TimeUnit.MILLISECONDS.toDays(
                        bowHeadChallengeInfoStored.challengeTime
                    )
                            != TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) || !bowHeadChallengeInfoStored.isShowAlert))
                ) { // 说明不是同一天而且还在时间范围内，那么需要弹出一次窗口（当天只显示一次）
                    newOneChallengeInfo.isShowAlert = true
                    DialogUtils.showDialogTip(
                        this,
                        getString(R.string.c_dialog_1),
                        getString(R.string.d_controller_125),
                        leftBtnStr = getString(R.string.c_dialog_26),
                    )
                }
            }
            // Success means some time is left. A failure is reported only when nothing is stored
            // or the stored entry was a success, so repeated failing replies do not report again.
            newOneChallengeInfo.isChallengeSuccess = subValue > 0
            if (subValue <= 0 && (bowHeadChallengeInfoStored == null || bowHeadChallengeInfoStored.isChallengeSuccess)) {
                mViewModel.reportUserBowHeadChallengeStatus(false)
            }
        } else {
            // With mOneWorkedTime or more minutes left, success is set only on a first record or a
            // new day. A success is then reported unless the stored entry already succeeded; on
            // the same day this branch changes nothing.
            if ((bowHeadChallengeInfoStored == null || (TimeUnit.MILLISECONDS.toDays(
                    bowHeadChallengeInfoStored.challengeTime
                )
                        != TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())))
            ) {// 判断是不是同一天，如果不是才可以进行上报
                if (bowHeadChallengeInfoStored != null) {
                    newOneChallengeInfo.isShowAlert = bowHeadChallengeInfoStored.isShowAlert
                }
                newOneChallengeInfo.isChallengeSuccess = true
                if (bowHeadChallengeInfoStored == null || !bowHeadChallengeInfoStored.isChallengeSuccess) {
                    mViewModel.reportUserBowHeadChallengeStatus(true)
                }
            }
        }
        // Queues the new entry only on a first record, a new day, or a change in the alert or
        // success flag, so identical replies do not requeue.
        if ((bowHeadChallengeInfoStored == null || (TimeUnit.MILLISECONDS.toDays(
                bowHeadChallengeInfoStored.challengeTime
            )
                    != TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())))
            ||  (
                newOneChallengeInfo.isShowAlert != bowHeadChallengeInfoStored.isShowAlert ||
                        newOneChallengeInfo.isChallengeSuccess != bowHeadChallengeInfoStored.isChallengeSuccess
                )
        ) {
            UseBowHeadChallengeReportQueue.putReportsData(newOneChallengeInfo)
        }
    }

    /**
    更新UI相关UI逻辑
     */
    private fun updateBowHeadChallengeForView(totalValue: Int) {
        // Kept so the score observer can redraw the ring when a new limit arrives.
        mBowHeadTotalValue = totalValue
        var subValue = convertBowHeadTimeValue(totalValue)
        findViewById<TextView>(R.id.tvBowHeadTimeValue)?.text = subValue.toString() //单位是分钟
        //0-60%进度 绿色
        var progressV = subValue.toFloat() / mBowHeadTotalValueFromNetwork.toFloat()
        if (progressV >= 0f && progressV <= 0.6f) {
            //绿
            findViewById<TextView>(R.id.tvBowHeadTimeValue).setTextColor(ResourceUtils.getColor(R.color.color_42D78D))
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setTextColor(ResourceUtils.getColor(R.color.color_42D78D))
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setRingProgressColor(ResourceUtils.getColor(R.color.green_42D78D)) //设置进度颜色
        } else if (progressV > 0.6f && progressV <= 0.9f) {
            //黄
            findViewById<TextView>(R.id.tvBowHeadTimeValue).setTextColor(ResourceUtils.getColor(R.color.yellow_FFC34D))
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setTextColor(ResourceUtils.getColor(R.color.yellow_FFC34D))
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setRingProgressColor(ResourceUtils.getColor(R.color.yellow_FFC34D)) //设置进度颜色
        } else {
            //红
            findViewById<TextView>(R.id.tvBowHeadTimeValue).setTextColor(ResourceUtils.getColor(R.color.red_FF4D4D))
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setTextColor(ResourceUtils.getColor(R.color.red_FF4D4D))
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setRingProgressColor(ResourceUtils.getColor(R.color.red_FF4D4D)) //设置进度颜色
        }
        // The ring is capped at 100. 150 of 120 minutes gives 125 and is drawn as 100, while the
        // text still shows 150 in red.
        if((progressV * 100).toInt() > 100){
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setProgress(100f)
        }else{
            findViewById<CircleProgress>(R.id.cpBowHeadChallenge).setProgress((progressV * 100).toInt().toFloat()) //设置进度值
        }
    }
}
