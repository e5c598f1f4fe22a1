/*
 * Drives the control screen for one wearable massager with speed, hot-compress, cold-compress and
 * work-timer functions. It builds its widgets from the device's function list, turns user input
 * into commands through the base controller and view model, and redraws them from heartbeat
 * replies. setDeviceView reads the function beans and fills the bean fields and URLs that the
 * click handlers and heartbeat updates use later, so it must run before those handlers are used.
 * The speed seek bar is built in code and exists only when the speed function has two or more
 * gears. Each "ForData" callback restarts the heartbeat, and the "ForView" callbacks and heartbeat
 * updates copy state from mViewModel.userDeviceBean back onto the widgets.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.OptionWheelViewHolder
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.common.widget.indicatorSeekBar.IndicatorStayLayout
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerX7ProBinding
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerX7ProViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.getDp
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlin.math.roundToInt

class WearControllerX7ProActivity :
    BaseControllerActivity<WearControllerX7ProViewModel, ActivityWearControllerX7ProBinding>() {

    /**
     * Passed as the initial selection of the work-time wheel dialog, so it is an index into
     * mDeviceFunctionTimeBean.gear.
     */
    private var timeIndex: Int = 0//默认时间设置

    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null//时间
    var mDeviceFunctionSpeedBean: DeviceFunctionBean? = null//速度
    var mDeviceFunctionSpeedTitleBean: DeviceFunctionBean? = null//速度title
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null//温度
    var mDeviceFunctionColdBean: DeviceFunctionBean? = null//冷敷
    var mDeviceFunctionChooseMassageHeadBean: DeviceFunctionBean? = null//选择按摩手法
    var mDeviceFunctionChooseSpeedBean: DeviceFunctionBean? = null//自选速度 h5
    /**
     * Built in setDeviceView only when the speed function has more than one gear and stays null
     * otherwise, which is why every use is null-safe.
     */
    private var isbSpeed: IndicatorSeekBar? = null


    /**
     * Both URLs are taken from entry 0 of their function bean's gear list and stay null when the
     * device has no such function, so the matching click does nothing.
     */
    private var chooseMassageHeadUrl: String? = null//选择手法
    private var chooseSpeedUrl: String? = null//自选速度

    /**
     * Kept as the raw gear values; tab position n on tabHotCompress matches entry n, and the
     * heartbeat temperature is used directly as that position.
     */
    private var hotCompressGear: List<String> = arrayListOf()

    /**
     * Opens the web page for choosing a massage technique when a URL is known; a null URL is
     * ignored without feedback.
     */
    private fun clickChooseMassageHead(chooseMassageHeadUrl: String?) {
        chooseMassageHeadUrl?.let {
            val intent = Intent(this, DeviceWebActivity::class.java).apply {
                putExtra("h5Url", chooseMassageHeadUrl)
            }
            startActivityForResult(intent, ActivityRequestCode.OPEN_DETECTION_SCORE_REPORT_REQUEST_CODE.getCode())
        }
    }

    /**
     * Before opening the speed page, clears the first-bind flag and hides the tvChooseSpeed hint,
     * so the hint placed in initView goes away once the user has opened the page.
     */
    private fun clickChooseSpeed(chooseSpeedUrl: String?) {
        chooseSpeedUrl?.let {
            isDeviceFirstBind = false
            findViewById<TextView>(R.id.tvChooseSpeed).visibility = View.GONE
            val intent = Intent(this, DeviceWebActivity::class.java).apply {
                putExtra("h5Url", chooseSpeedUrl)
            }
            startActivityForResult(
                intent,
                ActivityRequestCode.OPEN_DETECTION_SCORE_REPORT_REQUEST_CODE.getCode()
            )
        }
    }

    /**
     * Opens the device info screen with the general theme ordinal and the Bluetooth MAC, waiting
     * for a result under the device-info request code.
     */
    override fun clickRight() {
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.getCode())
    }

    /**
     * While true, heartbeat updates do not move the hot-compress tab, so a temperature choice in
     * progress is not overwritten.
     */
    private var isHotDialogShowing: Boolean = false

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun layoutId(): Int {
        return R.layout.activity_wear_controller_x7_pro
    }

    /**
     * The title uses the device name and falls back to the Bluetooth name when the device name is
     * empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewModel.userDeviceBean?.let { userDeviceBean ->
            customToolBarBean.titleResource = if (StringUtils.isEmpty(userDeviceBean.deviceName)) userDeviceBean.bluetoothName else userDeviceBean.deviceName
            setDeviceView(userDeviceBean)
        }

        // The positioning runs inside post so it executes after layout, when the two TextView
        // widths have been measured and are no longer zero.
        if (isDeviceFirstBind) {//第一次绑定
            findViewById<TextView>(R.id.tvChooseSpeed).post {
                findViewById<TextView>(R.id.tvChooseSpeed).visibility = View.VISIBLE
                val layoutParams: ViewGroup.LayoutParams =
                    findViewById<TextView>(R.id.tvChooseSpeed).layoutParams
                // The cast requires tvChooseSpeed to sit in a RelativeLayout; any other parent
                // throws ClassCastException.
                val layoutParamsNew = layoutParams as RelativeLayout.LayoutParams
                // The margin puts the hint's centre 8dp before the end of tvFunctionSpeed, shifted
                // by 32dp. If getDp(16) is 32 and getDp(8) is 16, with widths of 200 and 100, the
                // margin is 32 + 32 + 200 - 16 - 50 = 198.
                layoutParamsNew.marginStart =
                    getDp(16) + getDp(16) + findViewById<TextView>(R.id.tvFunctionSpeed).width - getDp(
                        8
                    ) - findViewById<TextView>(R.id.tvChooseSpeed).width / 2
                findViewById<TextView>(R.id.tvChooseSpeed).layoutParams = layoutParamsNew
            }
        }

        // Called after the title has been written into customToolBarBean, so the toolbar shows the
        // device or Bluetooth name.
        setToolbar(customToolBarBean)
    }

    override fun initListener() {
        super.initListener()

        // One click handler serves all four views and branches on the view id.
        setOnclick(
            findViewById<TextView>(R.id.ivTimer),
            findViewById<TextView>(R.id.tvChooseMassageHead),
            findViewById<TextView>(R.id.tvChooseSpeed),
            findViewById<TextView>(R.id.tvFunctionSpeed),
        ) {
            when (it.id) {
                R.id.ivTimer -> {
                    //弹出倒计时设置框
                    showWorkTimeDialog()
                }

                R.id.tvChooseMassageHead -> {
                    clickChooseMassageHead(chooseMassageHeadUrl)
                }

                R.id.tvChooseSpeed -> {
                    clickChooseSpeed(chooseSpeedUrl)

                }

                // The speed label and the hint both open the same speed page.
                R.id.tvFunctionSpeed -> {
                    clickChooseSpeed(chooseSpeedUrl)
                }
            }
        }

        // Tab selection is ignored until both the device bean and the hot-compress function exist.
        // Choosing the last tab shows a warning that includes that gear's value before the change
        // is sent. With four gears, for example, only position 3 shows the warning.
        findViewById<SegmentTabLayout>(R.id.tabHotCompress).setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewModel.userDeviceBean?.let {
                    mDeviceFunctionHotBean?.let { bean ->
                        if (position == bean.gear.size - 1) {//最后一个设置为警告弹窗，其他正常
                            showToast(getString(R.string.d_controller_119, "${bean.gear[position]}"))
                            changeTemperatureGears(position)
                        } else {
                            changeTemperatureGears(position)
                        }
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })

        //冷敷
        findViewById<ToggleButton>(R.id.tgColdCompressSwitch).setOnClickListener {
            // isChecked already holds the state after the click, so 1 is sent when the switch was
            // turned on and 0 when it was turned off. The click listener fires only for user taps,
            // not when the heartbeat sets isChecked.
            if (findViewById<ToggleButton>(R.id.tgColdCompressSwitch).isChecked) {
                showToast(getString(R.string.d_controller_126))
                mViewModel.changeColdCompress(1)
            } else {
                mViewModel.changeColdCompress(0)
            }
        }
        // Unlike the click listener, this runs for any change of the checked state, including the
        // heartbeat setting it. The timer row stays INVISIBLE while the cold compress is on, so
        // the layout keeps its space.
        findViewById<ToggleButton>(R.id.tgColdCompressSwitch).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<RelativeLayout>(R.id.rlTime).visibility = View.INVISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rlTime).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * 更新列表的index
     */
    override fun updateLocalRecipeInfoForData(isRegainFocus: Boolean) {
        // After the base class updates the local recipe data, the control model command index is
        // refreshed.
        super.updateLocalRecipeInfoForData(isRegainFocus)
        setControlModelListCmdIndex()
    }

    /**
     * Each function is looked up in the device's function list by its FunctionType key. A function
     * that is absent leaves its bean null, and its widgets keep their layout defaults.
     */
    private fun setDeviceView(userDeviceBean: UserDeviceBean) {
        ImageLoadUtils.loadImage(
            this,
            findViewById(R.id.ivDevice),
            userDeviceBean.mainPic,
            R.drawable.device_img
        )
        //功能列表
        userDeviceBean.functionList?.let { functionList ->
            mDeviceFunctionTimeBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_WORKHOURS.key,
                    functionList
                )//工作时间 倒计时
            mDeviceFunctionTimeBean?.let {
                findViewById<TextView>(R.id.tvTimerTitle).text = it.name
            }
            mDeviceFunctionSpeedBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_SPEED.key,
                    functionList
                )//档位
            mDeviceFunctionSpeedTitleBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_SPEED_TITLE.key,
                    functionList
                )//档位标题
            mDeviceFunctionSpeedBean?.let { bean ->
                findViewById<TextView>(R.id.tvFunctionSpeed).text = bean.name
                // A seek bar needs at least two ticks, so a speed function with zero or one gear
                // gets no seek bar and isbSpeed stays as it was.
                if (bean.gear.isNotEmpty() && bean.gear.size > 1) {
                    // If this runs again, the seek bar attached last time is removed first, so
                    // bars do not stack up inside islSpeed.
                    if (findViewById<IndicatorStayLayout>(R.id.islSpeed).childCount > 1) {
                        for (view in findViewById<IndicatorStayLayout>(R.id.islSpeed).children) {//移除重复的
                            if (view == isbSpeed) {
                                findViewById<IndicatorStayLayout>(R.id.islSpeed).removeView(view)
                            }
                        }
                    }
                    // Tick labels come from the speed-title function, with its unit added to each
                    // non-empty entry. For example, titles "1", "", "3" with unit "x" give "1x",
                    // "", "3x". If there is no title function, the label list stays empty.
                    val listFormat = mutableListOf<String>()
                    mDeviceFunctionSpeedTitleBean?.let { bean ->
                        bean.gear.forEach {
                            if (!TextUtils.isEmpty(it)) {
                                listFormat.add(it + bean.unit)
                            } else {
                                listFormat.add(it)
                            }
                        }
                    }

                    // The tick values and tick count come from the speed gears, so segment n of
                    // the bar matches gear index n.
                    isbSpeed = IndicatorSeekBar.with(this)
                        .indicatorColor(resources.getColor(R.color.white)) // 设置指示器颜色为白色
                        .indicatorTextColor(resources.getColor(R.color.gray_575E66)) // 设置指示器文字颜色
                        .progress(50f) // 设置当前进度为 50
                        .showIndicatorType(3)
                        .showTickMarksType(4)
                        .showTickTexts(true) // 显示刻度文字
                        .thumbDrawable(resources.getDrawable(R.drawable.custom_double_circle)) // 设置指示器拖动的图标
                        .tickMarksCustomArray(
                            bean.gear.toTypedArray()//刻度的值
                        )
                        .tickMarksColor(
                            resources.getColorStateList(R.color.isb_color)
                        )//刻度记标点颜色
                        .tickMarksEndsHide(true)
                        .tickMarksSize(6) // 设置刻度记标点的大小
                        .tickMarksSweptHide(true)
                        .tickTextsArray(
                            listFormat.toTypedArray()//刻度文字数组
                        )
                        .tickCount(bean.gear.size)//节点的个数
                        .trackBackgroundColor(resources.getColor(R.color.gray_F4F6F7)) // 设置轨道背景色
                        .trackBackgroundSize(48) // 设置轨道背景的粗细
                        .trackProgressColor(resources.getColor(R.color.green_42D7C8)) // 设置轨道进度的颜色
                        .trackProgressSize(48) // 设置轨道进度的粗细
                        .trackRoundedCorners(true)
                        .build()

                    // The gear is sent only when the finger is lifted, not while dragging. The
                    // index is the progress divided by the segment width, rounded. With progress
                    // 50 and a segment of 25, for example, gear 2 is sent.
                    isbSpeed?.setOnSeekChangeStopListener {
                        if (mViewModel.userDeviceBean != null) {
                            changeVibrationGears((it.progressFloat / it.seekBarSegment).roundToInt())
                        }
                    }
                    //显示刻度数值默认
                    isbSpeed?.setIndicatorTextFormat("\${TICK_TEXT}")
                    // "\${TICK_TEXT}" is escaped so Kotlin passes the placeholder to the seek bar
                    // unchanged instead of interpolating it, and the indicator then shows the tick
                    // text. Only the two end tick labels are drawn under the track.
                    isbSpeed?.showBothEndsTickTextsOnly(true)
                    // The bar is given full width, a 12dp top margin and 16dp side margins before
                    // attachTo puts it into islSpeed.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.topMargin = getDp(12)
                    layoutParams.marginStart = getDp(16)
                    layoutParams.marginEnd = getDp(16)
                    isbSpeed?.layoutParams = layoutParams
                    isbSpeed?.setPadding(getDp(30), getDp(24), getDp(30), getDp(18))
                    findViewById<IndicatorStayLayout>(R.id.islSpeed).attachTo(isbSpeed)
                }
            }
            //温度
            mDeviceFunctionHotBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                    functionList
                )
            // Tab labels are built from hotCompressGear only when the list is non-empty; an empty
            // list leaves the tab layout's existing tabs in place.
            mDeviceFunctionHotBean?.let { it ->
                findViewById<TextView>(R.id.tvFunctionHot).text = it.name
                //设置温度
                this.hotCompressGear = it.gear
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    val listFormat = mutableListOf<String>()
                    //字体不为空,拼接待单位
                    if (!TextUtils.isEmpty(it.unit)) {
                        // The unit is appended only when present, and entry 0 is left
                        // without the unit. For example, gears "a", "45" with unit "℃" give "a",
                        // "45℃". If the unit is empty, the gears are used as they are.
                        this.hotCompressGear.forEachIndexed { index, s ->
                            if (index != 0) {
                                listFormat.add(s + it.unit)
                            } else {
                                listFormat.add(s)
                            }
                        }
                    } else {
                        // Without a unit, the gears become the tab labels unchanged.
                        listFormat.addAll(this.hotCompressGear)
                    }

                    // The labels array keeps the gear order, so a tab position passed to
                    // changeTemperatureGears is a gear index.
                    findViewById<SegmentTabLayout>(R.id.tabHotCompress).setTabData(listFormat.toTypedArray())
                }
            }

            //冷敷
            mDeviceFunctionColdBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_COLDCOMPRESS.key,
                    functionList
                )


            // The cold-compress block is shown only when the device has that function. Its title
            // and description use gear entry 0 plus the unit, and they are set only when the gear
            // list is non-empty.
            mDeviceFunctionColdBean?.let { cold ->
                findViewById<ConstraintLayout>(R.id.clCold).visibility = View.VISIBLE
                mDeviceFunctionColdBean?.let {
                    if (it.gear.isNotEmpty()) {
                        findViewById<TextView>(R.id.tvColdCompressTitle).text = it.name
                        findViewById<TextView>(R.id.tvColdCompressContent).text =
                            getString(R.string.d_controller_127, it.gear[0] + it.unit)
                    }
                }
            } ?: let {
                // Runs only when there is no cold-compress function, because the block above
                // always returns a non-null value otherwise.
                findViewById<ConstraintLayout>(R.id.clCold).visibility = View.GONE
            }


            //选择手法
            mDeviceFunctionChooseMassageHeadBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_CHOOSE_MASSAGE_HEAD.key,
                    functionList
                )
            // Requires at least one gear entry. An empty gear list throws
            // IndexOutOfBoundsException here, and the same applies to the speed-page URL below.
            mDeviceFunctionChooseMassageHeadBean?.let {
                chooseMassageHeadUrl = it.gear[0]
            }

            //选择速度
            mDeviceFunctionChooseSpeedBean =
                DeviceHelper.getFunctionGear(
                    FunctionType.FUNCTION_TYPE_CHOOSE_SPEED.key,
                    functionList
                )
            mDeviceFunctionChooseSpeedBean?.let {
                chooseSpeedUrl = it.gear[0]
            }
        }
    }

    //更新电量
    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        // On each heartbeat, after the base update, the widgets are synced from userDeviceBean:
        // battery, hot tab, cold switch and, unless the local countdown is running, the remaining
        // time. The remaining time is workTimeMinute * 60 minus runSecond. For example, 30 minutes
        // with 600 seconds already run shows 1200 seconds.
        super.updateHeartBeatForView(rspInfo)
        mViewModel.userDeviceBean?.let { userDeviceBean ->
            //只判断一次电量
            if (isCheckLowBatteryToast.not()) {
                // The low-battery toast appears only if the battery is low and the device is not
                // charging. The flag is set either way, so the check happens on the first
                // heartbeat only.
                if (userDeviceBean.isBatteryLow && !userDeviceBean.isCharging) {
                    showToast(getString(R.string.d_controller_96))
                }
                isCheckLowBatteryToast = true
            }
            // The battery icon is picked from the reported level using the device's
            // batteryConfigList.
            updateElectricity(
                rspInfo.electricity,
                findViewById<ImageView>(R.id.ivElectricity),
                userDeviceBean.batteryConfigList
            )

            //设置温度
            if (!isHotDialogShowing) {
                // The device's temperature value is used directly as the tab position, which
                // assumes it is a valid index into the tab labels.
                findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab =
                    userDeviceBean.temperature
            }
            //设置冷敷开关
            findViewById<ToggleButton>(R.id.tgColdCompressSwitch).isChecked =
                userDeviceBean.coldCompressLevel == 1
            //设置倒计时
            if (!isDownCount) {
                //全局使用总时间减去已经工作的时间即为倒计时剩余时间
                findViewById<TextView>(R.id.ivTimer).text =
                    DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            }

        }
    }

    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        // The second heartbeat format updates only the cold switch and the speed segment, which
        // also triggers the timer row's visibility listener.
        super.updateHeartBeat2ForView(rspInfo)
        mViewModel.userDeviceBean?.let { userDeviceBean ->
            //设置开关
            findViewById<ToggleButton>(R.id.tgColdCompressSwitch).isChecked =
                userDeviceBean.coldCompressLevel == 1
            //设置速度
            isbSpeed?.setProgressFromSegment(userDeviceBean.vibrationGear)
        }

    }


    //获取设备状态
    override fun isDeviceRunning(): Boolean {
        // With no device bean, the device counts as not running.
        val userDeviceBean = mViewModel.userDeviceBean ?: return false
        // The device counts as running when any of the three levels is non-zero. For example, gear
        // 0, temperature 2 and cold 0 sum to 2, so it is running.
        return (userDeviceBean.vibrationGear +
                userDeviceBean.temperature +
                userDeviceBean.coldCompressLevel) != 0
    }

    //============================ 倒计时回调 ======================

    override fun updateCountDownSecondForView(second: Int) {
        // Each tick of the local countdown rewrites the timer text. While isDownCount is set, the
        // heartbeat leaves the timer text to this callback.
        super.updateCountDownSecondForView(second)
        findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(second)
    }

    //设置工作时间
    private fun showWorkTimeDialog() {
        // The dialog is offered only when the device has a work-time function, and its options are
        // that function's gear values. Tapping outside does not close it.
        mDeviceFunctionTimeBean?.let { bean ->
            CustomDialogUtils.showOptionWheelDialogView(
                this@WearControllerX7ProActivity,
                getString(R.string.d_controller_62),
                rightListener = object : OptionWheelViewHolder.IDialogClickListener {
                    override fun onClick(position: Int, content: String, dialog: IDialog) {
                        // The chosen option text is parsed as whole minutes, so every work-time
                        // gear must be an integer string, or toInt throws NumberFormatException.
                        this@WearControllerX7ProActivity.setWorkTime(content.toInt())
                    }
                },
                cancelableOutSide = false,
                selectedIndex = timeIndex,
                mList = bean.gear
            )
        }
    }




    /**
     * After a cold-compress command result, the switch is reset from the device bean, so a failed
     * change goes back to the bean's stored level.
     */
    override fun updateChangeColdCompressForView(sucFailTag: Int) {
        super.updateChangeColdCompressForView(sucFailTag)
        mViewModel.userDeviceBean?.let { userDeviceBean ->
            findViewById<ToggleButton>(R.id.tgColdCompressSwitch).isChecked =
                userDeviceBean.coldCompressLevel == 1
        }
    }

    /**
     * After a temperature command result, the selected tab is re-read from the device bean's
     * temperature index.
     */
    override fun updateTemperatureForView(bean: TemperatureResultBean) {
        super.updateTemperatureForView(bean)
        mViewModel.userDeviceBean?.let { userDeviceBean ->
            findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab =
                userDeviceBean.temperature
        }
    }


    /**
     * After the work time is applied, the heartbeat is restarted so the screen gets fresh device
     * state. Each of the other ForData callbacks below does the same.
     */
    override fun updateWorkTimeForData(second: Int) {
        super.updateWorkTimeForData(second)
        mViewModel.heartBeatStart()
    }

    override fun updateVibrationGearForData(position: Int) {
        super.updateVibrationGearForData(position)
        mViewModel.heartBeatStart()
    }

    /**
     * Moves the seek bar to the gear index returned for the speed change; nothing happens when no
     * seek bar was built.
     */
    override fun updateVibrationGearForView(position: Int) {
        super.updateVibrationGearForView(position)
        isbSpeed?.setProgressFromSegment(position)
    }

    /**
     * Restarts the heartbeat after the cold-compress result so the switch and timer row follow the
     * device.
     */
    override fun updateChangeColdCompressForData(sucFailTag: Int) {
        super.updateChangeColdCompressForData(sucFailTag)
        mViewModel.heartBeatStart()
    }

    /**
     * Restarts the heartbeat after the temperature result so the hot tab follows the device.
     */
    override fun updateTemperatureForData(bean: TemperatureResultBean) {
        super.updateTemperatureForData(bean)
        mViewModel.heartBeatStart()
    }

}
