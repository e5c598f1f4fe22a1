/*
 * Drives the control screen of a wearable massager. When the view is set up, it reads the user's
 * device record to fill the title, picture, mode list and four function controls. Those controls
 * are strength, work time, mode and hot compress. Button taps, the seek bar, the hot compress tabs
 * and the work time dialog turn user input into gear, temperature and time changes. Bluetooth view
 * callbacks and the periodic heartbeat then write the device's reported state back onto the same
 * widgets. After each gear, temperature or work time data update, the heartbeat is restarted.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerW5Binding
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerW5ViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

import kotlinx.android.synthetic.main.activity_wear_controller_w5.*

import kotlin.math.roundToInt

/**
 * One screen for the W5 model. The view and data callbacks it overrides come from the base
 * controller, and it only adds how each value is shown on this layout.
 */
class WearControllerW5Activity : BaseControllerActivity<WearControllerW5ViewModel, ActivityWearControllerW5Binding>() {

    /**************************   功能项等级集合   ***********************/
    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null
    /**
     * The work time, mode and power entries, and the hot compress entry below, are each looked up
     * by function type in setDeviceView. An entry stays null when the device has no such function,
     * and then its label and control are left unset.
     */
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null

    /**
     * The row last picked in the work time dialog. It is passed back as the preselected row and
     * starts at 0 on each new screen, whatever the device is running.
     */
    private var timeIndex: Int = 0
    /**
     * The hot compress gear labels, which are empty until setDeviceView finds the function.
     * Temperature callbacks move the tab only when this list is non-empty.
     */
    private var hotCompressGear: List<String> = mutableListOf()

    override fun layoutId(): Int {
        return R.layout.activity_wear_controller_w5
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .fullScreen(true)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With no device record, the title and device views stay unfilled, but the toolbar is
        // still applied.
        val deviceBean = mViewModel.getUserDeviceBean()

        if (deviceBean != null) {
            // An empty device name falls back to the Bluetooth name.
            customToolBarBean.titleResource =
                if (StringUtils.isEmpty(deviceBean.deviceName)) deviceBean.bluetoothName
                else deviceBean.deviceName
            setDeviceView(deviceBean)
        }

        setToolbar(customToolBarBean)
    }

    override fun initListener() {
        super.initListener()
        //强度减
        //强度加
        //工作时长
        setOnclick(ivDownshift, ivUpshift, cvWorkTime,
            onClick = {
                when (it.id) {  //时间设置dialog  ,    -   +   事件
                    // Opens the picker only if the device has a work time function.
                    R.id.cvWorkTime -> {
                        showWorkTimeDialog()
                    }

                    // Both buttons move the bar one segment through setIntensity, without the
                    // large-jump confirmation used by the seek bar.
                    R.id.ivDownshift -> {
                        setIntensity(true)
                    }

                    R.id.ivUpshift -> {
                        setIntensity(false)
                    }
                }
            })

        //热敷
        tabHotCompress.setOnTabSelectListener(object : OnTabSelectListener {
            // The tab position is passed on directly as the temperature gear index.
            override fun onTabSelect(position: Int) {
               //热敷档位
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        //强度条
        isbIntensity.setOnSeekChangeStopListener {
            // This runs only when dragging stops, so one gear change is sent per drag rather than
            // one per pixel.
            onIntensitySeekStop(this@WearControllerW5Activity, it)
        }
    }

    /**
     * Converts the bar position to a gear index by dividing by the segment length and rounding.
     * For example, with a segment of 10, progress 34 gives 3.4, which rounds to gear 3. A rise of
     * two or more gears over the device's current pulseGears asks for confirmation first, so
     * pulseGears 1 moved to 3 shows the dialog. Any decrease, or a rise of one gear, is sent at
     * once.
     */
    private fun onIntensitySeekStop(activity: WearControllerW5Activity, it: IndicatorSeekBar) {
        val deviceBean = activity.mViewModel.getUserDeviceBean()

        deviceBean?.let { bean ->
            val gear = (it.getProgressFloat() / it.getSeekBarSegment()).roundToInt()

            if ((gear - bean.pulseGears) >= 2) {
                DialogUtils.showDialogTip(activity,
                    content = activity.getString(
                        R.string.d_controller_36,
                        gear.toString()
                    ),
                    leftListener = object :
                        DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            // Cancelling snaps the bar back to the gear the device reports, so the
                            // bar does not show a gear that was never sent.
                            it.setProgress(bean.pulseGears * it.getSeekBarSegment())
                        }
                    },
                    rightListener = object :
                        DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(
                            content: String,
                            dialog: IDialog
                        ) {
                            // Confirming sends the gear read when dragging stopped.
                            activity.changePulseGears(gear)
                        }
                    }
                )
            } else {
                activity.changePulseGears(gear)
            }
        }
    }

    /**
     * Fills the static parts of the screen from the device record: mode list, picture, function
     * labels and gear choices. It runs once, from initView.
     */
    private fun setDeviceView(it: UserDeviceBean) {
        val rvPattern = findViewById<RecyclerView>(R.id.rvPattern) //模式列表
        initModeRecyclerView(rvPattern)

        //更新设备图片
        ImageLoadUtils.loadImage(
            this,
            this.findViewById<ImageView>(R.id.ivDevice),
            it.mainPic,
            R.drawable.device_img
        )

        val modeList = it.controlModeList
        modeList?.let { modeList ->
            setModeList(modeList)
        }

        //功能项
        val functionList = it.functionList
        functionList?.let { mFunctionList ->

            //工作时间
            mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_WORKHOURS.key,
                mFunctionList
            )
            mDeviceFunctionTimeBean?.let { bean ->
                tvFunctionTime.text = bean.name
            }

            //模式
            mDeviceFunctionModelBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_ADDMODE.key,
                mFunctionList
            )
            mDeviceFunctionModelBean?.let { bean ->
                tvModel.text = bean.name
            }

            //强度
            mDeviceFunctionPowerBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_POWER.key,
                mFunctionList
            )
            mDeviceFunctionPowerBean?.let { bean ->
                tvFunctionPower.text = bean.name
                // The tick count equals the number of gear labels. This is what makes valid gear
                // indices 0 to size minus 1 in setIntensity.
                if (bean.gear.isNotEmpty()) {
                    isbIntensity.setTickCount(bean.gear.size)
                    isbIntensity.customTickTexts(
                        bean.gear.toTypedArray()
                    )
                }
            }

            //热敷
            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(
                FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                mFunctionList
            )
            mDeviceFunctionHotBean?.let { bean ->
                findViewById<TextView>(R.id.tvFunctionHot).text = bean.name
                hotCompressGear = bean.gear
                // The tab bar gets data only when the device defines hot compress gears.
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    val array =
                        hotCompressGear.toTypedArray()
                    findViewById<SegmentTabLayout>(R.id.tabHotCompress).setTabData(array)
                }
            }
        }
    }

    //设置强度
    private fun setIntensity(isSub: Boolean) {
        // Takes one segment step from the current progress, down or up, and turns the result into
        // a gear index. For example, with a segment of 25 and progress 50, stepping up gives 75 /
        // 25 = 3. If the tick count is 3, the valid range is 0..2, so the press is ignored.
        // Stepping below 0 is ignored in the same way.
        var amount =
            isbIntensity.getSeekBarSegment().toFloat()
        amount = if (isSub) isbIntensity.getProgressFloat() - amount else isbIntensity.getProgressFloat() + amount
        val gear = (amount / isbIntensity.getSeekBarSegment()).roundToInt()

        if (gear in 0..(isbIntensity.getTickCount() - 1)) {
            changePulseGears(gear)
        }
    }

    /**
     * 更新设备模式列表
     * @param list List<DeviceControlMode>
     */
    private fun setModeList(list: MutableList<DeviceControlMode>?) {
        // Changes the passed list in place, then hands it to the adapter.
        list?.let { modeList ->
            //加号
            if (modeList.isEmpty() || !modeList[modeList.size - 1].getName().equals(getString(R.string.d_upgrade_24))) {
                val userDeviceBean = mViewModel.getUserDeviceBean()
                val supportAddMode = userDeviceBean?.supportAddMode ?: false
                if (supportAddMode) {
                    val deviceControlMode = DeviceControlMode()
                    deviceControlMode.setName(getString(R.string.d_upgrade_24))
                    // The pictures are stored as drawable resource ids written out as strings, not
                    // as image paths.
                    deviceControlMode.setNormalPic(R.drawable.icon_add_pattern_normal.toString()) //未被选中样式
                    deviceControlMode.setStartPic(R.drawable.icon_add_pattern_selected.toString()) //被选中样式
                    modeList.add(deviceControlMode)
                }
            }

            mModeAdapter.setList(modeList)
        }
    }

    /*************************   UI 视图事件回调   ***************************/

    //增加模式
    override fun clickItemAddModes() {
        // Opens the mode library for this device's Bluetooth address, with the special recipe type
        // and the light theme. It waits for a result under the mode library request code.
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    //设置
    override fun clickRight() {
        // Opens device info in the general theme, also as a result request keyed by its own code.
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }

    /*************************     蓝牙数据回调     ***************************/
    override fun updatePulseGearForView(gear: Int) {
        super.updatePulseGearForView(gear)
        val deviceBean = mViewModel.getUserDeviceBean()
        deviceBean?.let {
            // The bar is set from the stored pulseGears, not from the gear argument.
            isbIntensity.setProgressFromSegment(deviceBean.pulseGears)
        }
    }

    override fun updatePulseModeForView(mode: Int) {
        super.updatePulseModeForView(mode)
        val deviceBean = mViewModel.getUserDeviceBean()
        deviceBean?.let {
            // The mode is also read from the stored device record, not from the mode argument.
            updatePulseMode(deviceBean.pulseMode, true)
        }
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        val deviceBean = mViewModel.getUserDeviceBean()
        deviceBean?.let {
            // Without gear labels the tab bar has no tabs, so the position is not set.
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab =
                    deviceBean.temperature
            }
        }
    }

    override fun updateWorkTimeForView(time: Int) {
        super.updateWorkTimeForView(time)
    }


    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        // Each countdown tick is shown as formatted time on the timer label.
        updateWorkTime(countDownSecond)
    }

    private fun updateWorkTime(countDownSecond: Int) {
        findViewById<TextView>(R.id.ivTimer).text = (DateUtils.formatTime(countDownSecond))
    }

    override fun updateLocalRecipeInfoForData(data: Boolean) {
        super.updateLocalRecipeInfoForData(data)
        // After local recipe info is updated, the mode list command indices are refreshed.
        setControlModelListCmdIndex()
    }

    /*************************     定时数据回调     ***************************/

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        val deviceBean = mViewModel.getUserDeviceBean()

        deviceBean?.let {

            // Only the first heartbeat runs this check. The flag is set even when no toast is
            // shown, so the warning appears at most once while the flag stays set.
            if (!isCheckLowBatteryToast) {
                if (deviceBean.isBatteryLow && !deviceBean.isCharging) {
                    showToast(getString(R.string.d_controller_96))
                }
                isCheckLowBatteryToast = true
            }
            /** 更新连接电量 */
            updateElectricity(
                rspInfo.electricity,
                findViewById<ImageView>(R.id.ivElectricity),
                deviceBean.batteryConfigList
            )
            /** 更新设备模式 */
            updatePulseMode(deviceBean.pulseMode, true)
            /** 更新热敷档位 */
            findViewById<SegmentTabLayout>(R.id.tabHotCompress).setCurrentTab(deviceBean.temperature)
            /** 更新强度档位 */
            isbIntensity.setProgressFromSegment(deviceBean.pulseGears)
            /** 更新设备工作时间 */
            if (!isDownCount) {
                // Remaining seconds are the set minutes times 60, minus the seconds already run.
                // For example, 15 minutes with 130 seconds run shows 770 seconds. This is skipped
                // while the local countdown is running, so the heartbeat does not overwrite it.
                updateWorkTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            }
        }
    }

    override fun updateWorkTimeForData(data: Int) {
        super.updateWorkTimeForData(data)
        // After the work time, gear and temperature data updates, the heartbeat is restarted so
        // that later reports reflect the new setting.
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForData(data: Int) {
        super.updatePulseGearForData(data)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForData(data: TemperatureResultBean) {
        super.updateTemperatureForData(data)
        mViewModel.heartBeatStart()
    }

    /**
     * 模式库返回后更新模式列表
     */
    override fun handleModeLibrary(data: Intent?) {
        super.handleModeLibrary(data)
        // Applies the same single add entry rule as setModeList, but to the adapter's current
        // data, which the mode library may have changed. It then resets the adapter with that same
        // list.
        if (!mModeAdapter.data[mModeAdapter.data.size - 1].getName()
                .equals(getString(R.string.d_upgrade_24))
        ) {
            val userDeviceBean = mViewModel.getUserDeviceBean()
            val supportAddMode = userDeviceBean?.supportAddMode ?: false
            if (supportAddMode) {
                val deviceControlMode = DeviceControlMode()
                deviceControlMode.setName(getString(R.string.d_upgrade_24))
                deviceControlMode.setNormalPic(R.drawable.icon_add_pattern_normal.toString()) //未被选中样式
                deviceControlMode.setStartPic(R.drawable.icon_add_pattern_selected.toString()) //被选中样式
                mModeAdapter.data.add(deviceControlMode)
            }
        }

        mModeAdapter.setList(mModeAdapter.data)
    }

    /**
     * 点击工作时间
     * 工作时长
     */
    private fun showWorkTimeDialog() {
        // Does nothing when the device has no work time function. Because of this check, the
        // non-null assertion below holds.
        if (mDeviceFunctionTimeBean != null) {
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                title = ResourceUtils.getString(
                    R.string.d_controller_62
                ),
                mContext = this@WearControllerW5Activity,
                type = timeIndex,
                timeList = mDeviceFunctionTimeBean!!.gear,
                listener = object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    override fun onClick(position: Int, title: String, popup: IDialog) {
                        timeIndex = position
                        // Stores the picked row for the next time the dialog opens. The picked
                        // label's text is taken as the numeric work time.
                        setWorkTime(title.toInt())
                    }
                }
            )
        }
    }
}
