/*
 * Drives the control screen of one wearable device from the `UserDeviceBean` held by the view
 * model. `setDeviceView` fills the screen from the bean: the device image, the mode list, and the
 * function entries. Function entries are looked up by `FunctionType` key, and each one found sets
 * a label and, where it has gear lists, the intensity seek bar or the hot-compress tabs. User
 * actions feed gear, temperature, work-time and lock changes to base-class methods or the view
 * model. Heartbeat and update callbacks then redraw the widgets from the bean. The `*ForData`
 * overrides start the view model's heartbeat after the base class has handled the new value.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.OptionWheelViewHolder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerW7Binding
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.WearControllerW7ViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.LinearLayoutPagerManager
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlin.math.roundToInt

/**
 * 可穿戴设备 W7  主页
 */
class WearControllerW7Activity :
    BaseControllerActivity<WearControllerW7ViewModel, ActivityWearControllerW7Binding>() {

    /**
     * 模式功能的控制
     */
    var mDeviceFunctionModelBean: DeviceFunctionBean? = null

    /**
     * 档位功能的控制
     */
    var mDeviceFunctionPowerBean: DeviceFunctionBean? = null

    /**
     * 热敷温度功能的控制
     */
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null

    /**
     * 工作时间的控制
     */
    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null

    /**
     * 设备锁的控制
     */
    var mDeviceFunctionDeviceKeyLockBean: DeviceFunctionBean? = null

    /**
     * Gear labels of the hot-compress function, one per tab. While this list is empty the tab
     * layout is never given data, and every heartbeat or temperature update skips setting its
     * current tab.
     */
    private var hotCompressGear: List<String> = arrayListOf()
    /**
     * Preselected row of the work-time wheel. Nothing in this class changes it, so the dialog
     * always opens on index 3.
     */
    private var timeIndex = 3

    override fun layoutId(): Int = R.layout.activity_wear_controller_w7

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
        findViewById<RecyclerView>(R.id.rvData).setHasFixedSize(true)
        mViewModel.userDeviceBean?.run {
            // The title falls back to the Bluetooth name when the user-facing device name is
            // empty.
            customToolBarBean.titleResource = if (StringUtils.isEmpty(deviceName)) bluetoothName else deviceName
            //设置设备信息
            setDeviceView(this)
        }
        // This runs after `setDeviceView`, so it sees the key-lock bean found there. If no such
        // function exists, the row keeps its layout visibility; a found function with an empty
        // name hides the row.
        mDeviceFunctionDeviceKeyLockBean?.let {
            findViewById<RelativeLayout>(R.id.rl_deviceKeyLock).visibility =
                if (StringUtils.isEmpty(it.name)) View.GONE else View.VISIBLE
        }

        setToolbar(customToolBarBean)


    }

    /**
     * 设置设备信息
     */
    private fun setDeviceView(deviceBean: UserDeviceBean) {
        //初始化适配器
        initModeRecyclerView(findViewById<RecyclerView>(R.id.rvData))

        // The edit entry, which opens the mode library, is shown only for devices that allow
        // adding modes.
        findViewById<TextView>(R.id.tvEdit).visibility = if (deviceBean.supportAddMode) View.VISIBLE else View.GONE

        //设置设备图片
        ImageLoadUtils.loadImage(
            this, findViewById<ImageView>(R.id.ivDevice), deviceBean.mainPic, R.drawable.device_img
        )

        //设置模式列表
        deviceBean.controlModeList?.run {
            setModeList(this)
        }

        //设置功能列表
        deviceBean.functionList?.run {

            //工作时间
            mDeviceFunctionTimeBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, this)
            // Each lookup returns null when the function list has no entry for that key. The field
            // then stays null, the label keeps its layout text, and handlers guarded by that field
            // do nothing.
            mDeviceFunctionTimeBean?.run {
                findViewById<TextView>(R.id.tvTimerTitle).text = name
            }

            //模式设置
            mDeviceFunctionModelBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, this)
            mDeviceFunctionModelBean?.run {
                findViewById<TextView>(R.id.tvModel).text = name
            }

            //档位功能
            mDeviceFunctionPowerBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_POWER.key, this)
            mDeviceFunctionPowerBean?.run {
                findViewById<TextView>(R.id.tvFunctionPower).text = name
                if (gear.isNotEmpty()) {
                    // The tick count equals the number of gear labels, so tick index i stands for
                    // gear[i]. The listeners divide progress by `seekBarSegment` to get that index
                    // back.
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity).tickCount = gear.size
                    findViewById<IndicatorSeekBar>(R.id.isbIntensity).customTickTexts(gear.toTypedArray())
                }
            }

            //热敷温度功能
            mDeviceFunctionHotBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, this)
            mDeviceFunctionHotBean?.run {
                findViewById<TextView>(R.id.tvFunctionHot).text = name
                // Assigned even when empty; the emptiness check below and in the heartbeat
                // handlers depends on this value.
                hotCompressGear = gear
                if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                    findViewById<SegmentTabLayout>(R.id.tabHotCompress).setTabData(hotCompressGear.toTypedArray())
                }
            }

            //设备锁
            mDeviceFunctionDeviceKeyLockBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_DEVICE_KEY_LOCK.key, this)
            mDeviceFunctionDeviceKeyLockBean?.run {
                findViewById<TextView>(R.id.tvDeviceKeyLock).text = name
            }
        }
    }

    override fun initModeRecyclerView(rv: RecyclerView) {
        // Stored in `rvMode` for the base class before the adapter is attached.
        rvMode = rv
        rv.addItemDecoration(
            DividerItemDecoration(
                this, 0, R.drawable.line_space_divider_xh
            )
        )
        mViewModel.userDeviceBean?.run {
            // The adapter's `jumpPage` is copied from the device bean before the list is bound.
            mModeAdapter.jumpPage = jumpPage
        }
        rv.init(
            LinearLayoutPagerManager(
                this, 0, false, 4
            ), mModeAdapter
        )
        //item点击
        mModeAdapter.setOnItemClickListener { adapter, view, position ->
            clickItemMode(position)
        }
    }

    override fun initListener() {
        super.initListener()
        // One click handler dispatches on view id. Downshift calls `setIntensity` with `true`
        // (subtract) and upshift with `false`.
        setOnclick(
            findViewById<ImageView>(R.id.ivDownshift),
            findViewById<ImageView>(R.id.ivUpshift),
            findViewById<TextView>(R.id.ivTimer),
            findViewById<ToggleButton>(R.id.switchDeviceKeyLock),
            findViewById<TextView>(R.id.tvEdit),
        ) {
            when (it.id) {
                R.id.ivTimer -> {
                    showWorkTimeDialog()
                }
                R.id.ivDownshift -> {
                    setIntensity(true)
                }
                R.id.ivUpshift -> {
                    setIntensity(false)
                }
                R.id.switchDeviceKeyLock -> {
                    switchKeyLockView()
                }
                R.id.tvEdit -> {
                    clickEditLibrary()
                }
            }
        }
        // Picking a hot-compress tab sends its position as the temperature gear. Reselecting the
        // same tab sends nothing.
        findViewById<SegmentTabLayout>(R.id.tabHotCompress).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTemperatureGears(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        findViewById<IndicatorSeekBar>(R.id.isbIntensity).setOnSeekChangeStopListener { stopValue ->
            mViewModel.userDeviceBean?.run {
                // Converts the stopped progress to a tick index by dividing by the segment width
                // and rounding. Example: segment 25 and progress 74 give 2.96, which rounds to 3.
                val currentTrack = (stopValue.progressFloat / stopValue.seekBarSegment).roundToInt()
                // Raising the gear by two or more steps over the bean's current `pulseGears` needs
                // confirmation. Example: at gear 1, dragging to 3 gives 3 − 1 = 2, so the dialog
                // shows. Drops and one-step raises apply at once.
                if (currentTrack - pulseGears >= 2) {
                    val contentTip =
                        getString(R.string.d_controller_36, currentTrack.toString())
                    DialogUtils.showDialogTip(this@WearControllerW7Activity,
                        content = contentTip,
                        leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                // The left button snaps the bar back to the current gear,
                                // `pulseGears * seekBarSegment`, and sends nothing to the device.
                                stopValue.setProgress(pulseGears * stopValue.seekBarSegment)
                            }
                        },
                        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                changePulseGears(currentTrack)
                            }
                        })
                } else {
                    changePulseGears(currentTrack)
                }
            }
        }
    }

    /**
     * 点击编辑
     */
    private fun clickEditLibrary() {

        // The mode library opens for the same MAC, with the special recipe mode type and the light
        // theme, both passed as enum ordinals.
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal
        )
        // Started for a result under the mode-library request code, which keeps it apart from the
        // device-info request at `clickRight`.
        startActivityForResult(intent, ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code)
    }

    /**
     * 切换设备锁的开关
     */
    private fun switchKeyLockView() {
        // Sends the checked state the toggle holds when the click handler runs. The second
        // heartbeat later writes the device's own lock state back into this toggle.
        mViewModel.changeKeyLockSwitchState(findViewById<ToggleButton>(R.id.switchDeviceKeyLock).isChecked)
    }


    //空添加列表点击
    override fun clickItemAddModes() {
        // Tapping the empty "add" entry of the mode list leads to the same library screen as the
        // edit entry.
        clickEditLibrary()
    }

    /**
     * 调节强度
     */
    private fun setIntensity(isSubtract: Boolean) {
        // The buttons move one segment from the current progress and round to a tick index.
        // Example: with segment 25 and progress 50, down gives (50 − 25) / 25 = 1 and up gives 3.
        val track = findViewById<IndicatorSeekBar>(R.id.isbIntensity).seekBarSegment
        val currentTrack = if (isSubtract) {
            ((findViewById<IndicatorSeekBar>(R.id.isbIntensity).progressFloat - track) / track).roundToInt()
        } else {
            ((findViewById<IndicatorSeekBar>(R.id.isbIntensity).progressFloat + track) / track).roundToInt()
        }

        // Only indexes from 0 to tickCount − 1 are sent, so the buttons do nothing at either end.
        // Unlike dragging, a button step never asks for confirmation.
        if (currentTrack.toLong() in 0..(findViewById<IndicatorSeekBar>(R.id.isbIntensity).tickCount - 1).toLong()) {
            changePulseGears(currentTrack)
        }
    }

    /**
     * 设置模式集合
     */
    private fun setModeList(modeList: List<DeviceControlMode>) {
        // Replaces the adapter's whole mode list.
        mModeAdapter.setList(modeList)
    }


    override fun clickRight() {
        // Opens device info in the general theme for this MAC, under its own request code.
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }

    /**
     * 工作时间
     */
    private fun showWorkTimeDialog() {

        // Nothing happens when the device has no work-time function.
        mDeviceFunctionTimeBean?.run {
            val title = getString(R.string.d_controller_62)
            CustomDialogUtils.showOptionWheelDialogView(
                this@WearControllerW7Activity,
                title,
                selectedIndex = timeIndex,
                mList = gear,
                rightListener = object : OptionWheelViewHolder.IDialogClickListener {
                    override fun onClick(position: Int, content: String, dialog: IDialog) {
                        // The chosen label is parsed as an integer, so the work-time gear entries
                        // must be plain digits.
                        setWorkTime(Integer.parseInt(content))
                    }
                },
            )
        }
    }



    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        mViewModel.userDeviceBean?.run {

            // The low-battery toast is checked once, on the first heartbeat. The flag is set even
            // when no toast was shown, so a battery that runs low later raises no toast here.
            if (!isCheckLowBatteryToast) {
                if (isBatteryLow && !isCharging) {
                    showToast(getString(R.string.d_controller_96))
                }
                isCheckLowBatteryToast = true
            }

            //电池
            updateElectricity(rspInfo.electricity, findViewById<ImageView>(R.id.ivElectricity), batteryConfigList)

            //模式选中状态
            updatePulseMode(pulseMode, true)
            // Widgets are redrawn from the bean's mode, temperature and gear values, which the
            // base `updateHeartBeatForView` is called first to handle.
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab = temperature
            }
            //档位进度状态
            findViewById<IndicatorSeekBar>(R.id.isbIntensity).setProgressFromSegment(pulseGears)
            //倒计时
            if (!isDownCount) {
                // Remaining seconds are the work time in seconds minus the seconds already run.
                // Example: 15 minutes with 120 seconds run gives 900 − 120 = 780. This is skipped
                // while `isDownCount` holds; the countdown callback sets the text then.
                findViewById<TextView>(R.id.ivTimer).text =
                    DateUtils.formatTime(rspInfo.workTimeMinute * 60 - rspInfo.runSecond)
            }

            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab = temperature
            }

        }
    }

    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        // Keeps the lock toggle in line with the device-reported state.
        findViewById<ToggleButton>(R.id.switchDeviceKeyLock).isChecked = rspInfo.keyLockSwitch
    }

    override fun updatePulseGearForData(pulseGears: Int) {
        // This gear change and the mode, work-time and temperature changes below all follow the
        // same order: the base class handles the data first, then the view model's heartbeat is
        // started.
        super.updatePulseGearForData(pulseGears)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseGearForView(pulseGears: Int) {
        super.updatePulseGearForView(pulseGears)
        mViewModel.userDeviceBean?.run {
            // The bar is set from the bean's `pulseGears`, not from the parameter, which the base
            // call handles.
            findViewById<IndicatorSeekBar>(R.id.isbIntensity).setProgressFromSegment(this.pulseGears)
        }
    }

    override fun updatePulseModeForData(pulseMode: Int) {
        super.updatePulseModeForData(pulseMode)
        mViewModel.heartBeatStart()
    }

    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        mViewModel.userDeviceBean?.run {
            // The mode selection is refreshed from the bean's `pulseMode`, not from the parameter.
            updatePulseMode(this.pulseMode, true)
        }
    }

    override fun updateWorkTimeForData(workTime: Int) {
        super.updateWorkTimeForData(workTime)
        mViewModel.heartBeatStart()
    }

    override fun updateWorkTimeForView(workTimeMinute: Int) {
        // Only the base-class handling runs; the timer text here is set by the heartbeat and
        // countdown callbacks.
        super.updateWorkTimeForView(workTimeMinute)
    }

    override fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForData(temperatureResultBean)
        mViewModel.heartBeatStart()
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        mViewModel.userDeviceBean?.run {
            if (CollectionUtils.isNotEmpty(hotCompressGear)) {
                // Moves the hot-compress tab to the bean's temperature index, only when tabs were
                // created.
                findViewById<SegmentTabLayout>(R.id.tabHotCompress).currentTab = temperature
            }
        }
    }

    override fun updateCountDownSecondForView(countDownSecond: Int) {
        super.updateCountDownSecondForView(countDownSecond)
        // The countdown shows the given seconds, formatted through `DateUtils.formatTime`.
        findViewById<TextView>(R.id.ivTimer).text = DateUtils.formatTime(countDownSecond)
    }

    override fun updateLocalRecipeInfoForData(isCmd: Boolean) {
        super.updateLocalRecipeInfoForData(isCmd)
        // After the base class updates the local recipe info, the mode-list index is set again
        // through `setControlModelListCmdIndex`.
        setControlModelListCmdIndex()
    }

}
